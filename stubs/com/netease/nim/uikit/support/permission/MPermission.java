// Stand-in for the IM UI kit's permission helper (com.netease.nim.uikit.support.permission
// .MPermission): hands a permission result to the target's annotated methods for that request
// code. All granted calls the @OnMPermissionGranted ones; otherwise the @OnMPermissionDenied
// ones, or the @OnMPermissionNeverAskAgain ones when a refused permission may no longer be asked
// for. A method is called at most once.
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.reflect.Method;

public class MPermission {

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = true;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        for (Method method : activity.getClass().getMethods()) {
            boolean call;
            if (granted) {
                OnMPermissionGranted g = method.getAnnotation(OnMPermissionGranted.class);
                call = g != null && g.value() == requestCode;
            } else if (neverAskAgain) {
                OnMPermissionNeverAskAgain n = method.getAnnotation(OnMPermissionNeverAskAgain.class);
                call = n != null && n.value() == requestCode;
            } else {
                OnMPermissionDenied d = method.getAnnotation(OnMPermissionDenied.class);
                call = d != null && d.value() == requestCode;
            }
            if (call) {
                try {
                    method.invoke(activity);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
