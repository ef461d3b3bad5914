package com.tj.tcm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tj.tcm.db.DbMgr;
import com.tj.tcm.interfaceurl.Constant;
import com.torvevo.update.TorvevoUpdateAgent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The app: sets up xUtils view injection, the local database and the update service's address,
 * and keeps the open screens so they can all be closed at once.
 */
public class TCMApplication extends Application {

    private static Context context;

    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
        DbMgr.getInstance().init(this);
        TorvevoUpdateAgent.setUpdateServerUrl(Constant.getAppUpdateUrl());
    }

    public static Context getContext() {
        return context;
    }

    public void addActivity_(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity_(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every screen in the list and empties it.
     */
    public void removeALLActivity_() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
