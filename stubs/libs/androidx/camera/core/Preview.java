// Stand-in for CameraX's Preview (CameraX needs a device's camera; there is none here): while active it shows
// the still frame that the "camera.stub.frame" setting names (see StillFrame) on its surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    /** Stand-in for the real surface provider: it is handed the frames to show. */
    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;
    private boolean active;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        show();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        show();
    }

    private void show() {
        if (!active || surfaceProvider == null) return;
        // The file is read only on these calls, so a changed file shows only after the next
        // setActive or setSurfaceProvider.
        StillFrame frame = StillFrame.read();
        surfaceProvider.showFrame(frame == null ? null : frame.bitmap);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
