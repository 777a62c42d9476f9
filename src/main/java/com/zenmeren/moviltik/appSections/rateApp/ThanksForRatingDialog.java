/*
 * Thank-you dialog with no arguments and no result. UpdatedBaseDialog takes its content from
 * getInflatedBinding, and both that root and the base's inflated view close the dialog on a tap.
 */
package com.zenmeren.moviltik.appSections.rateApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.databinding.DialogThanksForRatingBinding;

/**
 * Thanks the user after rating the app. A tap anywhere closes it.
 */
public class ThanksForRatingDialog extends UpdatedBaseDialog<Void, Void> {

    public ThanksForRatingDialog(Context context) {
        super(context);
        getInflatedView().setOnClickListener(v -> dismiss());
    }

    @Override
    public ViewGroup getInflatedBinding(ViewGroup parentView) {
        // With attachToRoot false, the parent only supplies layout parameters, so the returned
        // root is not yet inside it.
        ViewGroup root = DialogThanksForRatingBinding.inflate(LayoutInflater.from(getContext()), parentView, false).getRoot();
        root.setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public int getLayoutResource() {
        return -1;
    }
}
