// Stand-in for CameraX's ImageProxy (CameraX needs a device's camera; there is none here).
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    /** The frame as a YUV_420_888 android.media.Image. */
    Image getImage();

    ImageInfo getImageInfo();

    /** Gives the frame back: the analyzer gets the next one only after this. */
    @Override
    void close();
}
