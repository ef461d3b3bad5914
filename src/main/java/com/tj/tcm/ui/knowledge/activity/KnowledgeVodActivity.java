/*
 * Shows one video item's detail screen: it reads a content id from the launching intent, fetches
 * the item from the server, and fills counts, cover and play URL into the player. It also lists a
 * summary and related videos in a two-column grid. upDateUIAndPlayVideo runs only after the fetch
 * callback sets mVideoContentVo, which stays null until then, so the share, comment, like and
 * add-favourite handlers all check it first. Picking a related video swaps contentId and reruns
 * the fetch and the favourite lookup on the same screen. Like, favourite and history state are
 * kept in shared preferences and the local database, keyed by content id and user id.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tj.base.av.model.VideoModel;
import com.tj.base.av.utils.VideoSpUtil;
import com.tj.base.av.video.VodPlayer;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.LogApp;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.knowledge.adapter.KnowledgeVodAdapter;
import com.tj.tcm.ui.knowledge.entity.KnowledgeVodEntity;
import com.tj.tcm.ui.knowledge.listener.OnAVListener;
import com.tj.tcm.ui.mine.HistoryMessageEvent;
import com.tj.tcm.vo.knowledge.PlayUrlsVo;
import com.tj.tcm.vo.knowledge.RelatedVideoListVo;
import com.tj.tcm.vo.knowledge.VideoContentVo;
import com.tj.tcm.vo.knowledge.VideoListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnAVListener so the adapter can report taps on related videos, and ShareUtilCallBack
 * to receive results from the share dialog.
 */
public class KnowledgeVodActivity extends BaseActivity implements OnAVListener, ShareUtilCallBack {

    /**
     * Grid rows. This same list instance is handed to the adapter and read by the span lookup, so
     * each load clears and refills it in place rather than replacing it.
     */
    private List<MultiItemEntity> data = new ArrayList<>();

    /**
     * Created on the first share tap and then reused; onActivityResult forwards results to it only
     * once it exists.
     */
    private DialogShare dialogShare;
    //视频资讯id
    private String contentId;
    //视频来源
    private String fromFlag = "0";

    //视频是否被收藏
    private boolean isCollectVideo = false;
    //视频是否被赞过
    private boolean isZan = false;
    //内容Vo对象
    private VideoContentVo mVideoContentVo = null;
    private KnowledgeVodAdapter knowledgeVodAdapter;

    @BindView(R.id.iv_vod_zan)
    ImageView ivVodZan;
    @BindView(R.id.tv_vod_zan)
    TextView tvVodZan;
    @BindView(R.id.ll_vod_zan)
    LinearLayout llVodZan;
    @BindView(R.id.iv_vod_collect)
    ImageView ivVodCollect;
    @BindView(R.id.iv_vod_share)
    ImageView ivVodShare;
    @BindView(R.id.iv_vod_comment)
    ImageView ivVodComment;
    @BindView(R.id.tv_vod_comment_num)
    TextView tvVodCommentNum;
    @BindView(R.id.fl_comment)
    LinearLayout flComment;
    @BindView(R.id.tv_vod_watch_num)
    TextView tvVodWatchNum;
    @BindView(R.id.rl_vod_function)
    RelativeLayout rlVodFunction;
    @BindView(R.id.rv_vod_detail)
    RecyclerView rvVodDetail;
    @BindView(R.id.vod_player)
    VodPlayer vodPlayer;
    @BindView(R.id.iv_player_video)
    ImageView ivPlayerVideo;

    /**
     * Starts the screen with only a content id, so fromFlag keeps its default "0".
     */
    public static void lounch(Context context, String contentId) {
        Intent intent = new Intent(context, KnowledgeVodActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        context.startActivity(intent);
    }

    /**
     * Also passes a source flag, which initView adopts only if it is non-empty.
     */
    public static void lounch(Context context, String contentId, String fromFlag) {
        Intent intent = new Intent(context, KnowledgeVodActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        intent.putExtra("fromFlag", fromFlag);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge_video_detail;
    }

    /**
     * Order matters: contentId is read first because loading needs it, and the player is
     * configured before any data arrives. The adapter and span lookup are in place before
     * initThisUI, so the fetch callback has an adapter to fill.
     */
    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        contentId = intent.getStringExtra("CONTENT_ID");
        if (!StringUtil.isEmpty(intent.getStringExtra("fromFlag"))) {
            fromFlag = intent.getStringExtra("fromFlag");
        }
        LogApp.e("TAG", contentId);
        initVideo();
        knowledgeVodAdapter = new KnowledgeVodAdapter(data, this);
        // Two columns; the span lookup lets header rows created with span 2 fill a whole row.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvVodDetail.setLayoutManager(manager);
        knowledgeVodAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {

                // The cast relies on every row being a KnowledgeVodEntity, which holds because
                // upDateUIAndPlayVideo adds only those.
                KnowledgeVodEntity multiItemEntity = (KnowledgeVodEntity) data.get(position);
                return multiItemEntity.getSpanSize();
            }
        });
        rvVodDetail.setHasFixedSize(true);
        rvVodDetail.setAdapter(knowledgeVodAdapter);
        initThisUI();
    }

    /**
     * Used both at start and after a related-video tap. The fetch is asynchronous while the
     * favourite lookup is synchronous, so the favourite icon updates before the content arrives.
     */
    private void initThisUI() {
        loadVodData();

        upDateVodStatus();
    }

    /**
     * Reads favourite state from the local table for the current contentId and user, and mirrors
     * it in the icon's selected state.
     */
    private void upDateVodStatus() {
        isCollectVideo = DbMgr.getInstance().getHistoryTblMgr().isCollectVideo(contentId, getSharedPreferencesUtil().getUserId());
        ivVodCollect.setSelected(isCollectVideo);
    }

    /**
     * Writes nothing and shows no toast unless content has loaded and contentId is non-empty. The
     * click handler recomputes isCollectVideo from the same condition, so the flag matches whether
     * a row was written.
     */
    private void setVodCollect() {
        if (mVideoContentVo != null && !TextUtils.isEmpty(contentId)) {
            ToastTools.showToast(context, "收藏成功");
            DbMgr.getInstance().getHistoryTblMgr().saveVideoCollect(
                    contentId,
                    getSharedPreferencesUtil().getUserId(),
                    mVideoContentVo.getTitle(),
                    mVideoContentVo.getListImgUrl(),
                    "" + mVideoContentVo.getPlayCount(),
                    "" + mVideoContentVo.getTopCount(),
                    "",
                    fromFlag);
        }
    }

    /**
     * Created in initVideo and released in onDestroy; showFull and onBackPressed rely on it.
     */
    private OrientationUtils orientationUtils;

    /**
     * Screen rotation is disabled here, so full screen is entered only through the player's
     * fullscreen button, which calls showFull. The back button goes through onBackPressed so it
     * leaves full screen before closing the screen.
     */
    private void initVideo() {
        //设置旋转
        orientationUtils = new OrientationUtils(this, vodPlayer);

        //不需要屏幕旋转
        orientationUtils.setEnable(false);

        //设置全屏按键功能
        if (vodPlayer.getFullscreenButton() != null) {
            vodPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFull();
                }
            });
        }
        vodPlayer.setShowFullAnimation(false);
        vodPlayer.setIsTouchWiget(true);
        vodPlayer.setAutoFullWithSize(true);
        vodPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Rotates by click unless getIsLand already reports 1, then opens the player's full-screen
     * window.
     */
    public void showFull() {
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        vodPlayer.startWindowFullscreen(this, true, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: it pauses here and resumes in onResume.
        vodPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vodPlayer.onVideoResume();
    }

    /**
     * Both fields are null-checked before their listener and player are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        if (vodPlayer != null)
            vodPlayer.release();
    }

    /**
     * Restores portrait first. If the player was in its full-screen window, backFromWindowFull
     * returns true and this back press only leaves full screen; otherwise the activity closes.
     */
    @Override
    public void onBackPressed() {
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

    }

    /**
     * 获取内容信息
     */
    private void loadVodData() {
        // With an empty contentId no request is made and the screen keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(contentId)) {
            HashMap<String, String> paramsMap = new HashMap<>(4);
            paramsMap.put("contentId", contentId);
            paramsMap.put("fromFlag", fromFlag);
            paramsMap.put("memberId", getSharedPreferencesUtil().getUserId());
            loadData("/client/getVideoContentById", paramsMap, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    // A null body is ignored, so mVideoContentVo keeps its previous value. The
                    // cast assumes the payload is a VideoContentVo.
                    if (body != null) {
                        mVideoContentVo = (VideoContentVo) body.getData();
                        upDateUIAndPlayVideo();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the screen from mVideoContentVo. It restores like state, saves a history row on
     * every successful load, fills the counters and cover, and prepares playback from the first
     * URL of the first video. It then lays out the summary and related-video rows.
     */
    private void upDateUIAndPlayVideo() {
        if (mVideoContentVo != null) {
            data.clear();
            // A non-empty value stored under "2" and the item id means this item was liked before;
            // updateZanStatus writes that entry.
            if (!StringUtil.isEmpty(getSharedPreferencesUtil().getIsZan("2", "" + mVideoContentVo.getId()))) {
                ivVodZan.setSelected(true);
                isZan = true;
            } else {
                ivVodZan.setSelected(false);
                isZan = false;
            }
            //保存历史记录
            DbMgr.getInstance().getHistoryTblMgr().saveVideoHistory(
                    contentId,
                    getSharedPreferencesUtil().getUserId(),
                    mVideoContentVo.getTitle(),
                    mVideoContentVo.getListImgUrl(),
                    "" + mVideoContentVo.getPlayCount(),
                    "" + mVideoContentVo.getTopCount(),
                    "",
                    fromFlag);

            //获取视频标题
            String videoTitle = mVideoContentVo.getTitle();
            //点赞数
            int topCount = mVideoContentVo.getTopCount();
            tvVodZan.setText(String.valueOf(topCount));
            //评论数
            int commentCount = mVideoContentVo.getCommentCount();
            tvVodCommentNum.setText(String.valueOf(commentCount));
            tvVodCommentNum.setVisibility(View.VISIBLE);
            //浏览数
            int playCount = mVideoContentVo.getPlayCount();
            tvVodWatchNum.setText(String.valueOf(playCount));

            //视频封面图
            String imgUrl = mVideoContentVo.getListImgUrl();
            // A new cover view is built on each load and replaces the player's previous thumbnail.
            SimpleImageView imageView = new SimpleImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageUrl(imgUrl);
            vodPlayer.setThumbImageView(imageView);

            //获取视频地址
            List<VideoListVo> videoList = mVideoContentVo.getVideoList();
            // Only the first video entry and its first play URL are used; if either list is empty
            // the player is not set up and no play listener is attached.
            if (videoList.size() > 0) {
                VideoListVo videoListVo = videoList.get(0);
                List<PlayUrlsVo> playUrls = videoListVo.getPlayUrls();
                if (playUrls.size() > 0) {
                    PlayUrlsVo playUrlsVo = playUrls.get(0);
                    String videoUrl = playUrlsVo.getPlayUrl();

                    //播放器prepare
                    VideoModel videoModel = new VideoModel(videoTitle, videoUrl);
                    vodPlayer.setUp(videoModel, false);

                    //拿到拖动进度重新播放
                    long videoPositionWithUrl = VideoSpUtil.getInstance(this).getVideoPositionWithUrl(videoUrl);
                    // A saved position above zero makes playback start from where this URL was
                    // last left.
                    if (videoPositionWithUrl > 0) {
                        vodPlayer.setSeekOnStart(videoPositionWithUrl);
                    }

                    // Replaced on each load, so a tap always plays the current URL. The cover
                    // button hides itself once playback starts.
                    ivPlayerVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With the wifi-only setting on, playback starts directly only when
                            // getNetType returns 4. Otherwise a dialog asks first: the right
                            // button plays, and the left button does nothing.
                            if (SharedPreferencesUtil.getInstance(context).getWifiState("wifi")) {
                                if (4 == DeviceInfoUtil.getNetType(context)) {
                                    vodPlayer.startPlayLogic();
                                    ivPlayerVideo.setVisibility(View.GONE);
                                } else {
                                    DialogCustom.showDoubleDialog(
                                            context, "提示", "您设置了仅在wifi下播放音视频，是否继续播放？", "再想想", "任性播放", new DialogCustom.CustomDialogDouble() {
                                                @Override
                                                public void rightButtonClicked() {
                                                    vodPlayer.startPlayLogic();
                                                    ivPlayerVideo.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void leftButtonClicked() {

                                                }
                                            }
                                    );
                                }
                            } else {
                                vodPlayer.startPlayLogic();
                                ivPlayerVideo.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            //获取视频描述、相关视频；
            String summary = mVideoContentVo.getSummary();
            List<RelatedVideoListVo> relatedVideoList = mVideoContentVo.getRelatedVideoList();

            // For example, a summary plus three related videos gives six rows: header, text,
            // header, then three video rows. Each header spans both columns.
            if (!StringUtil.isEmpty(summary)) {
                data.add(new KnowledgeVodEntity(2, KnowledgeVodEntity.ITEM_VOD_CHANNEL, "视频简介"));
                data.add(new KnowledgeVodEntity(KnowledgeVodEntity.SPAN_SIZE_VOD_TEXT, KnowledgeVodEntity.ITEM_VOD_TEXT, summary));
            }
            if (relatedVideoList != null && relatedVideoList.size() > 0) {
                data.add(new KnowledgeVodEntity(2, KnowledgeVodEntity.ITEM_VOD_CHANNEL, "相关视频"));
                for (int i = 0; i < relatedVideoList.size(); i++) {
                    RelatedVideoListVo relatedVideoListVo = relatedVideoList.get(i);
                    data.add(new KnowledgeVodEntity(KnowledgeVodEntity.SPAN_SIZE_VOD_VIDEO, KnowledgeVodEntity.ITEM_VOD_VIDEO, relatedVideoListVo));
                }
            }
            // Hands the refilled list back to the adapter so the grid redraws.
            knowledgeVodAdapter.setNewData(data);
        }
    }

    /**
     * 以下是相关视频点击监听
     */
    @Override
    public void OnClickAVListener(RelatedVideoListVo relatedVideoListVo) {
        if (relatedVideoListVo != null) {
            contentId = String.valueOf(relatedVideoListVo.getContentId());
            initThisUI();
        }
    }


    @OnClick({R.id.ll_vod_zan, R.id.iv_vod_collect, R.id.iv_vod_share, R.id.fl_comment})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_vod_zan:
                updateZanStatus();
                break;
            case R.id.iv_vod_collect:
                // Removing a favourite deletes the row and posts an EventBus event so favourite
                // lists elsewhere can refresh. Adding one posts no event.
                if (isCollectVideo) {
                    DbMgr.getInstance().getHistoryTblMgr().deleteCollectVideo(contentId, getSharedPreferencesUtil().getUserId());
                    isCollectVideo = false;
                    ToastTools.showToast(context, "已取消收藏");
                    HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
                    historyMessageEvent.setHistoryMessageType(HistoryMessageEvent.HISTORY_MESSAGE_TYPE_VIDEO);//2为我收藏的视频消息
                    EventBus.getDefault().post(historyMessageEvent);
                } else {
                    setVodCollect();
                    // Same condition as setVodCollect's guard, so the icon turns selected only if
                    // a row was saved.
                    isCollectVideo = mVideoContentVo != null && !TextUtils.isEmpty(contentId);
                }
                ivVodCollect.setSelected(isCollectVideo);
                break;
            case R.id.iv_vod_share:
                //分享
                if (dialogShare == null) {
                    dialogShare = new DialogShare(context, this);
                }
                // The dialog is created even before content loads, but it is shown only once a
                // title and share URL exist.
                if (mVideoContentVo != null) {
                    dialogShare.showDialog(mVideoContentVo.getTitle(),
                            mVideoContentVo.getTitle(),
                            mVideoContentVo.getShareUrl(),
                            mVideoContentVo.getListImgUrl());
                }
                break;
            case R.id.fl_comment:
                //评论(跳转到评论)
                if (mVideoContentVo != null) {
                    // "5" is the same content type the like request sends.
                    Navigate.enterCommentActivity(context, "" + mVideoContentVo.getId(), "5");
                }
                break;

        }
    }

    /**
     * 赞
     */
    private void updateZanStatus() {

        // Allows one like per item. On a successful request it raises the shown count by one
        // locally instead of refetching, then stores the preference entry that later loads read. A
        // failed request changes nothing.
        if (isZan) {
            ToastTools.showToast(context, "您已经赞过了");
        } else {
            if (mVideoContentVo != null && mVideoContentVo.getId() != 0) {
                HashMap<String, String> bodyMap = new HashMap<>();
                bodyMap.put("realId", "" + mVideoContentVo.getId());
                bodyMap.put("contentType", "5");
                bodyMap.put("userId", getSharedPreferencesUtil().getUserId());

                loadData("/client/addTopDataByContent", bodyMap, new NetWorkAbstactCallBack() {
                    @Override
                    public void onResponseSuccess(CommonResultBody body) {
                        ToastTools.showToast(context, "点赞成功");
                        isZan = true;
                        mVideoContentVo.setTopCount(mVideoContentVo.getTopCount() + 1);
                        tvVodZan.setText(mVideoContentVo.getTopCount() + "");
                        ivVodZan.setSelected(true);
                        getSharedPreferencesUtil().isZan("2", "" + mVideoContentVo.getId());
                    }
                });
            }
        }
    }

    /**
     * 以下关于分享回调
     */
    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void shareCancel() {

    }

    /**
     * Passes results back to the share dialog so share flows that return through an activity
     * result can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

}
