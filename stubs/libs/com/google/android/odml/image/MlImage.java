// Stand-in for ODML's MlImage (com.google.android.odml:image comes with ML Kit, whose barcode decoder is
// native Android code that can't run here). An image for the stand-in barcode scanner: here only the
// android.media.Image form, with the rotation to apply.
package com.google.android.odml.image;

import android.media.Image;

public final class MlImage {
    private final Image mediaImage;
    private final int rotation;

    MlImage(Image mediaImage, int rotation) {
        this.mediaImage = mediaImage;
        this.rotation = rotation;
    }

    Image getMediaImage() {
        return mediaImage;
    }

    public int getRotation() {
        return rotation;
    }
}
