/*
 * Reports whether the calling thread is the main Looper's thread.
 */
package com.tj.base.utils;

import android.os.Looper;

/**
 * 判断当前线程是否为主线程
 *
 */

public class ThreadUtils {

    public static boolean isMainThread(){
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

}
