// Generated code from Butter Knife. Do not modify!
package com.tj.tcm.ui.interactive.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.widget.MultipleTextViewGroup;
import com.tj.tcm.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ExpertDetailsActivity's views to its fields and sends clicks on sixteen of them to the
 * activity's single onViewClicked method, then undoes all of this in unbind. The constructor looks
 * up each view under a root view and casts it to the field's type. For each clickable view it also
 * keeps the view in one of the sixteen view fields and attaches a debounced listener. unbind must
 * run once, after the constructor: it clears the activity's fields and detaches every listener
 * through the kept views, and a second call throws. A lookup fails with an exception when a
 * required view is missing from the layout or has another type, so the layout and these bindings
 * must change together.
 */
public class ExpertDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ExpertDetailsActivity target;

  /**
   * Each of the sixteen view fields holds one clickable view. It is kept only so unbind can remove
   * that view's listener, including for the views that have no field on the activity.
   */
  private View view2131755273;

  private View view2131755274;

  private View view2131755275;

  private View view2131755272;

  private View view2131755311;

  private View view2131755314;

  private View view2131755282;

  private View view2131755280;

  private View view2131755281;

  private View view2131755288;

  private View view2131755305;

  private View view2131755308;

  private View view2131755290;

  private View view2131755296;

  private View view2131755297;

  private View view2131755276;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window; the content
   * view must already be set, or the required lookups fail.
   */
  @UiThread
  public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Lookups run in the order written, and the first missing or
   * mistyped view stops binding with an exception, leaving the fields bound before it already set
   * on the activity.
   */
  @UiThread
  public ExpertDetailsActivity_ViewBinding(final ExpertDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the exception
    // message if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before it is stored in the activity field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755273 = view;
    // Every listener here calls the same onViewClicked and passes the clicked view, so one handler
    // serves all sixteen views; the debouncing base filters rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference in this class.
    target.doctorDetilsHead = Utils.findRequiredViewAsType(source, R.id.doctor_detils_head, "field 'doctorDetilsHead'", RelativeLayout.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.doctorOffice = Utils.findRequiredViewAsType(source, R.id.doctor_office, "field 'doctorOffice'", TextView.class);
    target.doctorType = Utils.findRequiredViewAsType(source, R.id.doctor_type, "field 'doctorType'", TextView.class);
    target.doctorHospital1 = Utils.findRequiredViewAsType(source, R.id.doctor_hospital1, "field 'doctorHospital1'", TextView.class);
    target.doctorHospital2 = Utils.findRequiredViewAsType(source, R.id.doctor_hospital2, "field 'doctorHospital2'", TextView.class);
    target.doctorHospital3 = Utils.findRequiredViewAsType(source, R.id.doctor_hospital3, "field 'doctorHospital3'", TextView.class);
    target.iv_tuwen = Utils.findRequiredViewAsType(source, R.id.iv_tuwen, "field 'iv_tuwen'", ImageView.class);
    target.tv_tuwen_price = Utils.findRequiredViewAsType(source, R.id.tv_tuwen_price, "field 'tv_tuwen_price'", TextView.class);
    target.iv_yuyin = Utils.findRequiredViewAsType(source, R.id.iv_yuyin, "field 'iv_yuyin'", ImageView.class);
    target.tv_yuyin_price = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_price, "field 'tv_yuyin_price'", TextView.class);
    target.iv_shipin = Utils.findRequiredViewAsType(source, R.id.iv_shipin, "field 'iv_shipin'", ImageView.class);
    target.tv_shipin_price = Utils.findRequiredViewAsType(source, R.id.tv_shipin_price, "field 'tv_shipin_price'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.doctorState = Utils.findRequiredViewAsType(source, R.id.doctor_state, "field 'doctorState'", TextView.class);
    target.doctorStateTime = Utils.findRequiredViewAsType(source, R.id.doctor_state_time, "field 'doctorStateTime'", TextView.class);
    target.doctorIntro = Utils.findRequiredViewAsType(source, R.id.doctor_intro, "field 'doctorIntro'", TextView.class);
    // The scroll view as a whole also takes clicks, and they go to the same handler.
    view = Utils.findRequiredView(source, R.id.sv_content, "field 'svContent' and method 'onViewClicked'");
    target.svContent = Utils.castView(view, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click listener is set on the RecyclerView itself, not on its rows.
    view = Utils.findRequiredView(source, R.id.doctor_user_consult, "field 'doctorUserConsult' and method 'onViewClicked'");
    target.doctorUserConsult = Utils.castView(view, R.id.doctor_user_consult, "field 'doctorUserConsult'", RecyclerView.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_lear, "field 'timeLear' and method 'onViewClicked'");
    target.timeLear = Utils.castView(view, R.id.time_lear, "field 'timeLear'", LinearLayout.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // doctorPhoto is typed as the library's SimpleImageView, so the layout must use that class for
    // this id or the cast fails.
    target.doctorPhoto = Utils.findRequiredViewAsType(source, R.id.doctor_photo, "field 'doctorPhoto'", SimpleImageView.class);
    target.iv_doctor_state_online = Utils.findRequiredViewAsType(source, R.id.iv_doctor_state_online, "field 'iv_doctor_state_online'", ImageView.class);
    target.iv_doctor_state_underline = Utils.findRequiredViewAsType(source, R.id.iv_doctor_state_underline, "field 'iv_doctor_state_underline'", ImageView.class);
    target.doctorDetailsSpecalRecy = Utils.findRequiredViewAsType(source, R.id.doctor_details_specal_recy, "field 'doctorDetailsSpecalRecy'", RecyclerView.class);
    target.ll_special = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'll_special'", LinearLayout.class);
    target.ll_consult = Utils.findRequiredViewAsType(source, R.id.ll_consult, "field 'll_consult'", LinearLayout.class);
    target.doctorDetailsFu = Utils.findRequiredViewAsType(source, R.id.doctor_details_fu, "field 'doctorDetailsFu'", LinearLayout.class);
    // The field tvgTags is bound to the id tv_tags_details, not to tv_tags, which goes to tvTags
    // above.
    target.tvgTags = Utils.findRequiredViewAsType(source, R.id.tv_tags_details, "field 'tvgTags'", MultipleTextViewGroup.class);
    view = Utils.findRequiredView(source, R.id.doctor_collection_open, "field 'doctorCollectionOpen' and method 'onViewClicked'");
    target.doctorCollectionOpen = Utils.castView(view, R.id.doctor_collection_open, "field 'doctorCollectionOpen'", TextView.class);
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_collection_colse, "field 'doctorCollectionColse' and method 'onViewClicked'");
    target.doctorCollectionColse = Utils.castView(view, R.id.doctor_collection_colse, "field 'doctorCollectionColse'", TextView.class);
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatType = Utils.findRequiredViewAsType(source, R.id.chat_type, "field 'chatType'", LinearLayout.class);
    target.introduceReason = Utils.findRequiredViewAsType(source, R.id.introduce_reason, "field 'introduceReason'", TextView.class);
    target.doctorDetailsEbookRecy = Utils.findRequiredViewAsType(source, R.id.doctor_details_ebook_recy, "field 'doctorDetailsEbookRecy'", RecyclerView.class);
    target.ll_ebook = Utils.findRequiredViewAsType(source, R.id.ll_ebook, "field 'll_ebook'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_introc_more, "field 'llIntrocMore' and method 'onViewClicked'");
    target.llIntrocMore = Utils.castView(view, R.id.ll_introc_more, "field 'llIntrocMore'", LinearLayout.class);
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag_more, "field 'llTagMore' and method 'onViewClicked'");
    target.llTagMore = Utils.castView(view, R.id.ll_tag_more, "field 'llTagMore'", LinearLayout.class);
    view2131755288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_column_more, "field 'llColumnMore' and method 'onViewClicked'");
    target.llColumnMore = Utils.castView(view, R.id.ll_column_more, "field 'llColumnMore'", LinearLayout.class);
    view2131755305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ebook_more, "field 'llEbookMore' and method 'onViewClicked'");
    target.llEbookMore = Utils.castView(view, R.id.ll_ebook_more, "field 'llEbookMore'", LinearLayout.class);
    view2131755308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get no field on the activity; they are bound only for clicks and are
    // reachable only through the kept view fields.
    view = Utils.findRequiredView(source, R.id.doctor_photo_text_consult, "method 'onViewClicked'");
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_voice_consult, "method 'onViewClicked'");
    view2131755296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_video_consult, "method 'onViewClicked'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right takes clicks but, unlike iv_right, is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set; the activity must not read the bound fields after
   * this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing, so a repeated call
    // throws at once instead of clearing a second time.
    ExpertDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of its layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.doctorDetilsHead = null;
    target.doctorName = null;
    target.doctorOffice = null;
    target.doctorType = null;
    target.doctorHospital1 = null;
    target.doctorHospital2 = null;
    target.doctorHospital3 = null;
    target.iv_tuwen = null;
    target.tv_tuwen_price = null;
    target.iv_yuyin = null;
    target.tv_yuyin_price = null;
    target.iv_shipin = null;
    target.tv_shipin_price = null;
    target.tvTags = null;
    target.doctorState = null;
    target.doctorStateTime = null;
    target.doctorIntro = null;
    target.svContent = null;
    target.doctorUserConsult = null;
    target.timeLear = null;
    target.doctorPhoto = null;
    target.iv_doctor_state_online = null;
    target.iv_doctor_state_underline = null;
    target.doctorDetailsSpecalRecy = null;
    target.ll_special = null;
    target.ll_consult = null;
    target.doctorDetailsFu = null;
    target.tvgTags = null;
    target.doctorCollectionOpen = null;
    target.doctorCollectionColse = null;
    target.chatType = null;
    target.introduceReason = null;
    target.doctorDetailsEbookRecy = null;
    target.ll_ebook = null;
    target.llIntrocMore = null;
    target.llTagMore = null;
    target.llColumnMore = null;
    target.llEbookMore = null;

    // Removing each listener cuts the link from the view to its anonymous listener, which holds
    // the activity; the kept view field is nulled next. These calls rely on the constructor having
    // set all sixteen fields, which it does before returning.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
    view2131755275.setOnClickListener(null);
    view2131755275 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
    view2131755288.setOnClickListener(null);
    view2131755288 = null;
    view2131755305.setOnClickListener(null);
    view2131755305 = null;
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755296.setOnClickListener(null);
    view2131755296 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
  }
}
