/*
 * Obtains a photo from the camera or a gallery app and stores it as a file in the app's cache
 * directory. addImageToHolder keeps the listener, asks for the camera permission when it is
 * missing, and opens a chooser. The host passes its permission and activity results to the two
 * manage methods, which carry on that flow and report either a file path or an error.
 * getImageFromPathAsBitmapAndB64 later turns such a path into a downscaled bitmap plus its base64
 * JPEG.
 */
package com.zenmeren.moviltik.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a photo from the camera or the gallery, through the fragment or activity that must hand
 * its activity and permission results on to this manager. The photo is kept as a file of the
 * cache, whose path the listener receives.
 */
public class PhotoManager {

    private static final int MAX_SIDE_PX = 1024;

    /**
     * Exactly one of mActivity and mFragment is non-null, fixed by the constructor; every branch
     * that starts a request or needs a context tests mFragment first.
     */
    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Set only by addImageToHolder; while it is null, both forwarded result methods return without
     * acting.
     */
    private IOnImageRetrieved mListener;

    public PhotoManager(Activity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public PhotoManager(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /**
     * Offers the gallery, and the camera when its permission is (or gets) granted.
     */
    public void addImageToHolder(IOnImageRetrieved listener) {
        mListener = listener;
        // When the permission is already held, the chooser opens at once with the camera included,
        // and no permission result follows.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startChooser(true);
            return;
        }
        String[] permissions = {Manifest.permission.CAMERA};
        if (mFragment != null) {
            // Asking through the fragment routes the answer to the fragment's
            // onRequestPermissionsResult, which must pass it to manageRequestPermissionsResult.
            mFragment.requestPermissions(permissions, StaticResources.REQUEST_GALLERY_PERMISSION);
        } else {
            mActivity.requestPermissions(permissions, StaticResources.REQUEST_GALLERY_PERMISSION);
        }
    }

    public void manageRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == StaticResources.REQUEST_GALLERY_PERMISSION && mListener != null) {
            // A denial, or an empty grantResults from an interrupted request, still opens the
            // chooser, but with the gallery only.
            startChooser(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void startChooser(boolean withCamera) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(gallery, I18nUtils.getTranslatedResource(R.string.TR_ANYADIR_FOTO));
        if (withCamera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        if (mFragment != null) {
            mFragment.startActivityForResult(chooser, StaticResources.REQUEST_SELECT_PICTURE);
        } else {
            mActivity.startActivityForResult(chooser, StaticResources.REQUEST_SELECT_PICTURE);
        }
    }

    /**
     * A camera photo comes as a bitmap, a gallery one as a Uri: either is copied to a file. Other
     * request codes and cancellations are ignored.
     */
    public void manageActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != StaticResources.REQUEST_SELECT_PICTURE && requestCode != StaticResources.REQUEST_TAKE_PICTURE)
                || resultCode != Activity.RESULT_OK || mListener == null) {
            return;
        }
        File file = new File(getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // A capture started without an output Uri returns its picture as a Bitmap extra named
            // data; anything else falls through to the Uri branch.
            Object cameraBitmap = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (cameraBitmap instanceof Bitmap) {
                ((Bitmap) cameraBitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    throw new IllegalStateException("no image returned");
                }
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    // Gallery bytes are copied unchanged in 8 KB chunks, so the file keeps the
                    // source encoding; only the camera bitmap is re-encoded as JPEG at quality 90.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from writing or reading ends here with onGetImageError and no path, so
            // the listener never gets both calls.
            LogUtils.w("Photo not retrieved: " + e);
            mListener.onGetImageError();
            return;
        }
        mListener.onGetImageFile(file.getAbsolutePath());
    }

    /**
     * The image of the file, at most 1024 px a side, and its JPEG in base64; null when the file
     * is no image.
     */
    public Pair<Bitmap, String> getImageFromPathAsBitmapAndB64(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halves until the longer side fits. 4000x3000 stops at 4 (4000, then 2000, then 1000),
        // and integer division lets 2049 stop at 2, since 2049/2 is 1024.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE_PX) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null when the file cannot be decoded as an image.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        // The bitmap is re-encoded at quality 80; NO_WRAP keeps the base64 on one line.
        return Pair.create(bitmap, Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
    }

    private Context getContext() {
        // requireContext throws when the fragment is not attached, so calls must come while it is.
        return mFragment != null ? mFragment.requireContext() : mActivity;
    }

    public interface IOnImageRetrieved {
        void onGetImageFile(String path);

        void onGetImageError();
    }
}
