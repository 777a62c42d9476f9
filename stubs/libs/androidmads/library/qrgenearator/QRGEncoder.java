// Stand-in for androidmads' QRGEncoder (the QRGenearator library is not served by Maven Central). It draws
// the QR code of the text with zxing core, which is served: dark modules black, the rest setColorWhite's colour.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class QRGEncoder {
    private final String data;
    private final int dimension;
    private int colorWhite = Color.WHITE;
    private final int colorBlack = Color.BLACK;

    /** type: the library's content type; the app passes "TEXT_TYPE", whose data is encoded as it is. */
    public QRGEncoder(String data, String type, int dimension) {
        // The type argument is ignored in this stub, so the text is always encoded as given,
        // whereas the library shapes the contents by type.
        this.data = data;
        this.dimension = dimension;
    }

    public void setColorWhite(int color) {
        colorWhite = color;
    }

    /** A dimension x dimension bitmap of the code, or null when the text can't be encoded. */
    public Bitmap getBitmap() {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int width = matrix.getWidth(), height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            Log.w("QRGEncoder", "cannot encode " + data, e);
            return null;
        }
    }
}
