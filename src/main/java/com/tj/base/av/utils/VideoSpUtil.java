/*
 * Stores a video playback position for each URL in SharedPreferences, with the URL string as the
 * key. One static instance and one static preferences object serve every call. The first
 * getInstance call fixes the file name and mode, and later calls with another name still get that
 * first file.
 */
package com.tj.base.av.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tj.base.utils.SharedPreferencesBase;

public class VideoSpUtil extends SharedPreferencesBase {
    //默认名称
    private static final String DEFAULT_PREF_NAME = "video_pref";
    /**
     * Static and set again by the public constructor, so creating an instance directly also
     * changes the file the existing singleton uses.
     */
    private static SharedPreferences sharedPreferences;
    private static VideoSpUtil videoSpUtil;
    public VideoSpUtil(Context context, String preName, int mode) {
        super();
        sharedPreferences = context.getSharedPreferences(preName,mode);
    }
    public static VideoSpUtil getInstance(Context context,String preName,int mode){
        if (videoSpUtil == null){
            videoSpUtil = new VideoSpUtil(context,preName,mode);
        }
        return videoSpUtil;
    }
    public static VideoSpUtil getInstance(Context context,String preName){
        return getInstance(context,preName,0);
    }
    public static VideoSpUtil getInstance(Context context){
        return getInstance(context,DEFAULT_PREF_NAME);
    }
    @Override
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void setVideoKeyAndValue(String videoUrl,long progress){
        // Saves only for a non-empty URL and a positive progress, so a progress of 0 leaves any
        // older entry in place.
        if(!TextUtils.isEmpty(videoUrl) && progress >0){
            addLong(videoUrl,progress);
        }
    }

    public long getVideoPositionWithUrl(String videoUrl){
        long progress = 0;
        if (!TextUtils.isEmpty(videoUrl)){
            // A URL with no saved entry yields 0.
            progress = getLong(videoUrl,0);
        }
        return progress;
    }

    public void removeVideoPositionWithUrl(String videoUrl){
        if (!TextUtils.isEmpty(videoUrl)){
            removeKey(videoUrl);
        }
    }
}
