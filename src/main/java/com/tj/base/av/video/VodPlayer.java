/*
 * An on-demand player view that remembers where each URL stopped. It keeps the current URL and
 * copies it into the full-screen player and back again. When videos are released it saves
 * mCurrentPosition through VideoSpUtil, and it clears the saved entry when playback finishes by
 * itself.
 */
package com.tj.base.av.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tj.base.av.model.VideoModel;
import com.tj.base.av.utils.VideoSpUtil;
import com.tj.tcm.R;

public class VodPlayer extends StandardGSYVideoPlayer {
    /**
     * Taken from mStartButton in updateStartImage and null until that has run.
     */
    private ImageView startView;
    /**
     * 当前播放的url
     */
    private String videoModelUrl;

    /**
     * Context passed to VideoSpUtil in onAutoCompletion and releaseVideos.
     */
    private Context mContext;

    public VodPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VodPlayer(Context context) {
        super(context);
    }

    public VodPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_vod;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mContext = context;
        initView();
    }

    private void initView() {
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            startView = ((ImageView) mStartButton);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                startView.setImageResource(R.mipmap.player_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                startView.setImageResource(R.mipmap.player_play);
            } else {
                startView.setImageResource(R.mipmap.player_play);
            }
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToCompleteClear();
        setViewShowState(startView, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (startView != null) {
            setViewShowState(startView, VISIBLE);
            startView.setImageResource(R.mipmap.player_play);
        }
    }

    @Override
    public int getEnlargeImageRes() {
        // Unlike LivePlayer, enlarge and shrink use different icons.
        return R.mipmap.player_no_fullscreen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.player_fullscreen;
    }

    public boolean setUp(VideoModel videoModel, boolean cacheWithPlay) {
        // Kept so the position can later be saved or cleared under this URL.
        this.videoModelUrl = videoModel.getUrl();
        String videoModelName = videoModel.getTitle();
        return setUp(videoModelUrl, cacheWithPlay, videoModelName);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        VodPlayer vodPlayer = (VodPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        // The full-screen player is a separate instance, so it needs the URL or its own release
        // would save nothing.
        vodPlayer.videoModelUrl = videoModelUrl;
        return vodPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // On leaving full screen, takes back the URL held by the full-screen player.
        if (gsyVideoPlayer != null) {
            VodPlayer videoPlayer = (VodPlayer) gsyVideoPlayer;
            videoModelUrl = videoPlayer.videoModelUrl;
        }
    }

    @Override
    public void onAutoCompletion() {
        // A natural end removes the saved position, so the next time this URL plays there is no
        // stored position to resume from.
        if (!TextUtils.isEmpty(videoModelUrl)) {
            VideoSpUtil.getInstance(mContext).removeVideoPositionWithUrl(videoModelUrl);
        }
        super.onAutoCompletion();
    }

    @Override
    protected void releaseVideos() {
        // Saves only when the URL is known and the position is above 0, before the parent releases
        // the player.
        if (!TextUtils.isEmpty(videoModelUrl) && mCurrentPosition > 0) {
            VideoSpUtil.getInstance(mContext).setVideoKeyAndValue(videoModelUrl, mCurrentPosition);
        }
        super.releaseVideos();
    }
}
