// Stands in for ML Kit's BarcodeScanner (an optional module): decodes every barcode of an image
// for real with ZXing, limited to the formats of its mask, once its module is on the device (the
// application); before that, detection fails. Closing it releases nothing: it holds no native parts.
package com.google.mlkit.vision.barcode;

import android.app.ActivityThread;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner implements OptionalModuleApi {
    private final int formats;

    BarcodeScanner(int formats) { this.formats = formats; }

    public Task<List<Barcode>> process(InputImage image) {
        Task<List<Barcode>> task = new Task<>();
        // Decoding runs synchronously inside process(), since Task here calls listeners at once;
        // ML Kit decodes in the background.
        ModuleInstall.getClient(ActivityThread.currentApplication()).areModulesAvailable(this)
            .addOnSuccessListener(a -> {
                // A missing module fails with IllegalStateException here, where ML Kit fails with
                // an MlKitException (UNAVAILABLE).
                if (a.areModulesAvailable()) task.setResult(decode(image, formats));
                else task.setException(new IllegalStateException("the barcode module is not downloaded yet"));
            })
            .addOnFailureListener(task::setException);
        return task;
    }

    public void close() { }

    /** The barcodes in the image whose format bit is in the mask (0: all formats). */
    public static List<Barcode> decode(InputImage image, int mask) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < Barcode.FORMATS.length; i++) if (mask == 0 || (mask >> i & 1) != 0) wanted.add(Barcode.FORMATS[i]);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.width, image.height, image.pixels)));
        List<Barcode> out = new ArrayList<>();
        try {
            for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints)) out.add(new Barcode(r));
        } catch (NotFoundException none) {
            // no barcode: an empty list
        }
        return out;
    }
}
