/*
 * Base for custom dialogs that take a typed argument and report a typed result under an integer
 * code. The constructors build the content from a subclass binding or layout resource. They create
 * helpers only for an Activity context, set up three result maps and configure the window. Callers
 * chain withArgs and onResult before show. Subclasses finish through dismissWithCode, which fires
 * the listeners registered for that code and then dismisses; a cancel takes the same path as code
 * 0.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.GoogleApiUtils;
import com.zenmeren.moviltik.utils.KeyboardUtils;
import com.zenmeren.moviltik.utils.PermissionsUtils;
import com.zenmeren.moviltik.utils.RequestableContext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import java9.util.Optional;
import java9.util.function.Consumer;

public abstract class UpdatedBaseDialog<Input, Output> extends AlertDialog {

    /**
     * Root of the subclass content, searched by findViewById and findViewWithTag; it stays null
     * when getLayoutResource returns -1 and getInflatedBinding returns null.
     */
    protected View mParent;
    /**
     * This helper, the other helpers and the progress dialog are created only when the
     * constructing context is an Activity; otherwise their getters return null.
     */
    private KeyboardUtils mKeyboardHelper;
    private PermissionsUtils mPermissionHelper;
    /**
     * One map per callback shape, keyed by result code; a later onResult for the same code and
     * shape replaces the earlier listener.
     */
    private Map<Integer, Runnable> mMapResultCodes;
    private Map<Integer, ResultListener> mMapResultCodesBundle;
    private Map<Integer, Consumer<Output>> mMapResultsCodesResult;
    private RelativeLayout mInflateView;
    private MoviltikProgressDialog mMoviltikDialog;
    private GoogleApiUtils mGoogleAPIHelper;

    /**
     * @deprecated Use {@link #withArgs(Object)}
     */
    @Deprecated
    public final UpdatedBaseDialog<Input, Output> withArgs(Bundle bundle) {
        onArgsReceived(bundle);
        return this;
    }

    /**
     * Does nothing when no progress dialog was created, which is the case for a non-Activity
     * context.
     */
    public void showLoadingDialog() {
        Optional.ofNullable(mMoviltikDialog)
            .ifPresent(Dialog::show);
    }

    public void dismissLoadingDialog() {
        Optional.ofNullable(mMoviltikDialog)
            .ifPresent(Dialog::dismiss);
    }

    /**
     * Hands args to onArgsReceived immediately and returns this, so onResult calls can follow in
     * the same chain.
     */
    public final UpdatedBaseDialog<Input, Output> withArgs(Input args) {
        onArgsReceived(args);
        return this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultType {
    }

    /**
     * initView must run before initConfiguration, which passes the wrapper to setView. Because
     * this runs inside the constructor, subclass overrides of getLayoutResource and
     * getInflatedBinding execute before the subclass's own fields are initialized.
     */
    public UpdatedBaseDialog(@NonNull Context context) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        initView();
        initHelpers(context);
        initResultMap();
        initConfiguration();
    }

    public UpdatedBaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
        initHelpers(context);
        initResultMap();
        initConfiguration();
    }

    private void initResultMap() {
        mMapResultCodes = new HashMap<>();
        mMapResultCodesBundle = new HashMap<>();
        mMapResultsCodesResult = new HashMap<>();
    }

    private void initHelpers(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        mKeyboardHelper = new KeyboardUtils((Activity) context);
        mPermissionHelper = new PermissionsUtils((Activity) context);

        if (context instanceof RequestableContext) {
            ((RequestableContext) context).setPermissionResultListener(mPermissionHelper);
        }
        mGoogleAPIHelper = new GoogleApiUtils(context);

        mMoviltikDialog = new MoviltikProgressDialog(context);
    }

    protected PermissionsUtils getPermissionsHelper() {
        return mPermissionHelper;
    }

    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        //noinspection unchecked
        return (T) mParent.findViewById(id);
    }

    public <T extends View> T findViewWithTag(Object tag) {
        //noinspection unchecked
        return (T) mParent.findViewWithTag(tag);
    }

    public GoogleApiUtils getGoogleAPIHelper() {
        return mGoogleAPIHelper;
    }

    /**
     * A binding from getInflatedBinding wins over getLayoutResource. The layout is inflated
     * against the wrapper without attaching, so its root params are resolved for a RelativeLayout
     * before addView.
     */
    private void initView() {
        mInflateView = new RelativeLayout(getContext());
        ViewGroup v = getInflatedBinding(mInflateView);
        if (getLayoutResource() == -1 && v == null) {
            return;
        }

        // A minimum height of the full screen height, together with CENTER gravity, places the
        // content in the vertical middle of the screen.
        mInflateView.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        if (v != null) {
            mParent = v;
        } else {
            mParent = LayoutInflater.from(getContext()).inflate(getLayoutResource(), mInflateView, false);
        }

        mInflateView.addView(mParent);
        mInflateView.setGravity(Gravity.CENTER);
    }

    private void initConfiguration() {
        // Zero spacing on every side, so the wrapper fills the dialog area without AlertDialog's
        // default inset.
        setView(mInflateView, 0, 0, 0, 0);
        setCancelable(true);

        if (getWindow() == null) {
            return;
        }

        // Transparent background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Without title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setOnCancelListener(di -> {
            // Installs the wrapper that reports a cancel as result code 0
        });
    }

    /**
     * Wraps any listener so that a cancel runs it first and then dismissWithCode(0); passing null
     * still reports code 0. For example, with onResult(0, runnable) registered, pressing back runs
     * the runnable and then dismisses.
     */
    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        super.setOnCancelListener((OnCancelListener) di -> {
            if (listener != null) {
                listener.onCancel(di);
            }
            dismissWithCode(0);
        });
    }

    protected ViewGroup getInflatedView() {
        return mInflateView;
    }

    public KeyboardUtils getKeyboardHelper() {
        return mKeyboardHelper;
    }

    public final UpdatedBaseDialog<Input, Output> onResult(@ResultType int resultType, Runnable result) {
        mMapResultCodes.put(resultType, result);
        return this;
    }

    public final UpdatedBaseDialog<Input, Output> onResult(@ResultType int resultType, ResultListener result) {
        mMapResultCodesBundle.put(resultType, result);
        return this;
    }

    public final UpdatedBaseDialog<Input, Output> onResult(@ResultType int resultType, Consumer<Output> result) {
        mMapResultsCodesResult.put(resultType, result);
        return this;
    }

    /**
     * Runs the Runnable registered for the code, if any, and then dismisses; an unregistered code
     * only dismisses.
     */
    protected final void dismissWithCode(@ResultType int resultType) {
        Runnable r = mMapResultCodes.get(resultType);
        if (r != null) {
            r.run();
        }
        dismiss();
    }

    /**
     * The Bundle listener fires before the Runnable for the same code, and then the dialog
     * dismisses.
     */
    protected void dismissWithCode(@ResultType int resultType, Bundle b) {
        ResultListener l = mMapResultCodesBundle.get(resultType);
        if (l != null) {
            l.onResultWithBundle(b);
        }
        dismissWithCode(resultType);
    }

    /**
     * The Consumer gets the output before the Runnable for the same code runs; no Bundle listener
     * is called on this path.
     */
    public void dismissWithCode(int buttonPositive, Output output) {
        Optional.ofNullable(mMapResultsCodesResult.get(buttonPositive))
            .ifPresent(consumer -> consumer.accept(output));
        dismissWithCode(buttonPositive);
    }

    public void showErrorDialog(String message) {
        DialogUtils.showDialog(getContext(), message);
    }

    protected void showErrorDialog(Throwable t) {
        DialogUtils.showDialog(getContext(), t.getMessage());
    }

    protected void showDialog(String message) {
        DialogUtils.showDialog(getContext(), message);
    }

    protected void showDialog(String message, OnDismissListener listener) {
        DialogUtils.showDialog(getContext(), listener, message);
    }

    /**
     * Return -1 when content comes from getInflatedBinding instead; -1 together with a null
     * binding leaves the dialog empty.
     */
    public abstract int getLayoutResource();

    /**
     * With the default null, initView falls back to getLayoutResource; a non-null group becomes
     * mParent and is added to parentView.
     */
    public ViewGroup getInflatedBinding(ViewGroup parentView) {
        return null;
    }

    protected void onArgsReceived(Bundle args) {
        // Empty by default
    }

    protected void onArgsReceived(Input args) {
        // Empty by default
    }

    public interface ResultListener {
        void onResultWithBundle(Bundle b);
    }
}
