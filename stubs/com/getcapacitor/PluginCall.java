// Stand-in for Capacitor's com.getcapacitor.PluginCall.
package com.getcapacitor;

import org.json.JSONArray;

/** One invocation of a plugin method: its JSON data; its answers go to the host's result listener. */
public class PluginCall {
    private final String methodName;
    private final JSObject data;
    private final PluginHost.ResultListener listener;

    public PluginCall(String methodName, JSObject data, PluginHost.ResultListener listener) {
        this.methodName = methodName;
        this.data = data;
        this.listener = listener;
    }

    public String getMethodName() {
        return methodName;
    }

    /** The string under key, else null. */
    public String getString(String key) {
        Object value = data.opt(key);
        return value instanceof String ? (String) value : null;
    }

    /** The boolean under key, else the default. */
    public Boolean getBoolean(String key, Boolean defaultValue) {
        Object value = data.opt(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** The array under key, else null. */
    public JSArray getArray(String key) {
        JSONArray array = data.optJSONArray(key);
        if (array == null) {
            return null;
        }
        JSArray copy = new JSArray();
        for (int i = 0; i < array.length(); i++) {
            copy.put(array.opt(i));
        }
        return copy;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        listener.onResult(this, true, result);
    }

    public void reject(String message) {
        reject(message, null, null);
    }

    public void reject(String message, String code) {
        reject(message, code, null);
    }

    public void reject(String message, Exception e) {
        reject(message, null, e);
    }

    private void reject(String message, String code, Exception e) {
        listener.onResult(this, false, new JSObject().put("message", message).put("code", code)
                .put("exception", e == null ? null : e.toString()));
    }
}
