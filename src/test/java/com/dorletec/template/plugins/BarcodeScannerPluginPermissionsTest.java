/*
 * Checks the barcode plugin's permission and support calls through a PluginHost on a bare
 * Activity. Each call's result is recorded as "ok " or "no " followed by its JSON. The camera
 * permission is read as flags and is only requested when force is set. Support depends on Google
 * Play services being installed, and calls that need a camera preview answer without one.
 */
package com.dorletec.template.plugins;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.getcapacitor.PluginHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerPluginPermissionsTest {
    private Activity activity;
    private PluginHost host;
    private String answer;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new PluginHost(activity, BarcodeScannerPlugin.class);
        // Only the latest answer is kept.
        host.setResultListener((call, ok, data) -> answer = (ok ? "ok " : "no ") + data);
    }

    /**
     * Clearing the answer first means a call that never answers returns null.
     */
    private String call(String method, String json) throws Exception {
        answer = null;
        host.invoke(method, json);
        return answer;
    }

    /**
     * neverAsked is always the opposite of asked, and restricted and unknown are always false
     * here.
     */
    private static String flags(boolean granted, boolean denied, boolean asked) {
        return "ok {\"granted\":" + granted + ",\"denied\":" + denied + ",\"asked\":" + asked
                + ",\"neverAsked\":" + !asked + ",\"restricted\":false,\"unknown\":false}";
    }

    @Test
    public void permissions() throws Exception {
        // Without force nothing is requested, so the permission is neither denied nor asked.
        assertEquals(flags(false, false, false), call("checkPermission", "{}"));
        // Force requests CAMERA; Robolectric does not grant it, so it reads as denied and asked.
        assertEquals(flags(false, true, true), call("checkPermission", "{\"force\":true}"));
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("ok {\"camera\":\"denied\"}", call("requestPermissions", "{}"));
        // After the grant, asked stays true because the earlier request is remembered.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertEquals(flags(true, false, true), call("checkPermission", "{}"));
    }

    @Test
    public void undeclaredCameraIsGrantedUnasked() throws Exception {
        // With no requested permissions in the package info, the camera is reported granted and no
        // request is made.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.dorletec.template")
                .requestedPermissions = null;
        assertEquals("ok {\"granted\":true}", call("checkPermission", "{\"force\":true}"));
        assertEquals("ok {\"camera\":\"granted\"}", call("requestPermissions", "{}"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void isSupported() throws Exception {
        // The answer follows whether "com.google.android.gms" is installed.
        assertEquals("ok {\"supported\":false}", call("isSupported", "{}"));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(activity.getPackageManager()).installPackage(gms);
        assertEquals("ok {\"supported\":true}", call("isSupported", "{}"));
    }

    @Test
    public void openSettings() throws Exception {
        assertEquals("ok {}", call("openAppSettings", "{}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:com.dorletec.template",
                next.getAction() + " " + next.getData());
        // From here, starting an activity that nothing resolves throws, so openSettings rejects.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(call("openSettings", "{}").startsWith("no "));
    }

    @Test
    public void noPreview() throws Exception {
        // With no preview, stopScan still resolves, the torch reads as off and setZoomRatio
        // rejects with UNAVAILABLE.
        assertEquals("ok {}", call("stopScan", "{}"));
        assertEquals("ok {\"enabled\":false}", call("isTorchEnabled", "{}"));
        assertTrue(call("setZoomRatio", "{}").endsWith("\"code\":\"UNAVAILABLE\"}"));
    }
}
