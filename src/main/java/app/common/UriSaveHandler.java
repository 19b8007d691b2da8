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
        Uri srcUri2 = (Uri)srcUri;
        String mimeType2 = (String)mimeType;
        boolean flag = WebViewActivity.globalFlag;
        
        NullChecks.checkParameter(name, "name");
        NullChecks.checkParameter(srcUri2, "uri");
        NullChecks.checkParameter(mimeType2, "mime");
        this.activity.saveFromUri(srcUri2, name, mimeType2);
        return UnitValue.INSTANCE;
    }

}
