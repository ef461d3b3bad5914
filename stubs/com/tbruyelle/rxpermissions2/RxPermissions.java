// Stand-in for RxPermissions of the RxPermissions library (rxpermissions2), which no registry
// serves. It shows no prompt: it reports, as Observables, the state the activity's context gives
// for each permission (granted or not, and whether a rationale should be shown).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    private Permission stateOf(String name) {
        boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
        boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
        return new Permission(name, granted, rationale);
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> states = new ArrayList<>();
        for (String name : permissions) {
            states.add(stateOf(name));
        }
        return Observable.fromIterable(states);
    }

    /**
     * One Permission for all names: granted when every one is, rationale when any refused one
     * asks for it, its name the names joined with ", ".
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        boolean granted = true;
        boolean rationale = false;
        for (String name : permissions) {
            Permission state = stateOf(name);
            granted &= state.granted;
            rationale |= state.shouldShowRequestPermissionRationale;
        }
        return Observable.just(new Permission(TextUtils.join(", ", permissions), granted, rationale));
    }
}
