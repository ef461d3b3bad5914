// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.businessRole.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the verification fragment's number input and button to its fields, and sends clicks on
 * those two views and on the container view to the fragment's single onViewClicked, which has to
 * tell them apart by view id.
 */
public class VerificationFragment_ViewBinding implements Unbinder {
  private VerificationFragment target;

  /**
   * Each of the three view fields keeps a view that got a click listener, so unbind can detach it
   * later.
   */
  private View view2131756089;

  private View view2131756090;

  private View view2131755268;

  @UiThread
  public VerificationFragment_ViewBinding(final VerificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the layout
    // lacks this id, and castView throws if the view found is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_verification_number, "field 'etVerificationNumber' and method 'onViewClicked'");
    target.etVerificationNumber = Utils.castView(view, R.id.et_verification_number, "field 'etVerificationNumber'", EditText.class);
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onViewClicked'");
    target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", TextView.class);
    view2131756090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container gets only a click listener and is stored in no fragment field.
    view = Utils.findRequiredView(source, R.id.container_view, "method 'onViewClicked'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerificationNumber = null;
    target.verificationBtn = null;

    // Listeners are removed only after the fields are cleared; until this runs, each view's
    // listener still holds the fragment.
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    view2131756090.setOnClickListener(null);
    view2131756090 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
