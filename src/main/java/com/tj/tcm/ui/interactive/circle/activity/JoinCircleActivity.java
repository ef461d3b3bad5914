/*
 * Shows a circle's details and joins the current user to it, collecting payment first when the
 * circle charges. On opening, it fetches the circle by the intent's circleId and stores whether
 * the circle is paid and its price. The join button then takes one of three paths: join directly,
 * spend a membership package, or open a pay dialog where the chosen method leads to an order and a
 * payment. Every successful path ends in enterCircleDetail, which opens WantSendContentActivity
 * for the circle and closes this screen.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.payUtils.DialogPay;
import com.tj.base.payUtils.JavaPayUtil;
import com.tj.base.payUtils.vo.PayJavaBody;
import com.tj.base.payUtils.vo.PayVo;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.bean.CircleDetialsResonseBean;
import com.tj.tcm.ui.publicBean.IsUsePackage.IsUsePackageBody;

import java.util.HashMap;

public class JoinCircleActivity extends BaseActivity implements  JavaPayUtil.PaySuccessCallBack, DialogPay.DialogPayCallBack {
    @BindView(R.id.banner_image)
    SimpleImageView bannerIV;
    @BindView(R.id.heand_image)
    SimpleImageView headIV;
    @BindView(R.id.circle_name)
    TextView circleNameTV;
    @BindView(R.id.tv_circle_age)
    TextView circleAgeTV;
    @BindView(R.id.tv_memberCount)
    TextView memberCountTV;

    @BindView(R.id.tv_playCount)
    TextView playCountTV;
    @BindView(R.id.tv_introduction)
    TextView introductionTV;

    private JavaPayUtil javaPayUtil;
    private DialogPay dialogPay;
    /**
     * From the intent extra "circleId"; it is sent with every request on this screen.
     */
    private String circleId;
    /**
     * Price string from the circle details, sent unchanged as the order amount; it stays "" until
     * those details load.
     */
    private String circlePrice = "";
    /**
     * Holds the circle's charge flag and picks between the paid and the free join path.
     */
    private Boolean isPay  = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_join_circle;
    }

    @Override
    protected void initView() {
        circleId = getIntent().getStringExtra("circleId");
        getCircleDetialsForNet(circleId);

    }
    @Override
    protected void addListener() {

    }

    private void getCircleDetialsForNet(String circleId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("meberId",getSharedPreferencesUtil().getUserId());
        params.put("circleId",circleId);
        showProgressDialog("正在努力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/getCircleInfo", params, new HttpCallback<String>() {
            @Override public void onSucce(String result) {
                hideProgressDialog();
                CircleDetialsResonseBean circleDetialsResonseBean = new Gson().fromJson(result, CircleDetialsResonseBean.class);
                CircleDetialsResonseBean.DataBean data = circleDetialsResonseBean.getData();
                // A response without data leaves the views empty and isPay and circlePrice
                // unchanged.
                if (data != null) {
                    String title = data.getTitle();
                    int circleAge = data.getCircleAge();
                    int memberCount = data.getMemberCount();
                    int playCount = data.getPlayCount();
                    String introduction = data.getIntroduction();
                    isPay = data.getCharge();
                    circlePrice = data.getPrice();
                    circleNameTV.setText(TextUtils.isEmpty(title) ? "" : title);
                    circleAgeTV.setText(circleAge+"");
                    memberCountTV.setText(memberCount+"");
                    playCountTV.setText(playCount+"");
                    // Like the title, a null introduction is shown as empty text.
                    introductionTV.setText(TextUtils.isEmpty(introduction) ? "" : introduction);

                    String bigPictureUrl = data.getBigImgUrl();
                    String listResourceUrl =  data.getListImgUrl();
                    bannerIV.setImageUrl(bigPictureUrl);
                    headIV.setImageUrl(listResourceUrl);
                }
            }

            @Override public void onFailure(String errorMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errorMsg);
            }
        });
    }
    @OnClick(R.id.btn_join_circle)
    public void onViewClicked() {
        // A paid circle first asks whether the member has a usable package for order type "2"; a
        // free circle is joined straight away.
        if (isPay){
            HashMap<String,String > bodyMap = new HashMap<>();
            bodyMap.put("memberId",getSharedPreferencesUtil().getUserId());
            bodyMap.put("orderType","2");
            loadData("/client/isUsePackage", bodyMap, new NetWorkAbstactCallBack() {
                @Override public void onResponseSuccess(CommonResultBody commonResultBody) {
                    // A package is spent instead of money when one is available; otherwise the pay
                    // dialog lets the user pick a payment method.
                    if (((IsUsePackageBody)commonResultBody).getData().isUsePackage()){
                        userVipPay();
                    }else{
                        showPayDialog();
                    }
                }
            });
        }else{
            joinCircleorNet(circleId);
        }

    }

    private void userVipPay() {
        HashMap<String,String > bodyMap = new HashMap<>();
        bodyMap.put("memberId",getSharedPreferencesUtil().getUserId());
        bodyMap.put("orderType","2");
        bodyMap.put("entityId",circleId);
        // Spends the package on this circle; a successful response counts as having joined, so the
        // user goes straight into the circle.
        loadData("/client/usePackage", bodyMap,"正在使用套餐购买", new NetWorkAbstactCallBack() {
            @Override public void onResponseSuccess(CommonResultBody commonResultBody) {
                ToastTools.showToast(context,"加入圈子成功");
                enterCircleDetail();
            }
        });
    }

    /**============================================================================
     *  进入圈子详情
     *  ============================================================================
     */
    private void enterCircleDetail() {
        Intent intent   = new Intent(context,WantSendContentActivity.class);
        intent.putExtra("circleId",circleId);
        // Finishing removes the join screen, so pressing back from the circle page does not return
        // here.
        startActivity(intent);
        finish();
    }

    private void joinCircleorNet(String circleId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("memberId",getSharedPreferencesUtil().getUserId());
        params.put("circleId",circleId);
        showProgressDialog("正在努力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/joinCircle", params, new HttpCallback<String>() {
            @Override public void onSucce(String result) {
                hideProgressDialog();
                // Any successful reply is treated as joined; the response body is not read.
                enterCircleDetail();
            }

            @Override public void onFailure(String errorMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errorMsg);
            }
        });
    }

    /**=======================支付部分===========================
     * ===========================================================
     */
    private void showPayDialog() {
        // The dialog is created once and reused on later taps.
        if (dialogPay == null) dialogPay = new DialogPay(context, this);
        dialogPay.showDialog();
    }

    @Override public void payWayCallBack(String payWay) {
        // Pay way "1" maps to "Alipay" and "2" to "WeChat"; any other value does nothing.
        if ("1".equals(payWay)) {
            requestOrder("Alipay");
        } else if ("2".equals(payWay)) {
            requestOrder("WeChat");
        }
    }

    private void requestOrder(final String payWay) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("circleId", circleId);
        bodyMap.put("amount", circlePrice);
        bodyMap.put("payType", payWay);

        loadData("/client/buySocialCircle", bodyMap,"正在生成订单……", new NetWorkAbstactCallBack() {

            @Override public void onResponseSuccess(CommonResultBody commonResultBody) {
                // Payment starts only if the order reply holds a PayVo; otherwise nothing further
                // happens.
                if (commonResultBody != null && (((PayJavaBody) commonResultBody)).getData() != null) {
                    PayVo payVo = (((PayJavaBody) commonResultBody)).getData();
                    requestPay(payVo, payWay);
                }
            }

        });
    }

    private void requestPay(PayVo bodyMap, String weChat) {
        if (javaPayUtil == null) {
            // Created on first use with this activity as its callback, so the payment result comes
            // back to paySuccess here.
            javaPayUtil = new JavaPayUtil(context, this);
        }
        javaPayUtil.payByWay(bodyMap, weChat);
    }

    @Override public void paySuccess() {
        // Payment completed: the user enters the circle the same way as on the free and package
        // paths.
        enterCircleDetail();
    }

    @Override public void expertPaySuccess(int isWeek) {

    }
}
