/*
 * Shows one expert's detail page and drives the paid or free consultation flow that starts from
 * it. initView reads expertId from the bundle and fetches the expert's details; when they arrive,
 * expertMessage and addData fill the views, the collection toggle and the list sections, and the
 * details are kept in the data field that most click handlers need. A consult click runs
 * getConsultStateFromNet, which branches three ways: to the problem-description popup, straight to
 * the IM chat, or through free consult, VIP package or paid order. Each of the free, package and
 * payment paths re-runs that same state query, so a new consultation always comes back through the
 * same branching. Two popups dim the window through setBackgroundAlpha and restore it when they
 * are dismissed.
 */
package com.tj.tcm.ui.interactive.expert;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.payUtils.DialogPay;
import com.tj.base.payUtils.JavaPayUtil;
import com.tj.base.payUtils.vo.PayJavaBody;
import com.tj.base.payUtils.vo.PayVo;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.widget.MultipleTextViewGroup;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.im.PermissionCallBack;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;
import com.tj.tcm.ui.interactive.adapter.DoctorDetailsEbookAdapter;
import com.tj.tcm.ui.interactive.adapter.DoctorDetailsSpecialAdapter;
import com.tj.tcm.ui.interactive.adapter.DoctorDetailsUserAdapter;
import com.tj.tcm.ui.interactive.entity.doctorDetails.AddConsultResonseBean;
import com.tj.tcm.ui.interactive.entity.doctorDetails.ConsultStateResonseBean;
import com.tj.tcm.ui.interactive.entity.doctorDetails.DoctorDetailsBody;
import com.tj.tcm.ui.interactive.entity.doctorDetails.DoctorDetailsDataBody;
import com.tj.tcm.ui.interactive.entity.doctorDetails.DoctorDetailsVo;
import com.tj.tcm.ui.knowledge.activity.ColumnListActivity;
import com.tj.tcm.ui.mine.HistoryMessageEvent;
import com.tj.tcm.ui.publicBean.IsUsePackage.IsUsePackageBody;
import com.tj.tcm.ui.specialistRole.activity.SpecialRegistAdvantageActivity;
import com.tj.tcm.ui.specialistRole.activity.SpecialRegistExperienceActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家详情
 */
public class ExpertDetailsActivity extends BaseActivity implements JavaPayUtil.PaySuccessCallBack, ShareUtilCallBack {

    private static final String TAG = ExpertDetailsActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.doctor_detils_head)
    RelativeLayout doctorDetilsHead;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.doctor_office)
    TextView doctorOffice;
    @BindView(R.id.doctor_type)
    TextView doctorType;
    @BindView(R.id.doctor_hospital1)
    TextView doctorHospital1;
    @BindView(R.id.doctor_hospital2)
    TextView doctorHospital2;
    @BindView(R.id.doctor_hospital3)
    TextView doctorHospital3;
    @BindView(R.id.iv_tuwen)
    ImageView iv_tuwen;
    @BindView(R.id.tv_tuwen_price)
    TextView tv_tuwen_price;
    @BindView(R.id.iv_yuyin)
    ImageView iv_yuyin;
    @BindView(R.id.tv_yuyin_price)
    TextView tv_yuyin_price;
    @BindView(R.id.iv_shipin)
    ImageView iv_shipin;
    @BindView(R.id.tv_shipin_price)
    TextView tv_shipin_price;
    @BindView(R.id.tv_tags)
    TextView tvTags;

    @BindView(R.id.doctor_state)
    TextView doctorState;
    @BindView(R.id.doctor_state_time)
    TextView doctorStateTime;
    @BindView(R.id.doctor_intro)
    TextView doctorIntro;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;

    @BindView(R.id.doctor_user_consult)
    RecyclerView doctorUserConsult;
    @BindView(R.id.time_lear)
    LinearLayout timeLear;
    @BindView(R.id.doctor_photo)
    SimpleImageView doctorPhoto;
    @BindView(R.id.iv_doctor_state_online)
    ImageView iv_doctor_state_online;
    @BindView(R.id.iv_doctor_state_underline)
    ImageView iv_doctor_state_underline;
    @BindView(R.id.doctor_details_specal_recy)
    RecyclerView doctorDetailsSpecalRecy;
    @BindView(R.id.ll_special)
    LinearLayout ll_special;
    @BindView(R.id.ll_consult)
    LinearLayout ll_consult;
    @BindView(R.id.doctor_details_fu)
    LinearLayout doctorDetailsFu;
    @BindView(R.id.tv_tags_details)
    MultipleTextViewGroup tvgTags;
    @BindView(R.id.doctor_collection_open)
    TextView doctorCollectionOpen;
    @BindView(R.id.doctor_collection_colse)
    TextView doctorCollectionColse;
    @BindView(R.id.chat_type)
    LinearLayout chatType;
    private DoctorDetailsBody doctorDetailsData = new DoctorDetailsBody();
    /**
     * Created on the thread that builds the activity; writeDescripation uses it to retry showing
     * its popup until the anchor view has a size.
     */
    private Handler mHandler = new Handler();
    /**
     * Delay in milliseconds between those retries.
     */
    private int detchTime = 5;
    /**
     * Stays "" when the bundle has no non-empty expertId; it is sent as the expert id in the
     * detail, consult-state, free-consult, package and order requests.
     */
    private String expertId = "";
    private SharedPreferencesUtil spUtil;
    private DoctorDetailsUserAdapter doctorDetailsUserAdapter;
    private LinearLayoutManager linearLayoutManagerConsult;
    /**
     * Details of the expert from the last successful detail request. It stays null until that
     * request returns data, so the share, tag, intro, collection and consult handlers all check it
     * first.
     */
    private DoctorDetailsBody data = null;
    /**
     * Consult type codes sent as consultType: 1 is image-text, 2 is voice and 3 is video, as the
     * request comments below state.
     */
    private int TUWEN = 1;
    private int YUYIN = 2;
    private int SHIPIN = 3;
    /**
     * Kept between payments and rebuilt in requestPay only when the consult type changes, because
     * the type is fixed when it is constructed.
     */
    private JavaPayUtil javaPayUtil;
    private int javaPayUtilType;
    @BindView(R.id.introduce_reason)
    TextView introduceReason;
    /**
     * Payment option chosen in the pay popup: "1" for the first icon, "2" for the second. pay
     * resets it to "1" every time the popup opens.
     */
    private String payWay = "1";
    /**
     * Created the first time the share icon is tapped. onActivityResult forwards results only once
     * it exists.
     */
    private DialogShare dialogShare;
    private final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Consult-enabled flags copied from the details in expertMessage. onViewClicked reads them to
     * decide whether a consult tap does anything.
     */
    private int IMAGE_CONSULT_FLAG = 0;
    private int VOICE_CONSULT_FLAG = 0;
    private int VIDEO_CONSULT_FLAG = 0;
    private int IMAGE_ON_LINESTATUS = 0;
    private int VOICE_ON_LINESTATUS = 0;
    private int VIDEO_ON_LINESTATUS = 0;
    private DialogPay dialogPay;
    private View payView;
    private ImageView poster_cancel;
    private ViewGroup.MarginLayoutParams lp;
    /**
     * Unfinished consult from the latest state query that reported one. It is overwritten on each
     * such response.
     */
    private ConsultStateResonseBean.DataBean.ConsultBean consult;
    private LinearLayoutManager linearLayoutManagerColumn;
    @BindView(R.id.doctor_details_ebook_recy)
    RecyclerView doctorDetailsEbookRecy;
    @BindView(R.id.ll_ebook)
    LinearLayout ll_ebook;
    private LinearLayoutManager linearLayoutManagerEbook;
    @BindView(R.id.ll_introc_more)
    LinearLayout llIntrocMore;
    @BindView(R.id.ll_tag_more)
    LinearLayout llTagMore;
    @BindView(R.id.ll_column_more)
    LinearLayout llColumnMore;
    @BindView(R.id.ll_ebook_more)
    LinearLayout llEbookMore;

    @Override
    protected void initView() {
        // Both conditions are required: a missing bundle or an empty id leaves expertId as "".
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("expertId"))) {
            expertId = bundle.getString("expertId");
        }
        spUtil = SharedPreferencesUtil.getInstance(this);
        // Starts the detail request right away. Its callback fills views that ButterKnife has
        // already bound by this point.
        doctorDetilsData();
        tvTitle.setText("推荐专家");
        // Each list gets a manager that refuses vertical scrolling. The lists sit inside the
        // NestedScrollView, so the page scrolls as one piece instead of each list scrolling on its
        // own.
        linearLayoutManagerConsult = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //线条管理器
        linearLayoutManagerColumn = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManagerEbook = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        doctorUserConsult.setLayoutManager(linearLayoutManagerConsult);
        // Keeps the lists from taking focus when their adapters are set.
        doctorUserConsult.setFocusable(false);
        doctorDetailsSpecalRecy.setLayoutManager(linearLayoutManagerColumn);
        doctorDetailsSpecalRecy.setFocusable(false);
        doctorDetailsEbookRecy.setLayoutManager(linearLayoutManagerEbook);
        doctorDetailsEbookRecy.setFocusable(false);


    }

    /**
     * Opens the bottom payment popup for a consult of the given type and price. The pay button
     * turns the chosen option into an order request through requestOrder, and the popup closes
     * either way.
     */
    private void pay(String price, int type) {

        payView = View.inflate(this, R.layout.comment_detsils_pay, null);
        Button pay_btn = (Button) payView.findViewById(R.id.pay_btn);
        // Width fills the screen and the popup is focusable. The semi-transparent background
        // together with setOutsideTouchable lets a tap outside the popup dismiss it.
        final PopupWindow popupWindow = new PopupWindow(payView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        popupWindow.setOutsideTouchable(true);
        // Dims the activity window while the popup is shown. The dismiss listener sets it back to
        // fully opaque, whether the popup closes from the button or from an outside tap.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);//恢复屏幕透明度
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.doctor_details_fu), Gravity.BOTTOM, 0, 0);
        final ImageView iv_alipay = (ImageView) payView.findViewById(R.id.iv_alipay);
        final ImageView iv_chat = (ImageView) payView.findViewById(R.id.iv_chat);
        TextView tv_price = (TextView) payView.findViewById(R.id.tv_price);
        tv_price.setText(price + " 元");
        // Resets the default to the first option on every opening, so a choice made in an earlier
        // popup never carries over.
        payWay = "1";
        iv_alipay.setImageResource(R.mipmap.ic_alipay_select);
        iv_chat.setImageResource(R.mipmap.ic_chat_pay_unselect);
        iv_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = "1";
                iv_alipay.setImageResource(R.mipmap.ic_alipay_select);
                iv_chat.setImageResource(R.mipmap.ic_chat_pay_unselect);

            }
        });

        iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = "2";
                iv_alipay.setImageResource(R.mipmap.ic_alipay_unselect);
                iv_chat.setImageResource(R.mipmap.ic_chat_pay_select);
            }
        });

        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any payWay other than "1" or "2" sends no order, but the popup is still
                // dismissed.
                if ("1".equals(payWay)) {
                    requestOrder("Alipay", price, type);

                } else if ("2".equals(payWay)) {
                    requestOrder("WeChat", price, type);
                }

                popupWindow.dismiss();
            }
        });

    }

    /**
     * Shows a centered popup asking for a problem description for an accepted-but-pending consult;
     * type is the consult code as a string. Submitting a non-empty text posts it through
     * addConsuleToNet, which then opens the chat.
     */
    private void writeDescripation(final String type, final String orderId, final String expertId) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.doctor_details_descripation_item, null);
        TextView tvDialogTitle = (TextView) inflate.findViewById(R.id.tv_title);
        // Only "1", "2" and "3" change the title. Any other type keeps the title from the layout.
        switch (type) {
            case "1":
                tvDialogTitle.setText("您已获得一次图文咨询的机会，请输入问题描述，专家查阅后，会主动与您联系，请耐心等待！");

                break;
            case "2":
                tvDialogTitle.setText("您已获得一次语音咨询的机会，请输入问题描述，专家查阅后，会主动与您联系，请耐心等待！");

                break;
            case "3":
                tvDialogTitle.setText("您已获得一次视频咨询的机会，请输入问题描述，专家查阅后，会主动与您联系，请耐心等待！");

                break;
            default:
                break;
        }
        poster_cancel = (ImageView) inflate.findViewById(R.id.poster_cancel);
        final EditText contentET = (EditText) inflate.findViewById(R.id.et_content);//问题内容
        final PopupWindow popupWindow = new PopupWindow(inflate, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);//恢复屏幕透明度
            }
        });
        poster_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The popup is shown only after the anchor view is laid out with a width and a height
        // above zero. Until then the runnable re-posts itself every detchTime (5) milliseconds, so
        // a popup requested before layout finishes still appears.
        Runnable showPopWindowRunnable = new Runnable() {
            @Override
            public void run() {
                View rootView = findViewById(R.id.doctor_details_fu);

                if (rootView != null && rootView.getWidth() > 0 && rootView.getHeight() > 0) {
                    popupWindow.showAtLocation((View) findViewById(R.id.doctor_details_fu), Gravity.CENTER, 0, 0);
                    // Clears any pending copies of this runnable once the popup is showing.
                    mHandler.removeCallbacks(this);
                } else {
                    mHandler.postDelayed(this, detchTime);
                }
            }
        };
        mHandler.post(showPopWindowRunnable);
        inflate.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取内容
                String description = contentET.getText().toString();
                // An empty description only shows a toast and leaves the popup open, so no request
                // is sent.
                if (TextUtils.isEmpty(description) == true) {
                    ToastTools.showToast(context, "病情描述不可为空！");
                } else {
                    //问题内容
                    addConsuleToNet(type, orderId, expertId, description);
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 获取专家详情
     */
    private void doctorDetilsData() {
        // 参数key
        Map<String, String> params = new HashMap<>();
        // The id may be "" when the bundle had none; the request is sent anyway.
        params.put("id", expertId);
        loadData("/client/getExpertInfo", params, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // When the response carries no data, the field stays null and the page stays
                // unfilled.
                if (((DoctorDetailsDataBody) body).getData() != null) {
                    data = ((DoctorDetailsDataBody) body).getData();
                    expertMessage(data);
                }

            }
        });

    }

    /**
     * Fills the header, hospitals, consult prices and icons, online state, texts and collection
     * toggle from the details. It also records the expert in browsing history, then hands the
     * lists to addData. It also copies the consult flags that onViewClicked checks.
     */
    protected void expertMessage(DoctorDetailsBody data) {
        final DoctorDetailsVo onlineTimeQuantum = data.getOnlineTimeQuantum();
        doctorName.setText(data.getName());
        doctorOffice.setText(data.getDepartment());
        doctorType.setText(data.getTechnicalTitle());
        //医院名称拼接
        if (data.getHospitalList() != null && data.getHospitalList().size() > 0) {
            // Joins every non-empty hospital name with two trailing spaces. For example, names
            // "A", "" and "B" give "A  B  ". The result is stored as the hospital name that the
            // history and collection records save.
            String hospitaiNames = "";
            for (int i = 0; i < data.getHospitalList().size(); i++) {
                if (!StringUtil.isEmpty(data.getHospitalList().get(i).getHospitalName())) {
                    hospitaiNames += data.getHospitalList().get(i).getHospitalName() + "  ";
                }
            }
            data.setHospitalName(hospitaiNames);
        }

        // The first three hospital entries each get their own text view. An entry that is missing
        // or has an empty name hides its view, so a list of two hides the third.
        if (data.getHospitalList() != null && data.getHospitalList().size() > 0) {
            if (!StringUtil.isEmpty(data.getHospitalList().get(0).getHospitalName())) {
                doctorHospital1.setVisibility(View.VISIBLE);
                doctorHospital1.setText(data.getHospitalList().get(0).getHospitalName());
            } else {
                doctorHospital1.setVisibility(View.GONE);
            }
        } else {
            doctorHospital1.setVisibility(View.GONE);
        }
        if (data.getHospitalList() != null && data.getHospitalList().size() > 1) {
            if (!StringUtil.isEmpty(data.getHospitalList().get(1).getHospitalName())) {
                doctorHospital2.setVisibility(View.VISIBLE);
                doctorHospital2.setText(data.getHospitalList().get(1).getHospitalName());
            } else {
                doctorHospital2.setVisibility(View.GONE);
            }
        } else {
            doctorHospital2.setVisibility(View.GONE);
        }
        if (data.getHospitalList() != null && data.getHospitalList().size() > 2) {
            if (!StringUtil.isEmpty(data.getHospitalList().get(2).getHospitalName())) {
                doctorHospital3.setVisibility(View.VISIBLE);
                doctorHospital3.setText(data.getHospitalList().get(2).getHospitalName());
            } else {
                doctorHospital3.setVisibility(View.GONE);
            }
        } else {
            doctorHospital3.setVisibility(View.GONE);
        }
        // Image-text price label: flag 1 with isCharge "0" shows free, and flag 1 with any other
        // value shows "￥" + amount + "/次". For example, amount "20" shows "￥20/次". Any flag other
        // than 1 shows not enabled.
        if (data.getImageConsultFlag() == 1) {
            iv_tuwen.setBackgroundResource(R.mipmap.ic_img_text_select);
            if (!StringUtil.isEmpty(data.getImageIsCharge()) && "0".equals(data.getImageIsCharge())) {
                tv_tuwen_price.setText("免费");
            } else {
                tv_tuwen_price.setText("￥" + data.getImageConsultMoneyAmount() + "/次");
            }
        } else {
            iv_tuwen.setBackgroundResource(R.mipmap.ic_img_text_unselect);
            tv_tuwen_price.setText("未开通");
        }
        IMAGE_CONSULT_FLAG = data.getImageConsultFlag();
        IMAGE_ON_LINESTATUS = data.getOnlineStatus();

        //onlineStatus == 0 1:在线 0:不在线
        if (data.getOnlineStatus() == 1 && data.getVoiceConsultFlag() == 1) {
            iv_yuyin.setBackgroundResource(R.mipmap.ic_voice_select);
        } else {
            iv_yuyin.setBackgroundResource(R.mipmap.ic_voice_unselect);
        }
        VOICE_CONSULT_FLAG = data.getVoiceConsultFlag();
        VOICE_ON_LINESTATUS = data.getOnlineStatus();
        if (data.getVoiceConsultFlag() == 1) {
            if (!StringUtil.isEmpty(data.getVoiceConsultIsCharge()) && "0".equals(data.getVoiceConsultIsCharge())) {
                tv_yuyin_price.setText("免费");
            } else {
                tv_yuyin_price.setText("￥" + data.getVoiceConsultMoneyAmount() + "/次");
            }
        } else {
            tv_yuyin_price.setText("未开通");
        }
        if (data.getOnlineStatus() == 1 && data.getVideoConsultFlag() == 1) {
            iv_shipin.setBackgroundResource(R.mipmap.ic_video_select);
        } else {
            iv_shipin.setBackgroundResource(R.mipmap.ic_video_unselect);
        }
        VIDEO_CONSULT_FLAG = data.getVideoConsultFlag();
        VIDEO_ON_LINESTATUS = data.getOnlineStatus();

        if (data.getVideoConsultFlag() == 1) {
            if (!StringUtil.isEmpty(data.getVideoConsultIsCharge()) && "0".equals(data.getVideoConsultIsCharge())) {
                tv_shipin_price.setText("免费");
            } else {
                tv_shipin_price.setText("￥" + data.getVideoConsultMoneyAmount() + "/次");
            }
        } else {
            tv_shipin_price.setText("未开通");
        }
        if (!StringUtil.isEmpty(data.getProfessional())) {
            tvTags.setText(data.getProfessional());
        } else {
            tvTags.setText("");
        }


        doctorPhoto.setImageUrl(data.getListImgUrl());
        // Only status 0 counts as offline; any other value shows the online icon and text.
        if (data.getOnlineStatus() == 0) {
            iv_doctor_state_underline.setVisibility(View.VISIBLE);
            iv_doctor_state_online.setVisibility(View.GONE);
            doctorState.setText("离线");
        } else {
            iv_doctor_state_underline.setVisibility(View.GONE);
            iv_doctor_state_online.setVisibility(View.VISIBLE);
            doctorState.setText("在线");
        }
        doctorStateTime.setText("在线时间");
        doctorIntro.setText(data.getDescribe());
        introduceReason.setText(data.getRecommendedReason());

        // Passes the online time slots read at the top of this method to OnlineTimeActivity.
        doctorStateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnlineTimeActivity.class);
                intent.putExtra("onlineTime", onlineTimeQuantum);
                startActivity(intent);
            }
        });
        // The collection state is read from the local history database for this expert and the
        // current user. Exactly one of the two toggle views is visible: the open view means the
        // expert is collected.
        boolean collectExpert = DbMgr.getInstance().getHistoryTblMgr().isCollectExpert("" + data.getId(), SharedPreferencesUtil.getInstance(this).getUserId());
        if (collectExpert) {
            doctorCollectionOpen.setVisibility(View.VISIBLE);
            doctorCollectionColse.setVisibility(View.GONE);
        } else {
            doctorCollectionOpen.setVisibility(View.GONE);
            doctorCollectionColse.setVisibility(View.VISIBLE);
        }

        //保存浏览历史
        DbMgr.getInstance().getHistoryTblMgr().saveExpertHistory("" + data.getId(), SharedPreferencesUtil.getInstance(this).getUserId(), data.getName(), data.getBigImgUrl(), data.getDepartment(),
                data.getTechnicalTitle(), data.getHospitalName(), data.getProfessional());
        addData(data);
    }

    @Override
    protected void addListener() {
        // Share does nothing until details have loaded. The dialog is built once and reused for
        // later taps.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogShare == null) {
                    dialogShare = new DialogShare(context, ExpertDetailsActivity.this);
                }
                if (data != null) {
                    dialogShare.showDialog(data.getName(), data.getDescribe(), data.getShareURL(), "");
                }
            }
        });
        llTagMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the tag and intro pages read-only, by passing isShowSubmit false. Each
                // opens only when its text is non-empty.
                if (data != null && !StringUtil.isEmpty(data.getProfessional())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selectAdvantage", data.getProfessional());
                    bundle.putBoolean("isShowSubmit", false);
                    enterPage(SpecialRegistAdvantageActivity.class, bundle);

                }
            }
        });
        llIntrocMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null && !StringUtil.isEmpty(data.getDescribe())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selectExperience", data.getDescribe());
                    bundle.putBoolean("isShowSubmit", false);
                    enterPage(SpecialRegistExperienceActivity.class, bundle);
                }

            }
        });
        llColumnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The column and ebook list pages get only expertId and load their own data.
                Bundle bundle = new Bundle();
                bundle.putString("expertId", expertId);
                enterPage(ColumnListActivity.class, bundle);
            }
        });
        llEbookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("expertId", expertId);
                enterPage(ExpertEbookActivity.class, bundle);
            }
        });
    }

    /**
     * Sets up the special-column, ebook and consult-record lists. A null or empty list hides its
     * section. Each call builds a new adapter from the given data.
     */
    private void addData(DoctorDetailsBody data) {
        if (data.getSpecialList() != null && data.getSpecialList().size() > 0) {
            List<DoctorDetailsBody.SpecialListBean> specialList = data.getSpecialList();
            ll_special.setVisibility(View.VISIBLE);
            DoctorDetailsSpecialAdapter doctorDetailsSpecialAdapter = new DoctorDetailsSpecialAdapter(this, specialList);
            doctorDetailsSpecalRecy.setAdapter(doctorDetailsSpecialAdapter);
            doctorDetailsSpecalRecy.setVisibility(View.VISIBLE);
        } else {
            ll_special.setVisibility(View.GONE);
            doctorDetailsSpecalRecy.setVisibility(View.GONE);
        }
        if (data.getExpertEbookList() != null && data.getExpertEbookList().size() > 0) {
            List<EbookVo> ebookVoList = data.getExpertEbookList();
            ll_ebook.setVisibility(View.VISIBLE);
            doctorDetailsEbookRecy.setVisibility(View.VISIBLE);
            DoctorDetailsEbookAdapter ebookAdapter = new DoctorDetailsEbookAdapter(context, ebookVoList);
            doctorDetailsEbookRecy.setAdapter(ebookAdapter);
        } else {
            ll_ebook.setVisibility(View.GONE);
            doctorDetailsEbookRecy.setVisibility(View.GONE);

        }


        // For an empty consult list only the section container is hidden.
        if (data.getConsultList() != null && data.getConsultList().size() > 0) {
            List<DoctorDetailsBody.ConsultListBean> consultList = data.getConsultList();
            ll_consult.setVisibility(View.VISIBLE);
            doctorDetailsUserAdapter = new DoctorDetailsUserAdapter(this, consultList);
            doctorUserConsult.setAdapter(doctorDetailsUserAdapter);
        } else {
            ll_consult.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor_details;
    }

    @OnClick({2131755280, 2131755282, 2131755281, 2131755290, 2131755288, 2131755296, 2131755297, 2131755305,
            2131755273, 2131755274, 2131755275, 2131755276, 2131755272, 2131755308, 2131755311, 2131755314})
    public void onViewClicked(View view) {
        // Dispatches the back, collection toggle and three consult taps by view id. Ids without a
        // case do nothing.
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //收藏
            case R.id.doctor_collection_colse:
                // Saves the expert as collected for the current user and swaps the toggle to its
                // collected view. Nothing happens before details have loaded.
                if (data != null) {
                    DbMgr.getInstance().getHistoryTblMgr().saveExpertCollect("" + data.getId(), SharedPreferencesUtil.getInstance(this).getUserId(), data.getName(), data.getBigImgUrl(), data.getDepartment(),
                            data.getTechnicalTitle(), data.getHospitalName(), data.getProfessional());
                    doctorCollectionOpen.setVisibility(View.VISIBLE);
                    doctorCollectionColse.setVisibility(View.GONE);
                }
                break;
            case R.id.doctor_collection_open:
                if (data != null) {

                    // Removes the collection record, swaps the toggle back, and posts an
                    // expert-type HistoryMessageEvent on EventBus so that subscribers can refresh.
                    DbMgr.getInstance().getHistoryTblMgr().deleteCollectExpert("" + data.getId(), SharedPreferencesUtil.getInstance(this).getUserId());
                    doctorCollectionOpen.setVisibility(View.GONE);
                    doctorCollectionColse.setVisibility(View.VISIBLE);
                    HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
                    historyMessageEvent.setHistoryMessageType(HistoryMessageEvent.HISTORY_MESSAGE_TYPE_EXPERT);
                    EventBus.getDefault().post(historyMessageEvent);
                }
                break;
            //专家图文聊天
            case R.id.doctor_photo_text_consult:
                // Image-text consult needs only the enabled flag. Voice and video consults also
                // need the expert to be online (status 1).
                if (data != null && IMAGE_CONSULT_FLAG == 1) {
                    getConsultStateFromNet(TUWEN, expertId);
                }
                break;
            //专家语音聊天
            case R.id.doctor_voice_consult:

                if (data != null && data.getOnlineStatus() == 1 && VOICE_CONSULT_FLAG == 1) {
                    getConsultStateFromNet(YUYIN, expertId);
                }
                break;
            //专家视频聊天
            case R.id.doctor_video_consult:
                if (data != null && data.getOnlineStatus() == 1 && VIDEO_CONSULT_FLAG == 1) {
                    getConsultStateFromNet(SHIPIN, expertId);
                }
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; 0.5 dims it behind a popup and 1.0
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    /**
     * Posts the description for an existing order and then opens the chat. Only orderId and
     * description are sent in the request body. The progress dialog is hidden in both the success
     * and the failure callback.
     */
    private void addConsuleToNet(final String type, String orderId, String expertId, String description) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("description", description);
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addConsultDescription", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                // Gson parses the raw response. The new consult id and the IM accounts and tokens
                // for both sides come from its data, and type picks the chat mode through
                // getIMTypeByStringType.
                AddConsultResonseBean resonseBean = new Gson().fromJson(response, AddConsultResonseBean.class);
                AddConsultResonseBean.DataBean data = resonseBean.getData();
                String consultId = data.getId() + "";
                String expertWyAccid = data.getExpertWyAccid();
                String expertWyToken = data.getExpertWyToken();
                String memberWyAccid = data.getMemberWyAccid();
                String memberWyToken = data.getMemberWyToken();
                AVChatType imType = getIMTypeByStringType(type);
                toDoImChat(imType, expertWyAccid, expertWyToken, memberWyAccid, memberWyToken, consultId, type);
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);

            }
        });
    }

    /**
     * 查询是否有未完成的咨询
     *
     * @param userChatType
     * @param expertId
     */
    private void getConsultStateFromNet(final int userChatType, final String expertId) {
        // Asks the server whether this user has an unfinished consult of the given type with the
        // expert. Every consult path ends here, including after free, package and paid purchases.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", getSharedPreferencesUtil().getUserId());
        params.put("expertId", expertId);
        params.put("consultType", userChatType + "");
        showProgressDialog("加载中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/unfinishConsult?", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                ConsultStateResonseBean resonseBean = new Gson().fromJson(response, ConsultStateResonseBean.class);
                // This local data is the response's DataBean and hides the expert-details field of
                // the same name. A null DataBean ends the flow with no message.
                ConsultStateResonseBean.DataBean data = resonseBean.getData();
                if (data != null) {
                    boolean isExist = data.isIsExist();
                    if (isExist) {
                        consult = data.getConsult();
                        //判断status是否是0待接单  1接单
                        int status = consult.getStatus();
                        int orderId = consult.getOrderId();
                        String consultId = consult.getId() + "";
                        //有consultId时，如果是接单状态，状态则是1，那就进入聊天室；如果没有接单，status状态则是待接单0，这时需要弹出输入框，问题描述。
                        if (status == 0) {//0待接单
                            writeDescripation(userChatType + "", orderId + "", expertId);
                        } else if (status == 1) {//跳转IM
                            String memberWyAccid = consult.getMemberWyAccid();
                            String memberWyToken = consult.getMemberWyToken();
                            String expertWyAccid = consult.getExpertWyAccid();
                            String expertWyToken = consult.getExpertWyToken();
                            AVChatType imType = getIMTypeByStringType(userChatType + "");
                            toDoImChat(imType, expertWyAccid, expertWyToken, memberWyAccid, memberWyToken, consultId, userChatType + "");
                        }
                    } else {//没有未完成的咨询
                        // With no unfinished consult, the flow checks free consult, then package,
                        // then payment.
                        isFreeConsult(userChatType);

                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    /**
     * 判断是否是免费咨询
     */
    private void isFreeConsult(int type) {
        // Uses the isCharge value of the matching consult type: "0" means free, and anything else,
        // including empty, goes to the package check. A type outside 1 to 3 does nothing.
        if (type == 1) {//图文咨询
            if (!StringUtil.isEmpty(data.getImageIsCharge()) && "0".equals(data.getImageIsCharge())) {//是免费咨询
                loadFreeConsult(type);
            } else {//不是免费咨询,判断是否有套餐
                isUsePackage(type);

            }

        } else if (type == 2) {//语音咨询
            if (!StringUtil.isEmpty(data.getVoiceConsultIsCharge()) && "0".equals(data.getVoiceConsultIsCharge())) {//是免费咨询
                loadFreeConsult(type);
            } else {//不是免费咨询,判断是否有套餐
                isUsePackage(type);

            }


        } else if (type == 3) {//视频咨询
            if (!StringUtil.isEmpty(data.getVideoConsultIsCharge()) && "0".equals(data.getVideoConsultIsCharge())) {//是免费咨询
                loadFreeConsult(type);
            } else {//不是免费咨询,判断是否有套餐
                isUsePackage(type);

            }

        }
    }

    /**
     * 免费咨询
     */
    private void loadFreeConsult(int type) {
        // Registers a free consult. On success the state query runs again, so the new consult is
        // routed to the description popup or the chat.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("expertId", expertId);
        bodyMap.put("consultType", type + "");
        loadData("/client/addFreeConsult", bodyMap, "正在提交中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                getConsultStateFromNet(type, expertId);
            }
        });
    }


    /**
     * 判断是否有VIP套餐
     */
    private void isUsePackage(final int type) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("orderType", "1");
        bodyMap.put("consultType", type + "");//咨询类型 1：图文 2：语音  3 ：视频
        loadData("/client/isUsePackage", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // When the server reports a usable package, its message is shown as a toast and
                // the package is used. Otherwise the pay popup opens with the price from the
                // details for that type.
                if (((IsUsePackageBody) body).getData().isUsePackage()) {//是vip用户
                    ToastTools.showToast(ExpertDetailsActivity.this, ((IsUsePackageBody) body).getData().getMessage());

                    userVipPay(type);//使用VIP购买服务
                } else {//不是vip用户,弹出支付方式
                    if (type == 1) {//图文
                        pay(data.getImageConsultMoneyAmount(), type);


                    } else if (type == 2) {//语音
                        pay(data.getVoiceConsultMoneyAmount(), type);

                    } else if (type == 3) {//视频
                        pay(data.getVideoConsultMoneyAmount(), type);

                    }
                }
            }
        });
    }


    /**
     * vip购买
     *
     * @param type
     */
    private void userVipPay(final int type) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("orderType", "1");
        bodyMap.put("expertId", expertId);//专家ID
        // Both branches send the type as its decimal string: for example, type 2 sends "2". After
        // a successful purchase the state is queried again.
        if (type == 1) {
            bodyMap.put("consultType", "1");
        } else {
            bodyMap.put("consultType", type + "");
        }
        loadData("/client/usePackage", bodyMap, "正在使用VIP套餐购买", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                ToastTools.showToast(context, "购买成功");
                getConsultStateFromNet(type, expertId);

            }
        });

    }

    /**
     * 生成订单
     *
     * @param payWay     支付类型
     * @param price      支付金额
     * @param consulType
     */
    private void requestOrder(final String payWay, final String price, final int consulType) {

        // consultType is put only for types 1 to 3, so any other value sends the order without it.
        // amount is the price string from the details, and payType is the string chosen in the pay
        // popup.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("expertId", expertId + "");//专家ID
        if (consulType == 1) {
            bodyMap.put("consultType", "1");//1：图文 2：语音  3 ：视频
        } else if (consulType == 2) {
            bodyMap.put("consultType", "2");//1：图文 2：语音  3 ：视频
        } else if (consulType == 3) {
            bodyMap.put("consultType", "3");//1：图文 2：语音  3 ：视频
        }
        Log.e(TAG, "requestOrder: 生成订单==" + consulType);
        bodyMap.put("amount", price);//支付金额
        bodyMap.put("payType", payWay);//支付方式
        loadData("/client/buyExpertConsult", bodyMap, "正在生成订单……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // A payment starts only when the order response carries data; otherwise the flow
                // stops with no message.
                if ((PayJavaBody) body != null) {
                    if (((PayJavaBody) body).getData() != null) {
                        PayVo payVo = ((PayJavaBody) body).getData();
                        requestPay(payVo, payWay, consulType);
                    }
                }

            }
        });
    }

    /**
     * 发起支付
     */
    private void requestPay(PayVo payVo, String payWay, int consulType) {
        // Reuses the pay helper for repeated payments of the same consult type. A helper created
        // for another type is replaced, together with the type it was made for.
        if (javaPayUtil == null || javaPayUtilType != consulType) {
            javaPayUtil = new JavaPayUtil(context, this, consulType);
            javaPayUtilType = consulType;
        }
        javaPayUtil.payByWay(payVo, payWay);
    }

    @Override
    public void paySuccess() {
    }

    @Override
    public void expertPaySuccess(int consultType) {
        //支付完成
        Log.e(TAG, "expertPaySuccess: 支付完成==" + consultType);
        // After payment, the state query runs again so that the paid consult follows the same
        // route as free and package consults.
        getConsultStateFromNet(consultType, expertId);
    }

    private AVChatType getIMTypeByStringType(String imType) {
        // "1" maps to UNKNOWN, "2" to AUDIO, and any other string, such as "3", to VIDEO.
        AVChatType avChatType = imType.equals("1") ? AVChatType.UNKNOWN : imType.equals("2") ? AVChatType.AUDIO : AVChatType.VIDEO;
        return avChatType;
    }

    /**
     * The IM helper first gets its permissions and then logs in the member and opens the chat with
     * the expert, passing the consult id and the user's login type. The progress dialog is shown
     * and hidden through the loading callback.
     */
    private void toDoImChat(AVChatType avChatType, String expertWyAccid, String expertWyToken, String memberWyAccid, String memberWyToken, String consultId, String userChatType) {
        //请求IM权限，开启IM功能
        ImHelper.getInstance(context).getIMPermission(this, new PermissionCallBack() {
            @Override
            public void onSuccess() {
                //开启IM功能
                ImHelper.getInstance(context).loginAndToChatByOrdinary(memberWyAccid, memberWyToken, expertWyAccid, expertWyToken, avChatType,
                        consultId, getSharedPreferencesUtil().getUserLoginType() + "", new LoadingCallBack() {
                            @Override
                            public void startLoading() {
                                showProgressDialog("连接中...");
                            }

                            @Override
                            public void hideLoading() {
                                hideProgressDialog();
                            }
                        });
            }
        });
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Scales by screen density and rounds to the nearest integer. For example, 10 dp at
        // density 2.0 gives 10 × 2.0 + 0.5 = 20.5, which becomes 20 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds. For example, 25 px at density 2.0 gives 12.5 + 0.5 =
        // 13.0, which becomes 13 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void shareCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // dialogShare stays null until the share icon is tapped, so results arriving before that
        // are not forwarded.
        if (dialogShare != null) {
            /**使用SSO授权必须添加如下代码 */
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }
}
