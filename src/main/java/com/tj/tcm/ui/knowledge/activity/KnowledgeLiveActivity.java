/*
 * Plays a live room's stream or its replay, shows the room's like and view counts, and puts two
 * tabs below the player. initView reads the room id from the launch intent, requests the room info
 * and builds the tab pager. When the response arrives, updateVideoPlayer uses the room's live
 * state to build the live player, a replay player, or a replay player with no URL, and then wires
 * the play button. Whichever player exists is paused, resumed and released along with the
 * activity. The like flag, room info and share dialog are shared between the network callbacks and
 * the click listeners.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tj.base.av.model.VideoModel;
import com.tj.base.av.utils.VideoSpUtil;
import com.tj.base.av.video.LivePlayer;
import com.tj.base.av.video.VodPlayer;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.knowledge.adapter.KnowledgeLiveVPAdapter;
import com.tj.tcm.vo.channel.ChannelVo;
import com.tj.tcm.vo.knowledge.LiveRoomInfoVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeLiveActivity extends BaseActivity implements ShareUtilCallBack {
    private static final String TAG = KnowledgeLiveActivity.class.getSimpleName();
    /**
     * Set true from the stored like record or after a successful like request, and never set back
     * to false here; while true it blocks a second like.
     */
    private boolean isZan = false;  //判断当前用户是否点赞过 默认没点赞
    private List<ChannelVo> tabList = new ArrayList<>();
    private KnowledgeLiveVPAdapter knowledgeLiveVPAdapter;
    /**
     * Null until /client/getLiveroomInfo answers, so taps on share and like do nothing useful
     * before then.
     */
    private LiveRoomInfoVo mLiveRoomInfoVo;
    private DialogShare dialogShare;
    @BindView(R.id.tl_channel)
    TabLayout tlChannel;
    @BindView(R.id.vp_channel)
    ViewPager vpChannel;
    @BindView(R.id.rl_video_container)
    RelativeLayout rlVideoContainer;
    @BindView(R.id.iv_player_video)
    ImageView ivPlayerVideo;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Each updateVideoPlayer call builds only one of these players, and every lifecycle method
     * checks both for null.
     */
    private LivePlayer livePlayer;
    private VodPlayer vodPlayer;
    /**
     * Replaced each time initVideoPlayer runs, so it belongs to the most recently built player.
     */
    private OrientationUtils orientationUtils;

    /**
     * @param context 上下文
     * @param relaId  直播间id
     */
    public static void lounch(Context context, String relaId) {
        // An empty id starts nothing; the id travels under the "REAL_ID" extra that initView reads
        // back.
        if (!TextUtils.isEmpty(relaId)) {
            Intent intent = new Intent(context, KnowledgeLiveActivity.class);
            intent.putExtra("REAL_ID", relaId);
            context.startActivity(intent);
        }
    }

    /**
     * 初始化直播播放器
     *
     * @param videoModel
     */
    private void initLivePlayer(VideoModel videoModel) {
        // The field is assigned before the try, so it stays non-null even when the setup below
        // throws and the exception is only printed.
        livePlayer = new LivePlayer(this);
        try {
            initVideoPlayer(livePlayer);
            // Clearing the container first leaves exactly one player view in it.
            rlVideoContainer.removeAllViews();
            rlVideoContainer.addView(livePlayer);
            if (videoModel != null) {
                String imageUrl = videoModel.getImageUrl();
                SimpleImageView imageView = new SimpleImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // With no image URL, the bundled default image becomes the thumbnail.
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageView.setImageUrl(imageUrl);
                } else {
                    imageView.setImageUrl(R.mipmap.default_image);   //设置当前视频预览图
                }
                livePlayer.setUp(videoModel);
                livePlayer.setThumbImageView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化点播Video播放器
     */
    private void initVodPlayer(VideoModel videoModel) {
        vodPlayer = new VodPlayer(this);
        try {
            initVideoPlayer(vodPlayer);
            rlVideoContainer.removeAllViews();
            rlVideoContainer.addView(vodPlayer);
            if (videoModel != null) {
                String imageUrl = videoModel.getImageUrl();
                SimpleImageView imageView = new SimpleImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageView.setImageUrl(imageUrl);
                } else {
                    imageView.setImageUrl(R.mipmap.default_image);   //设置当前视频预览图
                }
                // Restores the saved playback position for this URL. A stored value such as 30000
                // goes to setSeekOnStart, while 0 or less starts from the beginning.
                vodPlayer.setUp(videoModel, false);
                String videoModelUrl = videoModel.getUrl();
                long videoPosition = VideoSpUtil.getInstance(this).getVideoPositionWithUrl(videoModelUrl);
                if (videoPosition > 0) {
                    vodPlayer.setSeekOnStart(videoPosition);
                }
                vodPlayer.setThumbImageView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化播放器
     *
     * @param currentPlayer
     */
    private void initVideoPlayer(final StandardGSYVideoPlayer currentPlayer) throws Exception {
        // Both callers run this first inside their try, so a throw here skips adding the player to
        // the container.
        if (currentPlayer == null)
            throw new Exception("调用前初始化播放器!");
        orientationUtils = new OrientationUtils(this, currentPlayer);
        // Automatic rotation is off, so orientation changes only through the fullscreen button
        // below.
        orientationUtils.setEnable(false);
        if (currentPlayer.getFullscreenButton() != null) {
            currentPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // resolveByClick runs only when getIsLand() is not 1, and after that check the
                    // player always enters window fullscreen.
                    if (orientationUtils.getIsLand() != 1) {
                        orientationUtils.resolveByClick();
                    }
                    currentPlayer.startWindowFullscreen(KnowledgeLiveActivity.this, true, true);
                }
            });
        }
        currentPlayer.setShowFullAnimation(false);
        currentPlayer.setIsTouchWiget(true);   //是否可以滑动调整
        currentPlayer.setAutoFullWithSize(true);
        // Routes the player's back button through onBackPressed, so fullscreen is left before the
        // activity closes.
        currentPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Either player may be null, for example before the room info arrives or when only the
        // other kind was built.
        if (livePlayer != null) {
            livePlayer.onVideoPause();
        }
        if (vodPlayer != null) {
            vodPlayer.onVideoPause();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (livePlayer != null) {
            livePlayer.onVideoResume();
        }
        if (vodPlayer != null) {
            vodPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a room whose info never loaded, in which case no player or
        // orientation helper exists.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (livePlayer != null) {
            livePlayer.release();
        }
        if (vodPlayer != null) {
            vodPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters here. Orientation is restored first, and backFromWindowFull returns true
        // when it has just left window fullscreen. Only when it returns false does the activity
        // close.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void addListener() {
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                if (dialogShare == null) {
                    dialogShare = new DialogShare(context, KnowledgeLiveActivity.this);
                }

                if (mLiveRoomInfoVo != null)
                    dialogShare.showDialog(mLiveRoomInfoVo.getTitle(),
                            mLiveRoomInfoVo.getTitle(), mLiveRoomInfoVo.getShareUrl(),
                            mLiveRoomInfoVo.getListImgUrl());
            }
        });

        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateZanStatus();
            }
        });
    }

    @Override
    protected void initView() {
        // Both calls below do nothing when the id is null or empty.
        String realId = getIntent().getStringExtra("REAL_ID");
        initLoadVideoData(realId);
        initTabView(realId);

    }

    //首先获取当前详情
    private void initLoadVideoData(String realId) {

        if (!TextUtils.isEmpty(realId)) {
            // Sends the room id together with the stored user id as memberId.
            HashMap<String, String> mapParams = new HashMap<>(2);
            mapParams.put("liveroomId", realId);
            mapParams.put("memberId", getSharedPreferencesUtil().getUserId());
            loadData("/client/getLiveroomInfo", mapParams, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    if (body != null) {
                        // The response data is cast straight to LiveRoomInfoVo, and a null body
                        // leaves the room info and the player untouched.
                        mLiveRoomInfoVo = (LiveRoomInfoVo) body.getData();
                        updateVideoPlayer();
                    }
                }
            });
        }
    }

    /**
     * 更新视频播放器
     */
    private void updateVideoPlayer() {
        if (mLiveRoomInfoVo != null) {
            final int status = mLiveRoomInfoVo.getLiveState();   //直播状态
            String imgUrl = mLiveRoomInfoVo.getBigImgUrl();
            String title = mLiveRoomInfoVo.getTitle();
            int playCount = mLiveRoomInfoVo.getPlayCount();
            tvWatchNum.setText(String.valueOf(playCount));
            // The like count shown here is the server's top count; updateZanStatus later bumps it
            // locally.
            tvZanNum.setText("" + mLiveRoomInfoVo.getTopCount());
            // A non-empty stored value under type "4" and this room's id means the user liked the
            // room earlier. In that case the like icon starts selected and isZan blocks another
            // like.
            if (!StringUtil.isEmpty(getSharedPreferencesUtil().getIsZan("4", "" + mLiveRoomInfoVo.getId()))) {
                ivZan.setSelected(true);
                isZan = true;
            }
            // Begun and not-yet-begun rooms both build the live player, but the play button only
            // starts playback once the room has begun.
            if (status == LiveRoomInfoVo.TYPE_BEGINING || status == LiveRoomInfoVo.TYPE_NOT_BEGINING) {
                String appPlayUrl = mLiveRoomInfoVo.getAppPlayUrl();    //直播播放地址
                VideoModel videoModel = new VideoModel(title, appPlayUrl, imgUrl);
                initLivePlayer(videoModel);   //初始化直播播放器
                //开始播放点击事件
                ivPlayerVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // status is the value captured when this listener was built. A
                        // not-yet-begun room's play button therefore stays inert until
                        // updateVideoPlayer runs again.
                        if (livePlayer != null && status == LiveRoomInfoVo.TYPE_BEGINING) {
                            // With the wifi-only setting on, playback starts at once only when
                            // getNetType returns 4. Any other value first shows a two-button
                            // dialog, where the right button starts playback and the left does
                            // nothing. With the setting off, playback starts directly.
                            if (SharedPreferencesUtil.getInstance(context).getWifiState("wifi")) {
                                if (4 == DeviceInfoUtil.getNetType(context)) {
                                    livePlayer.startPlayLogic();
                                    // The play overlay is hidden only once playback has been
                                    // started.
                                    ivPlayerVideo.setVisibility(View.GONE);
                                } else {
                                    DialogCustom.showDoubleDialog(context, "提示", "您设置了仅在wifi下播放音视频，是否继续播放？", "再想想", "任性播放", new DialogCustom.CustomDialogDouble() {
                                        @Override
                                        public void rightButtonClicked() {
                                            livePlayer.startPlayLogic();
                                            ivPlayerVideo.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void leftButtonClicked() {

                                        }
                                    });
                                }
                            } else {
                                livePlayer.startPlayLogic();
                                ivPlayerVideo.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else if (status == LiveRoomInfoVo.TYPE_REVIEW) {   //视频回放
                String appReplayUrl = mLiveRoomInfoVo.getAppReplayUrl();   //回放播放地址
                VideoModel videoModel = new VideoModel(title, appReplayUrl, imgUrl);
                initVodPlayer(videoModel);   //初始化回放播放器
                //开始播放点击事件
                ivPlayerVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same network check as the live branch, but with no live-state
                        // condition, so a replay can always be started.
                        if (vodPlayer != null) {
                            if (SharedPreferencesUtil.getInstance(context).getWifiState("wifi")) {
                                if (4 == DeviceInfoUtil.getNetType(context)) {
                                    vodPlayer.startPlayLogic();
                                    ivPlayerVideo.setVisibility(View.GONE);
                                } else {
                                    DialogCustom.showDoubleDialog(context, "提示", "您设置了仅在wifi下播放音视频，是否继续播放？", "再想想", "任性播放", new DialogCustom.CustomDialogDouble() {
                                        @Override
                                        public void rightButtonClicked() {
                                            vodPlayer.startPlayLogic();
                                            ivPlayerVideo.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void leftButtonClicked() {

                                        }
                                    });
                                }
                            } else {
                                vodPlayer.startPlayLogic();
                                ivPlayerVideo.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {   //其他状态, 无播放地址
                // An empty URL still builds a replay player so the room image shows. No play
                // listener is set in this branch, so the play button does nothing for these
                // states.
                VideoModel videoModel = new VideoModel(title, "", imgUrl);
                initVodPlayer(videoModel);   //初始化回放播放器
            }
        }
    }

    private void initTabView(String realId) {
        if (!TextUtils.isEmpty(realId)) {

            // The two tabs get ids "1" and "2". The adapter receives the room id before it is
            // attached to the pager, and its fragments after.
            tabList.add(new ChannelVo("1", "直播间"));
            tabList.add(new ChannelVo("2", "网友互动"));
            knowledgeLiveVPAdapter = new KnowledgeLiveVPAdapter(getSupportFragmentManager());
            knowledgeLiveVPAdapter.setRealId(realId);
            vpChannel.setAdapter(knowledgeLiveVPAdapter);
            knowledgeLiveVPAdapter.setFragments(tabList);
            // Links the tab strip to the pager so the tabs are filled from the adapter's pages.
            tlChannel.setupWithViewPager(vpChannel);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge_live;
    }

    //点赞
    private void updateZanStatus() {
        if (isZan) {
            ToastTools.showToast(context, "您已经赞过了");
        } else if (mLiveRoomInfoVo != null && mLiveRoomInfoVo.getId() != 0){
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("realId", "" + mLiveRoomInfoVo.getId());
            // The request uses content type "3", while the local like record below is stored under
            // "4".
            bodyMap.put("contentType", "3");  //内容类型
            bodyMap.put("userId", getSharedPreferencesUtil().getUserId());
            loadData("/client/addTopDataByContent", bodyMap, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    ToastTools.showToast(context, "点赞成功");
                    isZan = true;
                    // On success the count is raised locally, so 12 becomes 13, without fetching
                    // the room again.
                    mLiveRoomInfoVo.setTopCount(mLiveRoomInfoVo.getTopCount() + 1);
                    tvZanNum.setText("" + mLiveRoomInfoVo.getTopCount());
                    ivZan.setSelected(true);
                    // Records the like under type "4" and the room id, which is the key
                    // updateVideoPlayer reads on later loads.
                    getSharedPreferencesUtil().isZan("4", "" + mLiveRoomInfoVo.getId());
                }
            });
        }
    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void shareCancel() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result only after a share tap has created the dialog in this activity.
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }
}
