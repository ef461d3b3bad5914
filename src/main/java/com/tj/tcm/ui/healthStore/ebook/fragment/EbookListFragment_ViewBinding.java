/*
 * Binds EbookListFragment's RecyclerView field to the ebook_recy view of its layout and clears it
 * on unbind. The lookup throws if that view is absent or is not a RecyclerView. A second unbind
 * throws IllegalStateException because the target is already null.
 */
package com.tj.tcm.ui.healthStore.ebook.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.tcm.R;

public class EbookListFragment_ViewBinding implements Unbinder {
  private EbookListFragment target;

  @UiThread
  public EbookListFragment_ViewBinding(EbookListFragment target, View source) {
    this.target = target;

    target.ebookRecy = Utils.findRequiredViewAsType(source, R.id.ebook_recy, "field 'ebookRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ebookRecy = null;
  }
}
