/*
 * Sends a future's result to a success callback and its error to a failure callback.
 */
package com.zenmeren.moviltik.utils

import java9.util.concurrent.CompletableFuture

fun <T> CompletableFuture<T>.fold(onSuccess: (T) -> Unit, onFail: (Throwable) -> Unit) {
    this.whenComplete { t, u ->
        u?.let {
            onFail(u)
        } ?: onSuccess(t)
    }
}
