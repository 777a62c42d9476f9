// Stand-in for ODML's MediaMlImageBuilder (see MlImage): wraps a camera frame (android.media.Image).
package com.google.android.odml.image;

import android.media.Image;

public final class MediaMlImageBuilder {
    private final Image mediaImage;
    private int rotation;

    public MediaMlImageBuilder(Image mediaImage) {
        this.mediaImage = mediaImage;
    }

    /** Degrees clockwise: 0, 90, 180 or 270. */
    public MediaMlImageBuilder setRotation(int rotation) {
        if (rotation % 90 != 0) throw new IllegalArgumentException("Rotation must be a multiple of 90: " + rotation);
        this.rotation = ((rotation % 360) + 360) % 360;
        return this;
    }

    public MlImage build() {
        return new MlImage(mediaImage, rotation);
    }
}
