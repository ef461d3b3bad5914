// Stand-in for the video player view base of GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base
// .GSYBaseVideoPlayer). It decodes and shows no video: it holds the URL and title set, keeps the
// play state (normal, preparing, playing, paused, complete, error) and the position (the seek
// point given, since nothing advances it), and drives the subclass's UI hooks.
// Its controls come from the subclass layout (getLayoutId) by id name: "start", "fullscreen",
// "back", "layout_bottom" (a ViewGroup), "current" (a TextView) and "thumb" (a ViewGroup); a
// control the layout lacks is made in code.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Every state change runs synchronously through setStateAndUi. As a result, startPlayLogic passes
 * through preparing to playing within one call, whereas the library's player stays in preparing
 * until its media player reports it is prepared.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    private static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ViewGroup mBottomContainer;
    protected TextView mCurrentTimeTextView;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mCurrentPosition;
    protected long mSeekOnStart;
    protected boolean mChangePosition;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mShowFullAnimation = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mAutoFullWithSize;
    protected boolean mCache;
    protected String mUrl;
    protected String mTitle;

    /** Set on a fullscreen copy: the player it was opened from. */
    private GSYBaseVideoPlayer mNormalPlayer;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = findByName(context, "start");
        if (mStartButton == null) {
            mStartButton = new ImageView(context);
            addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
        mBottomContainer = (ViewGroup) findByName(context, "layout_bottom");
        if (mBottomContainer == null) {
            mBottomContainer = new LinearLayout(context);
            addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }
        mCurrentTimeTextView = (TextView) findByName(context, "current");
        if (mCurrentTimeTextView == null) {
            mCurrentTimeTextView = new TextView(context);
            mBottomContainer.addView(mCurrentTimeTextView);
        }
        mFullscreenButton = (ImageView) findByName(context, "fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mBottomContainer.addView(mFullscreenButton);
        }
        mBackButton = (ImageView) findByName(context, "back");
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        mThumbImageViewLayout = (ViewGroup) findByName(context, "thumb");
        int fullscreenRes = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
        if (fullscreenRes != 0) {
            mFullscreenButton.setImageResource(fullscreenRes);
        }
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        updateStartImage();
    }

    private View findByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    /**
     * This stub always returns true, while the library's setUp can return false and leave the
     * player unchanged, for example when it is called again too soon after a fullscreen switch.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Preparing, then playing from the seek point; an empty URL ends in the error state. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mCurrentPosition = mSeekOnStart > 0 ? mSeekOnStart : 0;
        setStateAndUi(CURRENT_STATE_PLAYING);
        setProgressAndTime(0, 0, (int) mCurrentPosition, 0);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        releaseVideos();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** There is no decoder to free. */
    protected void releaseVideos() {
    }

    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                setViewShowState(mStartButton, VISIBLE);
                setViewShowState(mBottomContainer, VISIBLE);
                setViewShowState(mThumbImageViewLayout, INVISIBLE);
                break;
            case CURRENT_STATE_PAUSE:
                setViewShowState(mStartButton, VISIBLE);
                break;
            default:
                changeUiToCompleteClear();
                break;
        }
        updateStartImage();
    }

    protected void updateStartImage() {
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void changeUiToCompleteClear() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Only the current-time text is set here, and progress, secondary progress and total time are
     * ignored; the library also moves its seek bar and shows the total time.
     */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        mCurrentTimeTextView.setText(formatTime(currentTime));
    }

    /**
     * This always gives minutes and seconds, so 3,725,000 ms gives "62:05"; the library's time
     * formatting adds an hours field past one hour.
     */
    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = mIsTouchWiget && absDeltaX > absDeltaY;
    }

    /**
     * Returning 0 here leaves the fullscreen button without an image unless a subclass overrides
     * it, whereas the library returns its own default drawable.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public void setThumbImageView(View view) {
        ViewGroup parent = mThumbImageViewLayout != null ? mThumbImageViewLayout : this;
        if (mThumbImageView != null) {
            parent.removeView(mThumbImageView);
        }
        mThumbImageView = view;
        parent.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /**
     * Opens a fullscreen copy of this player (same class, made with its (Context, Boolean)
     * constructor) over the whole window of the activity, carrying URL, title, state and position.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar arguments are ignored here, while the library hides the
        // action bar and status bar according to them.
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        full.setTag(FULLSCREEN_TAG);
        full.mNormalPlayer = this;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mSeekOnStart = mSeekOnStart;
        full.mCurrentPosition = mCurrentPosition;
        decor.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        full.setStateAndUi(mCurrentState);
        return full;
    }

    /** Back from fullscreen: removes the fullscreen copy and takes its state and position back. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            mCurrentPosition = gsyVideoPlayer.mCurrentPosition;
            setStateAndUi(gsyVideoPlayer.mCurrentState);
        }
    }

    /** Closes the fullscreen player shown in the activity, if any; true when one was closed. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        View view = decor.findViewWithTag(FULLSCREEN_TAG);
        if (!(view instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) view;
        GSYVideoPlayer fullPlayer = full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
        if (full.mNormalPlayer != null) {
            full.mNormalPlayer.resolveNormalVideoShow(full, decor, fullPlayer);
        } else {
            decor.removeView(full);
        }
        return true;
    }
}
