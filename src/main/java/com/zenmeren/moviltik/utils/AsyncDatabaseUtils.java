/*
 * Runs MoviltikDatabaseUtils.overrideUndergroundTickets on a background CompletableFuture and lets
 * the caller chain a callback that is posted to the main looper. The write starts as soon as the
 * DatabaseOperation is built, so onFinish may be attached before or after the write ends.
 */
package com.zenmeren.moviltik.utils;

import android.os.Handler;
import android.os.Looper;

import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;

import java.util.List;

import java9.util.concurrent.CompletableFuture;

/**
 * Database writes off the main thread; the finish callback runs on the main thread.
 */
public class AsyncDatabaseUtils {

    public static DatabaseOperation overrideUndergroundTickets(List<UserUndergroundParkingTicket> tickets) {
        return new DatabaseOperation(() -> MoviltikDatabaseUtils.overrideUndergroundTickets(tickets));
    }

    public static class DatabaseOperation {

        private final CompletableFuture<Void> mFuture;

        DatabaseOperation(Runnable operation) {
            // runAsync with no executor uses the future's default pool, and an exception in the
            // operation completes the future exceptionally instead of reaching the caller.
            mFuture = CompletableFuture.runAsync(operation);
        }

        /**
         * Runs after the write, whether it worked or not.
         */
        public DatabaseOperation onFinish(Runnable onFinish) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            // Each call adds its own completion stage. If the write has already finished,
            // whenComplete fires at once on the calling thread, and the post still moves onFinish
            // to the main thread.
            mFuture.whenComplete((ignored, error) -> mainThread.post(onFinish));
            return this;
        }
    }
}
