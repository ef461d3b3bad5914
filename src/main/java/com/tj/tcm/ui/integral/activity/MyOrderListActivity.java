/*
 * Shows the logged-in member's orders as a paged list. Pull-to-refresh resets the page to the
 * first one and load-more advances it, and both then call listOrderFormByMerchantId, which sends
 * memberId, pageNo and pageSize. A first-page response clears the adapter before the parsed orders
 * are handed to it. Tapping an order opens OrderDetailActivity with its id. A broadcast with
 * action "success" reloads from the first page; the receiver is registered in initView and
 * unregistered in onDestroy.
 */
package com.tj.tcm.ui.integral.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.adapter.MyOrderListAdapter;
import com.tj.tcm.ui.integral.bean.Order;
import com.tj.tcm.ui.integral.utils.JsonParser;
import com.tj.tcm.ui.mine.bean.Page;
import com.tj.tcm.ui.view.ItemDivider;
import com.tj.tcm.ui.view.LoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_my_order_list)
public class MyOrderListActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.loadmore_recycler_view)
    private LoadMoreRecyclerView recyclerView;

    @ViewInject(R.id.swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    private MyOrderListAdapter adapter;
    private List<Order> orderList;
    private Page page;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initView() {
        title.setText("我的订单");
        page = new Page();
        adapter = new MyOrderListAdapter(context);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setOnItemClickListener(onItemClickListener);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
        recyclerView.setAdapter(adapter);
        //加载数据
        listOrderFormByMerchantId();
        registerReceiver();
    }

    @Override
    protected void addListener() {

    }

    private void listOrderFormByMerchantId(){
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("pageNo", page.getPageNo() + "");
        bodyMap.put("pageSize", page.getPageSize() + "");
        // Captured before sending, so the decision to clear the list follows the page this request
        // asked for, even if a later refresh or load-more has moved the page by the time the
        // response arrives.
        final boolean requestedFirstPage = page.isFirstPage();
        loadData("/client/listOrderFormsByMemberId?", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                orderList = JsonParser.listOrderFormByMerchantId(body.getResponseString());
                if (requestedFirstPage) {
                    adapter.clear();
                }
                adapter.setOrderList(orderList);
                adapter.notifyDataSetChanged();
                if (null != recyclerView) {
                    // Passes the parsed page to the recycler view so it can end its load-more
                    // state.
                    recyclerView.notifyMoreFinish(orderList);
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onServerResultEnd() {
                super.onServerResultEnd();
                // The spinner is stopped on this end-of-result callback as well as on success.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page.setFirstPage();
            listOrderFormByMerchantId();
        }
    };

    LoadMoreRecyclerView.OnLoadMoreListener onLoadMoreListener = new LoadMoreRecyclerView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            page.nextPage();
            listOrderFormByMerchantId();
        }
    };

    private LoadMoreRecyclerView.OnItemClickListener onItemClickListener = new LoadMoreRecyclerView.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // A null item means there is nothing to open, so the click is ignored.
            final Order order = adapter.getItem(position);
            //订单详情
            if(order != null){
                Intent intent = new Intent(MyOrderListActivity.this,OrderDetailActivity.class);
                intent.putExtra("orderFormId",order.getId());
                startActivity(intent);
            }
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String messageAction = intent.getAction();
            if (messageAction != null) {
                // Only the "success" action triggers a reload, and a null action is ignored.
                if (messageAction.equals("success")) {
                    page.setFirstPage();
                    listOrderFormByMerchantId();
                }
            }
        }
    };

    private void registerReceiver() {
        if (this != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("success");
            // Registration here and unregistration in onDestroy must stay paired, because
            // unregistering a receiver that was never registered throws IllegalArgumentException.
            this.registerReceiver(receiver, filter);
        }
    }

    @Event(R.id.back)
    private void backClick(View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }
    }
}
