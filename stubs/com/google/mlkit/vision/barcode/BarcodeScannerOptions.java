// Stands in for ML Kit's BarcodeScannerOptions: the formats mask (Barcode.FORMAT_* bits, 0: all).
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    final int formats;

    private BarcodeScannerOptions(int formats) { this.formats = formats; }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int formats) { this.formats = formats; return this; }

        public BarcodeScannerOptions build() { return new BarcodeScannerOptions(formats); }
    }
}
