/*
 * Three-argument callback that casts its arguments to a name, a Uri and a MIME type, checks each
 * for null, and forwards them to the activity's saveFromUri.
 */
package app.common;

import android.net.Uri;

import com.dorletec.template.WebViewActivity;

public final class UriSaveHandler implements TriFunction {
   public final WebViewActivity activity;

   public UriSaveHandler(WebViewActivity activity) {
       this.activity = activity;
   }

   @Override
   public final Object invoke(Object filename, Object srcUri, Object mimeType) {
        String name = (String)filename;
        Uri uri = (Uri)srcUri;
        String mime = (String)mimeType;

        NullChecks.checkParameter(name, "name");
        NullChecks.checkParameter(uri, "uri");
        NullChecks.checkParameter(mime, "mime");
        // The argument order differs from invoke's: saveFromUri takes the Uri first, then the name
        // and the MIME type.
        this.activity.saveFromUri(uri, name, mime);
        return UnitValue.INSTANCE;
    }

}
