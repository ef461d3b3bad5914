/*
 * Translates Android audio focus changes into calls on the AudioPlayer singleton.
 * requestAudioFocus and abandonAudioFocus register and unregister this object for music-stream
 * focus, and onAudioFocusChange pauses, resumes or changes volume. A flag shared between callbacks
 * records a transient loss, so a later focus gain restarts playback only after such a loss.
 */
package com.tj.base.av.audio;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 音频焦点管理.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;
    private boolean isPausedByFocusLossTransient;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 请求焦点.
     */
    public boolean requestAudioFocus() {
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Any result other than granted counts as false, and AudioPlayer.start then does nothing.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * 放弃焦点.
     */
    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int i) {
        switch (i) {
            // A permanent loss uses pause(), which also abandons focus, and leaves the flag unset,
            // so a later gain does not restart playback.
            case AudioManager.AUDIOFOCUS_LOSS:
                // 永久丢失焦点
                AudioPlayer.getInstance().pause();
                break;
            // pause(false) keeps focus registered so a later AUDIOFOCUS_GAIN can arrive, and the
            // flag marks that playback should resume then.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // 临时丢失焦点，如接收电话
                AudioPlayer.getInstance().pause(false);
                isPausedByFocusLossTransient = true;
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // 获取焦点
                if (isPausedByFocusLossTransient) {
                    Log.e("TAG", "执行了焦点的start");
                    AudioPlayer.getInstance().start();
                }
                // Full volume is restored on every gain, whether or not playback resumed, which
                // undoes the 0.5 duck below.
                IjkMediaPlayer ijkPlayer = AudioPlayer.getInstance().getIjkMediaPlayer();
                if (ijkPlayer != null) {
                    ijkPlayer.setVolume(1.0f, 1.0f);
                }
                // Cleared on every gain, so only the first gain after a transient loss restarts
                // playback.
                isPausedByFocusLossTransient = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // 暂时失去焦点，但是可以继续播放音量较小的音频内容
                IjkMediaPlayer ijkMediaPlayer = AudioPlayer.getInstance().getIjkMediaPlayer();
                if (ijkMediaPlayer != null) {
                    // Halves both channels and keeps playing; the next AUDIOFOCUS_GAIN sets them
                    // back to 1.0.
                    ijkMediaPlayer.setVolume(0.5f, 0.5f);
                }
                break;
        }
    }

}
