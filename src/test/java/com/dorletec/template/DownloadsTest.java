package com.dorletec.template;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorletec.template.DownloadHelper.MimeUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.common.UriSaveHandler;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private static final String BIN = "application/octet-stream";

    private static WebViewActivity start(String url) {
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WebViewActivity.class, i.setData(url == null ? null : Uri.parse(url))).setup().get();
    }

    private static ViewGroup bar(WebViewActivity a) {
        return a.findViewById(android.R.id.content).findViewWithTag("appmint-download-bar");
    }

    private static String barText(WebViewActivity a) {
        return ((TextView) bar(a).getChildAt(0)).getText().toString();
    }

    private static String read(WebViewActivity a, Uri uri) throws Exception {
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), "ISO-8859-1");
        }
    }

    private static File file(WebViewActivity a, String text) throws Exception {
        File f = new File(a.getCacheDir(), "f");
        Files.write(f.toPath(), text.getBytes("ISO-8859-1"));
        return f;
    }

    @Test
    public void startLoadsIntentUrlAndSavesDownloads() {
        WebViewActivity a = start("https://example.com/page");
        WebView web = (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/page", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getDownloadListener().onDownloadStart("data:text/plain,hi%20there", "ua", null, "text/plain", 8);
        assertEquals("Downloaded plain,hi there.txt", barText(a));
    }

    @Test
    public void saveFromUriWritesPublicDownloads() throws Exception {
        WebViewActivity a = start(null);
        Uri saved = a.saveFromUri(Uri.fromFile(file(a, "%PDF-1.4")), "a/report", BIN);
        assertEquals("%PDF-1.4", read(a, saved));
        assertEquals("Downloaded report.pdf", barText(a));
        Uri copy = a.saveFromUri(saved, "copy.txt", "application/pdf");
        assertEquals("%PDF-1.4", read(a, copy));
        String[] cols = {"_display_name", "mime_type", "relative_path", "is_pending"};
        try (Cursor c = a.getContentResolver().query(copy, cols, null, null, null)) {
            c.moveToFirst();
            assertEquals("copy.txt text/plain Download 0", c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getInt(3));
        }
        assertEquals("hi", read(a, a.saveFromUri(Uri.parse("data:text/plain;base64,aGk="), "b", "text/plain")));
        assertEquals("a b", read(a, a.saveFromUri(Uri.parse("data:,a%20b"), "p", "text/plain")));
        assertNull(a.saveFromUri(Uri.parse("content://nowhere/x"), "x", "text/plain"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed"));
    }

    @Test
    public void beforeAndroid10CopiesWithFreeNameThroughFileProvider() throws Exception {
        WebViewActivity a = start(null);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // As on a device, public Downloads lies in external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        try {
            Uri src = Uri.fromFile(file(a, "x"));
            a.saveFromUri(src, "x.txt", "text/plain");
            Uri second = a.saveFromUri(src, "x.txt", "text/plain");
            assertEquals("content://com.dorletec.template.fileprovider/downloads/x%20(1).txt", second.toString());
            assertEquals("x", read(a, second));
            assertTrue(new File(Environment.getExternalStoragePublicDirectory("Download"), "x (1).txt").isFile());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Sets the Robolectric device's navigation bar, as SystemUi's static behavior {@code name}. */
    private static void navigationBar(String name) throws Exception {
        Class<?> ui = Class.forName("org.robolectric.shadows.SystemUi");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(ui, "systemUiForDefaultDisplay"),
            "setNavigationBarBehavior", ClassParameter.from(Class.forName(ui.getName() + "$NavigationBarBehavior"),
                ReflectionHelpers.getStaticField(ui, name)));
    }

    @Test
    public void downloadBarReplacesOpensAndLeaves() throws Exception {
        navigationBar("THREE_BUTTON_NAVIGATION");
        WebViewActivity a = start(null);
        navigationBar("NO_NAVIGATION_BAR"); // for later tests: the started window keeps its insets
        a.saveFromUri(Uri.parse("data:,1"), "old", "text/plain");
        // Above the 48px navigation bar, by the root's compat insets, with the bar's 12px margin.
        assertEquals(12 + 48, ((ViewGroup.MarginLayoutParams) bar(a).getLayoutParams()).bottomMargin);
        Uri saved = a.saveFromUri(Uri.parse("data:,2"), "new", "text/plain");
        assertEquals(2, ((ViewGroup) bar(a).getParent()).getChildCount());
        TextView open = (TextView) bar(a).getChildAt(1);
        assertEquals("Open new.txt", open.getContentDescription().toString());
        open.performClick();
        assertNull(bar(a));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + saved + "text/plain", view.getAction() + view.getData() + view.getType());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
        MimeUtils.showDownloadBar(a, "Downloaded c", () -> { });
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(bar(a));
        a.finish();
        MimeUtils.showDownloadBar(a, "Downloaded d", () -> { });
        assertNull(bar(a));
    }

    @Test
    public void mimeUtilsRules() throws Exception {
        assertEquals("audio/x-wav", MimeUtils.normalizeMimeType(" Audio/WAV ; codecs=1"));
        assertNull(MimeUtils.normalizeMimeType(";x"));
        assertEquals("jpg", MimeUtils.extensionForMimeType("IMAGE/JPG"));
        assertNull(MimeUtils.extensionForMimeType(BIN));
        assertEquals("application/pdf", MimeUtils.resolveMimeType("a.pdf", BIN));
        assertEquals("image/png", MimeUtils.resolveMimeType("a.pdf", "image/png"));
        assertEquals(BIN, MimeUtils.resolveMimeType("a", null));
        assertEquals("audio/webm", MimeUtils.mimeTypeFromName("A.WEBM"));
        assertEquals("text/html", MimeUtils.mimeTypeFromName("a.html"));
        assertNull(MimeUtils.mimeTypeFromName("a."));

        WebViewActivity a = start(null);
        String[] heads = {"RIFF\0\0\0\0WAVE", "wav", "RIFF\0\0\0\0WEBP", "webp", "OggS", "ogg", "fLaC", "flac",
            "ID3", "mp3", "\u00ff\u00fb", "mp3", "\u001aE\u00df\u00a3", "webm", "\0\0\0\u0018ftypM4A ", "m4a",
            "\0\0\0\u0018ftypisom", "mp4", "%PDF-", "pdf", "\u0089PNG", "png", "\u00ff\u00d8\u00ff", "jpg",
            "GIF89a", "gif", "PK\u0003\u0004", "zip"};
        for (int i = 0; i < heads.length; i += 2) {
            assertEquals("f." + heads[i + 1], MimeUtils.sniffFileType(file(a, heads[i]), "f", BIN).first);
        }
        File pdf = file(a, "%PDF-");
        assertEquals("f.x", MimeUtils.sniffFileType(pdf, "f.x", BIN).first);
        assertEquals("f", MimeUtils.sniffFileType(pdf, "f", BIN + ";q=1").first);
        assertEquals("f", MimeUtils.sniffFileType(file(a, "text"), "f", BIN).first);
        assertEquals("f", MimeUtils.sniffFileType(file(a, ""), "f", BIN).first);

        assertEquals("c d.txt", MimeUtils.sanitizeFileName("a/b\\c<>:\"|?* \u0001d.txt", null));
        assertEquals("x", MimeUtils.sanitizeFileName(" .x. ", null));
        assertEquals("download.pdf", MimeUtils.sanitizeFileName(" .. ", "application/pdf"));
        assertEquals("report.txt", MimeUtils.sanitizeFileName("report", "text/plain"));
        assertEquals("a".repeat(175) + ".pdf", MimeUtils.sanitizeFileName("a".repeat(175) + "     b".repeat(4) + ".pdf", null));
        assertEquals("a." + "x".repeat(177), MimeUtils.sanitizeFileName("a." + "x".repeat(200), "text/plain"));

        assertEquals("a b%4%zz%\u00e9", new String(MimeUtils.percentDecode("a%20b%4%zz%%C3%A9"), "UTF-8"));
    }

    @Test
    public void uriSaveHandlerRejectsNulls() {
        UriSaveHandler h = new UriSaveHandler(start(null));
        for (int k = 0; k < 3; k++) {
            Object[] args = {"n", Uri.EMPTY, "m"};
            args[k] = null;
            Exception e = assertThrows(NullPointerException.class, () -> h.invoke(args[0], args[1], args[2]));
            assertTrue(e.getMessage().contains(new String[] {"name", "uri", "mime"}[k]));
        }
    }
}
