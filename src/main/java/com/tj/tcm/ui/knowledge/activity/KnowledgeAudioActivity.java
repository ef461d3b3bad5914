/*
 * Shows one audio content item fetched by content id, plays its first stream through the shared
 * AudioPlayer singleton, and lists its summary and related items in a two-column grid. initView
 * registers the activity as a player listener, reads the id and origin flag from the intent,
 * builds the grid, requests the content and reads the collect state. The response callback then
 * fills the header, counters and list, saves a browse-history row and starts playback. Player
 * events drive the play icon and seek bar, while a drag holds off player updates until release and
 * then seeks. Choosing a related item swaps the content id and repeats the load.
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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.base.av.audio.AudioPlayer;
import com.tj.base.av.audio.AudioPlayerEventListener;
import com.tj.base.av.model.AudioModel;
import com.tj.base.fresco.ImageLoader;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.TimeUtils;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.knowledge.adapter.KnowledgeAudioAdapter;
import com.tj.tcm.ui.knowledge.entity.KnowledgeAudioEntity;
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
 * 知识库音频模块详情界面
 */
public class KnowledgeAudioActivity extends BaseActivity implements AudioPlayerEventListener,
        SeekBar.OnSeekBarChangeListener, OnAVListener, ShareUtilCallBack {

    @BindView(R.id.iv_audio_single_bg)
    SimpleImageView ivAudioSingleBg;
    @BindView(R.id.tv_audio_watch_num)
    TextView tvAudioWatchNum;
    @BindView(R.id.tv_audio_zan_num)
    TextView tvAudioZanNum;
    @BindView(R.id.ll_vod_zan)
    LinearLayout llVodZan;
    /**
     * Whether the current user has liked this content. It is set from a shared-preference lookup
     * on each load and set true after a successful like request, and it stops a second request
     * from being sent.
     */
    private boolean isZan = false;
    @BindView(R.id.ll_watch)
    LinearLayout llWatch;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.progress)
    SeekBar sbProgress;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.rv_audio_detail)
    RecyclerView rvAudioDetail;
    private KnowledgeAudioAdapter mKnowledgeAudioAdapter;
    /**
     * The adapter is built over this same list and later receives it again through setNewData. The
     * span lookup casts each entry to KnowledgeAudioEntity by position, so only that type may be
     * added.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    private VideoContentVo mAudioContentVo;
    private String mContentId;
    /**
     * True between touch start and touch stop on the seek bar; while it is set, progress pushed by
     * the player is ignored so the thumb does not jump under the finger.
     */
    private boolean isDraggingProgress;
    /**
     * The progress value last written to the current-time label. The label only changes when
     * progress moves at least 1000 seek-bar units from this value, and a new track resets it to 0.
     */
    private int mLastProgress;
    @BindView(R.id.tv_vod_comment_num)
    TextView tvVodCommentNum;
    @BindView(R.id.fl_comment)
    LinearLayout flComment;
    @BindView(R.id.iv_vod_share)
    ImageView ivVodShare;
    @BindView(R.id.iv_vod_collect)
    ImageView ivVodCollect;
    @BindView(R.id.iv_vod_comment)
    ImageView ivVodComment;
    @BindView(R.id.iv_audio_zan)
    ImageView ivAudioZan;
    @BindView(R.id.iv_audio_watch)
    ImageView ivAudioWatch;
    @BindView(R.id.rl_audio_function)
    RelativeLayout rlAudioFunction;
    @BindView(R.id.iv_audio_bg)
    ImageView ivAudioBg;

    private DialogShare dialogShare;

    /**
     * Stays "0" unless the intent carries a non-empty fromFlag. It is sent with the content
     * request and stored with history and collect rows.
     */
    private String fromFlag = "0";

    /**
     * Collect state for mContentId, read from the local database on start and on each switch, and
     * flipped locally by the collect button.
     */
    private boolean isCollectAudio = false;

    /**
     * Launches without a fromFlag extra, so fromFlag keeps its default "0".
     */
    public static void lounch(Context context, String contentId) {
        Intent intent = new Intent(context, KnowledgeAudioActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        context.startActivity(intent);
    }

    public static void lounch(Context context, String contentId, String fromFlag) {
        Intent intent = new Intent(context, KnowledgeAudioActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        intent.putExtra("fromFlag", fromFlag);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Init and listener registration come before the load, so events fired by play() in the
        // response callback reach this activity; onDestroy removes the listener again.
        AudioPlayer.getInstance().init(KnowledgeAudioActivity.this);
        AudioPlayer.getInstance().addOnPlayEventListener(this);
        Intent intent = getIntent();
        mContentId = intent.getStringExtra("CONTENT_ID");
        if (!StringUtil.isEmpty(intent.getStringExtra("fromFlag"))) {
            fromFlag = intent.getStringExtra("fromFlag");
        }
        initRecycle();
        loadAudioData();
        // Runs even when the id is empty and the load was skipped, so the collect lookup is then
        // made with an empty id.
        upDateAudioStatus();
    }

    private void initRecycle() {
        mKnowledgeAudioAdapter = new KnowledgeAudioAdapter(data, this);
        // Two spans per row. Header and introduction entries use SPAN_SIZE_TWO and fill a row,
        // while related items use SPAN_SIZE_ONE and sit two to a row. For example, a summary plus
        // three related items gives rows: header, intro, header, two related, one related.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvAudioDetail.setLayoutManager(manager);
        mKnowledgeAudioAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                KnowledgeAudioEntity multiItemEntity = (KnowledgeAudioEntity) data.get(position);
                return multiItemEntity.getSpanSize();
            }
        });
        rvAudioDetail.setHasFixedSize(true);
        rvAudioDetail.setAdapter(mKnowledgeAudioAdapter);
    }

    //加载音频数据
    private void loadAudioData() {
        // With no content id no request is sent, and the header, list and player stay empty.
        if (!TextUtils.isEmpty(mContentId)) {
            HashMap<String, String> paramsMap = new HashMap<String, String>(4);
            paramsMap.put("contentId", mContentId);
            paramsMap.put("fromFlag", fromFlag);
            paramsMap.put("memberId", getSharedPreferencesUtil().getUserId());
            loadData("/client/getVideoContentById", paramsMap, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    if (body != null) {
                        // The body data is cast to VideoContentVo; a null body leaves the screen
                        // unchanged.
                        mAudioContentVo = (VideoContentVo) body.getData();
                        upDateUIAndPlayAudio();
                    }
                }
            });
        }
    }

    private void upDateUIAndPlayAudio() {
        if (mAudioContentVo != null && !TextUtils.isEmpty(mContentId)) {
            //清空集合数据
            data.clear();
            //更新点赞状态
            isZan = !StringUtil.isEmpty(getSharedPreferencesUtil().getIsZan("3", mAudioContentVo.getId() + ""));
            // The like flag is read from shared preferences under the key pair "3" and the content
            // id, the same pair updateZanStatus writes after a successful like.
            ivAudioZan.setSelected(isZan);
            //保存浏览历史
            DbMgr.getInstance().getHistoryTblMgr().saveAudioHistory(mContentId,
                    getSharedPreferencesUtil().getUserId(), mAudioContentVo.getTitle(),
                    mAudioContentVo.getListImgUrl(), mAudioContentVo.getPlayCount() + "", mAudioContentVo.getTopCount() + "", "", fromFlag);

            //更新点赞数
            int topCount = mAudioContentVo.getTopCount();
            tvAudioZanNum.setText(String.valueOf(topCount));
            //更新评论数
            int commentCount = mAudioContentVo.getCommentCount();
            tvVodCommentNum.setText(String.valueOf(commentCount));
            // The comment count label only becomes visible once data has loaded.
            tvVodCommentNum.setVisibility(View.VISIBLE);
            //更新播放数
            int playCount = mAudioContentVo.getPlayCount();
            tvAudioWatchNum.setText(String.valueOf(playCount));
            //加载模糊背景图
            String imgUrl = mAudioContentVo.getListImgUrl();
            // The same list image URL feeds both the blurred background and the header image.
            ImageLoader.LoadImageFuzzy(context, ivAudioBg, imgUrl);
            //加载头部图片
            ivAudioSingleBg.setImageUrl(imgUrl);
            //音频标题
            String title = mAudioContentVo.getTitle();
            tvAudioTitle.setText(title);
            //音频简介
            String summary = mAudioContentVo.getSummary();
            // The introduction section, a "音频介绍" header followed by the summary entry, is added
            // only when the summary is non-empty.
            if (!StringUtil.isEmpty(summary)) {
                data.add(new KnowledgeAudioEntity(KnowledgeAudioEntity.SPAN_SIZE_TWO, KnowledgeAudioEntity.ITEM_TEPE_AUDIO_CHANNEL, "音频介绍"));
                data.add(new KnowledgeAudioEntity(KnowledgeAudioEntity.SPAN_SIZE_TWO, KnowledgeAudioEntity.ITEM_TEPE_AUDIO_INTRODUCE, summary));
            }
            //加载相关音频
            if (mAudioContentVo.getRelatedVideoList() != null && mAudioContentVo.getRelatedVideoList().size() > 0) {
                data.add(new KnowledgeAudioEntity(KnowledgeAudioEntity.SPAN_SIZE_TWO, KnowledgeAudioEntity.ITEM_TEPE_AUDIO_CHANNEL, "相关音频"));
                List<RelatedVideoListVo> relatedVideoList = mAudioContentVo.getRelatedVideoList();
                // This repeats the outer null and size check on the same list.
                if (relatedVideoList != null && relatedVideoList.size() > 0) {
                    for (int i = 0; i < relatedVideoList.size(); i++) {
                        RelatedVideoListVo relatedVideoListVo = relatedVideoList.get(i);
                        data.add(new KnowledgeAudioEntity(KnowledgeAudioEntity.SPAN_SIZE_ONE, KnowledgeAudioEntity.ITEM_TYPE_AUDIO_RELATED, relatedVideoListVo));
                    }
                }
            }
            // Hands the rebuilt list to the adapter once all entries are in place. data.clear()
            // above empties it first, so switching content replaces the whole list.
            mKnowledgeAudioAdapter.setNewData(data);
            //播放音频
            List<VideoListVo> videoList = mAudioContentVo.getVideoList();
            // Only the first play URL of the first video entry is used. If any of these lists is
            // null or empty, nothing plays and the start button gets no listener from this load.
            if (videoList != null && videoList.size() > 0) {
                VideoListVo videoListVo = videoList.get(0);
                if (videoListVo != null) {
                    List<PlayUrlsVo> playUrls = videoListVo.getPlayUrls();
                    if (playUrls != null && playUrls.size() > 0) {
                        PlayUrlsVo playUrlsVo = playUrls.get(0);
                        String playUrl = playUrlsVo.getPlayUrl();
                        AudioModel audioModel = new AudioModel();
                        audioModel.setPath(playUrl);
                        // Playback starts here without the wifi-only check; that check applies
                        // only to later presses of the start button.
                        AudioPlayer.getInstance().play(audioModel);

                        //播放按钮：开启仅wifi播放且非wifi网络时先确认
                        start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When the wifi-only preference is on, a net type of 4 toggles
                                // playback directly and any other value asks first; with the
                                // preference off, the button always toggles.
                                if (SharedPreferencesUtil.getInstance(context).getWifiState("wifi")) {
                                    if (4 == DeviceInfoUtil.getNetType(context)) {
                                        //继续播放
                                        AudioPlayer.getInstance().playPause();
                                    } else {
                                        // The left button closes the dialog without acting; only
                                        // the right button toggles playback.
                                        DialogCustom.showDoubleDialog(context, "提示", "您设置了仅在wifi下播放音视频，是否继续播放？", "再想想", "任性播放", new DialogCustom.CustomDialogDouble() {
                                            @Override
                                            public void leftButtonClicked() {

                                            }

                                            @Override
                                            public void rightButtonClicked() {
                                                //继续播放
                                                AudioPlayer.getInstance().playPause();
                                            }
                                        });
                                    }
                                } else {
                                    //继续播放
                                    AudioPlayer.getInstance().playPause();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio pauses whenever the activity leaves the foreground. onResume only calls super, so
        // playback is not restarted and the user must press play.
        AudioPlayer.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the track and unregisters, so the singleton player no longer calls into this
        // finished activity.
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().removeOnPlayEventListener(this);
    }

    @Override
    protected void addListener() {
        sbProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge_audio;
    }

    @Override
    public void onChange(AudioModel music) {
    }

    @Override
    public void onPlayerStart() {
        // Sets the seek bar range and labels for the new track before updating the play icon.
        OnChangeMusic();
        onChangeUI();
    }

    @Override
    public void onPlayerPause() {
        onChangeUI();
    }

    @Override
    public void onPublish(long progress) {
        onChangeProgress((int) progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }


    public void onChangeUI() {
        AudioPlayer player = AudioPlayer.getInstance();
        // Preparing counts like playing, so the button shows the stop icon while a stream is still
        // loading.
        if (player.isPlaying() || player.isPreparing()) {
            start.setImageResource(R.mipmap.audio_stop_new);
        } else {
            start.setImageResource(R.mipmap.audio_play_new);
        }
    }

    public void OnChangeMusic() {
        AudioPlayer player = AudioPlayer.getInstance();
        long position = player.getCurrentPosition();
        long duration = player.getTotalPosition();

        // When the player reports no positive duration, the seek bar and labels are left as they
        // were. Otherwise the bar range uses the player's units, and the total label comes from
        // TimeUtils.formatTime(duration).
        if (duration > 0) {
            sbProgress.setProgress((int) position);
            sbProgress.setMax((int) duration);
            // Resets the label throttle, so the first progress change of 1000 or more rewrites the
            // "00:00" set below.
            mLastProgress = 0;

            current.setText("00:00");
            total.setText(TimeUtils.formatTime(duration));
        }
    }

    public void onChangeProgress(int progress) {
        // While the user drags, player updates are dropped; onStopTrackingTouch then seeks to the
        // thumb position.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // For example, with mLastProgress at 0 a progress of 999 leaves the label alone, while
            // 1000 updates it and stores 1000. User drags pass through here too, so the label
            // follows the thumb.
            if (Math.abs(progress - mLastProgress) >= 1000L) {
                current.setText(TimeUtils.formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            AudioPlayer player = AudioPlayer.getInstance();
            // Seeks only when a track is playing or paused; otherwise the thumb snaps back to 0.
            if (player.isPlaying() || player.isPausing()) {
                int progress = seekBar.getProgress();
                player.seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    protected String getViewTitle() {
        return "音频详情";
    }

    @Override
    public void OnClickAVListener(RelatedVideoListVo relatedVideoListVo) {
        //切换音频播放
        if (relatedVideoListVo != null) {
            // Switching content replaces the id, re-reads the collect state and requests the new
            // item. The response callback then rebuilds the screen and plays the new audio.
            mContentId = String.valueOf(relatedVideoListVo.getContentId());
            upDateAudioStatus();
            loadAudioData();
        }
    }

    @OnClick({R.id.ll_vod_zan, R.id.fl_comment, R.id.iv_vod_collect, R.id.iv_vod_share})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_vod_zan:
                updateZanStatus();
                break;
            // Collecting writes to the local database and updates the icon at once, with no server
            // request.
            case R.id.iv_vod_collect:
                // Collect state lives in the local database. Only cancelling posts an event with
                // the audio type; adding posts none.
                if (isCollectAudio) {
                    DbMgr.getInstance().getHistoryTblMgr().deleteCollectAudio(mContentId, getSharedPreferencesUtil().getUserId());
                    isCollectAudio = false;
                    ToastTools.showToast(context, "已取消收藏");
                    //发送收藏变更事件
                    HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
                    historyMessageEvent.setHistoryMessageType(HistoryMessageEvent.HISTORY_MESSAGE_TYPE_AUDIO);
                    EventBus.getDefault().post(historyMessageEvent);
                } else {
                    setAudioCollect();
                    // Becomes true only under the same condition that lets setAudioCollect save
                    // the row, so the icon matches what was stored.
                    isCollectAudio = mAudioContentVo != null && !TextUtils.isEmpty(mContentId);
                }
                ivVodCollect.setSelected(isCollectAudio);
                break;
            case R.id.iv_vod_share:
                // The share dialog is created on first use and kept, because onActivityResult
                // forwards results to it.
                if (dialogShare == null) {
                    dialogShare = new DialogShare(context, this);
                }
                if (mAudioContentVo != null) {
                    dialogShare.showDialog(mAudioContentVo.getTitle(), mAudioContentVo.getTitle(), mAudioContentVo.getShareUrl(), mAudioContentVo.getListImgUrl());
                }
                break;
            case R.id.fl_comment:
                //进入评论界面
                if (mAudioContentVo != null) {
                    // Content type "6" is the same value the like request sends for this screen.
                    Navigate.enterCommentActivity(context, mAudioContentVo.getId() + "", "6");
                }
                break;
            default:
                break;
        }
    }

    private void setAudioCollect() {
        // Nothing is saved or shown before the content has loaded; the success toast comes before
        // the database write.
        if (mAudioContentVo != null && !TextUtils.isEmpty(mContentId)) {
            ToastTools.showToast(context, "收藏成功");
            DbMgr.getInstance().getHistoryTblMgr().saveAudioCollect(mContentId,
                    getSharedPreferencesUtil().getUserId(), mAudioContentVo.getTitle(),
                    mAudioContentVo.getListImgUrl(), mAudioContentVo.getPlayCount() + "", mAudioContentVo.getTopCount() + "", "", fromFlag);
        }
    }

    /**
     * Share outcomes need no handling here; the three callbacks only satisfy ShareUtilCallBack.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share dialog's SSO handler, but only once a share dialog exists.
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    //更新音频状态，是否被收藏
    private void upDateAudioStatus() {
        // Read for the current content id at start and on each switch.
        isCollectAudio = DbMgr.getInstance().getHistoryTblMgr().isCollectAudio(mContentId, getSharedPreferencesUtil().getUserId());
        // Keeps the collect icon in step with the database value just read.
        ivVodCollect.setSelected(isCollectAudio);
    }

    //更新点赞状态
    private void updateZanStatus() {
        // A local check on isZan avoids sending a second like to the server.
        if (isZan) {
            ToastTools.showToast(context, "您已经赞过了");
        } else {
            // No request is sent until content has loaded with a non-zero id.
            if (mAudioContentVo != null && mAudioContentVo.getId() != 0) {
                HashMap<String, String> bodyMap = new HashMap<>();
                bodyMap.put("realId", "" + mAudioContentVo.getId());
                bodyMap.put("contentType", "6");
                bodyMap.put("userId", getSharedPreferencesUtil().getUserId());
                loadData("/client/addTopDataByContent", bodyMap, new NetWorkAbstactCallBack() {
                    @Override
                    public void onResponseSuccess(CommonResultBody body) {
                        ToastTools.showToast(context, "点赞成功");
                        isZan = true;
                        // The count is bumped locally instead of reloading, so the label reads one
                        // higher than the loaded value.
                        mAudioContentVo.setTopCount(mAudioContentVo.getTopCount() + 1);
                        tvAudioZanNum.setText("" + mAudioContentVo.getTopCount());
                        ivAudioZan.setSelected(true);
                        // Records the like under the key pair "3" and the content id, so later
                        // loads of this item show the like as selected.
                        getSharedPreferencesUtil().isZan("3", mAudioContentVo.getId() + "");
                    }
                });
            }
        }
    }
}
