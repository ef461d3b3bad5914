/*
 * Shows a pending order for one service item from Intent extras, lets the user change the quantity
 * and opens a payment dialog. initView reads the extras that ServiceProjectActivity's buy button
 * sets and parses the price into unitPrice. onViewClicked then works out the total from unitPrice
 * and num on each quantity change. Paying goes through one ServicePhpPayUtil, built on the first
 * pay click and kept for later clicks, and its buySuccess callback closes this screen.
 */
package com.tj.tcm.ui.healthservice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.payUtils.ServicePhpPayUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;

public class PayOrderActivity extends BaseActivity implements ServicePhpPayUtil.ServiceBuyCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pay_order_img)
    SimpleImageView payOrderImg;
    @BindView(R.id.pay_order_title)
    TextView payOrderTitle;
    @BindView(R.id.pay_order_price)
    TextView payOrderPrice;
    @BindView(R.id.pay_order_subtract)
    ImageView payOrderSubtract;
    @BindView(R.id.pay_order_num)
    TextView payOrderNum;
    @BindView(R.id.pay_order_add)
    ImageView payOrderAdd;
    @BindView(R.id.pay_order_phone)
    TextView payOrderPhone;
    @BindView(R.id.pay_order_enter_phone)
    RelativeLayout payOrderEnterPhone;
    @BindView(R.id.pay_order_total)
    TextView payOrderTotal;
    @BindView(R.id.pay_btn)
    TextView payBtn;

    /**
     * Quantity starts at 1. The subtract button never takes it below 1, and the add button has no
     * upper bound.
     */
    private int num = 1;  //数量
    private String group_pic;
    private String group_name;
    private String price;
    private String group_number;
    private String group_id;
    /**
     * Created on the first pay click and reused afterwards, so later clicks keep the user data and
     * group_id captured at that first click.
     */
    private ServicePhpPayUtil servicePhpPayUtil;
    /**
     * Parsed from the price extra in initView. It stays 0.0 when the extras are incomplete, and
     * the quantity buttons then show a total of ￥0.0.
     */
    private double unitPrice;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        group_pic = intent.getStringExtra("group_pic");
        group_id = intent.getStringExtra("group_id");
        group_name = intent.getStringExtra("group_name");
        price = intent.getStringExtra("price");
        group_number = intent.getStringExtra("group_number");

        // The screen is filled and unitPrice is set only when name, price and number are present.
        // The picture is optional. group_id is not checked here. If any of them is missing,
        // unitPrice stays 0.0.
        if(group_name!=null && price!=null && group_number!=null){
            tvTitle.setText("待付款订单");
            payOrderTitle.setText(group_name);
            payOrderPrice.setText("￥"+price);
            payOrderPhone.setText(group_number);
            payOrderNum.setText(num + "");
            // With num at 1 the first total is simply the price text. Only later totals are
            // computed from unitPrice.
            payOrderTotal.setText("￥" + price);
            if (group_pic != null) {
                payOrderImg.setImageUrl(group_pic);
            }
            unitPrice = Double.parseDouble(price);
        }
    }

    @Override
    protected void addListener() {

    }


    @OnClick({2131755273, 2131755621, 2131755623, 2131755624, 2131755625, 2131755626, 2131755627})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.pay_order_subtract:
                // At a quantity of 1 the tap is ignored, and the count and total stay as they are.
                if (num > 1) {
                    num--;
                    payOrderNum.setText(num + "");
                    // The total is the exact decimal product shown as text. For example, unitPrice
                    // 25.0 with num 2 shows "￥50.0".
                    payOrderTotal.setText("￥" + BigDecimal.valueOf(unitPrice).multiply(BigDecimal.valueOf(num)).toPlainString());
                }

                break;
            case R.id.pay_order_add:
                num++;
                payOrderNum.setText(num + "");
                // BigDecimal.valueOf takes the double's shortest decimal text, so 19.9 times 3
                // shows ￥59.7 rather than the 59.699999999999996 that plain double multiplication
                // gives.
                payOrderTotal.setText("￥" + BigDecimal.valueOf(unitPrice).multiply(BigDecimal.valueOf(num)).toPlainString());
                break;
            case R.id.pay_btn:
                if(servicePhpPayUtil==null){
                    servicePhpPayUtil = new ServicePhpPayUtil(context, getSharedPreferencesUtil().getUserId(), getSharedPreferencesUtil().getUserName(), getSharedPreferencesUtil().getUserPhone(), getSharedPreferencesUtil().getUserPhoto(), group_id,this);
                }
                // The chosen quantity is passed as text, for example "3".
                servicePhpPayUtil.showPayDialog(num+"");
                break;
        }
    }

    /**
     * Called back by ServicePhpPayUtil after a purchase succeeds. Finishing returns the user to
     * the screen that opened this one.
     */
    @Override
    public void buySuccess() {
        finish();
    }
}
