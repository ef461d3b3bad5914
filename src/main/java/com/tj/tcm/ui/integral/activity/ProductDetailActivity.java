/*
 * Shows a redeemable product's details in two tabs, loaded from the server by the commodityId
 * passed in the intent. initView reads the id and fills the tab titles, then getCommodityDetailed
 * requests the product. Only after a non-null parse does setProductInfo build the pager adapter,
 * link the TabLayout and give each tab a custom view. The tab listener keeps the pager page and
 * the title colours in step by injecting a new TabViewHolder over a tab's custom view each time.
 * The go_change click hands the loaded product to OrderCommitActivity and does nothing while it is
 * still null.
 */
package com.tj.tcm.ui.integral.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.bean.Product;
import com.tj.tcm.ui.integral.fragment.ProductDetailFragment;
import com.tj.tcm.ui.integral.fragment.ProductInfoFragment;
import com.tj.tcm.ui.integral.utils.JsonParser;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_product_detail)
public class ProductDetailActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.loading_layout)
    private RelativeLayout loading_layout;

    @ViewInject(R.id.base_tablayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager viewPager;

    @ViewInject(R.id.go_change)
    private TextView go_change;

    /**
     * Static, so every instance shares it. It is filled in initView before the adapter reads it,
     * and its length of 2 sets both the page count and which tab hides its divider.
     */
    public static final String[] tabTitles = new String[2];

    /**
     * Null until the detail request parses; goChange and the adapter's getItem both depend on it.
     */
    private Product product;
    // 商品Id
    private int commodityId;

    private CustomTabPagerAdapter pagerAdapter;

    /**
     * Switches the pager without smooth scrolling and recolours the newly selected and unselected
     * titles. Reselecting the current tab changes nothing.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), false);
            setCheckedState(tab,true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            setCheckedState(tab,false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        title.setText("商品详情");
        // Defaults to 0 when the extra is missing, and 0 is then sent as the request id.
        commodityId = getIntent().getIntExtra("commodityId",0);
        tabTitles[0] = "基本信息";
        tabTitles[1] = "商品详情";
        // The titles must already be set here, because this request's success builds the tab views
        // that read them.
        getCommodityDetailed();
    }

    @Override
    protected void addListener() {

    }

    @Event(R.id.backview)
    private void backClick(View v){
        finish();
    }

    private void getCommodityDetailed(){
        HashMap<String,String> bodyMap = new HashMap<>();
        bodyMap.put("commodityId","" + commodityId);
        loadData("/client/getCommodityDetailed?",bodyMap,new NetWorkAbstactCallBack(){
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                // The loading overlay is hidden even when parsing gives null, in which case no
                // tabs are built.
                loading_layout.setVisibility(View.GONE);
                product = JsonParser.getCommodityDetailed(result.getResponseString());
                if(product != null){
                    // Sets the requested id on the parsed product, so the product passed on by
                    // goChange carries it.
                    product.setId(commodityId);
                    setProductInfo();
                }
            }
        });
    }

    private void setProductInfo(){
        pagerAdapter = new CustomTabPagerAdapter(getSupportFragmentManager(),this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(onTabSelectedListener);
        // The listener is attached after setupWithViewPager has already selected tab 0, so tab 0's
        // checked colour is set by hand in this loop.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The custom view must be set before any selection event, because setCheckedState
                // reads tab.getCustomView().
                tab.setCustomView(pagerAdapter.getTabView(i));
                if(i==0){
                    setCheckedState(tab,true);
                }
            }
        }
    }

    /**
     * A holder is created per call and injected over the tab's custom view to reach its title, so
     * nothing is cached between calls.
     */
    public void setCheckedState(TabLayout.Tab tab,boolean checked){
        View v =  tab.getCustomView();
        TabViewHolder holder = new TabViewHolder();
        x.view().inject(holder,v);
        holder.setChecked(checked,tab.getPosition());
    }

    @Event(R.id.go_change)
    private void goChange(View view){
        // Ignored until the detail request has produced a product.
        if(product != null){
            Intent intent = new Intent(this,OrderCommitActivity.class);
            intent.putExtra("product",product);
            startActivity(intent);
        }

    }

    /***
     * ViewPager适配器
     */
    class CustomTabPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;

        public CustomTabPagerAdapter(FragmentManager fm, Context mContext) {
            super(fm);
            context = mContext;
        }

        /**
         * 获取tab的自定义视图
         *
         * @param position
         * @return
         */
        public View getTabView(int position) {
            // Inflated with a null parent, so the inflater does not apply the root element's
            // layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.tablayout_item, null);
            TabViewHolder holder = new TabViewHolder();
            x.view().inject(holder,view);
            holder.tabTitle.setText(tabTitles[position]);
            holder.tabTitle.setTextSize(17);
            // With two titles, position 1 hides its right divider and position 0 shows it.
            if (position == tabTitles.length - 1) {
                holder.divider_line.setVisibility(View.GONE);
            } else {
                holder.divider_line.setVisibility(View.VISIBLE);
            }
            return view;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the info page. Any other position is the detail page built from
            // product.getDetail(), which needs a non-null product; that holds because the adapter
            // is only created after a successful parse.
            BaseFragment fragment = null;
            if(position == 0){
                fragment = ProductInfoFragment.getIInstance(product);
            }else{
                ProductDetailFragment detailFragment = ProductDetailFragment.getIInstance(product.getDetail());
                fragment = detailFragment;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

    }

    /**
     * 头部自定义视图
     */
    public class TabViewHolder {
        @ViewInject(R.id.tab_title)
        public TextView tabTitle;
        @ViewInject(R.id.right_line)
        public View divider_line;

        public void setChecked(boolean checked,int position) {
            if (checked) {
                // Checked titles use color_2db38f and unchecked ones use
                // main_tab_text_color_normal.
                tabTitle.setTextColor(getResources().getColor(R.color.color_2db38f));
            } else {
                tabTitle.setTextColor(context.getResources().getColor(R.color.main_tab_text_color_normal));
            }
        }
    }
}
