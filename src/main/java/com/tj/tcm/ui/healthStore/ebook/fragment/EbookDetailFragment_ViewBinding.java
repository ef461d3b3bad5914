/*
 * Connects EbookDetailFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor keeps the fragment and, for each field, looks up the view with
 * the matching id in source and casts it to the field's type. ButterKnife's findRequiredViewAsType
 * throws if a view is missing or of another type, and it names the field from the description
 * string. unbind sets each of those fields back to null and drops the fragment reference, so it
 * can succeed only once per binding.
 */
package com.tj.tcm.ui.healthStore.ebook.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.widget.NoScrollListView;
import com.tj.tcm.R;

public class EbookDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private EbookDetailFragment target;

  @UiThread
  public EbookDetailFragment_ViewBinding(EbookDetailFragment target, View source) {
    this.target = target;

    // The description string appears only in the exception message when a lookup fails.
    target.tvEbookDescribe = Utils.findRequiredViewAsType(source, R.id.tv_ebook_describe, "field 'tvEbookDescribe'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", NoScrollListView.class);
    target.tvEbookType = Utils.findRequiredViewAsType(source, R.id.tv_ebook_type, "field 'tvEbookType'", TextView.class);
    target.tvEbookWriter = Utils.findRequiredViewAsType(source, R.id.tv_ebook_writer, "field 'tvEbookWriter'", TextView.class);
    target.tvEbookTime = Utils.findRequiredViewAsType(source, R.id.tv_ebook_time, "field 'tvEbookTime'", TextView.class);
    target.tvEbookUnit = Utils.findRequiredViewAsType(source, R.id.tv_ebook_unit, "field 'tvEbookUnit'", TextView.class);
    target.tvEbookNumber = Utils.findRequiredViewAsType(source, R.id.tv_ebook_number, "field 'tvEbookNumber'", TextView.class);
    target.tvEbookStatement = Utils.findRequiredViewAsType(source, R.id.tv_ebook_statement, "field 'tvEbookStatement'", TextView.class);
    target.ivEbookImgone = Utils.findRequiredViewAsType(source, R.id.iv_ebook_imgone, "field 'ivEbookImgone'", SimpleImageView.class);
    target.tvEbookTitleone = Utils.findRequiredViewAsType(source, R.id.tv_ebook_titleone, "field 'tvEbookTitleone'", TextView.class);
    target.tvEbookNameone = Utils.findRequiredViewAsType(source, R.id.tv_ebook_nameone, "field 'tvEbookNameone'", TextView.class);
    target.ivEbookImgtwo = Utils.findRequiredViewAsType(source, R.id.iv_ebook_imgtwo, "field 'ivEbookImgtwo'", SimpleImageView.class);
    target.tvEbookTitletwo = Utils.findRequiredViewAsType(source, R.id.tv_ebook_titletwo, "field 'tvEbookTitletwo'", TextView.class);
    target.tvEbookNametwo = Utils.findRequiredViewAsType(source, R.id.tv_ebook_nametwo, "field 'tvEbookNametwo'", TextView.class);
    target.ivEbookImgthree = Utils.findRequiredViewAsType(source, R.id.iv_ebook_imgthree, "field 'ivEbookImgthree'", SimpleImageView.class);
    target.tvEbookTitlethree = Utils.findRequiredViewAsType(source, R.id.tv_ebook_titlethree, "field 'tvEbookTitlethree'", TextView.class);
    target.tvEbookNamethree = Utils.findRequiredViewAsType(source, R.id.tv_ebook_namethree, "field 'tvEbookNamethree'", TextView.class);
    // The recommend section and its three slots are bound as plain LinearLayouts, which
    // updateRecommendData shows, hides and enables.
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llEbookOne = Utils.findRequiredViewAsType(source, R.id.ll_ebook_one, "field 'llEbookOne'", LinearLayout.class);
    target.llEbookTwo = Utils.findRequiredViewAsType(source, R.id.ll_ebook_two, "field 'llEbookTwo'", LinearLayout.class);
    target.llEbookThree = Utils.findRequiredViewAsType(source, R.id.ll_ebook_three, "field 'llEbookThree'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied into a local and cleared before the fields are nulled, so a second
    // unbind finds null and throws IllegalStateException.
    EbookDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them, such as
    // updateRecommendData, must not run until the views are bound again.
    target.tvEbookDescribe = null;
    target.llList = null;
    target.tvEbookType = null;
    target.tvEbookWriter = null;
    target.tvEbookTime = null;
    target.tvEbookUnit = null;
    target.tvEbookNumber = null;
    target.tvEbookStatement = null;
    target.ivEbookImgone = null;
    target.tvEbookTitleone = null;
    target.tvEbookNameone = null;
    target.ivEbookImgtwo = null;
    target.tvEbookTitletwo = null;
    target.tvEbookNametwo = null;
    target.ivEbookImgthree = null;
    target.tvEbookTitlethree = null;
    target.tvEbookNamethree = null;
    target.llRecommend = null;
    target.llEbookOne = null;
    target.llEbookTwo = null;
    target.llEbookThree = null;
  }
}
