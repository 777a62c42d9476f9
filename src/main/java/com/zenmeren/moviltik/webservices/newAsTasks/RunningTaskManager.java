/*
 * Holds one process-wide registry that maps a task class to the AsyncTask last stored with
 * setTask. isRunning reports whether that task is still working, judged by its status, its
 * cancellation and whether its result is already available.
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

import android.os.AsyncTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Remembers, per task class, the last AsyncTask started in a single-instance mode. Entries are
 * never removed: whether a task still runs is read from its status.
 */
public class RunningTaskManager {

    private static final RunningTaskManager INSTANCE = new RunningTaskManager();

    /**
     * ConcurrentHashMap rejects null keys and values, so setTask needs both a class and a task.
     */
    private final Map<Class<?>, AsyncTask<?, ?, ?>> mTasks = new ConcurrentHashMap<>();

    private RunningTaskManager() {
    }

    public static RunningTaskManager getInstance() {
        return INSTANCE;
    }

    public boolean isRunning(Class<?> taskClass) {
        AsyncTask<?, ?, ?> task = mTasks.get(taskClass);
        return task != null && task.getStatus() != AsyncTask.Status.FINISHED && !task.isCancelled() && !hasResult(task);
    }

    /** A task whose work is done and whose listeners are being told (AsyncTask marks it FINISHED only after them). */
    private static boolean hasResult(AsyncTask<?, ?, ?> task) {
        try {
            // A zero timeout makes get return or throw at once without blocking; a
            // TimeoutException means the work is still in progress.
            task.get(0, TimeUnit.MILLISECONDS);
            return true;
        } catch (Exception notYet) {
            return false;
        }
    }

    public void setTask(Class<?> taskClass, AsyncTask<?, ?, ?> task) {
        mTasks.put(taskClass, task);
    }

    public AsyncTask<?, ?, ?> getTask(Class<?> taskClass) {
        return mTasks.get(taskClass);
    }
}
