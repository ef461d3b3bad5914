/*
 * Full-screen, swipeable viewer for a list of image strings passed in the launching bundle. It
 * starts at a given index and shows a "current/total" counter. initView checks the bundle, builds
 * PictureListAdapter with this activity as its touch listener, and keeps the counter in step with
 * the page. Taps reported through onImageViewClick toggle the top bar and the bottom counter, each
 * with its own animation. The @BindView fields are assigned by PictureListActivity_ViewBinding.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.widget.PhotoViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.adapter.PictureListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PictureListActivity extends BaseActivity implements PictureListAdapter.ImageViewTouchListener {

    @BindView(R.id.viewpager)
    PhotoViewPager viewPager;
    private PictureListAdapter adapter;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_bottom_position)
    TextView tvBottomPosition;
    @BindView(R.id.tv_bottom_size)
    TextView tvBottomSize;
    @BindView(R.id.ll_bottom_position)
    LinearLayout llBottomPosition;
    /**
     * Starting page index from the bundle, reset to 0 when it is past the end of the list.
     */
    private int position = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_picture_list;
    }

    @Override
    protected void initView() {
        if (bundle != null) {
            position = bundle.getInt("position", 0);
            // A missing or empty list closes the activity, and the return skips building an
            // adapter with no pages.
            if (bundle.getStringArrayList("list") != null &&
                    bundle.getStringArrayList("list").size() > 0) {
                list.clear();
                list.addAll(bundle.getStringArrayList("list"));
            } else {
                finish();
                return;
            }
            // Only a too-large index is reset. For example, position 5 with 3 images becomes 0,
            // and the counter reads "1/3".
            if (position >= list.size()) {
                position = 0;
            }

            adapter = new PictureListAdapter(context, list, this);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Converts the 0-based page index to the 1-based number shown to the user.
                    tvBottomPosition.setText("" + (position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Setting the pager to its current page does not fire onPageSelected, so the counter
            // is also written directly just below.
            viewPager.setCurrentItem(position);
            // Together with the position text this reads, for example, "2" and "/3", shown as 2/3.
            tvBottomSize.setText("/" + list.size());
            tvBottomPosition.setText("" + (position + 1));
        } else {
            // With no bundle there is nothing to show, so the activity closes.
            finish();
        }
    }

    @Override
    protected void addListener() {
    }

    @Override
    public void onImageViewClick() {
        // Each bar flips from its own current visibility. INVISIBLE keeps its layout space, so the
        // pager does not resize while the bars hide.
        if (llBottomPosition.getVisibility() == View.VISIBLE) {
            llBottomPosition.setVisibility(View.INVISIBLE);
            llBottomPosition.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pic_detail_buttom_exit));
        } else {
            llBottomPosition.setVisibility(View.VISIBLE);
            llBottomPosition.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pic_detail_buttom_enter));
        }

        // The top bar is toggled the same way, with its own enter and exit animations.
        if (rlTopbar.getVisibility() == View.VISIBLE) {
            rlTopbar.setVisibility(View.INVISIBLE);
            rlTopbar.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pic_detail_top_exit));
        } else {
            rlTopbar.setVisibility(View.VISIBLE);
            rlTopbar.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pic_detail_top_enter));
        }
    }
}
