// Stand-in for the RxPermissions class that the PictureSelector library carries, which no
// registry serves. It shows no prompt: request() emits true when the activity's context holds
// every permission asked for, false otherwise.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String name : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
        }
        return Observable.just(granted);
    }
}
