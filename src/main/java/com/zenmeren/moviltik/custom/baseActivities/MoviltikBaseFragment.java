/*
 * Shared base for fragments. A subclass can store a root view so that findViewById works before
 * the fragment's own view exists. The loading dialog is created on first use, and its
 * cancellability is read from isProgressCancellable each time it is shown.
 * setUpSoftKeyboardManagment walks a view tree so that touches outside text fields hide the
 * keyboard.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.KeyboardUtils;

/**
 * Base of the app's fragments: the root view it searches, a loading dialog, error dialogs and a
 * handler on the main thread.
 */
public class MoviltikBaseFragment extends Fragment {

    /**
     * Posts to the main thread; subclasses use it directly.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected MoviltikProgressDialog mProgressDialog;
    private View mRootView;

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    /**
     * Searches the root set by the subclass, else the fragment's view. Null before either exists.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        // Prefers the stored root because getView() is null while onCreateView is still running.
        View root = mRootView != null ? mRootView : getView();
        //noinspection unchecked
        return root == null ? null : (T) root.findViewById(id);
    }

    public void showLoadingDialog() {
        if (mProgressDialog == null) {
            // requireContext throws when the fragment is not attached, so this call needs an
            // attached fragment.
            mProgressDialog = new MoviltikProgressDialog(requireContext());
        }
        // Set before every show, so an override of isProgressCancellable applies even though the
        // dialog instance is reused.
        mProgressDialog.setCancelable(isProgressCancellable());
        mProgressDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected boolean isProgressCancellable() {
        return false;
    }

    /**
     * Closes the loading dialog and shows the error's message.
     */
    public void showSimpleErrorDialog(Throwable t) {
        dismissLoadingDialog();
        // A detached fragment skips the dialog but still has its loader closed.
        if (getContext() != null) {
            DialogUtils.showDialog(getContext(), t.getMessage());
        }
    }

    /**
     * Called by the host on a back press. Nothing by default.
     */
    public void onBackPressed() {
        // Empty by default
    }

    /**
     * A touch on any view of the tree that is not an EditText hides the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setUpSoftKeyboardManagment(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                if (getActivity() != null) {
                    new KeyboardUtils(getActivity()).hideKeyboard();
                }
                // Returning false leaves the touch unconsumed, so clicks and scrolls on the view
                // still work.
                return false;
            });
        }
        // A ViewGroup gets the listener itself, then each child recursively down to the leaves.
        // EditTexts are the exception, so tapping a field does not hide the keyboard.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setUpSoftKeyboardManagment(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
