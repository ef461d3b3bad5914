// Stand-in for the ijk media player (tv.danmaku.ijk.media.player.IjkMediaPlayer). It decodes and
// plays nothing: it holds the source set, reports "prepared" on the main thread's next pass after
// prepareAsync, and keeps the play/pause state, the position last sought to and the volume. The
// duration is unknown (0) because no media is read.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private String dataSource;
    private boolean playing;
    private long position;
    private float leftVolume = 1.0f;
    private float rightVolume = 1.0f;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
        }
    };

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void reset() {
        handler.removeCallbacks(prepared);
        dataSource = null;
        playing = false;
        position = 0;
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    public void prepareAsync() {
        handler.post(prepared);
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void seekTo(long msec) {
        position = msec;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public int getAudioSessionId() {
        return 0;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }
}
