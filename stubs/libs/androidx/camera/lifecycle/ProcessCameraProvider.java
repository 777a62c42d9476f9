// Stand-in for CameraX's ProcessCameraProvider (CameraX needs a device's camera; there is none here). It binds
// use cases to a lifecycle: they are active from ON_START to ON_STOP and unbound at ON_DESTROY. The camera it
// gives keeps the torch state (there is no torch). Frames come from the file a setting names: see ImageAnalysis.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** Each lifecycle's observer and the use cases bound to it. */
    private final Map<LifecycleOwner, Binding> bindings = new LinkedHashMap<>();
    private boolean torch;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        // This future is already complete here; in CameraX it completes once initialisation
        // finishes.
        future.set(INSTANCE);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // The selector is ignored in this stub, and use cases are not checked against other
        // lifecycles, whereas CameraX throws when a use case is already bound to a different
        // lifecycle.
        Binding binding = bindings.get(owner);
        if (binding == null) {
            binding = new Binding(owner);
            bindings.put(owner, binding);
            owner.getLifecycle().addObserver(binding);
        }
        for (UseCase useCase : useCases) {
            if (!binding.useCases.contains(useCase)) binding.useCases.add(useCase);
            if (binding.started) useCase.setActive(true);
        }
        return () -> enable -> {
            torch = enable;
            ResolvableFuture<Void> done = ResolvableFuture.create();
            done.set(null);
            return done;
        };
    }

    public void unbindAll() {
        for (Binding binding : new ArrayList<>(bindings.values())) binding.unbind();
    }

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final List<UseCase> useCases = new ArrayList<>();
        boolean started;

        Binding(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
                started = event == Lifecycle.Event.ON_START;
                for (UseCase useCase : useCases) useCase.setActive(started);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                unbind();
            }
        }

        void unbind() {
            for (UseCase useCase : useCases) useCase.setActive(false);
            useCases.clear();
            owner.getLifecycle().removeObserver(this);
            bindings.remove(owner);
        }
    }
}
