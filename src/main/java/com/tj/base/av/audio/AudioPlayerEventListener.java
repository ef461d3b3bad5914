/*
 * Callbacks that AudioPlayer sends to registered listeners about the current model, playback
 * position, start and pause.
 */
package com.tj.base.av.audio;

import com.tj.base.av.model.AudioModel;

public interface AudioPlayerEventListener {

    /**
     * 播放事件监听
     */
    void onChange(AudioModel audioModel);

    /**
     * 缓存回调
     *
     */
    void onBufferingUpdate(int percent);

    /**
     * 更新进度
     *
     */
    void onPublish(long progress);

    /**
     * 音频播放
     */
    void onPlayerStart();

    /**
     * 音频暂停
     */
    void onPlayerPause();
}
