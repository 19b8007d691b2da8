// Stands in for ML Kit's GmsBarcodeScannerOptions: the formats mask (0: all) and auto zoom.
package com.google.mlkit.vision.codescanner;

public class GmsBarcodeScannerOptions {
    final int formats;
    final boolean autoZoom;

    private GmsBarcodeScannerOptions(int formats, boolean autoZoom) {
        this.formats = formats;
        this.autoZoom = autoZoom;
    }

    public static class Builder {
        private int formats;
        private boolean autoZoom;

        public Builder setBarcodeFormats(int formats) { this.formats = formats; return this; }

        /**
         * Only stored here: getClient passes just the formats, so no scanner ever zooms, unlike ML
         * Kit, where this turns on automatic zoom.
         */
        public Builder enableAutoZoom() { autoZoom = true; return this; }

        public GmsBarcodeScannerOptions build() { return new GmsBarcodeScannerOptions(formats, autoZoom); }
    }
}
