/*
 * Home screen for audio and video courses. initView sets the titles and two non-scrolling vertical
 * lists, then initData fetches the homepage data once. Its success callback fills a banner pager
 * and the video and audio lists, and hides each section whose list is null or empty. The banner
 * builds one indicator dot per item. With more than two items it auto-advances through a
 * self-reposting Handler message, which onDestroy cancels. Tapping a section header opens the full
 * video or audio list screen.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.activity;

import android.os.Handler;
import android.os.Message;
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
import butterknife.OnClick;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.audioAndVideo.adapter.AudioListAdapter;
import com.tj.tcm.ui.healthStore.audioAndVideo.adapter.AudioVideoBannerAdapter;
import com.tj.tcm.ui.healthStore.audioAndVideo.adapter.VideoListAdapter;
import com.tj.tcm.ui.healthStore.vo.audioVideoHome.AudioVideoHomeBody;
import com.tj.tcm.ui.healthStore.vo.audioVideoHome.AudioVideoHomeVo;
import com.tj.tcm.vo.BannerConstant;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 音视频课程
 */
public class AudioVideoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.medical_vp_banner)
    MyViewPager vpBanner;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.view_channel_video)
    View viewChannelVideo;
    @BindView(R.id.tv_channel_video)
    TextView tvChannelVideo;
    @BindView(R.id.ll_parent_video)
    LinearLayout llParentVideo;
    @BindView(R.id.video_recy)
    RecyclerView videoRecy;
    @BindView(R.id.view_channel_audio)
    View viewChannelAudio;
    @BindView(R.id.tv_channel_audio)
    TextView tvChannelAudio;
    @BindView(R.id.ll_parent_audio)
    LinearLayout llParentAudio;
    @BindView(R.id.audio_recy)
    RecyclerView audioRecy;
    /**
     * Adapter for the banner pager, replaced each time banner runs.
     */
    private AudioVideoBannerAdapter bannerVpAdapter;
    /**
     * Index of the dot currently marked selected, in 0..size-1. The value -1 means none yet, so
     * the first page selection has no dot to clear.
     */
    private int selectPosition = -1;
    private AudioVideoHomeVo audioVideoHomeVo = null;
    private final int BANNER_MESSAGE = 100;
    /**
     * An activity field, so this Handler is created on the main thread and handleMessage can touch
     * the pager directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_MESSAGE) {
                // Moves one page forward and reposts itself every BANNER_TIME, so the loop runs
                // until onDestroy removes the message. The page index is never wrapped here;
                // onPageSelected maps it back to a dot with modulo.
                int currentItem = vpBanner.getCurrentItem();
                currentItem++;
                vpBanner.setCurrentItem(currentItem);
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, BannerConstant.BANNER_TIME);
            }
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_audio_video;
    }

    @Override
    protected void initView() {
        tvTitle.setText("音视频课程");
        tvChannelVideo.setText("视频课程");
        tvChannelAudio.setText("音频课程");
        // Returning false from canScrollVertically stops this list from scrolling by itself. The
        // audio list below gets the same kind of manager.
        LinearLayoutManager linearLayoutManagerVideo = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        videoRecy.setLayoutManager(linearLayoutManagerVideo);
        LinearLayoutManager linearLayoutManagerAudio = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        audioRecy.setLayoutManager(linearLayoutManagerAudio);
        // The request is sent only after both layout managers are set, so the adapters attached in
        // the callback have a manager to lay them out.
        initData();
    }

    private void initData() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // The homepage request sends an empty body.
        loadData("/client/getAudiovisualClassHomepage", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The body is cast to AudioVideoHomeBody. If its data is null nothing changes, and
                // every section keeps its layout visibility.
                if (((AudioVideoHomeBody) body).getData() != null) {
                    audioVideoHomeVo = ((AudioVideoHomeBody) body).getData();
                    List<AudioVideoHomeVo.RecommendListBean> recommendList = audioVideoHomeVo.getRecommendList();
                    // A null or empty recommend list hides the whole banner frame and starts no
                    // auto-scroll.
                    if (recommendList != null && recommendList.size() > 0) {
                        flBanner.setVisibility(View.VISIBLE);
                        banner(recommendList);
                    } else {
                        flBanner.setVisibility(View.GONE);
                    }
                    List<AudioVideoHomeVo.VedioListBean> vedioList = audioVideoHomeVo.getVedioList();
                    // Each list gets a fresh adapter built from the response. A null or empty list
                    // hides both its header and its RecyclerView.
                    if (vedioList != null && vedioList.size() > 0) {
                        VideoListAdapter videoListAdapter = new VideoListAdapter(AudioVideoActivity.this, vedioList);
                        videoRecy.setAdapter(videoListAdapter);
                        llParentVideo.setVisibility(View.VISIBLE);
                        videoRecy.setVisibility(View.VISIBLE);
                    } else {
                        llParentVideo.setVisibility(View.GONE);
                        videoRecy.setVisibility(View.GONE);
                    }
                    List<AudioVideoHomeVo.AudioListBean> audioList = audioVideoHomeVo.getAudioList();
                    if (audioList != null && audioList.size() > 0) {
                        AudioListAdapter audioListAdapter = new AudioListAdapter(AudioVideoActivity.this, audioList);
                        audioRecy.setAdapter(audioListAdapter);
                        llParentAudio.setVisibility(View.VISIBLE);
                        audioRecy.setVisibility(View.VISIBLE);
                    } else {
                        llParentAudio.setVisibility(View.GONE);
                        audioRecy.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onDestroy() {
        // Removing the pending message ends the auto-scroll loop, which would otherwise keep
        // reposting to this activity's pager.
        handler.removeMessages(BANNER_MESSAGE);
        super.onDestroy();
    }

    private void banner(List<AudioVideoHomeVo.RecommendListBean> recommendList) {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpBanner.getLayoutParams();
        // Sets the pager height to a 16:9 ratio of the screen width. For a 1080-pixel-wide screen,
        // 1080 * 9 / 16 = 607 after integer division.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16;
        vpBanner.setLayoutParams(layoutParams);
        List<BannerPhotoBaseVo> list = new ArrayList<>();
        // Copies each recommend entry's name, image, id and flag into the banner item type the
        // adapter takes.
        for (int i = 0; i < recommendList.size(); i++) {
            BannerPhotoBaseVo bannerPhotoBaseVo = new BannerPhotoBaseVo();
            bannerPhotoBaseVo.setTitle(recommendList.get(i).getAudiovisualName());
            bannerPhotoBaseVo.setImgUrl(recommendList.get(i).getImgUrl());
            bannerPhotoBaseVo.setId(recommendList.get(i).getId());
            bannerPhotoBaseVo.setFlag(recommendList.get(i).getFlag());
            list.add(bannerPhotoBaseVo);
        }
        // Auto-scroll starts only with three or more items. Any pending message is removed first,
        // so repeated calls leave just one loop running. The first step fires after 2000 ms rather
        // than BANNER_TIME.
        if (list.size() > 2) {
            handler.removeMessages(BANNER_MESSAGE);
            handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000);
        }
        bannerVpAdapter = new AudioVideoBannerAdapter(context, list);
        vpBanner.setAdapter(bannerVpAdapter);
        // Old dots are removed so the dot count matches the new list size.
        llPoints.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            //dynamic generated point
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoints.addView(point);
        }
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reduces the page to a dot index. With 3 items, page 4 gives 4 % 3 = 1, so dot 1
                // is selected; the previous dot is cleared only if one was set.
                if (selectPosition != position % list.size()) {
                    llPoints.getChildAt(position % list.size()).setSelected(true);
                    if (selectPosition >= 0) {
                        llPoints.getChildAt(selectPosition).setSelected(false);
                    }
                    selectPosition = position % list.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Header taps open the full video or audio list; any other id does nothing.
     */
    @OnClick({R.id.ll_parent_video, R.id.ll_parent_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_parent_video:
                enterPage(AVVideoListActivity.class);
                break;
            case R.id.ll_parent_audio:
                enterPage(AVAudioListActivity.class);
                break;
        }
    }
}
