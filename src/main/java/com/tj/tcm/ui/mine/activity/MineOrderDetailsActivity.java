/*
 * Shows one order's details and offers a pay or refund action, chosen by the state text passed in.
 * initView reads the order id, the order number and the state from the launching intent, wires the
 * action button, then requests the details with those values and the member id. A successful reply
 * fills the views and replaces the datas field. The pay and refund handlers read datas at click
 * time. strToDate turns a seconds timestamp string into formatted local time.
 */
package com.tj.tcm.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.PayOrderActivity;
import com.tj.tcm.ui.mine.adapter.GroupNumberRecyAdapter;
import com.tj.tcm.ui.mine.vo.orderDetails.OrderDetailsBody;
import com.tj.tcm.ui.mine.vo.orderDetails.OrderDetailsVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MineOrderDetailsActivity extends BaseActivity {

 @BindView(R.id.iv_back)
 ImageView ivBack;
 @BindView(R.id.tv_title)
 TextView tvTitle;
 @BindView(R.id.tv_right)
 TextView tvRight;
 @BindView(R.id.tv_refund)
 TextView tvRefund;
 @BindView(R.id.tv_order_number)
 TextView tvOrderNumber;
 @BindView(R.id.tv_name)
 TextView tvName;
 @BindView(R.id.tv_phone)
 TextView tvPhone;
 @BindView(R.id.iv_hospital_img)
 SimpleImageView ivHospitalImg;
 @BindView(R.id.tv_hospital_title)
 TextView tvHospitalTitle;
 @BindView(R.id.tv_server_title)
 TextView tvServerTitle;
 @BindView(R.id.tv_hospital_server)
 TextView tvHospitalServer;
 @BindView(R.id.tv_hospital_price)
 TextView tvHospitalPrice;
 @BindView(R.id.tv_num)
 TextView tvNum;
 @BindView(R.id.tv_price_num)
 TextView tvPriceNum;
 @BindView(R.id.tv_hospital_allprice)
 TextView tvHospitalAllprice;
 @BindView(R.id.tv_allprice)
 TextView tvAllprice;
 @BindView(R.id.tv_order_date)
 TextView tvOrderDate;
 @BindView(R.id.group_number_recy)
 RecyclerView group_number_recy;
 @BindView(R.id.ll_group_number)
 LinearLayout ll_group_number;
    private String order_id;
    private String btn_state;
    private String order_sn;
    /**
     * Starts as an empty OrderDetailsVo and is replaced only by a successful reply, so a click on
     * the action button before then reads the empty object's fields.
     */
    private OrderDetailsVo datas = new OrderDetailsVo();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_order_details;
    }

    @Override
    protected void initView() {


        group_number_recy.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        order_sn = intent.getStringExtra("order_sn");
        btn_state = intent.getStringExtra("btn_state");
        // Three cases: "待付款" turns the button into a pay action, "已付款" turns it into a refund
        // action, and any other state text is shown on the button as a plain label with no click
        // handler.
        if (btn_state.equals("待付款")) {
            tvRefund.setText("付款");
            tvRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The payment screen gets the group picture, id, name, price and quantity from
                    // the loaded details, not from this activity's intent extras.
                    Intent intent = new Intent(MineOrderDetailsActivity.this, PayOrderActivity.class);
                    intent.putExtra("group_pic", datas.getGroup_pic());
                    intent.putExtra("group_id", datas.getGroup_id());
                    intent.putExtra("group_name", datas.getGroup_name());
                    intent.putExtra("price", datas.getPrice());
                    intent.putExtra("group_number",datas.getNumber());
                    startActivity(intent);
                }
            });
        } else if (btn_state.equals("已付款")) {
            tvRefund.setText("退款");
            tvRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // The refund screen gets the order number and member id from the loaded
                   // details, so it depends on the reply having arrived.
                   Intent intent=new Intent(MineOrderDetailsActivity.this,RefundActivity.class);
                   intent.putExtra("order_sn",datas.getOrder_sn());
                   intent.putExtra("member_id",datas.getMember_id());
                   startActivity(intent);

                }
            });
        } else {
            tvRefund.setText(btn_state);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("order_sn", order_sn);
        map.put("member_id", getSharedPreferencesUtil().getUserId());

        // The request carries the order id and number from the intent plus the stored user id.
        loadData("o2o_getOrder_detail", map, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                OrderDetailsBody body = (OrderDetailsBody) resultBody;
                // Only code "200" with non-null datas updates the screen. Any other reply changes
                // nothing, including the title, which is set only here.
                if (body.getCode().equals("200") && body.getDatas() != null) {
                    datas = body.getDatas();
                    ivHospitalImg.setImageUrl(datas.getGroup_pic());
                    tvTitle.setText("订单详情");
                    tvOrderNumber.setText("订单编号：" + datas.getOrder_sn());
                    tvName.setText(datas.getMember_name() + "  ");
                    tvPhone.setText(datas.getMobile());
                    tvHospitalTitle.setText(datas.getStore_name());
                    tvServerTitle.setText(datas.getGroup_name());
                    tvHospitalServer.setText(datas.getGroup_intro());
                    // The item price, the line total and the order total all show the same
                    // getPrice value; the quantity is not multiplied in.
                    tvHospitalAllprice.setText("￥" + datas.getPrice());
                    tvPriceNum.setText("数量：" + datas.getNumber());
                    tvHospitalPrice.setText("￥" + datas.getPrice());
                    tvNum.setText("已使用（" + datas.getOrder_pwd_usecounts() + "张）");
                    // The code section is shown only when getOrder_pwd has at least one entry; an
                    // empty list hides it.
                    if (datas.getOrder_pwd().size()>0){
                        ll_group_number.setVisibility(View.VISIBLE);

                        List<OrderDetailsVo.OrderPwdBean> numList=  datas.getOrder_pwd();
                        GroupNumberRecyAdapter adapter=new GroupNumberRecyAdapter(MineOrderDetailsActivity.this,numList);
                        group_number_recy.setAdapter(adapter);


                    }else {
                        ll_group_number.setVisibility(View.GONE);

                    }
                    tvAllprice.setText("￥" + datas.getPrice());
                    // The time string is shown exactly as received. When it is null, the view
                    // keeps its layout text.
                    if (datas.getAdd_time() != null) {
                        tvOrderDate.setText("下单时间：" + datas.getAdd_time());
                    }


                }

            }
        });

    }




    @Override
    protected void addListener() {

    }

    /**
     * Appends three zeros to turn seconds into milliseconds, so "1500000000" becomes
     * 1500000000000, and formats the result in the device's default time zone. A null or
     * non-numeric str makes Long.parseLong throw NumberFormatException.
     */
    public String strToDate(String str) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String times = str + "000";
        Date strToDate = new Date(Long.parseLong(times));
        String strTime = formatter.format(strToDate);


        return strTime;

    }
}
