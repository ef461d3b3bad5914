/*
 * A process-wide singleton that wraps one IjkMediaPlayer and keeps a state field (idle, preparing,
 * playing, pause) that decides which calls take effect. init must run before any other method,
 * because it creates the player, the focus manager and the main-thread Handler. play resets the
 * player and prepares a model asynchronously, and the prepared callback leaves it paused. start
 * first requests audio focus, then plays and begins a progress post every 300 ms. Registered
 * listeners hear about model changes, start, pause and position.
 */
package com.tj.base.av.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tj.base.av.model.AudioModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 音频播放管理器
 */
public class AudioPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    /**
     * Delay in milliseconds between progress posts.
     */
    private static final long TIME_UPDATE = 300L;

    private AudioFocusManager audioFocusManager;
    private IjkMediaPlayer ijkMediaPlayer;
    private Context mContext;
    private Handler mHandler;
    private int currentState = STATE_IDLE;
    private final List<AudioPlayerEventListener> listeners = new ArrayList<>();
    private static AudioPlayer instance = null;

    private AudioPlayer() {
    }

    public synchronized static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * 初始化.
     */
    public void init(Context context) {
        // The application context is kept, so the singleton holds no Activity.
        mContext = context.getApplicationContext();
        audioFocusManager = new AudioFocusManager(mContext);
        ijkMediaPlayer = new IjkMediaPlayer();
        // Uses the main looper, so progress callbacks from mPublishRunnable reach listeners on the
        // UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        ijkMediaPlayer.setOnPreparedListener(mPreparedListener);
        ijkMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        ijkMediaPlayer.setOnCompletionListener(mCompletionListener);
        ijkMediaPlayer.setOnErrorListener(mOnErrorListener);
    }

    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        // Completion calls pause(), which abandons focus and sets the state to pause rather than
        // idle, so position and duration are still read from the player.
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            //播放完成
            pause();
        }
    };
    private IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mediaPlayer) {
            // Once prepareAsync finishes, the state moves from preparing to pause and listeners
            // get onPlayerPause; sound starts only after start, resume or playPause.
            pause();
        }
    };
    /**
     * The buffering percent is not forwarded, and nothing in this class calls a listener's
     * onBufferingUpdate.
     */
    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

        }
    };
    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
            // stop resets the player and returns the state to idle.
            stop();
            return true;
        }
    };

    public void addOnPlayEventListener(AudioPlayerEventListener listener) {
        // Duplicates are ignored, and listeners are notified in the order they were added.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(AudioPlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void resume() {
        if (isPausing()) {
            start();
        }
    }

    /**
     * Preparing is cancelled by stop, playing pauses and paused starts again; idle does nothing.
     */
    public void playPause() {
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPausing()) {
            start();
        }
    }

    /**
     * 准备播放.
     */

    public void play(AudioModel mAudioModel) {
        // A null model is ignored; on IOException the state becomes idle and listeners are not
        // told.
        if (mAudioModel != null) {
            try {
                // reset puts the player back to its initial state, so setDataSource can follow
                // whatever played before.
                ijkMediaPlayer.reset();
                ijkMediaPlayer.setDataSource(mAudioModel.getPath());
                ijkMediaPlayer.prepareAsync();
                // mPreparedListener later changes this state to pause.
                currentState = STATE_PREPARING;
                for(AudioPlayerEventListener listener: listeners) {
                    listener.onChange(mAudioModel);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("AudioPlayer==>", "当前歌曲无法播放");
                // Nothing can play, so the progress loop stops and focus is given up.
                mHandler.removeCallbacks(mPublishRunnable);
                audioFocusManager.abandonAudioFocus();
                currentState = STATE_IDLE;
            }
        }
    }

    /**
     * 开始播放.
     */
    public void start() {
        // When focus is denied, state, player and listeners are left untouched.
        if (audioFocusManager.requestAudioFocus()) {
            ijkMediaPlayer.start();
            currentState = STATE_PLAYING;
            // Starts the progress loop, which reposts itself until pause removes it.
            mHandler.post(mPublishRunnable);
            for (AudioPlayerEventListener listener : listeners) {
                listener.onPlayerStart();
            }
        }
    }

    /**
     * 停止播放.
     */
    public void stop() {
        // Goes through pause first, so focus is abandoned and listeners are notified before the
        // reset.
        if (!isIdle()) {
            pause();
            ijkMediaPlayer.reset();
            currentState = STATE_IDLE;
        }
    }

    public void pause() {
        pause(true);
    }

    /**
     * 暂停播放.
     */
    public void pause(boolean abandonAudioFocus) {
        // Runs whatever the previous state was: it always sets pause and notifies listeners.
        ijkMediaPlayer.pause();
        currentState = STATE_PAUSE;
        mHandler.removeCallbacks(mPublishRunnable);
        // AudioFocusManager passes false on a transient loss, so focus stays held and a later gain
        // can resume.
        if (abandonAudioFocus) {
            audioFocusManager.abandonAudioFocus();
        }
        for (AudioPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    /**
     * 当前歌曲拖拽.
     */
    public void seekTo(int msec) {
        // Seeks only when prepared and publishes the requested msec at once instead of waiting for
        // the next tick.
        if (isPlaying() || isPausing()) {
            ijkMediaPlayer.seekTo(msec);
            for (AudioPlayerEventListener listener : listeners) {
                listener.onPublish(msec);
            }
        }
    }

    /**
     * 获取音乐会话Id.
     */
    public int getAudioSessionId() {
        return ijkMediaPlayer.getAudioSessionId();
    }

    /**
     * 获取当前歌曲的进度.
     */
    public long getCurrentPosition() {
        return isPlaying() || isPausing() ? ijkMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * 获取当前歌曲总时长.
     */
    public long getTotalPosition() {
        // Returns 1000 rather than 0 when idle or preparing.
        return isPlaying() || isPausing() ? ijkMediaPlayer.getDuration() : 1000;
    }

    /**
     * 获取音乐播放对象.
     */
    public IjkMediaPlayer getIjkMediaPlayer() {
        return ijkMediaPlayer;
    }

    /**
     * 是否在播放.
     */
    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    /**
     * 是否在暂停播放.
     */
    public boolean isPausing() {
        return currentState == STATE_PAUSE;
    }

    /**
     * 是否在预备播放.
     */
    public boolean isPreparing() {
        return currentState == STATE_PREPARING;
    }

    public boolean isIdle() {
        return currentState == STATE_IDLE;
    }

    /**
     * 播放时定时发布当前进度.
     */
    private Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (AudioPlayerEventListener listener : listeners) {
                    listener.onPublish(ijkMediaPlayer.getCurrentPosition());
                }
            }
            // Reposts itself every 300 ms even when not playing; only the removeCallbacks calls in
            // pause and in the play failure path end the loop.
            mHandler.postDelayed(this, TIME_UPDATE);
        }
    };
}
