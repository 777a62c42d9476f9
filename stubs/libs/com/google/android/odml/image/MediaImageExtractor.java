// Stand-in for ODML's MediaImageExtractor (see MlImage): gives back the android.media.Image an MlImage holds.
package com.google.android.odml.image;

import android.media.Image;

public final class MediaImageExtractor {
    private MediaImageExtractor() {
    }

    public static Image extract(MlImage image) {
        return image.getMediaImage();
    }
}
