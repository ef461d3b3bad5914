/*
 * Binds UpImageAdapter.ViewHolder's five view fields from the row view and routes taps on the
 * display, add and delete images to the holder's methods of the same names. Each clickable view is
 * kept in a field of this class so unbind can remove its listener. unbind clears the target first,
 * so calling it again throws IllegalStateException.
 */
package com.tj.tcm.ui.interactive.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tj.base.widget.SquareRelativeLayout;
import com.tj.tcm.R;

public class UpImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpImageAdapter.ViewHolder target;

  private View ivDisPlayItemPhotoView;

  private View ivAddPhotoView;

  private View ivDeleteView;

  @UiThread
  public UpImageAdapter$ViewHolder_ViewBinding(final UpImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click source; castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.ivDisPlayItemPhoto, "field 'ivDisPlayItemPhoto' and method 'ivDisPlayItemPhoto'");
    target.ivDisPlayItemPhoto = Utils.castView(view, R.id.ivDisPlayItemPhoto, "field 'ivDisPlayItemPhoto'", ImageView.class);
    ivDisPlayItemPhotoView = view;
    // Debounced, so a tap that comes right after a handled one is dropped and the handler does not
    // run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDisPlayItemPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto' and method 'ivAddPhoto'");
    target.ivAddPhoto = Utils.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddPhoto();
      }
    });
    // tvPhotoCount and rootView take no clicks, so this class keeps no reference to them beyond
    // the holder's fields.
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'ivDelete'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDelete();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", SquareRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisPlayItemPhoto = null;
    target.ivAddPhoto = null;
    target.tvPhotoCount = null;
    target.ivDelete = null;
    target.rootView = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // ViewHolder.
    ivDisPlayItemPhotoView.setOnClickListener(null);
    ivDisPlayItemPhotoView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
