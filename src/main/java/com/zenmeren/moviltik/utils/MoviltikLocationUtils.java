/*
 * Wraps the application's FusedLocationProviderClient in Request objects. Each Request checks
 * location permission, asking for it when it can, before getting either a single fix or a stream
 * of updates. A single fix tries the last known location, then a fresh high-accuracy one, and
 * shows the fragment's loading dialog meanwhile, dismissing it on either outcome. Updates are
 * delivered on the main looper and removed when the fragment or activity lifecycle reaches
 * ON_DESTROY. Errors become translated messages handed to the request's error consumer.
 */
package com.zenmeren.moviltik.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;

import java9.util.function.Consumer;

/**
 * The device's location through the application's fused location client, asking for the
 * permission first. A silent request asks for nothing and shows nothing: without the permission
 * or a fix it only reports the error.
 */
public class MoviltikLocationUtils {

    /**
     * Desired interval for the update stream; the provider may deliver faster or slower.
     */
    private static final long UPDATES_INTERVAL_MS = 10000;
    /**
     * Both are asked for together, and holding either one is enough for hasPermission.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static Request newLocationRequest(Fragment fragment, Consumer<Location> onLocation) {
        return newLocationRequest(fragment, onLocation, false);
    }

    /**
     * The fragment's loading dialog shows until the first fix; errors show in a dialog.
     */
    public static Request newLocationRequest(Fragment fragment, Consumer<Location> onLocation, boolean silent) {
        // requireActivity throws if the fragment is not attached. The error consumer checks
        // isAdded when the error happens, because location and permission callbacks can arrive
        // after the fragment has left.
        return new Request(fragment.requireActivity(), fragment, onLocation,
                message -> {
                    if (fragment.isAdded()) {
                        DialogUtils.showDialog(fragment.requireContext(), message);
                    }
                }, silent);
    }

    public static Request newLocationRequest(Activity activity, Consumer<Location> onLocation, Consumer<String> onError, boolean silent) {
        // With no fragment there is no loading dialog, and errors reach onError even when silent.
        // For updates, the activity must be a LifecycleOwner.
        return new Request(activity, null, onLocation, onError, silent);
    }

    public static class Request {

        private final Activity mActivity;
        private final Fragment mFragment;
        private final Consumer<Location> mOnLocation;
        private final Consumer<String> mOnError;
        private final boolean mSilent;

        Request(Activity activity, Fragment fragment, Consumer<Location> onLocation, Consumer<String> onError, boolean silent) {
            mActivity = activity;
            mFragment = fragment;
            mOnLocation = onLocation;
            mOnError = onError;
            mSilent = silent;
        }

        /**
         * One fix: the last known location, else a new one.
         */
        public void tryToObtainMyLocation() {
            withPermission(this::obtainMyLocation);
        }

        /**
         * Every new fix, until the fragment (or activity) is destroyed.
         */
        public void tryToObtainLocationUpdatesCheckingPermissions() {
            withPermission(this::obtainLocationUpdates);
        }

        private void withPermission(Runnable onGranted) {
            if (hasPermission()) {
                onGranted.run();
                return;
            }
            // Silent requests, and activities that cannot forward permission results, fail
            // straight away with the permission message.
            if (mSilent || !(mActivity instanceof RequestableContext)) {
                error(R.string.TR_ES_NECESARIO_PERMISOS_LOCALIZACION);
                return;
            }
            // The activity must pass its permission results to this helper; otherwise neither the
            // granted nor the denied callback ever runs.
            PermissionsUtils permissions = new PermissionsUtils(mActivity);
            ((RequestableContext) mActivity).setPermissionResultListener(permissions);
            // No ifAlreadyGranted is set, but this point is reached only when neither permission
            // is held, so request() always shows the system prompt.
            permissions.newPermissionRequest()
                    .permissionsToRequest(PERMISSIONS)
                    .onPermissionsGranted(onGranted)
                    .onPermissionsDenied(() -> error(R.string.TR_ES_NECESARIO_PERMISOS_LOCALIZACION))
                    .request();
        }

        /**
         * Either location permission gives a fix.
         */
        private boolean hasPermission() {
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
            return false;
        }

        @SuppressWarnings("MissingPermission")
        private void obtainMyLocation() {
            // The loading dialog goes up before the asynchronous calls; deliver() and error() take
            // it down.
            showLoading();
            FusedLocationProviderClient client = MoviltikApplication.getCurrent().getFusedLocationProviderClient();
            client.getLastLocation().addOnCompleteListener(lastTask -> {
                // A failed task and a successful one with no cached location are treated alike:
                // both fall through to a fresh fix.
                Location last = lastTask.isSuccessful() ? lastTask.getResult() : null;
                if (last != null) {
                    deliver(last);
                    return;
                }
                // No cancellation token is given, so this request runs until the provider answers
                // with a fix or null.
                client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).addOnCompleteListener(currentTask -> {
                    Location current = currentTask.isSuccessful() ? currentTask.getResult() : null;
                    if (current != null) {
                        deliver(current);
                    } else {
                        error(R.string.TR_ES_NECESARIO_TENER_UNA_POSICION);
                    }
                });
            });
        }

        @SuppressWarnings("MissingPermission")
        private void obtainLocationUpdates() {
            // The update stream shows no loading dialog and reports no error when no fix arrives.
            FusedLocationProviderClient client = MoviltikApplication.getCurrent().getFusedLocationProviderClient();
            LocationCallback callback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult result) {
                    if (result.getLastLocation() != null) {
                        mOnLocation.accept(result.getLastLocation());
                    }
                }
            };
            // The callback runs on the main looper, so mOnLocation is called on the main thread,
            // as in the single-fix path.
            client.requestLocationUpdates(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATES_INTERVAL_MS).build(),
                    callback, Looper.getMainLooper());
            // The fragment's own lifecycle, not its view's, decides when updates stop.
            Lifecycle lifecycle = mFragment != null ? mFragment.getLifecycle()
                    : ((androidx.lifecycle.LifecycleOwner) mActivity).getLifecycle();
            // Each call registers a new callback and observer, so calling twice gives two streams,
            // both removed on destroy.
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    client.removeLocationUpdates(callback);
                }
            });
        }

        private void showLoading() {
            // The dialog is not shown for silent requests, for fragments of other types or for
            // fragments no longer attached.
            if (!mSilent && mFragment instanceof MoviltikBaseFragment && mFragment.isAdded()) {
                ((MoviltikBaseFragment) mFragment).showLoadingDialog();
            }
        }

        private void deliver(Location location) {
            // Dismissal does not check mSilent, so it runs even when no dialog was shown.
            if (mFragment instanceof MoviltikBaseFragment) {
                ((MoviltikBaseFragment) mFragment).dismissLoadingDialog();
            }
            mOnLocation.accept(location);
        }

        private void error(int messageId) {
            if (mFragment instanceof MoviltikBaseFragment) {
                ((MoviltikBaseFragment) mFragment).dismissLoadingDialog();
            }
            // Silent fragment requests drop the message; activity requests report it whether
            // silent or not.
            if (!mSilent || mFragment == null) {
                mOnError.accept(I18nUtils.getTranslatedResource(messageId));
            }
        }
    }
}
