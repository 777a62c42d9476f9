/*
 * Chains two Consumers, or two Runnables, into one callback.
 */
package com.zenmeren.moviltik.utils;

import java9.util.function.Consumer;

/**
 * Joins callbacks into one that runs them in order.
 */
public class LambdaUtils {

    public static <T> Consumer<T> combine(Consumer<T> first, Consumer<T> second) {
        // second runs only if first returns normally; an exception from first skips it.
        return value -> {
            first.accept(value);
            second.accept(value);
        };
    }

    public static Runnable combine(Runnable first, Runnable second) {
        return () -> {
            first.run();
            second.run();
        };
    }
}
