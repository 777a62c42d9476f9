// Stand-in for CameraX's CameraSelector (CameraX needs a device's camera; there is none here).
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
