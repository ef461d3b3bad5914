/*
 * Loads one points-shop order by the id passed as "orderFormId" and fills the page from it. Which
 * panels show depends on the commodity type, the delivery type and the status.
 * getOrderFormDetailed fetches the order and passes it to setOrderInfo through the order field,
 * which the product-image click also needs. For shipped goods in status 3, a confirm button calls
 * confirmTakeDelivery, which posts the confirmation and broadcasts GET_SUCCESS.
 */
package com.tj.tcm.ui.integral.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ImageLoaderUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.bean.Order;
import com.tj.tcm.ui.integral.utils.JSONObject;
import com.tj.tcm.ui.integral.utils.JsonParser;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单详情
 */

@ContentView(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity {


    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.product_img)
    private ImageView product_img;
    @ViewInject(R.id.order_integral)
    private TextView integral;

    @ViewInject(R.id.order_name)
    private TextView order_name;

    @ViewInject(R.id.get_address)
    private TextView get_address;

    @ViewInject(R.id.get_phone)
    private TextView get_phone;
    @ViewInject(R.id.get_user)
    private TextView get_user;

    @ViewInject(R.id.lin_get_info)
    private LinearLayout lin_get_info;

    @ViewInject(R.id.serialNumber)
    private TextView serialNumber;
    @ViewInject(R.id.commodityNumber)
    private TextView commodityNumber;

    @ViewInject(R.id.exchangeTime)
    private TextView exchangeTime;

    @ViewInject(R.id.lin_time)
    private LinearLayout lin_time;

    @ViewInject(R.id.order_status)
    private TextView tv_status;

    /**
     * Read from the intent; it defaults to 0 when the extra is missing and is sent as-is to both
     * requests.
     */
    private int orderFormId;

    /**
     * Null until the detail response parses into an order; the image click checks it before use.
     */
    private Order order;


    @ViewInject(R.id.wliu_info)
    private LinearLayout wliu_info;

    @ViewInject(R.id.expressName)
    private TextView expressName;

    @ViewInject(R.id.expressSerialNumber)
    private TextView expressSerialNumber;

    @ViewInject(R.id.lin_confirm)
    private LinearLayout lin_confirm;

    @ViewInject(R.id.lin_pick_info)
    private LinearLayout lin_pick_info;

    @ViewInject(R.id.pic_address)
    private TextView pic_address;

    @ViewInject(R.id.pick_info)
    private TextView pick_info;

    @ViewInject(R.id.lin_change_des)
    private LinearLayout lin_change_des;

    @ViewInject(R.id.change_des)
    private TextView change_des;


    /**
     * Action of the broadcast sent after a confirm-receipt response is parsed, whatever its result
     * code.
     */
    public static final String GET_SUCCESS = "success";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        title.setText("订单详情");

        orderFormId = getIntent().getIntExtra("orderFormId", 0);

        getOrderFormDetailed();
    }


    private void getOrderFormDetailed() {
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("orderFormId", orderFormId + "");
        loadData("/client/getOrderFormDetailed?", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {

                // A response that yields no order leaves the page unfilled.
                order = JsonParser.getOrderFormDetailed(result.getResponseString());

                if (order != null) {
                    setOrderInfo();
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmTakeDelivery() {
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("orderFormId", orderFormId + "");
        loadData("/client/confirmTakeDelivery?", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                try {
                    JSONObject obj = JsonParser.filterData(result.getResponseString());
                    String code = obj.getString("result");
                    String message = obj.getString("message");
                    // On result "1" the page closes after 800 ms so the toast can show; otherwise
                    // the server's message is shown and the page stays open.
                    if (!TextUtils.isEmpty(code) && code.equals("1")) {
                        ToastTools.showToast(context, "确认收货成功");

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 800);

                    } else {
                        ToastTools.showToast(context, message);
                    }
                    // Sent from both branches, so listeners hear of every parsed response; an
                    // exception while parsing skips it.
                    Intent intent = new Intent(GET_SUCCESS);
                    sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void addListener() {

    }


    private void setOrderInfo() {
        order_name.setText(order.getCommodityName());

        ImageLoaderUtil.load(this, order.getPicUrl(), product_img);
        integral.setText(order.getPrice() + "");

        serialNumber.setText(order.getSerialNumber());

        commodityNumber.setText(order.getCommodityNumber() + "");


        if (!TextUtils.isEmpty(order.getExchangeTime())) {
            lin_time.setVisibility(View.VISIBLE);
            exchangeTime.setText(order.getExchangeTime());
        } else {
            lin_time.setVisibility(View.GONE);
        }

        // Maps status codes to labels and colours: 1 is not shipped, 2 not redeemed, 3 shipped and
        // 4 redeemed. Any other value leaves the status text as the layout has it.
        int state = order.getStatus();
        if (state == 4) {//已兑换
            tv_status.setText("已兑换");
            tv_status.setTextColor(getResources().getColor(R.color.color_2db38f));
        } else if (state == 1) {
            tv_status.setText("未发货");
            tv_status.setTextColor(getResources().getColor(R.color.color_e60606));
        } else if (state == 2) {
            tv_status.setText("未兑换");
            tv_status.setTextColor(getResources().getColor(R.color.color_007aff));
        } else if (state == 3) {
            tv_status.setText("已发货");
            tv_status.setTextColor(getResources().getColor(R.color.order_orange));
        }


        // Commodity type 1 is physical goods and type 2 is a service item; any other type changes
        // no panels.
        if (order.getCommodityType() == 1) {
            change_des.setVisibility(View.GONE);
            lin_change_des.setVisibility(View.GONE);
            if (order.getDeliveryType() == 2) {
                lin_get_info.setVisibility(View.VISIBLE);
                lin_pick_info.setVisibility(View.GONE);
                // Logistics details show once the order is shipped (3) or redeemed (4), but
                // receipt can be confirmed only in state 3.
                if (state == 3 || state == 4) {//配送且已发货或已兑换，显示物流信息
                    wliu_info.setVisibility(View.VISIBLE);
                    expressSerialNumber.setText(order.getExpressSerialNumber());
                    expressName.setText(order.getExpressName());

                    if (state == 3) {
                        lin_confirm.setVisibility(View.VISIBLE);
                    } else {
                        lin_confirm.setVisibility(View.GONE);
                    }
                } else {
                    lin_confirm.setVisibility(View.GONE);
                }
                get_phone.setText(order.getPhoneNumber());
                get_user.setText(order.getLinkMan());
                get_address.setText(order.getDeliveryAddress());
            } else if (order.getDeliveryType() == 1) {//自提隐藏领取人信息
                // For pick-up orders, status 2 is relabelled as not yet picked up and keeps the
                // colour set above. The authentication code is shown for collection.
                if (state == 2) {
                    tv_status.setText("未提货");
                }
                lin_get_info.setVisibility(View.GONE);
                lin_pick_info.setVisibility(View.VISIBLE);
                wliu_info.setVisibility(View.GONE);
                lin_confirm.setVisibility(View.GONE);
                pic_address.setText(order.getPickUpAddress());
                pick_info.setText(order.getAuthenticationCode());
            }
        } else if (order.getCommodityType() == 2) {
            change_des.setVisibility(View.VISIBLE);
            lin_change_des.setVisibility(View.VISIBLE);
            //服务兑换，隐藏收货一栏 ，商品描述也系显示更改
            lin_get_info.setVisibility(View.GONE);
            lin_pick_info.setVisibility(View.GONE);
            wliu_info.setVisibility(View.GONE);
            lin_confirm.setVisibility(View.GONE);
            // The commodity detail is HTML and is rendered as styled text in place of the
            // receiving panels.
            change_des.setText(Html.fromHtml(order.getCommodityDetail()));
        }

    }

    /**
     * One handler serves three views and dispatches on the view id.
     */
    @Event(value = {R.id.confirm, R.id.back, R.id.top_rel_img})
    private void backClick(View view) {

        if (view.getId() == R.id.confirm) {
            confirmTakeDelivery();
        } else if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.top_rel_img) {
            // Opens the product page only once the order has loaded, passing its commodityId.
            if (order != null) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("commodityId", order.getCommodityId());
                startActivity(intent);
            }
        }

    }


}
