// Stand-in for CameraX's UseCase (CameraX needs a device's camera; there is none here).
package androidx.camera.core;

public abstract class UseCase {
    /** Stand-in hook: ProcessCameraProvider turns the use case on while its lifecycle is started. */
    public abstract void setActive(boolean active);
}
