/*
 * A command-line entry that runs the app inside Robolectric. main passes its arguments to the
 * single JUnit test through a system property, and start builds the launcher activity on the URL
 * from -Durl. If the first argument is download, it saves a local file through saveFromUri and
 * prints what the user would see. Otherwise the first argument names a plugin method, which is
 * called with a JSON argument while the main looper is run until an answer arrives.
 */
package com.dorletec.template;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorletec.template.plugins.BarcodeScannerPlugin;
import com.getcapacitor.PluginHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command, not a test: Robolectric is the app's Android host. Builds WebViewActivity from
 * the launcher intent, then runs one BarcodeScanner plugin call on the Capacitor stand-in's host, or one
 * download, and prints every answer and event.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // The test method takes no parameters, so the arguments travel as one newline-joined
        // system property.
        System.setProperty("app.start.args", String.join("\n", args));
        // Running through JUnitCore lets RobolectricTestRunner set up the Android environment
        // before start runs.
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the test passed, and 1 after any failure or thrown
        // exception.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The -1 limit keeps trailing empty arguments, so an empty last argument still counts in
        // args.length.
        String[] args = System.getProperty("app.start.args").split("\n", -1);
        // The device has Play services unless -Dgms=false says otherwise.
        if (!"false".equals(System.getProperty("gms"))) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        }
        // The user allowed the camera when -Dcamera=granted says so.
        if ("granted".equals(System.getProperty("camera"))) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch.setData(Uri.parse(System.getProperty("url", "about:blank")));
        Class<? extends WebViewActivity> type =
            Class.forName(launch.getComponent().getClassName()).asSubclass(WebViewActivity.class);
        // setup runs create, start and resume, so onCreate has built the WebView before either
        // mode runs.
        WebViewActivity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("started " + type.getSimpleName() + " on " + launch.getDataString());

        if (args[0].equals("download")) {
            // Download mode needs three more arguments: the source path, the file name and the
            // MIME type. With fewer, indexing throws.
            Uri saved = activity.saveFromUri(Uri.fromFile(new File(args[1])), args[2], args[3]);
            System.out.println("saved " + saved);
            // What the user sees: the download bar's message, else the failure toast.
            ViewGroup bar = activity.findViewById(android.R.id.content).findViewWithTag("appmint-download-bar");
            // The bar's first child is cast to TextView and read as its message.
            System.out.println(bar != null ? ((TextView) bar.getChildAt(0)).getText() : ShadowToast.getTextOfLatestToast());
            return;
        }
        PluginHost host = new PluginHost(activity, BarcodeScannerPlugin.class);
        // An AtomicBoolean is used because the result listener may fire on a thread other than the
        // polling loop.
        AtomicBoolean answered = new AtomicBoolean();
        host.setEventListener((event, data) -> System.out.println("event " + event + " " + data));
        host.setResultListener((call, resolved, data) -> {
            System.out.println((resolved ? "resolve " : "reject ") + call.getMethodName() + " " + data);
            answered.set(true);
        });
        // Without a second argument the call gets an empty JSON object.
        host.invoke(args[0], args.length > 1 ? args[1] : "{}");
        // Answers may come from other threads or from the main looper: run it until the call is answered.
        for (int i = 0; i < 600 && !answered.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // 600 rounds with 50 ms sleeps cap the wait at about thirty seconds, plus the time
            // spent idling.
            Thread.sleep(50);
        }
        if (!answered.get()) {
            System.out.println("no answer from " + args[0]);
        }
        // Events that follow the answer, such as an install's progress.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
