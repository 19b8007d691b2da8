/*
 * Drives the barcode plugin with Google Play services installed. The system property camera.image
 * names the PNG that the scanner reads as its camera view. Results and events go into one log in
 * the order they fire, and call idles the main looper so that posted work lands before the log is
 * read. The tests cover installing the scanner module, reading codes from an image file, scan and
 * startScan outcomes, and the rejection messages of FailureCallback.
 */
package com.dorletec.template.plugins;

import static com.google.zxing.BarcodeFormat.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import app.common.FailureCallback;
import com.getcapacitor.*;
import com.google.zxing.*;
import com.google.zxing.common.BitMatrix;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import javax.imageio.ImageIO;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerPluginScanTest {
    private static final String URL = "http:example.com", EAN = "4006381333931";
    private final List<String> log = new ArrayList<>();
    private JSObject last;
    private PluginHost host;

    @Before
    public void setUp() throws Exception {
        var activity = Robolectric.buildActivity(Activity.class).setup().get();
        var gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(gms);
        host = new PluginHost(activity, BarcodeScannerPlugin.class);
        // Every resolve or reject also sets last, so tests can inspect the latest result's JSON.
        host.setResultListener((call, ok, data) -> log.add((ok ? "resolve " : "reject ") + (last = data)));
        host.setEventListener((event, data) -> log.add(event + " " + data));
    }

    @After
    public void tearDown() {
        // Clearing the property keeps one test's camera image out of the next.
        System.clearProperty("camera.image");
    }

    private String call(String method, String json) throws Exception {
        log.clear();
        host.invoke(method, json);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return String.join("\n", log);
    }

    /** The codes side by side in a PNG. */
    private String png(Object... textAndFormat) throws Exception {
        // Makes a white 600 × 240 image, then paints each 200 × 200 code black at x = c × 100, so
        // the pairs sit at x 0, 200 and 400.
        BufferedImage img = new BufferedImage(600, 240, BufferedImage.TYPE_BYTE_GRAY);
        for (int i = 0; i < 600 * 240; i++) img.setRGB(i % 600, i / 600, -1);
        for (int c = 0; c < textAndFormat.length; c += 2) {
            BitMatrix m = new MultiFormatWriter().encode((String) textAndFormat[c], (BarcodeFormat) textAndFormat[c + 1], 200, 200);
            for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) if (m.get(x, y)) img.setRGB(c * 100 + x, y, 0);
        }
        File f = File.createTempFile("codes", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    @Test
    public void installsTheScannerModuleOnce() throws Exception {
        assertEquals("resolve {\"available\":false}", call("isGoogleBarcodeScannerModuleAvailable", "{}"));
        // Each progress event becomes " state,progress". The resolve is logged before them: state
        // 2 at 50 and 100, then state 4 at 100.
        assertEquals("resolve {} 2,50 2,100 4,100", call("installGoogleBarcodeScannerModule", "{}")
                .replaceAll("\ngoogleBarcodeScannerModuleInstallProgress \\{\"state\":(\\d),\"progress\":(\\d+)}", " $1,$2"));
        // Once the module is installed, a second install rejects.
        assertEquals("reject {\"message\":\"The Google Barcode Scanner Module is already installed.\"}", call("installGoogleBarcodeScannerModule", "{}"));
        assertEquals("resolve {\"available\":true}", call("isGoogleBarcodeScannerModuleAvailable", "{}"));
    }

    /**
     * Returns the barcodes as a set, so their order does not matter; a missing urlBookmark shows
     * as "null".
     */
    private Set<String> read(String path, String formats) throws Exception {
        call("readBarcodesFromImage", "{\"path\":\"" + path + "\",\"formats\":" + formats + "}");
        var codes = last.getJSONArray("barcodes");
        var out = new HashSet<String>();
        for (int i = 0; i < codes.length(); i++) {
            var b = codes.getJSONObject(i);
            out.add(b.get("format") + " " + b.get("valueType") + " " + b.get("rawValue") + " " + b.opt("urlBookmark"));
        }
        return out;
    }

    @Test
    public void readsEveryBarcodeOfTheChosenFormats() throws Exception {
        String path = png(URL, QR_CODE, EAN, EAN_13);
        // An empty formats list reads every format; the URL code gets type URL with a bookmark,
        // and the EAN code gets type PRODUCT.
        assertEquals(Set.of("QR_CODE URL " + URL + " {\"url\":\"" + URL + "\"}", "EAN_13 PRODUCT " + EAN + " null"), read(path, "[]"));
        assertEquals(Set.of("EAN_13 PRODUCT " + EAN + " null"), read("file://" + path, "[\"ean_13\"]"));
    }

    @Test
    public void readRejectsABlankPathOrAnUnreadableFile() throws Exception {
        assertEquals("reject {\"message\":\"path must be provided.\"}", call("readBarcodesFromImage", "{\"path\":\" \"}"));
        // The split cuts at the first ':' not followed by a quote, which drops the detail after
        // "could not be read".
        assertEquals("reject {\"message\":\"image could not be read", call("readBarcodesFromImage", "{\"path\":\"/none.png\"}").split(":[^\"]")[0]);
    }

    @Test
    public void scanResolvesWhatTheCameraSeesAndRejectsACancel() throws Exception {
        System.setProperty("camera.image", png(URL, QR_CODE));
        call("scan", "{}");
        assertEquals(URL, last.getJSONArray("barcodes").getJSONObject(0).get("rawValue"));
        // An image with no codes counts as a canceled scan, which rejects.
        System.setProperty("camera.image", png());
        assertEquals("reject {\"message\":\"scan canceled.\"}", call("scan", "{}"));
    }

    @Test
    public void startScanResolvesAndFiresEventsButNotOnCancel() throws Exception {
        System.setProperty("camera.image", png(EAN, EAN_13));
        // startScan fires barcodeScanned and then barcodesScanned before resolving with the first
        // code; the replaceAll removes the event payloads.
        assertEquals("barcodeScanned\nbarcodesScanned\nresolve {\"hasContent\":true,\"content\":\"" + EAN + "\",\"format\":\"EAN_13\"}",
                call("startScan", "{\"targetedFormats\":[\"EAN_13\"]}").replaceAll(" \\{\"barcodes?\".*", ""));
        // With no camera image the scan is canceled: startScan fires no events and resolves with
        // hasContent false.
        System.clearProperty("camera.image");
        assertEquals("resolve {\"hasContent\":false}", call("startScan", "{}"));
    }

    @Test
    public void aFailedScanRejectsWithItsCodeAndFiresScanError() throws Exception {
        // Without Play services the scan fails, so scan rejects with code FAILED, and startScan
        // fires scanError and still resolves with no content.
        Shadows.shadowOf(host.activity.getPackageManager()).removePackage("com.google.android.gms");
        call("scan", "{}");
        assertEquals("FAILED", last.opt("code"));
        assertEquals("scanError\nresolve {\"hasContent\":false}", call("startScan", "{}").replaceAll(" \\{\"message.*", ""));
    }

    @Test
    public void failureCallbackRejectsByKind() {
        // Kind 0 rejects with the exception's own message, while kind 1 always uses a fixed
        // message.
        var call = new PluginCall("x", new JSObject(), (c, ok, data) -> last = data);
        new FailureCallback(call, 0).onFailure(new Exception("no model"));
        assertEquals("no model", last.opt("message"));
        new FailureCallback(call, 1).onFailure(new Exception("review"));
        assertEquals("Request review flow Failed", last.opt("message"));
    }
}
