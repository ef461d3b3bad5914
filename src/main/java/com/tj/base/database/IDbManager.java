/*
 * Contract for setting up databases once an Android Context is available.
 */
package com.tj.base.database;

import android.content.Context;

/**
 * 用来管理所有数据库的初始化工作
 */

public interface IDbManager {
    void init(Context context);


}
