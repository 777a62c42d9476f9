package com.zenmeren.moviltik.utils.lambda;

import java9.util.function.Predicate;

/**
 * Represents a predicate (boolean-valued function) of one argument.
 * <p>
 * <p>This is a functional interface whose functional method is {@link #test(Object)}.
 *
 * @param <T> the type of the input to the predicate
 */

@java9.lang.FunctionalInterface
public interface AdvPredicate<T> extends Predicate<T> {

    /**
     * Returns a new predicate that negates this one on every call. This predicate itself is left
     * unchanged.
     */
    default AdvPredicate<T> not() {
        return (value) -> !this.test(value);
    }

}
