/*
 * Shows products in a two-column grid, filled page by page from the getCommodityList request sent
 * through the inherited loadData(url, map, callback). Every fetch goes through loadData(), which
 * picks one filter (search name, else category, else member), adds the current page from the
 * shared Page cursor, and on success either replaces or adds to the adapter content depending on
 * whether that page is the first. Pull-to-refresh rewinds the cursor, reaching the list end
 * advances it, and the public setters swap the filter, install a new Page and fetch again.
 * initView must have created page and adapter before any fetch, since loadData and its callback
 * use both.
 */
package com.tj.tcm.ui.integral.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.activity.ProductDetailActivity;
import com.tj.tcm.ui.integral.adapter.ProductListAdapter;
import com.tj.tcm.ui.integral.bean.Product;
import com.tj.tcm.ui.integral.utils.JsonParser;
import com.tj.tcm.ui.mine.bean.Page;
import com.tj.tcm.ui.view.LoadMoreRecyclerView;
import com.tj.tcm.ui.view.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品列表Fragment
 */
@ContentView(R.layout.fragment_product_list)
public class ProductListFragment extends BaseFragment {

    @ViewInject(R.id.loadmore_recycler_view)
    private LoadMoreRecyclerView recyclerView;

    @ViewInject(R.id.swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    private ProductListAdapter adapter;

    /**
     * Paging cursor shared by the listeners, loadData and the response callback; each filter
     * change installs a new Page before fetching.
     */
    private Page page;
    private List<Product> products;


    private int cateId;//分类编号，带搜索关系
    private int memberId;//用户编号，带搜索关系
    private int isAllCommodity;//是否全部商品
    private String commodityName;//搜索名称

    /**
     * False while a request is in flight and true once it ends; load-more only advances the page
     * when true, so a scroll during a pending request cannot skip a page.
     */
    private boolean isRefresh = false;

    /**
     * When true, onViewCreated fetches at once; when false, nothing loads until refresh or one of
     * the setters is called.
     */
    private boolean autoLoad = true;

    LoadMoreRecyclerView.OnLoadMoreListener onLoadMoreListener = new LoadMoreRecyclerView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            //加载更多
            if (isRefresh) {
                // Advance before fetching so the request carries the next pageNo.
                page.nextPage();
                loadData();
            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Rewinding to the first page makes the response clear the adapter instead of adding to
        // it.
        @Override
        public void onRefresh() {
            //设置为第一页
            page.setFirstPage();
            //刷新
            loadData();

        }
    };

    /**
     * cateId is held in a field, not in arguments; onSaveInstanceState and onViewCreated carry it
     * across recreation.
     */
    public static ProductListFragment newInstance(int cateId) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.setCateId(cateId);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only cateId is restored, and the current value is kept if the key is absent.
        if (savedInstanceState != null) {
            cateId = savedInstanceState.getInt("cateId", cateId);
        }
        if (autoLoad) {
            loadData();
        }
    }

    /**
     * Switches to category browsing and clears memberId; commodityName is left as is, so a
     * non-empty search name still takes precedence in loadData.
     */
    public void refresh(int cateId, int isAllCommodity) {

        this.cateId = cateId;
        this.memberId = 0;
        this.isAllCommodity = isAllCommodity;
        page = new Page();
        loadData();
    }

    public void setCommodityName(String commodityName) {

        this.commodityName = commodityName;
        this.isAllCommodity = 0;
        page = new Page();
        loadData();
    }

    /**
     * cateId is zeroed because loadData checks category before member, so a leftover category
     * would hide the member filter.
     */
    public void setMemberId(int memberId) {

        this.memberId = memberId;
        this.cateId = 0;
        this.isAllCommodity = 0;
        page = new Page();
        loadData();
    }

    public void loadData() {

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // Blocks load-more until onServerResultEnd reports that this request has finished.
        isRefresh = false;

        HashMap<String, String> bodyMap = new HashMap<>();

        // Sends one filter per request, by precedence: name, then category, then member. For
        // example, name "tea" with cateId 3 sends only commodityName, while cateId 0 with memberId
        // 5 sends memberId.
        if (!TextUtils.isEmpty(commodityName)) {
            bodyMap.put("commodityName", commodityName);
        } else {
            if (cateId > 0) {
                bodyMap.put("categoryId", "" + cateId);
            } else if (memberId > 0) {
                bodyMap.put("memberId", "" + memberId);
            }
        }

        bodyMap.put("pageNo", page.getPageNo() + "");
        bodyMap.put("pageSize", page.getPageSize() + "");
        loadData("/client/getCommodityList?", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                //成功返回回调
                products = JsonParser.listCommodity(result.getResponseString());

                // Clearing only for the first page lets later pages add to what is shown, while a
                // refresh or a new filter starts from an empty list.
                if (page.isFirstPage()) {//如果是第一页，则清空数据
                    adapter.clear();
                }
                adapter.setProducts(products);
                adapter.notifyDataSetChanged();

                if (recyclerView != null) {
                    recyclerView.notifyMoreFinish(products);
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onServerResultEnd() {
                super.onServerResultEnd();
                // Set on every completed request, which enables load-more until the next request starts.
                isRefresh = true;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("cateId", cateId);
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @Override
    protected void initView() {

        page = new Page();
        adapter = new ProductListAdapter(context);
        // Stays hidden until the first loadData makes it visible.
        swipeRefreshLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        //设置LoadMoreRecyclerView
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setOnItemClickListener(onItemClickListener);
        recyclerView.setHasFixedSize(false);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_product_list;
    }

    private LoadMoreRecyclerView.OnItemClickListener onItemClickListener = new LoadMoreRecyclerView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Opens the detail screen with the product id under "commodityId"; positions without
            // an item are ignored.
            Product product = adapter.getItem(position);
            if (null != product) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("commodityId", product.getId());
                getActivity().startActivity(intent);
            }
        }
    };

}
