/*
 * A GSYVideoPlayer view for live streams with its own layout and icons. setUp plays the model's
 * URL without caching, progress updates change only the current-time text, and a horizontal swipe
 * in full screen never seeks. The start button image is kept in a field and refreshed by
 * updateStartImage.
 */
package com.tj.base.av.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tj.base.av.model.VideoModel;
import com.tj.base.utils.TimeUtils;
import com.tj.tcm.R;

/**
 * 直播播放器
 */
public class LivePlayer extends StandardGSYVideoPlayer {

    /**
     * Taken from mStartButton in updateStartImage and null until that has run.
     */
    private ImageView startView;

    public LivePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LivePlayer(Context context) {
        super(context);
    }

    public LivePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_live;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    protected void updateStartImage() {
        // Only the playing state shows the pause icon; error and every other state show the play
        // icon.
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
        // Clears the UI the parent's way, then during preparing shows the start button and hides
        // the bottom bar.
        super.changeUiToCompleteClear();
        setViewShowState(startView, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (startView != null) {
            setViewShowState(startView, VISIBLE);
            // While buffering, the start button shows the play icon.
            startView.setImageResource(R.mipmap.player_play);
        }
    }

    @Override
    public int getEnlargeImageRes() {
        // Enlarge and shrink use the same icon.
        return R.mipmap.player_fullscreen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.player_fullscreen;
    }

    public boolean setUp(VideoModel videoModel) {
        String videoModelUrl = videoModel.getUrl();
        String videoModelName = videoModel.getTitle();
        // The second argument is false, so live playback is never cached.
        return setUp(videoModelUrl, false, videoModelName);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        LivePlayer livePlayer = (LivePlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        return livePlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        // Total time and the progress bar are not updated, and a zero current time leaves the
        // previous text in place.
        if (currentTime > 0) {
            mCurrentTimeTextView.setText(TimeUtils.stringForTime(currentTime));
        }
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent logic runs first and the flag is then cleared, so a swipe cannot change
        // position.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;
    }
}
