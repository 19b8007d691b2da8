// Stand-in for Capacitor's com.getcapacitor.PluginMethod.
package com.getcapacitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a plugin method the host may invoke by name. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginMethod {
}
