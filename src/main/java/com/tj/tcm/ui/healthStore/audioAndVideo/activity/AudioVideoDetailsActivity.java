/*
 * Shows the details of one audio or video class, chosen by the intent extras "audiovideo_id" and
 * "flag", and lets the user subscribe to it, pay for it or share it. initView builds a two-tab
 * pager with a details fragment and a directory fragment, then headData fetches the class, fills
 * the header and decides whether the pay button shows. The pay button branches by charge: free
 * classes subscribe directly, while charged ones first ask whether a package can be used, then
 * either spend the package or open the pay dialog, create an order and pay. Every successful path
 * sets the directory fragment's isLook to "1", hides the button and reloads the header. The shared
 * field data stays null until the first detail response, and both click handlers ignore taps until
 * then.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.payUtils.DialogPay;
import com.tj.base.payUtils.JavaPayUtil;
import com.tj.base.payUtils.vo.PayJavaBody;
import com.tj.base.payUtils.vo.PayVo;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.audioAndVideo.adapter.AvViewPagerAdapter;
import com.tj.tcm.ui.healthStore.audioAndVideo.fragment.AVDetailsFragment;
import com.tj.tcm.ui.healthStore.audioAndVideo.fragment.AVDirectoryFragment;
import com.tj.tcm.ui.healthStore.vo.audioVideoDetails.AudioVideoDetailsBody;
import com.tj.tcm.ui.healthStore.vo.audioVideoDetails.AudioVideoDetailsVo;
import com.tj.tcm.ui.publicBean.IsUsePackage.IsUsePackageBody;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 音频/视频详情界面
 * flag分类两种：音频和视频详情界面
 */

public class AudioVideoDetailsActivity extends BaseActivity implements DialogPay.DialogPayCallBack, JavaPayUtil.PaySuccessCallBack,
        ShareUtilCallBack {

    /**
     * Filled in by AudioVideoDetailsActivity_ViewBinding, which assigns these fields directly, so
     * they must not become private.
     */
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.tv_advantage)
    TextView tvAdvantage;
    @BindView(R.id.tv_update_num)
    TextView tv_update_num;
    @BindView(R.id.tv_subscriber_num)
    TextView tv_subscriber_num;
    @BindView(R.id.av_details_tab)
    TabLayout avDetailsTab;
    @BindView(R.id.av_details_vp)
    ViewPager avDetailsVp;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_photo)
    SimpleImageView ivPhoto;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Created once in initView; the detail response and each successful subscribe or payment push
     * state into them afterwards.
     */
    private AVDetailsFragment avDetailsFragment;
    private AVDirectoryFragment avDirectoryFragment;

    /**
     * Class id from the extra "audiovideo_id"; it defaults to 0 when absent, and at 0 the detail,
     * free-subscribe and package-use requests are not sent.
     */
    private int id;
    /**
     * "0" selects the audio title and "1" the video title; any other value leaves the title text
     * as it is.
     */
    private String flag;
    /**
     * Null until headData gets a non-null response; requestOrder reads its price, so payment only
     * starts after the details have loaded.
     */
    private AudioVideoDetailsVo data;
    private JavaPayUtil javaPayUtil;
    private View payView;
    private DialogPay dialogPay;
    private DialogShare dialogShare;
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Still empty when it goes into the fragment arguments; the real value reaches the directory
     * fragment later through setIsLook.
     */
    private String isLook = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_audio_video_details;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        id = intent.getIntExtra("audiovideo_id", 0);
        flag = intent.getStringExtra("flag");
        if (flag.equals("0")) {
            tvTitle.setText("音频详情");
        } else if (flag.equals("1")) {
            tvTitle.setText("视频详情");
        }
        iv_right.setImageResource(R.mipmap.video_vod_share_default);
        titleList.add("详情");
        titleList.add("目录");
        Bundle bundle = new Bundle();
        // One Bundle is shared by both fragments; the id is sent as text, so 42 becomes "42".
        bundle.putString("id", id + "");
        bundle.putString("isLook", isLook);
        bundle.putString("flag", flag);
        avDetailsFragment = new AVDetailsFragment();
        avDetailsFragment.setArguments(bundle);
        avDirectoryFragment = new AVDirectoryFragment();
        avDirectoryFragment.setArguments(bundle);
        // The tabs take their labels from the adapter's page titles once the adapter is set on the
        // pager below.
        avDetailsTab.setupWithViewPager(avDetailsVp);
        fragmentsList.add(avDetailsFragment);
        fragmentsList.add(avDirectoryFragment);
        // Titles and fragments are matched by index: "详情" goes with the details fragment and "目录"
        // with the directory fragment.
        AvViewPagerAdapter avViewPagerAdapter = new AvViewPagerAdapter(getSupportFragmentManager(), titleList, fragmentsList);
        avDetailsVp.setAdapter(avViewPagerAdapter);
        headData();
    }

    /**
     * Loads the class detail for this member and refreshes the header, the pay button and the
     * directory's isLook; it is called again after every successful subscription or payment.
     */
    private void headData() {
        if (id != 0) {
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("audiovisualClassId", id + "");
            bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
            loadData("/client/getAudiovisualClassDetail", bodyMap, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    // A response without data leaves the views and the data field unchanged.
                    if (((AudioVideoDetailsBody) body).getData() != null) {
                        data = ((AudioVideoDetailsBody) body).getData();
                        avDetailsFragment.setDetailsData(data.getDetails());
                        tvVideo.setText(data.getAudiovisualName());
                        // The total period count goes inside brackets, so 12 displays as "[共12期]".
                        tvVideoNum.setText("[共" + data.getTotalPeriods() + "期]");
                        tvAdvantage.setText(data.getDescription());
                        tv_update_num.setText("已更新" + data.getCurrentPeriods() + "期");
                        tv_subscriber_num.setText(data.getTotalOrder() + "人订阅");
                        ivPhoto.setImageUrl(data.getBigImgUrl());
                        // Starts the button as the price after a fullwidth yen sign, e.g. 9.9
                        // gives "购买￥9.9"; the free branch below may relabel it.
                        tvPay.setText("购买\uffe5" + data.getPrice());
                        // Charged and ordered hides the button with isLook "1"; charged and not
                        // ordered shows it with isLook "2"; free always gives isLook "1".
                        if (data.isIsCharge()) {
                            if (data.isIsOrder()) {
                                tvPay.setVisibility(View.GONE);
                                avDirectoryFragment.setIsLook("1");
                            } else {
                                tvPay.setVisibility(View.VISIBLE);
                                avDirectoryFragment.setIsLook("2");
                            }
                        } else {
                            avDirectoryFragment.setIsLook("1");
                            if (data.isIsOrder()) {
                                tvPay.setVisibility(View.GONE);
                            } else {
                                tvPay.setVisibility(View.VISIBLE);
                                // Free and not yet ordered: the button turns into an
                                // add-to-my-courses action, and its click handler then calls
                                // freeBuy.
                                tvPay.setText("加入我的课程");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Subscribes the member to a free class; the member id is put in first, but the request is
     * only sent when id is non-zero.
     */
    private void freeBuy() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        if (id != 0) {
            bodyMap.put("audiovisualClassId", id + "");
            loadData("/client/AddFreeAudiovisualClass", bodyMap, "正在订阅中", new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    // Updates the view at once, then reloads the header so counts and button state
                    // match the server.
                    ToastTools.showToast(context, "订阅成功");
                    avDirectoryFragment.setIsLook("1");
                    tvPay.setVisibility(View.GONE);
                    headData();
                }
            });
        }
    }

    @Override
    protected void addListener() {
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail response are ignored because the charge flag is not yet
                // known.
                if (data != null) {
                    if (data.isIsCharge()) {
                        isUsePackage();
                    } else {
                        freeBuy();
                    }
                }
            }
        });

        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog is built on the first tap and reused after that.
                if (dialogShare == null) {
                    dialogShare = new DialogShare(context, AudioVideoDetailsActivity.this);
                }
                if (data != null) {
                    dialogShare.showDialog(data.getAudiovisualName(), data.getDescription(), data.getShareUrl(),
                            data.getListImgUrl());
                }
            }
        });
    }

    /**
     * 是否使用套餐
     */
    private void isUsePackage() {
        // Asks whether the member can cover this purchase with a package; orderType "3" is the
        // same value userVipPay sends.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("orderType", "3");
        loadData("/client/isUsePackage", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // When a package applies, the server message is shown with cancel and confirm
                // buttons; only confirm ("确定") spends the package, and cancel does nothing.
                if (((IsUsePackageBody) body).getData().isUsePackage()) {
                    DialogCustom.showDoubleDialog(context, "提示", ((IsUsePackageBody) body).getData().getMessage(), "取消", "确定",
                            new DialogCustom.CustomDialogDouble() {
                                @Override
                                public void rightButtonClicked() {
                                    userVipPay();
                                }

                                @Override
                                public void leftButtonClicked() {

                                }
                            });
                } else {
                    // Without a usable package, the flow moves to choosing a payment method.
                    showPayDialog();
                }
            }
        });
    }

    /**
     * Spends a package on this class as entityId with orderType "3"; nothing is sent when id is 0.
     */
    private void userVipPay() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("orderType", "3");
        if (id != 0) {
            bodyMap.put("entityId", id + "");
            loadData("/client/usePackage", bodyMap, "正在订阅中", new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    ToastTools.showToast(context, "订阅成功");
                    avDirectoryFragment.setIsLook("1");
                    tvPay.setVisibility(View.GONE);
                    headData();
                }
            });
        }
    }

    /**
     * The payment dialog is created once with this activity as its callback and reused on later
     * taps.
     */
    private void showPayDialog(){
        if (dialogPay == null) {
            dialogPay = new DialogPay(context, this);
        }
        dialogPay.showDialog();
    }

    @Override
    public void payWayCallBack(String payWay) {
        // Maps the dialog's choice to the server's payType: "1" gives Alipay, "2" gives WeChat,
        // and any other value is ignored.
        if ("1".equals(payWay)) {
            requestOrder("Alipay");
        } else if ("2".equals(payWay)) {
            requestOrder("WeChat");
        }
    }

    /**
     * @param payWay 支付方式
     *               获取支付信息
     */
    private void requestOrder(final String payWay) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("audiovisualClassId", id + "");
        // The amount comes from the loaded detail's price, converted to text.
        bodyMap.put("amount", data.getPrice() + "");
        bodyMap.put("payType", payWay);//	支付类型：WeChat=>微信支付；Alipay=>支付宝支付;
        loadData("/client/buyAudiovisualClass", bodyMap, "正在生成订单……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Only a response that carries payment data goes on to the payment step.
                if (body != null && ((PayJavaBody) body).getData() != null) {
                    PayVo payVo = ((PayJavaBody) body).getData();
                    // The payWay captured from requestOrder ("Alipay" or "WeChat") is passed on
                    // unchanged.
                    requestPay(payVo, payWay);
                }
            }
        });
    }

    /**
     * @param payVo  获取到的支付信息
     * @param payWay 支付方式
     *               请求支付
     */
    private void requestPay(PayVo payVo, String payWay) {
        // The pay helper is created once with this activity as its success callback, which
        // triggers paySuccess.
        if (javaPayUtil == null) {
            javaPayUtil = new JavaPayUtil(context, this);
        }
        javaPayUtil.payByWay(payVo, payWay);
    }

    /**
     * Same follow-up as a free or package subscription: it unlocks the directory, hides the button
     * and reloads the header.
     */
    @Override
    public void paySuccess() {
        ToastTools.showToast(context, "订阅成功");
        avDirectoryFragment.setIsLook("1");
        tvPay.setVisibility(View.GONE);
        headData();
    }

    /**
     * The remaining interface callbacks have no effect on this screen.
     */
    @Override
    public void expertPaySuccess(int consultType) {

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
}
