/*
 * Turns download metadata into a usable file name and MIME type, writes the file into the public
 * Downloads folder, and shows an in-app bar that offers to open it. mimeAliases folds variant type
 * strings into one canonical form, and extensionsByMime supplies preferred extensions, with the
 * platform MimeTypeMap as a fallback. sanitizeFileName and sniffFileType both rely on
 * extensionForMimeType, so their results agree with the same tables. saveToDownloads reconciles
 * the name's extension with the given type before storing, and its URI can be passed to
 * createViewIntent. The instance only holds a context and a concurrent cache of CachedFile
 * entries; every MimeUtils member is static.
 */
package com.dorletec.template;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.Action;
import app.common.Chars;
import app.common.Checks;
import app.common.Closeables;
import app.common.InsetValues;
import app.common.IntInterval;
import app.common.IntIteratorBase;
import app.common.IntSteps;
import app.common.IntStepsIterator;
import app.common.Joiner;
import app.common.Maps;
import app.common.OpenClickListener;
import app.common.Outcome;
import app.common.Outcomes;
import app.common.Pair;
import app.common.StringPrefix;
import app.common.Streams;
import app.common.Strings;
import app.common.TextCharsets;
import app.common.Texts;
import app.common.ViewSupport;
import app.common.ViewTask;
import app.common.WindowInsetsState;

/** Helpers for naming downloaded files, saving them into public Downloads
 *  and showing a download bar. */
public final class DownloadHelper {
    /**
     * Pairs a file on disk with the display name and MIME type it should be saved under; all three
     * fields are final.
     */
    public static final class PendingFile {
        public final File file;
        public final String name;
        public final String mimeType;

        public PendingFile(File file, String name, String mimeType) {
            this.file = file;
            this.name = name;
            this.mimeType = mimeType;
        }
    }

    /**
     * Only lastAccess and progress can change after construction. lastAccess starts at the
     * wall-clock time of creation in milliseconds, and progress starts at 0.
     */
    public static final class CachedFile {
        public final File file;
        public final String name;
        public final String mimeType;
        public final long size;
        public long lastAccess;
        public long progress;

        public CachedFile(File file, String name, String mimeType, long size) {
            this.file = file;
            this.name = name;
            this.mimeType = mimeType;
            this.size = size;
            this.lastAccess = System.currentTimeMillis();
        }
    }

    /**
     * Every member of MimeUtils is static, so this instance carries no state of its own.
     */
    public static final MimeUtils mimeUtils = new MimeUtils();

    /**
     * Alternative MIME values mapped to their canonical MIME type.
     */
    public static final Map<String, String> mimeAliases = Maps.mapOf(
        new Pair<>("audio/wav", "audio/x-wav"),
        new Pair<>("audio/wave", "audio/x-wav"),
        new Pair<>("audio/vnd.wave", "audio/x-wav"),
        new Pair<>("audio/mp3", "audio/mpeg"),
        new Pair<>("audio/x-mp3", "audio/mpeg"),
        new Pair<>("audio/mpeg3", "audio/mpeg"),
        new Pair<>("audio/x-mpeg", "audio/mpeg"),
        new Pair<>("audio/x-flac", "audio/flac"),
        new Pair<>("audio/x-m4a", "audio/mp4"),
        new Pair<>("audio/m4a", "audio/mp4"),
        new Pair<>("image/jpg", "image/jpeg"),
        new Pair<>("image/pjpeg", "image/jpeg"),
        new Pair<>("application/x-pdf", "application/pdf"),
        new Pair<>("application/x-zip-compressed", "application/zip"),
        new Pair<>("application/x-zip", "application/zip"),
        new Pair<>("text/x-csv", "text/csv"),
        new Pair<>("application/csv", "text/csv")
    );

    /**
     * Preferred file extension for each canonical MIME type. These always win
     * over MimeTypeMap's guess.
     */
    public static final Map<String, String> extensionsByMime = Maps.mapOf(
        new Pair<>("audio/x-wav", "wav"),
        new Pair<>("audio/mpeg", "mp3"),
        new Pair<>("audio/ogg", "ogg"),
        new Pair<>("audio/webm", "webm"),
        new Pair<>("audio/flac", "flac"),
        new Pair<>("audio/mp4", "m4a"),
        new Pair<>("audio/aac", "aac"),
        new Pair<>("video/mp4", "mp4"),
        new Pair<>("video/webm", "webm"),
        new Pair<>("application/pdf", "pdf"),
        new Pair<>("application/zip", "zip"),
        new Pair<>("text/csv", "csv"),
        new Pair<>("application/json", "json"),
        new Pair<>("text/plain", "txt"),
        new Pair<>("image/png", "png"),
        new Pair<>("image/jpeg", "jpg"),
        new Pair<>("image/webp", "webp"),
        new Pair<>("image/gif", "gif"),
        new Pair<>("image/svg+xml", "svg")
    );

    public final Context context;
    /**
     * A ConcurrentHashMap allows access from several threads without outside locking, and it
     * rejects null keys and values.
     */
    public final ConcurrentHashMap<String, CachedFile> cache = new ConcurrentHashMap<>();

    public DownloadHelper(Context context) {
        this.context = context;
    }

    /** MIME type, file name and download utilities. */
    public static final class MimeUtils {

        /** Strips parameters, lowercases and maps aliases to the canonical MIME type; null if empty. */
        public static String normalizeMimeType(String mime) {
            // A null input passes straight through as null.
            if (mime == null) {
                return null;
            }
            // Only the part before the first ';' is kept and then trimmed. For example,
            // "Audio/MP3; charset=x" becomes "Audio/MP3", then "audio/mp3", which the alias table
            // maps to "audio/mpeg".
            String trimmed = Strings.trim(Strings.substringBefore(mime, ';', mime)).toString();
            String key = trimmed.toLowerCase(Locale.ROOT);
            // A value that is blank after trimming gives null. A lowercase type with no alias is
            // returned as it is.
            return key.length() > 0 ? mimeAliases.get(key) != null ? mimeAliases.get(key) : key : null;
        }

        /** The typical extension for a MIME value, or null if unknown. */
        public static String extensionForMimeType(String mime) {
            String normalized = normalizeMimeType(mime);
            // The generic octet-stream type counts as unknown, so it never produces an extension.
            normalized = normalized != null && normalized.equals("application/octet-stream") ? null : normalized;
            if (normalized == null) {
                return null;
            }
            // Because the input is normalized first, "image/jpg" and "image/pjpeg" both reach
            // "image/jpeg" here and get "jpg".
            String fixed = extensionsByMime.get(normalized);
            if (fixed != null) {
                return fixed;
            }
            // The platform table is consulted only for types missing from extensionsByMime.
            String guessed = MimeTypeMap.getSingleton().getExtensionFromMimeType(normalized);
            // The generic "bin" extension is not used.
            return guessed != null && !guessed.equals("bin") ? guessed : null;
        }

        /**
         * Guesses the file type from its leading bytes, for files whose name has
         * no extension and whose MIME type is the generic
         * application/octet-stream. Returns an adjusted (name, mime) pair.
         */
        public static Pair<String, String> sniffFileType(File file, String name, String mime) {
            // Sniffing happens only for a name with no dot at all and a type exactly equal to the
            // lowercase octet-stream string. The type is not normalized, so any other spelling
            // returns the input unchanged.
            if (Strings.contains(name, '.') || !mime.equals("application/octet-stream")) {
                return new Pair<>(name, mime);
            }
            // Sixteen bytes cover every signature below; the furthest check, "M4A " at offset 8,
            // needs 12.
            byte[] head = new byte[16];
            int read;
            try (FileInputStream fis = new FileInputStream(file)) {
                // A single read may return fewer bytes than the buffer holds, or -1 for an empty
                // file.
                read = fis.read(head);
            } catch (Throwable th) {
                Object result = Outcomes.failure(th);
                // Any failure to open or read turns into -1, so the next check returns the input
                // pair unchanged.
                read = ((Number) (result instanceof Outcome.Failure ? -1 : result)).intValue();
            }
            if (read <= 0) {
                return new Pair<>(name, mime);
            }
            // Trimming matters because matchesAt compares against the array length and
            // unsignedByteAt returns -1 past the end. Zero bytes that were never read therefore
            // cannot match a signature.
            head = Arrays.copyOf(head, read); // keep only the bytes actually read

            String sniffed = null;
            // Both RIFF branches share the same first four bytes, and the form type at offset 8
            // tells WAV from WebP.
            if (matchesAt(head, 0, "RIFF") && matchesAt(head, 8, "WAVE")) {
                sniffed = "audio/x-wav";
            } else if (matchesAt(head, 0, "RIFF") && matchesAt(head, 8, "WEBP")) {
                sniffed = "image/webp";
            } else if (matchesAt(head, 0, "OggS")) {
                sniffed = "audio/ogg";
            } else if (matchesAt(head, 0, "fLaC")) {
                sniffed = "audio/flac";
            } else if (matchesAt(head, 0, "ID3")
                || (unsignedByteAt(0, head) == 0xFF
                && unsignedByteAt(1, head) >= 0xE0
                && (unsignedByteAt(1, head) & 0x06) != 0)) {
                // Reached either for an "ID3" prefix, or when byte 0 is 0xFF, byte 1 is at least
                // 0xE0 and bits 1–2 of byte 1 are not both zero. A JPEG start of FF D8 fails the
                // 0xE0 test and falls through to the JPEG branch.
                sniffed = "audio/mpeg";
            } else if (unsignedByteAt(0, head) == 0x1A
                && unsignedByteAt(1, head) == 0x45
                && unsignedByteAt(2, head) == 0xDF
                && unsignedByteAt(3, head) == 0xA3) {
                // These four fixed bytes always map to video/webm, whatever the stream holds.
                sniffed = "video/webm";
            } else if (matchesAt(head, 4, "ftyp")) {
                // "ftyp" brand: M4A is audio, any other brand is treated as video.
                sniffed = matchesAt(head, 8, "M4A ") ? "audio/mp4" : "video/mp4";
            } else if (matchesAt(head, 0, "%PDF-")) {
                sniffed = "application/pdf";
            } else if (unsignedByteAt(0, head) == 0x89 && matchesAt(head, 1, "PNG")) {
                // Only the 0x89 byte and the letters "PNG" are checked.
                sniffed = "image/png";
            } else if (unsignedByteAt(0, head) == 0xFF
                && unsignedByteAt(1, head) == 0xD8
                && unsignedByteAt(2, head) == 0xFF) {
                sniffed = "image/jpeg";
            } else if (matchesAt(head, 0, "GIF8")) {
                sniffed = "image/gif";
            } else if (matchesAt(head, 0, "PK")
                && unsignedByteAt(2, head) == 3
                && unsignedByteAt(3, head) == 4) {
                // Requires "PK" followed by bytes 3 and 4.
                sniffed = "application/zip";
            }

            // When nothing matched, sniffed stays null and extensionForMimeType returns null, so
            // the input comes back unchanged. A file starting with "%PDF-" named "report" becomes
            // ("report.pdf", "application/pdf").
            String ext = extensionForMimeType(sniffed);
            if (ext == null) {
                return new Pair<>(name, mime);
            }
            return new Pair<>(name + "." + ext, sniffed);
        }

        /** The given MIME type if it is specific, else the one from the file name's extension. */
        public static String resolveMimeType(String name, String mime) {
            // A specific given type wins after normalization. ("song.mp3",
            // "application/octet-stream") drops the generic type and falls back to the name,
            // giving "audio/mpeg".
            String normalized = normalizeMimeType(mime);
            String specific = normalized != null && normalized.equals("application/octet-stream") ? null : normalized;
            if (specific != null) {
                return specific;
            }
            String fromName = mimeTypeFromName(name);
            // With neither a usable type nor a known extension, as for ("notes", null), the result
            // is the generic octet-stream type rather than null.
            return fromName == null ? "application/octet-stream" : fromName;
        }

        /** Infers the MIME type from the file name's extension. */
        public static String mimeTypeFromName(String name) {
            // The name is lowercased first, so "PHOTO.JPG" and "photo.jpg" resolve the same way.
            String lower = name.toLowerCase(Locale.ROOT);
            String ext = Strings.substringAfterLast(lower, '.', "");
            // A name without a dot, or one ending in a dot, yields no extension and so a null
            // result.
            String extension = ext.length() > 0 && !ext.equals(lower) ? ext : null;
            if (extension == null) {
                return null;
            }

            // This is a reverse scan of extensionsByMime. Where two types share an extension, as
            // audio/webm and video/webm share "webm", whichever entry the iteration meets first
            // wins.
            for (Map.Entry entry : extensionsByMime.entrySet()) {
                if (Checks.areEqual(entry.getValue(), extension)) {
                    return (String) entry.getKey();
                }
            }
            // The platform's answer is normalized so aliases fold in, and an octet-stream answer
            // counts as unknown.
            String mapped = normalizeMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            return mapped != null && !mapped.equals("application/octet-stream") ? mapped : null;
        }

        /**
         * Decodes "%XX" sequences into bytes and keeps all other bytes as they are.
         */
        public static byte[] percentDecode(String input) {
            // The input is first encoded with TextCharsets.DEFAULT, so characters that are not
            // ASCII pass through as their encoded bytes.
            byte[] source = input.getBytes(TextCharsets.DEFAULT);
            ByteArrayOutputStream out = new ByteArrayOutputStream(source.length);

            int i = 0;

            while (i < source.length) {

                // Both hex digits must be present and valid. A trailing "%2" or a "%zz" is copied
                // literally, byte by byte.
                if (source[i] == '%' && i + 2 < source.length
                    && Character.digit((char) source[i + 1], 16) >= 0
                    && Character.digit((char) source[i + 2], 16) >= 0) {
                    // The first digit is the high nibble. For example, "%4A" gives 4*16+10 = 74,
                    // and "a%20b" decodes to 'a', 0x20, 'b'. The result stays raw bytes, so the
                    // caller picks the charset for decoding.
                    out.write(
                        (Character.digit((char) source[i + 1], 16) * 16)
                            + Character.digit((char) source[i + 2], 16)
                    );
                    i += 3;
                } else {
                    out.write(source[i]);
                    ++i;
                }
            }
            return out.toByteArray();
        }

        /** Reduces a download name to a safe leaf file name without control characters. */
        public static String sanitizeFileName(String name, String mimeType) {
            // A null name is treated as empty, which falls through to "download" below.
            String unsafe = name != null ? name : "";
            // Only the last segment after either '/' or '\\' is kept. "../dir\\a:b?.txt" becomes
            // "a:b?.txt", and the filter below turns that into "ab.txt".
            String noSlash = Strings.substringAfterLast(unsafe, '/', unsafe);
            String noBackslash = Strings.substringAfterLast(noSlash, '\\', noSlash);

            StringBuilder safe = new StringBuilder();

            for (int i = 0; i < noBackslash.length(); i++) {
                char c = noBackslash.charAt(i);
                // ISO control characters and the characters <>:"|? and * are dropped; everything
                // else is kept in order.
                if (!Character.isISOControl(c) && !Strings.contains("<>:\"|?*", c)) {
                    safe.append(c);
                }
            }
            // Whitespace is trimmed before dots are stripped. A name made only of these characters
            // becomes blank and is replaced by "download".
            String trimmed = Strings.trimChars(Strings.trim(safe.toString()).toString(), '.');
            String withName = Strings.isBlank(trimmed) ? "download" : trimmed;

            // The name is capped at 180 characters. For a 200-character name ending in ".pdf", ext
            // is "pdf" and the base takes a 176-character prefix. Trailing whitespace is cut from
            // that prefix, and ".pdf" is added back, giving at most 180.
            if (withName.length() > 180) {
                String ext = Strings.substringAfterLast(withName, '.', "");
                // An "extension" too long to leave room for a base is cut with the rest of the name.
                if (ext.length() > 179) {
                    ext = "";
                }
                String base = StringPrefix.take(179 - ext.length(), withName);

                // Trim trailing whitespace.
                int end = base.length() - 1;
                while (end >= 0 && Chars.isWhitespace(base.charAt(end))) end--;
                trimmed = end >= 0 ? base.subSequence(0, end + 1).toString() : "";

                withName = Joiner.join(trimmed, ext.length() > 0 ? ("." + ext) : "");
            }

            // An extension is added only when the name has no dot at all. "report" with
            // "application/pdf" becomes "report.pdf", while an octet-stream type adds nothing.
            if (!Strings.contains(withName, '.')) {
                String ext = extensionForMimeType(mimeType);
                if (ext != null) {
                    withName = withName + "." + ext;
                }
            }
            return withName;
        }

        /**
         * Writes {@code src} into public Downloads and returns a user-visible
         * URI. Android 10+ uses MediaStore; older Android uses a collision-safe copy
         * into Environment.DIRECTORY_DOWNLOADS.
         */
        public static Uri saveToDownloads(Context context, File src, String name, String mime) throws IOException {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                // The type is taken from the name's extension first, so the stored type agrees
                // with the display name. The given MIME is used when the extension is unknown, or
                // when it has the same extension: "webm" names audio/webm first, so a video/webm
                // download stays video/webm.
                String stored = mimeTypeFromName(name);
                String given = normalizeMimeType(mime);
                // Example: "clip.webm" with "video/webm" finds the same "webm" extension on both
                // sides, so the given type is stored. "a.mp3" with "audio/ogg" has different
                // extensions, so audio/mpeg from the name is kept.
                String storedExt = extensionsByMime.get(stored);
                if (storedExt != null && storedExt.equals(extensionsByMime.get(given))) {
                    stored = given;
                }
                // When the name has no recognized extension, the normalized given type is used. If
                // that is null too, the generic octet-stream type is used.
                if (stored == null) {
                    stored = given;
                    if (stored == null) {
                        stored = "application/octet-stream";
                    }
                }

                values.put(MediaStore.MediaColumns.MIME_TYPE, stored);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                // IS_PENDING=1 keeps the new entry hidden from other apps while its bytes are
                // written. It is cleared after the copy succeeds.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);

                ContentResolver resolver = context.getContentResolver();
                // A null insert throws before the try below, so there is no row to delete.
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IllegalStateException(Texts.concat("could not create ", name, " in Downloads"));
                }
                try {
                    // The output stream is closed by hand rather than in a try-with-resources. On
                    // a copy failure, closeFinally closes it with the original error attached, and
                    // that error is rethrown.
                    OutputStream out = resolver.openOutputStream(uri);
                    if (out == null) {
                        throw new IllegalStateException("could not write ".concat(name));
                    }
                    try {
                        try (FileInputStream fis = new FileInputStream(src)) {
                            Streams.copy(fis, out, 8192);
                        }
                    } catch (Throwable thrown) {
                        Closeables.closeFinally(out, thrown);
                        throw thrown;
                    }
                    // The stream is closed before the entry is published, so the data is complete
                    // once IS_PENDING is cleared.
                    out.close();
                    ContentValues publishedValues = new ContentValues();
                    publishedValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(uri, publishedValues, null, null);
                    return uri;
                } catch (Exception e) {
                    // Remove the unfinished entry before rethrowing.
                    try {
                        // Any failure after the insert removes the pending row. A failing delete
                        // is ignored so that the original exception is the one that propagates.
                        resolver.delete(uri, null, null);
                    } catch (Exception unused) {
                    }
                    throw e;
                }
            }

            // On versions before Q the file is written directly into the shared Downloads
            // directory. The result of mkdirs is not checked, and a missing directory surfaces as
            // an exception from FileOutputStream.
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            downloads.mkdirs();
            File target = new File(downloads, name);
            // If "a.pdf" and "a (1).pdf" both exist, the loop settles on "a (2).pdf". A name
            // without an extension gets no suffix, as in "a (1)".
            if (target.exists()) {
                // Pick the first free "name (n).ext".
                String baseName = Strings.substringBeforeLastDot(name, name);
                String ext = Strings.substringAfterLast(name, '.', "");
                String suffix = ext.length() == 0 || ext.equals(name) ? "" : "." + ext;

                int i = 1;
                while (target.exists()) {
                    target = new File(downloads, baseName + " (" + i + ")" + suffix);
                    i++;
                }
            }

            // The source is opened outside try-with-resources. If the target cannot be opened or
            // the copy fails, closeFinally closes the source. Otherwise it is closed explicitly
            // after the copy.
            FileInputStream fis = new FileInputStream(src);

            try {
                try (FileOutputStream fos = new FileOutputStream(target)) {
                    Streams.copy(fis, fos, 8192);
                }
            } catch (Throwable thrown) {
                Closeables.closeFinally(fis, thrown);
                throw thrown;
            }
            fis.close();

            // The scan broadcast asks the media scanner to index the new file so it appears to
            // other apps.
            Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scan.setData(Uri.fromFile(target));
            context.sendBroadcast(scan);

            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority is configured to cover the target path.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", target);
        }

        /**
         * A transient bottom bar with a manual Open action. Replaces any existing
         * download bar. No-op on destroyed/finishing activities.
         */
        public static void showDownloadBar(Activity activity, String message, Action onOpen) {
            // Nothing is shown when the activity is finishing or destroyed, or when it has no
            // content view.
            if (!activity.isFinishing()) {
               if (!activity.isDestroyed()) {
                    ViewGroup content = activity.findViewById(android.R.id.content);
                   if (content != null) {
                    // The tag lookup keeps at most one bar on screen: a bar from an earlier call
                    // is removed before the new one is added.
                    View existing = content.findViewWithTag("appmint-download-bar");
                    if (existing != null) {
                        content.removeView(existing);
                    }
                    // Density converts the dp sizes below into pixels. At density 2.0, 12dp
                    // padding becomes 24px and the 48dp minimum becomes 96px.
                    float density = activity.getResources().getDisplayMetrics().density;

                    LinearLayout bar = new LinearLayout(activity);
                    bar.setTag("appmint-download-bar");
                    bar.setOrientation(LinearLayout.HORIZONTAL);
                    bar.setGravity(Gravity.CENTER_VERTICAL);

                    GradientDrawable background = new GradientDrawable();
                    background.setColor(Color.parseColor("#323232"));
                    background.setCornerRadius(density * 8);
                    bar.setBackground(background);

                    // Sizes in pixels.
                    int padding = (int) (12 * density);
                    int leftPadding = (int) (16 * density);
                    int rightPadding = (int) (8 * density);
                    int minSize = (int) (48 * density);

                    bar.setPadding(leftPadding, padding, rightPadding, padding);
                    bar.setElevation(density * 6);
                    bar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                    TextView messageView = new TextView(activity);
                    messageView.setText(message);
                    messageView.setTextColor(Color.WHITE);
                    messageView.setTextSize(14.0f);
                    messageView.setMaxLines(2);
                    messageView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    // A zero width with weight 1 gives the message all leftover space while the
                    // button keeps its own size. MIDDLE ellipsizing keeps both the start and end
                    // of a long file name visible.
                    bar.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

                    TextView openButton = new TextView(activity);
                    openButton.setText("Open");
                    openButton.setTextColor(Color.parseColor("#8AB4F8"));
                    openButton.setTextSize(14.0f);
                    openButton.setTypeface(openButton.getTypeface(), Typeface.BOLD);
                    openButton.setPadding(padding, rightPadding, rightPadding, rightPadding);
                    // The 48dp minimum width and height give the button a full-size touch target.
                    openButton.setMinWidth(minSize);
                    openButton.setMinHeight(minSize);
                    openButton.setGravity(Gravity.CENTER);
                    openButton.setClickable(true);
                    // Everything after the message's first space is used. "Downloaded report.pdf"
                    // gives "Open report.pdf", and a message without a space is used whole.
                    openButton.setContentDescription("Open ".concat(Strings.substringAfter(message, ' ', message)));
                    openButton.setOnClickListener(new OpenClickListener(content, bar, onOpen));
                    bar.addView(openButton);

                    // Keep the bar above the system bars at the bottom.
                    WindowInsetsState holder = ViewSupport.InsetsAccess.getRootInsets(content);
                    // Without stored root insets, systemInsets stays null and the bottom margin is
                    // just the padding.
                    InsetValues systemInsets = holder != null ? holder.impl.getInsets(527) : null;

                    FrameLayout.LayoutParams margins = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    margins.gravity = Gravity.BOTTOM;
                    // The bottom margin is 12dp plus the bottom inset in pixels, which lifts the
                    // bar clear of the system bars.
                    margins.setMargins(padding, 0, padding, padding + (systemInsets != null ? systemInsets.bottom : 0));

                    content.addView(bar, margins);
                    // The announcement lets screen readers speak the message, which would
                    // otherwise be missed because the bar appears without focus.
                    bar.announceForAccessibility(message);

                    // The task runs on the main thread 6000 ms after the bar is added, and the
                    // Handler keeps a reference to the bar until then.
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewTask(bar, 3), 6000L);
                	}
            	}
            }
        }

        /** Whether {@code bytes} holds the characters of {@code literal} at {@code offset}. */
        public static boolean matchesAt(byte[] bytes, int offset, String literal) {
            // The length check comes first, so indexing never goes past the array. For an 11-byte
            // head, offset 8 with "WAVE" needs 12 bytes and returns false.
            int end = offset + literal.length();
            if (bytes.length < end) {
                return false;
            } else {
                IntSteps indices = new IntInterval(0, literal.length() - 1, 1);
                if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                    return true;
                }

                Iterator iterator = indices.iterator();

                while (((IntStepsIterator) iterator).hasMore) {
                    int next = ((IntIteratorBase) iterator).nextInt();

                    // Each character is narrowed to a byte before comparing. This is exact for the
                    // ASCII signatures used here.
                    if (bytes[offset + next] != (byte) literal.charAt(next)) {
                        return false;
                    }
                }
            }

            return true;
        }

        /** Unsigned byte at index, or -1 past the end. */
        public static int unsignedByteAt(int index, byte[] bytes) {
            // Masking with 255 turns a signed byte such as -1 into 255. The -1 returned past the
            // end matches none of the byte values tested in sniffFileType and fails the 0xE0 test,
            // so short headers fall through.
            return index < bytes.length ? bytes[index] & 255 : -1;
        }

        /** An ACTION_VIEW intent for 'uri' that starts a new task and grants read access. */
        public static Intent createViewIntent(Uri uri, String mime) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setDataAndType sets both values together, because setData alone would clear a
            // previously set type.
            intent.setDataAndType(uri, mime);
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        }
    }
}
