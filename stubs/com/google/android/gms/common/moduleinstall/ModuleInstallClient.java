// Stands in for Play services' ModuleInstallClient: keeps which optional modules (by API class) the
// device, i.e. the application, has. An install request is accepted at once; later, on the main
// looper, it reports download progress to its listener (until unregistered), marks the modules
// installed and reports completion. Without Play services on the device its tasks fail.
package com.google.android.gms.common.moduleinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import java.util.*;

public class ModuleInstallClient {
    /**
     * Installed modules live only in this process's memory, keyed by application context, so they
     * reset on restart, unlike modules Play services keeps on the device.
     */
    private static final Map<Context, Set<String>> DEVICES = new WeakHashMap<>();
    /** The stand-in's download size of one module. */
    private static final long MODULE_BYTES = 4096;
    private final Context context;
    private final List<InstallStatusListener> listeners = new ArrayList<>();

    ModuleInstallClient(Context context) { this.context = context; }

    public Task<ModuleAvailabilityResponse> areModulesAvailable(OptionalModuleApi... apis) {
        Task<ModuleAvailabilityResponse> task = new Task<>();
        return noPlayServices(task) ? task : task.setResult(new ModuleAvailabilityResponse(missing(Arrays.asList(apis)).isEmpty()));
    }

    public Task<ModuleInstallResponse> installModules(ModuleInstallRequest request) {
        Task<ModuleInstallResponse> task = new Task<>();
        if (noPlayServices(task)) return task;
        Set<String> missing = missing(request.apis);
        // Each missing module counts a fixed 4096 bytes, e.g. two missing modules give a total of
        // 8192, with updates at 4096, then 8192 twice.
        long total = MODULE_BYTES * missing.size();
        InstallStatusListener l = request.listener;
        if (l != null) listeners.add(l);
        if (total > 0) { // downloading half, all, then installed and completed
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> update(l, 2, total / 2, total));
            main.post(() -> update(l, 2, total, total));
            main.post(() -> { installed().addAll(missing); update(l, 4, total, total); });
        }
        return task.setResult(new ModuleInstallResponse(missing.isEmpty()));
    }

    public Task<Boolean> unregisterListener(InstallStatusListener listener) {
        return new Task<Boolean>().setResult(listeners.remove(listener));
    }

    private void update(InstallStatusListener l, int state, long bytes, long total) {
        if (listeners.contains(l)) l.onInstallStatusUpdated(new ModuleInstallStatusUpdate(state, bytes, total));
    }

    private boolean noPlayServices(Task<?> task) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) return false;
        task.setException(new Exception("Google Play services is not available on this device."));
        return true;
    }

    private synchronized Set<String> installed() {
        return DEVICES.computeIfAbsent(context.getApplicationContext(), c -> new HashSet<>());
    }

    private Set<String> missing(List<OptionalModuleApi> apis) {
        Set<String> out = new HashSet<>();
        for (OptionalModuleApi api : apis) out.add(api.getClass().getName());
        out.removeAll(installed());
        return out;
    }
}
