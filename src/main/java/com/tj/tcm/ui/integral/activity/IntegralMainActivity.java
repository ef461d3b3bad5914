/*
 * Runs the points-mall home screen: a two-page ViewPager of product-list fragments, with "all" and
 * "my" tabs that switch pages and recolour themselves as the page changes. Tapping "all" also
 * shows a full-screen popup with a two-level category picker. The top-level categories are fetched
 * once at start-up. Picking a category refreshes the page-0 fragment and writes the category name
 * into the "all" tab. The pager adapter records each live fragment in fragmentList, and the tab
 * handlers and the picker reach the fragments only through that map, by page position.
 */
package com.tj.tcm.ui.integral.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.adapter.MyAdapterLeft;
import com.tj.tcm.ui.integral.adapter.MyAdapterSon;
import com.tj.tcm.ui.integral.bean.Category;
import com.tj.tcm.ui.integral.fragment.ProductListFragment;
import com.tj.tcm.ui.integral.utils.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_integral_main)
public class IntegralMainActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.top_select)
    private LinearLayout top_select;

    @ViewInject(R.id.integral)
    private LinearLayout integral;

    @ViewInject(R.id.home_viewpager)
    private ViewPager viewPager;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_main;
    }

    @Override
    protected void initView() {
        integral.setVisibility(View.VISIBLE);
        title.setText("积分商城");
        adapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the "all" tab and any other page highlights "my". Selecting
                // page 1 also hands the stored user id to the page-1 fragment through
                // Integer.valueOf, so a non-numeric id would throw NumberFormatException here.
                if(position == 0){
                    all.setTextColor(getResources().getColor(R.color.color_2db38f));
                    my.setTextColor(getResources().getColor(R.color.main_tab_text_color_normal));
                } else {
                    //重新设置memberId再加载一次
                    fragmentList.get(1).setMemberId(Integer.valueOf(getSharedPreferencesUtil().getUserId()));
                    all.setTextColor(getResources().getColor(R.color.main_tab_text_color_normal));
                    my.setTextColor(getResources().getColor(R.color.color_2db38f));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getCommodityCate();
        // initScreenWidth must run before the popup is first built, because initPopLeft sizes the
        // window from screenWidth and screenHeight, which stay 0 until this call.
        initScreenWidth();
        registerReceiver();
    }

    @Override
    protected void addListener() {

    }

    public SparseArray<ProductListFragment> fragmentList = new SparseArray<ProductListFragment>();

    @ViewInject(R.id.all)
    private TextView all;

    @ViewInject(R.id.my)
    private TextView my;

    /**
     * The "all" tab switches to page 0 and then shows the category popup. getPopLeft either builds
     * the popup or dismisses the one already there, so each tap shows it afresh. The "my" tab only
     * switches to page 1.
     */
    @Event({R.id.all, R.id.my})
    private void topClick(View view){
        if(view.getId() == R.id.all){
            viewPager.setCurrentItem(0);
            getPopLeft();
            // Below API 24 the popup drops under top_select at full screen height. From API 24 on,
            // the height is cut to the space below the tapped tab and the popup is anchored to the
            // tab itself.
            if (Build.VERSION.SDK_INT < 24) {
                popLeft.showAsDropDown(top_select);
            }else {
                // 适配android7.0
                // 获取view在窗口的可视位置
                Rect visibleFrame = new Rect();
                view.getGlobalVisibleRect(visibleFrame);
                // 获取view的Resources对象
                Resources resources = view.getResources();
                // 获取屏幕高度
                int height = resources.getDisplayMetrics().heightPixels;

                // Remaining height below the tab, e.g. a screen height of 1920 and a tab bottom of
                // 300 give a popup height of 1620.
                int popHeight = height - visibleFrame.bottom;

                popLeft.setHeight(popHeight);
                // 在指定view的左下方显示
                popLeft.showAsDropDown(view, 0, 0);
            }
        } else if(view.getId() == R.id.my){
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Requests the top-level commodity categories (parentId 0) and binds them to the left list of
     * the popup.
     */
    private void getCommodityCate(){
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("parentId",0 + "");
        loadData("/client/getCommodityCategoryList?", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                fatlist = JsonParser.getCommodityCate(body.getResponseString());
                // Ensures the popup and lv1 exist before lv1 is used on the next lines, since lv1
                // is assigned only inside initPopLeft.
                getPopLeft();
                adapterleft = new MyAdapterLeft(IntegralMainActivity.this, fatlist);
                lv1.setAdapter(adapterleft);
                // A leading "全部分类" entry is inserted only when parsing gave a non-empty list; a
                // null or empty result is left as it is.
                if(fatlist != null && fatlist.size() > 0){
                    Category all  = new Category();
                    all.setName("全部分类");
                    fatlist.add(0,all);
                }
            }
        });
    }

    /**
     * Provides exactly two pages, each a ProductListFragment.newInstance(0). Page 1 has auto-load
     * turned off, so it loads only once onPageSelected gives it a member id.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            ProductListFragment fragment = ProductListFragment.newInstance(0);
            if(position == 1){
                fragment.setAutoLoad(false);
            }
            fragmentList.put(position, fragment);
            return fragment;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Also records the fragment here because FragmentStatePagerAdapter can restore a saved
            // fragment without calling getItem. This keeps fragmentList pointing at the instance
            // actually shown.
            ProductListFragment fragment = (ProductListFragment) super.instantiateItem(container, position);
            fragmentList.put(position, fragment);
            return fragment;
        }
        @Override
        public int getCount() {
            return 2;
        }
    }

    private PopupWindow popLeft;
    private MyAdapterLeft adapterleft;
    private MyAdapterSon adapterleftson;
    private MyAdapter adapter;
    private List<Category> fatlist;

    private int screenHeight;
    private int screenWidth;
    /**
     * Index of the last top-level row clicked in the popup.
     */
    private int imaPosition;

    /**
     * The first call builds the popup. Later calls dismiss the existing popup so the caller can
     * show it again.
     */
    private void getPopLeft() {
        if (popLeft != null) {
            popLeft.dismiss();
        } else {
            initPopLeft();
        }
    }

    private ListView lv1;
    private ListView lv2;

    /**
     * Builds the category popup: a full-screen, focusable window holding two lists, lv1 for
     * top-level categories and lv2 for their children.
     */
    @SuppressLint("WrongViewCast")
    protected void initPopLeft() {
        @SuppressLint("InflateParams")
        View left_view = getLayoutInflater().inflate(R.layout.popleft, null, false);
        left_view.setFocusable(true);
        left_view.setFocusableInTouchMode(true);

        popLeft = new PopupWindow(left_view, screenWidth, screenHeight, true);
        popLeft.setFocusable(true);

        left_view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // keyCode 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it inside the
                // popup's content view.
                if (keyCode == 4) {
                    return true;
                }
                return false;
            }
        });
        left_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs only for touches that no child view consumes, such as on empty space around
                // the lists, and closes the popup. Returning false leaves the event unconsumed.
                if (popLeft != null && popLeft.isShowing()) {
                    popLeft.dismiss();
                }
                return false;
            }
        });

        lv1 = (ListView) left_view.findViewById(R.id.lv1);
        lv2 = (ListView) left_view.findViewById(R.id.lv2);

        // fatlist is still null if the categories have not arrived yet. getCommodityCate rebinds
        // lv1 with a new adapter once they do.
        adapterleft = new MyAdapterLeft(this, fatlist);
        lv1.setAdapter(adapterleft);

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                adapterleft.setSelectItem(position);
                imaPosition = position;
                adapterleft.notifyDataSetChanged();

                // The parent captured here is the one the child-list listener below refers to.
                // Each parent click installs a new listener, so a child pick always pairs with the
                // latest parent.
                final Category current = fatlist.get(position);

                List<Category> sonList = current.getChildCg();
                // The child list is changed in place. Any existing "全部" rows are removed before
                // one fresh "全部" row, carrying the parent's commodity count, is put first. For
                // example, children [A, B] become [全部, A, B] on the first click and stay [全部, A,
                // B] on repeated clicks instead of stacking duplicates.
                if(sonList != null && sonList.size() > 0){
                    List<Category> delList = new ArrayList<>();
                    for(Category category : sonList){
                        if(category.getName().equals("全部")){
                            delList.add(category);
                        }
                    }
                    sonList.removeAll(delList);
                    Category son_all = new Category();
                    son_all.setName("全部");
                    son_all.setCommodityCount(current.getCommodityCount());
                    sonList.add(0,son_all);
                }

                adapterleftson = new MyAdapterSon(IntegralMainActivity.this, sonList);
                lv2.setAdapter(adapterleftson);
                // A parent with children shows the right-hand list and waits for a child pick. A
                // parent without children is applied at once: its name goes into the tab, the
                // page-0 fragment is refreshed with its id and flag 1, and the popup closes.
                if (fatlist.get(position).getChildCg()!= null && fatlist.get(position).getChildCg().size() > 0) {
                    lv2.setVisibility(View.VISIBLE);

                    lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            adapterleftson.setSelectItem(position);
                            String name = adapterleftson.getItem(position).getName();
                            setHeadText(1, name);
                            popLeft.dismiss();
                            // Row 0 is the synthetic "全部" entry. It refreshes with the parent's id
                            // and flag 1 and replaces the tab text with the parent's name. Other
                            // rows refresh with the child's own id and flag 0.
                            if(position == 0){
                                fragmentList.get(0).refresh(current.getId(),1);
                                setHeadText(1, current.getName());
                            } else {
                                fragmentList.get(0).refresh(adapterleftson.getItem(position).getId(),0);
                            }
                        }
                    });
                } else {
                    setHeadText(1, current.getName());
                    fragmentList.get(0).refresh(current.getId(),1);
                    popLeft.dismiss();
                }

            }
        });
    }

    /**
     * 设置指定索引的顶部标签文字
     *
     * @param index
     * @param text
     */
    private void setHeadText(int index, String text) {
        // Only index 1 is mapped, to the "all" tab; any other index changes nothing.
        switch (index) {
            case 1:
                all.setText(text);
                break;
        }
    }

    /**
     * Stores the display size in pixels, which initPopLeft uses as the popup's width and height.
     */
    private void initScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String messageAction = intent.getAction();
        }
    };

    private void registerReceiver() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * back closes the screen, integral_search opens the product search, and integral_my opens the
     * member's order list.
     */
    @Event({R.id.back, R.id.integral_search, R.id.integral_my})
    private void btnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.integral_search:
                Intent intent1 = new Intent(this, IntegralSearchActivity.class);
                startActivity(intent1);
                break;
            case R.id.integral_my:
                Intent intent = new Intent(this, MyOrderListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
