// Stand-in for Capacitor's Bridge (its Android host): runs one plugin on an Activity, no WebView or JavaScript.
package com.getcapacitor;

import android.app.Activity;

import com.google.common.base.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;

/** Creates a plugin on an activity, invokes its @PluginMethods by name and hands back their answers. */
public class PluginHost {
    /** Told each answer: resolved with its data, or rejected with {message, code, exception}. */
    public interface ResultListener {
        void onResult(PluginCall call, boolean resolved, JSObject data);
    }

    /** Told each event the plugin fires. */
    public interface EventListener {
        void onEvent(String event, JSObject data);
    }

    public final Activity activity;
    public final Plugin plugin;
    ResultListener results = (call, resolved, data) -> { };
    EventListener events = (event, data) -> { };

    public PluginHost(Activity activity, Class<? extends Plugin> type) throws ReflectiveOperationException {
        this.activity = activity;
        this.plugin = type.getDeclaredConstructor().newInstance();
        plugin.host = this;
    }

    public void setResultListener(ResultListener listener) {
        results = listener;
    }

    public void setEventListener(EventListener listener) {
        events = listener;
    }

    public PluginCall invoke(String method, String json) throws JSONException {
        return invoke(method, new JSObject(json));
    }

    /** Runs the @PluginMethod of that name; an unknown name rejects with UNIMPLEMENTED. */
    public PluginCall invoke(String method, JSObject data) {
        PluginCall call = new PluginCall(method, data, results);
        for (Method m : plugin.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(PluginMethod.class)) {
                // Runs synchronously on the caller's thread; Capacitor's Bridge posts plugin
                // method calls to its own plugin thread.
                run(m, plugin, call);
                return call;
            }
        }
        call.reject("not implemented: " + method, "UNIMPLEMENTED");
        return call;
    }

    /** Calls m on target with the call; what m throws goes on unwrapped. */
    static void run(Method m, Object target, PluginCall call) {
        try {
            m.setAccessible(true);
            m.invoke(target, call);
        } catch (ReflectiveOperationException e) {
            Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
            Throwables.throwIfUnchecked(t);
            throw new RuntimeException(t);
        }
    }
}
