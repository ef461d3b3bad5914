// Stand-in for the IM UI kit's permission-result annotation (com.netease.nim.uikit.support
// .permission.annotation.OnMPermissionNeverAskAgain): marks the method MPermission calls for that result
// of the given request code.
package com.netease.nim.uikit.support.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
