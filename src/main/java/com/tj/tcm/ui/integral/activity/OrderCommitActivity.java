/*
 * Shows a points-redemption order form for the Product passed in the intent under "product", lets
 * the user pick a quantity, and posts the order. initView fires two requests, one for the member's
 * point total and one for saved addresses, then lays out the panels by commodity type and delivery
 * type. The point total, the quantity listener and the score callback together decide whether the
 * submit button is clickable. The chosen address is kept in userAddress. It is set either by the
 * address request or by the address picker's result, and addOrderForm reads it when the delivery
 * type is 2.
 */
package com.tj.tcm.ui.integral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.bean.Product;
import com.tj.tcm.ui.integral.bean.UserReceiveAddress;
import com.tj.tcm.ui.integral.utils.GlideUtils;
import com.tj.tcm.ui.integral.utils.JSONObject;
import com.tj.tcm.ui.integral.utils.JsonParser;
import com.tj.tcm.ui.mine.bean.Page;
import com.tj.tcm.ui.view.AddAndSubView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单提交
 */

@ContentView(R.layout.activity_order_commit)
public class OrderCommitActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.product_img)
    private ImageView product_img;

    @ViewInject(R.id.product_name)
    private TextView product_name;

    @ViewInject(R.id.sup_shop)
    private TextView sup_shop;
    @ViewInject(R.id.product_integral)
    private TextView integral;
    @ViewInject(R.id.product_total)
    private TextView product_total;
    @ViewInject(R.id.notice)
    private TextView notice;

    @ViewInject(R.id.product_commit)
    private TextView product_commit;

    @ViewInject(R.id.add_address)
    private TextView add_address;

    /**
     * Read from the intent in initView; the callbacks and addOrderForm read its price, commodity
     * type and delivery type.
     */
    private Product product;

    /**
     * Quantity posted as commodityNumber; starts at 1 and is replaced by the quantity listener on
     * each change.
     */
    private int commodityNumber = 1;

    @ViewInject(R.id.linear_addsubview)
    private LinearLayout linear_addsubview;

    @ViewInject(R.id.deliveryType1)
    private LinearLayout deliveryType1;

    @ViewInject(R.id.pickUpAddress)
    private TextView pickUpAddress;

    @ViewInject(R.id.merchantName)
    private TextView merchantName;

    @ViewInject(R.id.deliveryType2)
    private RelativeLayout deliveryType2;

    @ViewInject(R.id.address)
    private TextView tv_address;

    @ViewInject(R.id.linkMan)
    private TextView tv_linkMan;

    @ViewInject(R.id.phoneNumber)
    private TextView tv_phoneNumber;

    //用户的地址

    private UserReceiveAddress userAddress;

    /**
     * Overwritten by setAdderssInfo with the chosen address's detail field and shown as the last
     * part of the address text.
     */
    private String address = "北三环中路";
    private String linkMan;
    private String phoneNumber;

    /**
     * Member's point total from the score request; stays 0 until that response is parsed, so any
     * check made before then compares against 0.
     */
    private int user_Integal;
    /**
     * Supplies pageNo and pageSize for the score request.
     */
    private Page page = new Page();

    /**
     * Points for the current quantity, price times count; only written by the quantity listener.
     */
    private int total;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_commit;
    }

    @Override
    protected void initView() {
        title.setText("提交订单");

        // Both requests answer through callbacks that read product and the views set up below.
        getScoreDetails();

        getUserAddresses();

        product = (Product) getIntent().getSerializableExtra("product");
        if (product != null) {
            product_name.setText(product.getName());
            integral.setText(product.getPrice() + "");

            GlideUtils.loaderImage(context,product.getPics() != null && product.getPics().size() > 0 ? product.getPics().get(0) : "", product_img);
            product_total.setText(product.getPrice() + "积分");

            // Commodity type 2 needs no delivery, so the address and pick-up panels are all
            // hidden. For type 1, delivery type 1 is pick-up at the merchant and 2 is shipping to
            // the user, whose address panel is filled once the address request returns.
            if (product.getCommodityType() == 2) {
                deliveryType2.setVisibility(View.GONE);
                add_address.setVisibility(View.GONE);
                deliveryType1.setVisibility(View.GONE);
            } else if (product.getCommodityType() == 1) {
                if (product.getDeliveryType() == 1) {
                    deliveryType1.setVisibility(View.VISIBLE);
                    deliveryType2.setVisibility(View.GONE);
                    add_address.setVisibility(View.GONE);
                    pickUpAddress.setText(product.getDeliveryAddress());
                    merchantName.setText(product.getMerchantName());
                } else if (product.getDeliveryType() == 2) {
                    deliveryType1.setVisibility(View.GONE);
                    deliveryType2.setVisibility(View.VISIBLE);
                }
            }

        }

        final AddAndSubView addAndSubView = new AddAndSubView(this);
        linear_addsubview.addView(addAndSubView);
        // The quantity can go up to 2000 and starts at commodityNumber, which is 1.
        addAndSubView.setBuyer_limit(2000);
        addAndSubView.setNum(commodityNumber);

        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {

            @Override
            public void onNumChange(View view, int num) {

                // Recomputes the cost and gates submit. With price 150 and num 3 the total is 450,
                // so a point total of 400 shows the notice and makes the button unclickable. A
                // total of 450 or more hides the notice and enables the button.
                total = product.getPrice() * num;
                product_total.setText(total + "积分");

                commodityNumber = num;

                if (user_Integal < total) {
                    notice.setVisibility(View.VISIBLE);
                    product_commit.setClickable(false);
                } else {
                    notice.setVisibility(View.GONE);
                    product_commit.setClickable(true);
                }


            }

        });
    }

    /**
     * 获取用户的积分
     */
    private void getScoreDetails() {
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("pageNo", page.getPageNo() + "");
        bodyMap.put("pageSize", page.getPageSize() + "");
        loadData("/client/listMyScore", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                try {

                    // filterData unwraps the response body; totalScore holds the member's current
                    // points.
                    JSONObject object = JsonParser.filterData(result.getResponseString());

                    user_Integal = object.getInt("totalScore");

                    // Compares against one unit only, since the quantity starts at 1. It never
                    // re-enables the button; the quantity listener does that when the count
                    // changes.
                    if (user_Integal < product.getPrice()) {
                        notice.setVisibility(View.VISIBLE);
                        product_commit.setClickable(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //获取用户的地址

    private void getUserAddresses() {
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        loadData("/client/listAddress?", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                try {
                    // suc must be "1" for the list to be read; any other code leaves userAddress
                    // unchanged.
                    JSONObject obj = new JSONObject(result.getResponseString());
                    String resultCode = obj.getString("suc");
                    obj.getString("message");
                    if ("1".equals(resultCode)) {
                        List<UserReceiveAddress> addressList = JsonParser.getAddresses(result.getResponseString());
                        if (addressList!= null && addressList.size() > 0) {
                                // Each default address overwrites the previous one, so with
                                // several defaults the last one in the list wins; with none, the
                                // first entry is used.
                                for (UserReceiveAddress ads: addressList) {
                                    if (ads.isDefaultAddress()) {
                                        userAddress = ads;
                                    }
                                }
                                if (userAddress == null) {
                                    userAddress = addressList.get(0);
                                }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even when parsing threw. For shipped goods it fills the address panel if an
                // address exists; otherwise it hides the panel and shows the add-address prompt.
                if (product.getDeliveryType() == 2) {

                    if (userAddress != null) {
                        setAdderssInfo(userAddress);
                    } else {
                        deliveryType2.setVisibility(View.GONE);
                        add_address.setVisibility(View.VISIBLE);
                    }


                }


            }
        });
    }





    @Override
    protected void addListener() {

    }

    @Event(R.id.product_commit)
    private void commitClick(View view) {
        addOrderForm();
    }

    private void addOrderForm() {
        if (product == null) {
            ToastTools.showToast(context, "商品不能为空!");
        } else {
            // These stay empty for any delivery type other than 1 or 2 and are then posted as
            // empty strings.
            String comit_adress = "";
            String comit_linkMan = "";
            String commit_phoneNumber = "";

            if (product.getDeliveryType() == 2) {//如果是配送的方式获取用户的地址

                // Shipping cannot go ahead without an address; the button has not been disabled
                // yet, so the user can add one and tap again.
                if (userAddress == null) {
                    ToastTools.showToast(context, "地址不能为空!");
                    return;
                }

                comit_adress = userAddress.getDetailAddress();

                comit_linkMan = userAddress.getNikeName();

                commit_phoneNumber = userAddress.getPhone();
            } else if (product.getDeliveryType() == 1) {//自提获取商家的地址
                // Pick-up orders send only the product's pick-up address; linkMan and phoneNumber
                // stay empty.
                comit_adress = product.getPickUpAddress();

            }

            // The button is disabled before the request so a second tap cannot post a duplicate
            // order. It is re-enabled only after a parsed failure response; after success it stays
            // disabled until the page closes. It stays disabled if parsing throws.
            product_commit.setClickable(false);

            HashMap<String, String> bodyMap = new HashMap<String, String>();
            bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
            bodyMap.put("commodityId", product.getId() + "");
            bodyMap.put("commodityNumber", commodityNumber + "");
            bodyMap.put("address", comit_adress);
            bodyMap.put("linkMan", comit_linkMan);
            bodyMap.put("phoneNumber", commit_phoneNumber);
            // sendType is always "1", whatever the delivery type.
            bodyMap.put("sendType", "1");
            loadData("/client/addOrderForm?", bodyMap, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody result) {
                    try {
                        JSONObject obj = JsonParser.filterData(result.getResponseString());
                        String code = obj.getString("result");
                        String message = obj.getString("message");
                        // A result of "1" means the order was accepted. After 800 ms the page
                        // closes and the order list opens, which leaves time for the toast to
                        // show.
                        if (!TextUtils.isEmpty(code) && code.equals("1")) {
                            ToastTools.showToast(context, "订单提交成功");

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finish();
                                    Intent intent = new Intent(context, MyOrderListActivity.class);
                                    startActivity(intent);
                                }
                            }, 800);
                        } else {
                            // Shows the server's message and lets the user submit again.
                            ToastTools.showToast(context, message);
                            product_commit.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }

    /**
     * Computes an exact product with BigDecimal, for example multiply(3, "1.5") returns "4.5". v2
     * must be a decimal string, or the BigDecimal constructor throws NumberFormatException.
     */
    public static String multiply(int v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).toString();
    }

    @Event(R.id.back)
    private void backClick(View view) {
        finish();
    }


    /**
     * 点击地址跳转
     */
    @Event(value = {R.id.change_address,R.id.add_address})
    private void addClick(View view){
        // Uses request code 1; the picked address comes back through onActivityResult.
        Intent intent = new Intent(this,UserAddressActivity.class);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data is taken as the address pick, whatever the request code, and its
        // "address" extra replaces userAddress.
        if (resultCode == RESULT_OK && data!=null){
            UserReceiveAddress addressData = (UserReceiveAddress) data.getSerializableExtra("address");
            userAddress = addressData;
            setAdderssInfo(addressData);
        }
    }


    /**
     * 配送的方式，设置地址
     */
    private void setAdderssInfo(UserReceiveAddress ads){

        // Shows the shipping panel unless the product is a service item (type 2) and hides the add
        // prompt. It then shows province, city, county and detail address joined with no
        // separators.
        if (ads != null) {
            if (product.getCommodityType() != 2) {
                deliveryType2.setVisibility(View.VISIBLE);
            }
            add_address.setVisibility(View.GONE);
            address = ads.getDetailAddress();
            linkMan = ads.getNikeName();
            phoneNumber = ads.getPhone();

            tv_address.setText(ads.getProvince() + ads.getCity() + ads.getCounty() + address);
            tv_linkMan.setText(linkMan);
            tv_phoneNumber.setText(phoneNumber);

            // Whenever an address is set, sup_shop shows the product's merchant name.
            sup_shop.setText(product.getMerchantName());
        }
    }


}
