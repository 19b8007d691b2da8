// Stand-in for Capacitor's com.getcapacitor.Plugin, the base of a plugin run by PluginHost.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;
import com.getcapacitor.annotation.PermissionCallback;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** A plugin on its host's activity, with its permission aliases from @CapacitorPlugin. */
public class Plugin {
    PluginHost host;
    private final Set<String> asked = new HashSet<>();

    public Activity getActivity() {
        return host.activity;
    }

    public Context getContext() {
        return host.activity;
    }

    protected void notifyListeners(String event, JSObject data) {
        host.events.onEvent(event, data);
    }

    private Permission[] permissions() {
        return getClass().getAnnotation(CapacitorPlugin.class).permissions();
    }

    private String[] strings(String alias) {
        return Arrays.stream(permissions()).filter(p -> p.alias().equals(alias)).findFirst()
                .map(Permission::strings).orElse(new String[0]);
    }

    /** Whether the app manifest requests every permission of the alias. */
    public boolean isPermissionDeclared(String alias) {
        try {
            String[] requested = getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).containsAll(Arrays.asList(strings(alias)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** GRANTED when the OS grants all of the alias's permissions; DENIED once asked; else PROMPT. */
    public PermissionState getPermissionState(String alias) {
        for (String permission : strings(alias)) {
            if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return asked.contains(alias) ? PermissionState.DENIED : PermissionState.PROMPT;
            }
        }
        return PermissionState.GRANTED;
    }

    private void ask(String alias) {
        getActivity().requestPermissions(strings(alias), 0);
        asked.add(alias);
    }

    /** Asks for the alias, then answers the call through the @PermissionCallback method of that name. */
    protected void requestPermissionForAlias(String alias, PluginCall call, String callbackName) {
        // The callback runs right after the dialog is requested, not after the user answers as in
        // Capacitor, so an alias not already granted reads DENIED there.
        ask(alias);
        for (Method m : getClass().getDeclaredMethods()) {
            if (m.getName().equals(callbackName) && m.isAnnotationPresent(PermissionCallback.class)) {
                PluginHost.run(m, this, call);
                return;
            }
        }
        throw new IllegalArgumentException("no @PermissionCallback " + callbackName);
    }

    /** Resolves {alias: state} for each alias. */
    @PluginMethod
    public void checkPermissions(PluginCall call) {
        JSObject states = new JSObject();
        for (Permission p : permissions()) {
            states.put(p.alias(), getPermissionState(p.alias()).toString());
        }
        call.resolve(states);
    }

    /** Asks for every alias, then answers like checkPermissions. */
    @PluginMethod
    public void requestPermissions(PluginCall call) {
        for (Permission p : permissions()) {
            ask(p.alias());
        }
        // Resolves without waiting for the user's answer, so an alias not granted before asking
        // reads DENIED; Capacitor resolves once the permission result arrives.
        checkPermissions(call);
    }
}
