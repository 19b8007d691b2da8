// Stand-in for Capacitor's com.getcapacitor.annotation.PermissionCallback.
package com.getcapacitor.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method that answers a call once its permission request is done. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionCallback {
}
