/*
 * Shows a WebView loading the launch intent's data URL. Its download listener hands a guessed file
 * name, the URL and the type to UriSaveHandler. saveFromUri copies the content into a temp file in
 * the cache, settles the name and type from it, saves it to Downloads and shows a bar with an open
 * action. Any failure along the way ends in a toast and a null result.
 */
package com.dorletec.template;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import com.dorletec.template.DownloadHelper.MimeUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.Pair;
import app.common.Streams;
import app.common.Strings;
import app.common.UriSaveHandler;

/** The launcher activity: a WebView on the intent's URL whose downloads go into public Downloads. */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        UriSaveHandler saveHandler = new UriSaveHandler(this);
        // URLUtil.guessFileName builds the name from the URL, the Content-Disposition header and
        // the MIME type.
        webView.setDownloadListener((url, userAgent, contentDisposition, mime, length) ->
            saveHandler.invoke(URLUtil.guessFileName(url, contentDisposition, mime), Uri.parse(url), mime));
        setContentView(webView);
        String url = getIntent().getDataString();
        // With no data URL in the intent, the WebView stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Saves the content of {@code uri} (content:, file: or data:) into public Downloads and shows
     * the download bar, on the calling (main) thread. Returns the saved file's uri, or null after
     * showing the failure.
     */
    public Uri saveFromUri(Uri uri, String name, String mime) {
        File temp = null;
        try {
            temp = File.createTempFile("download", null, getCacheDir());
            // Both streams are closed before sniffing starts, so the temp file is fully written
            // when its content is examined.
            try (InputStream in = open(uri); OutputStream out = new FileOutputStream(temp)) {
                Streams.copy(in, out, 8192);
            }
            // A leaf name first: sanitizing adds no extension for a generic type, so sniffing
            // can then give one from the content; the type follows the settled name.
            Pair<String, String> sniffed = MimeUtils.sniffFileType(temp, MimeUtils.sanitizeFileName(name, mime), mime);
            String fileName = sniffed.first;
            String type = MimeUtils.resolveMimeType(fileName, sniffed.second);
            Uri saved = MimeUtils.saveToDownloads(this, temp, fileName, type);
            MimeUtils.showDownloadBar(this, "Downloaded " + fileName,
                () -> startActivity(MimeUtils.createViewIntent(saved, type)));
            return saved;
        } catch (Exception e) {
            Toast.makeText(this, "Download failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return null;
        } finally {
            // temp is still null only when creating the temp file failed, so there is nothing to
            // delete.
            if (temp != null) {
                temp.delete();
            }
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if (!"data".equals(uri.getScheme())) {
            InputStream in = getContentResolver().openInputStream(uri);
            // A null stream is turned into an IOException so that it reaches the same failure
            // toast.
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            return in;
        }
        String text = uri.toString();
        // A data: uri is split at its first comma. For "data:,x" the header "data:" has no
        // ";base64" suffix, so "x" goes to percentDecode.
        String body = Strings.substringAfter(text, ',', "");
        byte[] bytes = Strings.substringBefore(text, ',', text).endsWith(";base64")
            ? Base64.decode(body, Base64.DEFAULT) : MimeUtils.percentDecode(body);
        return new ByteArrayInputStream(bytes);
    }
}
