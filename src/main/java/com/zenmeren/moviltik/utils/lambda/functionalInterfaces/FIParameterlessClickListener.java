/*
 * Lets a parameterless Runnable act as a click listener: onClick ignores the view and calls run.
 */
package com.zenmeren.moviltik.utils.lambda.functionalInterfaces;

import android.view.View;

public interface FIParameterlessClickListener extends View.OnClickListener, Runnable {

    static View.OnClickListener runnableToClickListener(final Runnable onClickRunnable) {
        return view -> onClickRunnable.run();
    }

    @Override
    default void onClick(View v) {
        run();
    }

    /**
     * Runs this listener, then onClickAfter, in that order.
     */
    default FIParameterlessClickListener andThen(final FIParameterlessClickListener onClickAfter) {
        return () -> {
            run();
            onClickAfter.run();
        };
    }

}
