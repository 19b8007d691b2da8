/*
 * Runs one Play services code scan per launch call and turns its success, cancellation or failure
 * into an Outcome. Each of the task's three listeners goes through done. done first tells the
 * shared Listener the outcome's code and message, then gives the whole Outcome to that launch's
 * Callback; only a success carries a barcode.
 */
package com.dorletec.template;

import android.app.Activity;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;

/** Starts Play services' full-screen code scanner on an activity and reports each scan's outcome once. */
public class GmsBarcodeScanner {
    /** Told the code and message of every outcome. */
    public interface Listener {
        void onOutcome(String code, String message);
    }

    public interface Callback {
        void onResult(Outcome outcome);
    }

    /** A scanned barcode (code "scanned"), a cancel ("cancelled") or a failure ("failed"). */
    public static final class Outcome {
        public final Barcode barcode;
        public final String code;
        public final String message;

        Outcome(Barcode barcode, String code, String message) {
            this.barcode = barcode;
            this.code = code;
            this.message = message;
        }
    }

    private final Activity activity;
    private final Listener listener;

    public GmsBarcodeScanner(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * A client is fetched on every call with the given options. On failure the message is the
     * exception's own, which can be null.
     */
    public void launch(GmsBarcodeScannerOptions options, Callback callback) {
        GmsBarcodeScanning.getClient(activity, options).startScan()
                .addOnSuccessListener(b -> done(callback, new Outcome(b, "scanned", b.rawValue)))
                .addOnCanceledListener(() -> done(callback, new Outcome(null, "cancelled", "scan cancelled")))
                .addOnFailureListener(e -> done(callback, new Outcome(null, "failed", e.getMessage())));
    }

    /**
     * The listener is told first, so the callback always runs after the listener has already seen
     * the same code and message.
     */
    private void done(Callback callback, Outcome outcome) {
        listener.onOutcome(outcome.code, outcome.message);
        callback.onResult(outcome);
    }
}
