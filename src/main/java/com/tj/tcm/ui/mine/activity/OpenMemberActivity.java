/*
 * Lets the user pick a paid membership package and pay for it by WeChat or Alipay. initView binds
 * the views, marks WeChat as the default method and requests the package list; the response fills
 * the list, preselects the first package and installs the adapter. Tapping the WeChat or Alipay
 * row, or its tick, swaps the two tick images and sets payWay. The pay button sends the selected
 * package's price and id together with payWay to create an order, and the returned payment data is
 * handed to JavaPayUtil; on paySuccess the activity returns result code 6 to its caller and
 * closes.
 */
package com.tj.tcm.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.payUtils.JavaPayUtil;
import com.tj.base.payUtils.vo.PayJavaBody;
import com.tj.base.payUtils.vo.PayVo;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.adapter.MemberAdapter;
import com.tj.tcm.ui.mine.vo.memberList.MemberListBody;
import com.tj.tcm.ui.mine.vo.memberList.MemberListVo;
import com.tj.tcm.ui.mine.vo.memberList.MemberVo;

import java.util.HashMap;
import java.util.List;

public class OpenMemberActivity extends BaseActivity {

    /**
     * Tick images for the two pay methods; exactly one shows the selected image at a time, and it
     * matches payWay.
     */
    private View view_wx_agree, view_zfb_agree;
    private TextView tv_title;
    private TextView tv_right;
    private LinearLayout llWxPay;
    private LinearLayout llAliPay;

    private boolean isWxAgreement = false;
    private boolean isZfbAgreement = false;
    private RecyclerView member_list;
    /**
     * Packages from the last list response; stays null until a response arrives with at least one
     * item, which the pay button checks before ordering.
     */
    private List<MemberVo> list;
    private TextView pay_button;
    private MemberAdapter memberAdapter;
    /**
     * Sent as payType and passed to payByWay; only "WeChat" or "Alipay" is ever assigned, starting
     * with WeChat to match the initial ticks.
     */
    private String payWay = "WeChat";
    private JavaPayUtil javaPayUtil;

    /**
     * Result code (6) set for the caller after a successful payment.
     */
    private int MEMBER_REFRESH = 6;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        pay_button = findViewById(R.id.pay_button);
        member_list = findViewById(R.id.member_list);

        tv_title.setText("开通VIP会员");
        member_list.setLayoutManager(new LinearLayoutManager(this));

        view_wx_agree = findViewById(R.id.view_wx_agree);
        llWxPay = findViewById(R.id.ll_wx_pay);
        llAliPay = findViewById(R.id.ll_ali_pay);
        view_zfb_agree = findViewById(R.id.view_zfb_agree);
        view_wx_agree.setBackgroundResource(R.mipmap.ic_auto_login_selected);
        view_zfb_agree.setBackgroundResource(R.mipmap.ic_auto_login_normal);
        getMemberList();
    }

    private void getMemberList() {
        HashMap<String, String> bodyMap = new HashMap<>();
        loadData("/client/listPayPackage", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // A missing or empty list leaves list, the adapter and the RecyclerView untouched,
                // so the pay button then shows the no-package toast.
                if (((MemberListBody) body).getData().getList() != null && ((MemberListBody) body).getData().getList().size() > 0) {
                    MemberListVo data = ((MemberListBody) body).getData();
                    list = data.getList();
                    if (list.size() > 0) {
                        // The first package starts selected and expanded, and the adapter's select
                        // position is set to 0 to match, so paying without tapping a package buys
                        // the first one.
                        list.get(0).setSelected(true);
                        list.get(0).setExpandable(true);
                    }
                    memberAdapter = new MemberAdapter(OpenMemberActivity.this, list);
                    memberAdapter.setSelectPosition(0);

                    member_list.setAdapter(memberAdapter);
                }
            }
        });

    }


    @Override
    protected void addListener() {
        // The tick and its row do the same thing for each method; WeChat's use
        // OnClickLimitListener while Alipay's use a plain OnClickListener.
        view_wx_agree.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                view_wx_agree.setBackgroundResource(R.mipmap.ic_auto_login_selected);
                view_zfb_agree.setBackgroundResource(R.mipmap.ic_auto_login_normal);
                payWay = "WeChat";
            }
        });
        llWxPay.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                view_wx_agree.setBackgroundResource(R.mipmap.ic_auto_login_selected);
                view_zfb_agree.setBackgroundResource(R.mipmap.ic_auto_login_normal);
                payWay = "WeChat";
            }
        });
        view_zfb_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_wx_agree.setBackgroundResource(R.mipmap.ic_auto_login_normal);
                view_zfb_agree.setBackgroundResource(R.mipmap.ic_auto_login_selected);
                payWay = "Alipay";
            }
        });
        llAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_wx_agree.setBackgroundResource(R.mipmap.ic_auto_login_normal);
                view_zfb_agree.setBackgroundResource(R.mipmap.ic_auto_login_selected);
                payWay = "Alipay";
            }
        });
        pay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() > 0) {
                    // Price and id both come from the adapter's current select position, so the
                    // adapter and list must stay in step; memberAdapter is non-null here because
                    // list is only assigned in the same block that creates the adapter.
                    vipBuy(list.get(memberAdapter.getSelectPosition()).getPrice(), list.get(memberAdapter.getSelectPosition()).getId());
                } else {
                    ToastTools.showToast(OpenMemberActivity.this, "当前没有可选择的套餐");
                }
            }
        });
    }

    /**
     * The memberId field carries the logged-in user's id, while the package id goes as
     * payPackageId and the price is sent as the package's own string.
     */
    private void vipBuy(String price, String memberId) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("payPackageId", memberId);
        bodyMap.put("amount", price);
        bodyMap.put("payType", payWay);
        loadData("/client/buyPayPackage", bodyMap, "正在生成订单……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if ((PayJavaBody) body != null && ((PayJavaBody) body).getData() != null) {
                    PayVo paymentVo = ((PayJavaBody) body).getData();
                    // JavaPayUtil is built on the first order and then reused, so later orders
                    // keep the same success callback.
                    if(javaPayUtil==null){
                        javaPayUtil = new JavaPayUtil(context, new JavaPayUtil.PaySuccessCallBack() {
                            @Override
                            public void paySuccess() {
                                // setResult followed by finish hands result code MEMBER_REFRESH
                                // with an empty intent back to the launching activity.
                                Intent intent=new Intent();
                                setResult(MEMBER_REFRESH,intent);
                                finish();
                            }

                            @Override
                            public void expertPaySuccess(int i) {

                            }
                        });
                    }
                    javaPayUtil.payByWay(paymentVo,payWay);
                }
            }
        });
    }
}
