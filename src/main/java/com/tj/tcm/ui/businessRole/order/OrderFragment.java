/*
 * Builds the merchant order screen: a tab strip over a pager of four MineOrderFragment pages, one
 * per order status, with a header of money totals. initView first links the tabs to the pager. It
 * then fills the title and page lists in matching order and sets the adapter, which the tab layout
 * reads for its labels. Finally it requests the store's orders with type 1 and writes the four
 * totals from the response into the header views. The index field is only stored and returned
 * here.
 */
package com.tj.tcm.ui.businessRole.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.order.adapter.OrderVpAdapter;
import com.tj.tcm.ui.businessRole.order.fragment.MineOrderFragment;
import com.tj.tcm.ui.businessRole.order.vo.OrderListBody;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商家版订单
 */
public class OrderFragment extends BaseFragment {

    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    //导航栏标题和导航栏fragment集合
    private ArrayList<String> order_title;
    private ArrayList<Fragment> order_fragments;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.close_money)
    TextView closeMoney;
    @BindView(R.id.not_close_money)
    TextView notCloseMoney;
    @BindView(R.id.not_verification_money)
    TextView notVerificationMoney;

    private int index;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        orderTab.setupWithViewPager(orderVp);
        //往标题标签里面添加数据
        order_title = new ArrayList<>();
        order_fragments = new ArrayList<>();
        order_title.add("全部");
        order_title.add("未核销");
        order_title.add("已核销未结算");
        order_title.add("已结算");
        for (int i = 0; i < order_title.size(); i++) {
            MineOrderFragment mineOrderFragment = new MineOrderFragment();
            //传值进入viewpager中fragment
            Bundle bundle = new Bundle();
            // Each page gets its 1-based position as a string, so the third tab ("已核销未结算", index
            // 2) gets "3"; MineOrderFragment sends this value as the request type.
            bundle.putString("type", "" + (i + 1));
            mineOrderFragment.setArguments(bundle);
            order_fragments.add(i, mineOrderFragment);
        }
        // A limit of 4 is more than the three neighbours any page can have, so all four pages stay
        // alive while swiping and none reloads.
        orderVp.setOffscreenPageLimit(4);

        OrderVpAdapter orderVpAdapter = new OrderVpAdapter(getChildFragmentManager(), order_title, order_fragments);
        orderVp.setAdapter(orderVpAdapter);


        //网络请求
        String storeUserId = getSharedPreferencesUtil().getStoreUserId();
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("store_id", storeUserId);
        bodyMap.put("type", "1");
        // The request uses the same endpoint and type "1" as the first tab, and the callback casts
        // the result to OrderListBody, so it relies on the server returning that type.
        loadData("o2o_myStoreGroupOrder_lists", bodyMap, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody commonResultBody) {
                // Only the total price is checked for null; when it is present, all four views are
                // set, even if the other totals are null.
                if(((OrderListBody)commonResultBody).getAllPrice() != null){
                    allMoney.setText(((OrderListBody)commonResultBody).getAllPrice());
                    closeMoney.setText(((OrderListBody)commonResultBody).getSettleTruePrice());
                    notCloseMoney.setText(((OrderListBody)commonResultBody).getSettleIngPrice());
                    notVerificationMoney.setText(((OrderListBody)commonResultBody).getWaitPrice());
                }
            }
        });

    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
