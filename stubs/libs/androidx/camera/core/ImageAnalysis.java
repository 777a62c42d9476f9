// Stand-in for CameraX's ImageAnalysis (CameraX needs a device's camera; there is none here). While active,
// the analyzer gets the still frame that the "camera.stub.frame" setting names (see StillFrame), read anew
// each time, as a YUV_420_888 ImageProxy on the analyzer's executor. As with CameraX's default backpressure
// the next frame comes only after the current one is closed (FRAME_INTERVAL_MS later). No setting, no frames.
package androidx.camera.core;

import android.media.Image;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    static final long FRAME_INTERVAL_MS = 100;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private Executor executor;
    private Analyzer analyzer;
    private boolean active;
    private boolean frameOut;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        mainThread.post(this::deliver);
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        if (active) mainThread.post(this::deliver);
    }

    /** On the main thread. */
    private void deliver() {
        if (!active || analyzer == null || frameOut) return;
        StillFrame frame = StillFrame.read();
        // When the file can't be read, this stub schedules no retry, so frames resume only after
        // setAnalyzer or setActive(true) posts deliver again; a real camera keeps streaming.
        if (frame == null) return;
        frameOut = true;
        Analyzer target = analyzer;
        FrameProxy proxy = new FrameProxy(frame);
        executor.execute(() -> target.analyze(proxy));
    }

    private final class FrameProxy implements ImageProxy {
        private final StillFrame frame;
        private boolean closed;

        FrameProxy(StillFrame frame) {
            this.frame = frame;
        }

        @Override
        public Image getImage() {
            return closed ? null : frame;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> 0; // a still file is upright
        }

        @Override
        public void close() {
            synchronized (this) {
                if (closed) return;
                closed = true;
            }
            frame.close();
            mainThread.post(() -> {
                frameOut = false;
                mainThread.postDelayed(ImageAnalysis.this::deliver, FRAME_INTERVAL_MS);
            });
        }
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
