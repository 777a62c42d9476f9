// Stand-in for CameraX's Camera (CameraX needs a device's camera; there is none here). See ProcessCameraProvider.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
