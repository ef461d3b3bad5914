/*
 * Builds the e-book home screen: a banner pager whose height is scaled from the screen width, a
 * row of indicator dots, a horizontal category list and a non-swipeable pager of eight list
 * fragments. Tapping a category moves the fragment pager to the same index, so category positions
 * and fragment indexes must line up. The selectPosition field is the only state kept between
 * banner page changes, and the two sort buttons only swap colours and icons between a selected and
 * an unselected look.
 */
package com.tj.tcm.ui.healthStore.ebook.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.widget.ForbidSlideViewPager;
import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.ebook.adapter.EbookListVpAdapter;
import com.tj.tcm.ui.healthStore.ebook.adapter.EbookTypeRecyAdapter;
import com.tj.tcm.ui.healthStore.ebook.fragment.EbookListFragment;
import com.tj.tcm.ui.publicBanner.BannerViewPagerAdapter;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.ArrayList;
import java.util.List;

public class EbookActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_banner)
    MyViewPager vpBanner;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.ebook_type_recy)
    RecyclerView ebookTypeRecy;
    @BindView(R.id.ebook_vp)
    ForbidSlideViewPager ebookVp;
    @BindView(R.id.rank_btn)
    TextView rankBtn;
    @BindView(R.id.new_btn)
    TextView newBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BannerViewPagerAdapter bannerVpAdapter;
    /**
     * Index of the dot currently marked selected; -1 means none yet, which the banner listener
     * checks before clearing an old dot.
     */
    private int selectPosition = -1;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ebook;
    }

    @Override
    protected void initView() {
        tvTitle.setText("电子书");
        banner();
        ebookType();
        ebook();
    }

    /**
     * Creates eight fragments whose "type" argument is the string "0" to "7", so fragment n
     * receives type "n".
     */
    private void ebook() {
        for (int i = 0; i < 8; i++) {
            EbookListFragment ebookListFragment = new EbookListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "" + i);
            ebookListFragment.setArguments(bundle);
            fragmentList.add(ebookListFragment);
        }
        // With paging turned off, the pager changes page only through setCurrentItem, here and in
        // the category click handler.
        ebookVp.setPagingEnabled(false);
        // A limit of 8 keeps all eight fragments alive once built instead of recreating them as
        // the user switches categories.
        ebookVp.setOffscreenPageLimit(8);
        ebookVp.setAdapter(new EbookListVpAdapter(getSupportFragmentManager(), fragmentList));
        // Starts on the first fragment without a scroll animation.
        ebookVp.setCurrentItem(0, false);
    }

    private void ebookType() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ebookTypeRecy.setLayoutManager(linearLayoutManager);
        EbookTypeRecyAdapter ebookTypeRecyAdapter = new EbookTypeRecyAdapter(this);
        ebookTypeRecy.setAdapter(ebookTypeRecyAdapter);
        ebookTypeRecyAdapter.setOnItemClickListion(new EbookTypeRecyAdapter.OnClickListion() {
            @Override
            public void setOnClickListion(View view, int postion) {
                // The clicked category index is used directly as the fragment index.
                ebookVp.setCurrentItem(postion);
            }
        });
    }

    private void banner() {
        // The cast requires the banner's parent to be a FrameLayout, or a ClassCastException is
        // thrown here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpBanner.getLayoutParams();
        // Multiplying before dividing keeps integer precision, e.g. a 1080 px wide screen gives
        // 1080 * 131 / 320 = 442 px.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 131 / 320;
        vpBanner.setLayoutParams(layoutParams);
        // Five default-constructed entries, so five dots are added below.
        List<BannerPhotoBaseVo> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new BannerPhotoBaseVo());
        }
        bannerVpAdapter = new BannerViewPagerAdapter(this, list);
        vpBanner.setAdapter(bannerVpAdapter);
        // Clearing the dots first keeps their count equal to the list size.
        llPoints.removeAllViews();
        for (int i = 0, size = list.size(); i < size; i++) {
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoints.addView(point);
        }
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo folds any pager position into a dot index from 0 to size-1, e.g.
                // position 7 with 5 items gives dot 2; reselecting the same dot does nothing.
                if (selectPosition != position % list.size()) {
                    llPoints.getChildAt(position % list.size()).setSelected(true);
                    // Skipped on the first selection, when selectPosition is still -1 and there is
                    // no earlier dot to clear.
                    if (selectPosition >= 0) {
                        llPoints.getChildAt(selectPosition).setSelected(false);
                    }
                    selectPosition = position % list.size();
                }
            }
        });
    }

    @Override
    protected void addListener() {
        // Marks the rank button selected (green text, select icon) and resets the new button to
        // black with its unselect icon; the handler below does the reverse.
        rankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rankBtn.setTextColor(Color.parseColor("#2db38f"));
                Drawable rank_up = getResources().getDrawable(R.mipmap.ic_rank_select);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size.
                rank_up.setBounds(0, 0, rank_up.getMinimumWidth(), rank_up.getMinimumHeight());
                rankBtn.setCompoundDrawables(null, null, rank_up, null);
                newBtn.setTextColor(Color.parseColor("#000000"));
                Drawable new_up = getResources().getDrawable(R.mipmap.ic_new_releases_unselect);
                new_up.setBounds(0, 0, new_up.getMinimumWidth(), new_up.getMinimumHeight());
                newBtn.setCompoundDrawables(null, null, new_up, null);
            }
        });

        newBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rankBtn.setTextColor(Color.parseColor("#000000"));
                Drawable rank_up = getResources().getDrawable(R.mipmap.ic_rank_unselect);
                rank_up.setBounds(0, 0, rank_up.getMinimumWidth(), rank_up.getMinimumHeight());
                rankBtn.setCompoundDrawables(null, null, rank_up, null);
                newBtn.setTextColor(Color.parseColor("#2db38f"));
                Drawable new_up = getResources().getDrawable(R.mipmap.ic_new_releases_select);
                new_up.setBounds(0, 0, new_up.getMinimumWidth(), new_up.getMinimumHeight());
                newBtn.setCompoundDrawables(null, null, new_up, null);
            }
        });
    }
}
