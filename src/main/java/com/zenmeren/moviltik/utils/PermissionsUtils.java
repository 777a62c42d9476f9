/*
 * Runtime permission requests with callbacks. A PermissionRequest collects permissions and
 * callbacks. request() either runs the already-granted callback or asks the system with a fresh
 * request code. The host then forwards the result to onRequestPermissionsResult, which matches the
 * code to the pending request and runs its granted or denied callback. Pending requests live on
 * this helper instance, so the instance that issued a request must be the one that receives its
 * result.
 */
package com.zenmeren.moviltik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for runtime permissions through an activity or a fragment, which must hand its
 * onRequestPermissionsResult on to this helper.
 */
public class PermissionsUtils {

    private static final int FIRST_REQUEST_CODE = 200;
    /**
     * Shared by all instances so concurrent helpers get different codes; it cycles through 200 to
     * 255.
     */
    private static int sNextRequestCode = FIRST_REQUEST_CODE;

    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Maps a request code to the request waiting for its result; an entry is removed when its
     * result arrives.
     */
    private final Map<Integer, PermissionRequest> mPendingRequests = new HashMap<>();

    public PermissionsUtils(Activity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public PermissionsUtils(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    public PermissionRequest newPermissionRequest() {
        return new PermissionRequest();
    }

    /**
     * Runs the granted or denied callback of the request with that code; other codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // remove, so a repeated result with the same code is ignored.
        PermissionRequest request = mPendingRequests.remove(requestCode);
        if (request == null) {
            return;
        }
        // An empty result, as when the request is interrupted, counts as denied; otherwise every
        // permission must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        run(granted ? request.mOnGranted : request.mOnDenied);
    }

    private Context getContext() {
        // Fragment helpers need the fragment attached, since requireContext throws otherwise.
        return mActivity != null ? mActivity : mFragment.requireContext();
    }

    private static void run(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public class PermissionRequest {

        /**
         * Empty by default, so request() with no permissions finds them all held and runs
         * ifAlreadyGranted.
         */
        private String[] mPermissions = new String[0];
        private Runnable mIfAlreadyGranted;
        private Runnable mOnGranted;
        private Runnable mOnDenied;

        public PermissionRequest permissionsToRequest(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public PermissionRequest ifAlreadyGranted(Runnable ifAlreadyGranted) {
            mIfAlreadyGranted = ifAlreadyGranted;
            return this;
        }

        public PermissionRequest onPermissionsGranted(Runnable onGranted) {
            mOnGranted = onGranted;
            return this;
        }

        public PermissionRequest onPermissionsDenied(Runnable onDenied) {
            mOnDenied = onDenied;
            return this;
        }

        /**
         * Runs ifAlreadyGranted when every permission is held; otherwise asks the user.
         */
        public void request() {
            boolean granted = true;
            for (String permission : mPermissions) {
                granted &= ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
            }
            // Callbacks are optional because run() skips null ones, so without ifAlreadyGranted an
            // already held set does nothing.
            if (granted) {
                run(mIfAlreadyGranted);
                return;
            }
            int requestCode;
            synchronized (PermissionsUtils.class) {
                requestCode = sNextRequestCode++;
                // After 255 the counter goes back to 200, so codes repeat every 56 requests. A
                // later request whose code is still pending replaces the earlier one in the map.
                if (sNextRequestCode > 0xff) {
                    sNextRequestCode = FIRST_REQUEST_CODE;
                }
            }
            mPendingRequests.put(requestCode, this);
            if (mActivity != null) {
                ActivityCompat.requestPermissions(mActivity, mPermissions, requestCode);
            } else {
                mFragment.requestPermissions(mPermissions, requestCode);
            }
        }
    }
}
