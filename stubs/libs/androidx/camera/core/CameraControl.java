// Stand-in for CameraX's CameraControl (CameraX needs a device's camera; there is none here).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /** Completes once the torch is set; the stand-in camera keeps the state only. */
    ListenableFuture<Void> enableTorch(boolean torch);
}
