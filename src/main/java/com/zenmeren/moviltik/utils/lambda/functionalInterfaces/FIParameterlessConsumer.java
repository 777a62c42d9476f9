/*
 * Adapts a no-argument action to the java9 Consumer type, so an API that hands over a value can
 * run code that needs none.
 */
package com.zenmeren.moviltik.utils.lambda.functionalInterfaces;

import java9.util.function.Consumer;

/**
 * run() is the only abstract method, so a no-argument lambda can be used as a Consumer. The
 * consumed value is ignored.
 */
public interface FIParameterlessConsumer<T> extends Consumer<T>, Runnable {

    /**
     * A consumer that does nothing: FIParameterlessConsumer::noop.
     */
    static <T> void noop(T ignored) {
        // Nothing
    }

    @Override
    default void accept(T t) {
        run();
    }
}
