// Stand-in for CameraX's ImageInfo (CameraX needs a device's camera; there is none here).
package androidx.camera.core;

public interface ImageInfo {
    /** Degrees clockwise that turn the frame upright. */
    int getRotationDegrees();
}
