// Stands in for ML Kit's full-screen GmsBarcodeScanner (an optional module). Its camera is the image
// file that the system property "camera.image" names: startScan decodes it like BarcodeScanner.process
// and gives the first barcode; with no such image or no barcode in it the scan ends cancelled.
// Without Play services on the device the scan fails.
package com.google.mlkit.vision.codescanner;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class GmsBarcodeScanner implements OptionalModuleApi {
    public static final String CAMERA_IMAGE = "camera.image";
    private final Context context;
    private final int formats;

    GmsBarcodeScanner(Context context, int formats) {
        this.context = context;
        this.formats = formats;
    }

    public Task<Barcode> startScan() {
        Task<Barcode> task = new Task<>();
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            return task.setException(new IllegalStateException("Google Play services is not available on this device."));
        }
        String path = System.getProperty(CAMERA_IMAGE);
        if (path == null) return task.cancel();
        List<Barcode> seen;
        try {
            seen = BarcodeScanner.decode(InputImage.fromFilePath(context, Uri.fromFile(new File(path))), formats);
        } catch (IOException e) {
            return task.cancel();
        }
        return seen.isEmpty() ? task.cancel() : task.setResult(seen.get(0));
    }
}
