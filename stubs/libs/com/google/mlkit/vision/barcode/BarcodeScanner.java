// Stand-in for ML Kit's BarcodeScanner (ML Kit's barcode decoder, libbarhopper, is native Android code that
// can't run here). process() reads the luminance (Y) plane of a YUV_420_888 camera frame and hands the
// decoding on to zxing core, which is served: every QR code found comes back as a Barcode with its raw text.
package com.google.mlkit.vision.barcode;

import android.graphics.ImageFormat;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MediaImageExtractor;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(MlImage image) {
        Image frame = MediaImageExtractor.extract(image);
        if (frame.getFormat() != ImageFormat.YUV_420_888) {
            return Tasks.forException(new IllegalArgumentException("Unsupported image format: " + frame.getFormat()));
        }
        int formats = options.getBarcodeFormats();
        if (formats != 0 && (formats & Barcode.FORMAT_QR_CODE) == 0) return Tasks.forResult(Collections.emptyList());

        int width = frame.getWidth(), height = frame.getHeight();
        Image.Plane luminance = frame.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer().duplicate();
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                y[row * width + col] = buffer.get(row * luminance.getRowStride() + col * luminance.getPixelStride());
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new QRCodeMultiReader().decodeMultiple(bitmap, hints)) {
                barcodes.add(new Barcode(Barcode.FORMAT_QR_CODE, result.getText()));
            }
        } catch (NotFoundException e) {
            // no QR code in this frame
        }
        return Tasks.forResult(barcodes);
    }
}
