// Stands in for ML Kit's GmsBarcodeScanning entry point.
package com.google.mlkit.vision.codescanner;

import android.content.Context;

public class GmsBarcodeScanning {
    public static GmsBarcodeScanner getClient(Context context) { return getClient(context, new GmsBarcodeScannerOptions.Builder().build()); }

    public static GmsBarcodeScanner getClient(Context context, GmsBarcodeScannerOptions options) { return new GmsBarcodeScanner(context, options.formats); }
}
