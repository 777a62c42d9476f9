/*
 * Base for background tasks that each wrap one AsyncTask created with the instance, so an instance
 * can run only once. Callers register success and fail listeners and pre- and post-run actions
 * fluently, then start it with execute or, within this package, executeOnExecutor. There, the
 * configured instance mode and RunningTaskManager's per-class record decide whether the task
 * starts, is dropped or replaces a running one. The subclass's doInBackground runs on a worker
 * thread. Back on the main thread, a non-null result goes to success listeners, a null one or an
 * exception goes to fail listeners, and then the post actions run.
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

import android.database.sqlite.SQLiteFullException;
import android.os.AsyncTask;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import java9.util.stream.StreamSupport;

public abstract class SimpleSuccessFailTask<ResultType> {

    private List<ITaskSucessListener<ResultType>> mSuccessListeners;
    private List<ITaskFailListener> mFailListeners;
    private List<Runnable> mListOnPreExecutionRunnables;
    private List<Runnable> mListOnPostExecutionRunnables;
    /**
     * Initialized before the constructor body runs, so InnerTask can build its default error from
     * it.
     */
    private String mGeneralErrorResponse = I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO);

    private AsyncTask<Object, Object, ResultType> mAsyncTask;
    private RunningTaskManager mRunningTaskManager;


    /**
     * Package-private, so only classes in this package can subclass it.
     */
    SimpleSuccessFailTask() {
        mListOnPreExecutionRunnables = new LinkedList<>();
        mListOnPostExecutionRunnables = new LinkedList<>();
        mRunningTaskManager = RunningTaskManager.getInstance();
        mSuccessListeners = new LinkedList<>();
        mFailListeners = new LinkedList<>();
        mAsyncTask = new InnerTask();
    }

    /**
     * Listeners run in registration order on the main thread; the single forms below add to the
     * same lists.
     */
    @SafeVarargs
    public final SimpleSuccessFailTask<ResultType> onSuccess(ITaskSucessListener<ResultType>... iTaskSucessListeners) {
        Collections.addAll(mSuccessListeners, iTaskSucessListeners);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onFail(ITaskFailListener... iTaskFailListeners) {
        Collections.addAll(mFailListeners, iTaskFailListeners);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onPreExecution(Runnable... preRunnables) {
        Collections.addAll(mListOnPreExecutionRunnables, preRunnables);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onPostExecution(Runnable... postRunnables) {
        Collections.addAll(mListOnPostExecutionRunnables, postRunnables);
        return this;
    }

    // Single-listener forms, so Kotlin callers can pass a trailing lambda.
    public final SimpleSuccessFailTask<ResultType> onSuccess(ITaskSucessListener<ResultType> iTaskSucessListener) {
        mSuccessListeners.add(iTaskSucessListener);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onFail(ITaskFailListener iTaskFailListener) {
        mFailListeners.add(iTaskFailListener);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onPreExecution(Runnable preRunnable) {
        mListOnPreExecutionRunnables.add(preRunnable);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onPostExecution(Runnable postRunnable) {
        mListOnPostExecutionRunnables.add(postRunnable);
        return this;
    }

    protected abstract TaskConfiguration getConfiguration();

    void executeOnExecutor(ExecutorService executor) {
        // Mode 0 starts every run. Mode 1 drops this run, calling no listener, while a task of the
        // same class is recorded as running. Mode 2 cancels that task with interruption and takes
        // its place. Any other mode matches no case, and nothing starts.
        switch (getConfiguration().getInstanceMode()) {
            case TaskConfiguration.MULTIPLE_INSTANCE:
                mAsyncTask.executeOnExecutor(executor);
                break;
            case TaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW:
                if (mRunningTaskManager.isRunning(this.getClass())) return;
                mRunningTaskManager.setTask(this.getClass(), this.mAsyncTask);
                mAsyncTask.executeOnExecutor(executor);
                break;
            case TaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_OLD:
                if (mRunningTaskManager.isRunning(this.getClass()))
                    mRunningTaskManager.getTask(this.getClass()).cancel(true);
                mRunningTaskManager.setTask(this.getClass(), this.mAsyncTask);
                mAsyncTask.executeOnExecutor(executor);
                break;
        }
    }

    public String getGeneralErrorResponse() {
        return mGeneralErrorResponse;
    }

    protected abstract ResultType doInBackground() throws Exception;

    protected abstract void onCancel();

    /**
     * Same as executeOnExecutor but on AsyncTask's default executor.
     */
    public void execute() {
        switch (getConfiguration().getInstanceMode()) {
            case TaskConfiguration.MULTIPLE_INSTANCE:
                mAsyncTask.execute();
                break;
            case TaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW:
                if (mRunningTaskManager.isRunning(this.getClass())) return;
                mRunningTaskManager.setTask(this.getClass(), this.mAsyncTask);
                mAsyncTask.execute();
                break;
            case TaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_OLD:
                if (mRunningTaskManager.isRunning(this.getClass()))
                    mRunningTaskManager.getTask(this.getClass()).cancel(true);
                mRunningTaskManager.setTask(this.getClass(), this.mAsyncTask);
                mAsyncTask.execute();
                break;
        }
    }

    /**
     * Changes later uses of getGeneralErrorResponse but not InnerTask's default error, which was
     * built in the constructor.
     */
    public void setGeneralErrorResponse(String errorResponse) {
        mGeneralErrorResponse = errorResponse;
    }

    /**
     * Reflects cancel on the inner AsyncTask, including a cancel by a newer task of the same class
     * in mode 2.
     */
    protected boolean isCancelled() {
        return mAsyncTask.isCancelled();
    }

    public interface ITaskSucessListener<ResultType> {
        void onTaskSucess(ResultType result);
    }

    public interface ITaskFailListener {
        void onTaskFail(Exception exception);
    }

    public static class TaskConfiguration {

        @Retention(RetentionPolicy.SOURCE)
        public @interface InitializationMode {
        }

        /**
         * Default value of mInstanceMode, so a new configuration allows parallel runs.
         */
        public static final int MULTIPLE_INSTANCE = 0;
        /**
         * Do not allow multiple instance of the same class working at a time. If the task is already running,
         * the new task will be canceled
         */
        public static final int SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW = 1;
        /**
         * Do not allow multiple instance of the same class working at a time. If the task is already running,
         * the old task will be canceled and the new one will be executed
         */
        public static final int SINGLE_INSTANCE_IF_RUNNING_CANCEL_OLD = 2;

        private int mInstanceMode;

        protected TaskConfiguration() {
        }

        @InitializationMode
        protected int getInstanceMode() {
            return mInstanceMode;
        }

        public int getInstantiateMode() {
            return mInstanceMode;
        }

        public TaskConfiguration setInstantiateMode(@InitializationMode int mode) {
            mInstanceMode = mode;
            return this;
        }
    }

    private class InnerTask extends AsyncTask<Object, Object, ResultType> {

        /**
         * Stays the general-error exception unless doInBackground throws, so a null result without
         * an exception reports the general error text.
         */
        private Exception mError;

        InnerTask() {
            mError = new Exception(getGeneralErrorResponse());
        }

        @Override
        protected void onPreExecute() {
            StreamSupport.stream(mListOnPreExecutionRunnables).forEach(Runnable::run);
        }

        @Override
        protected ResultType doInBackground(Object... params) {
            try {
                return SimpleSuccessFailTask.this.doInBackground();
            } catch (Exception e) {
                mError = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(ResultType result) {
            // A null result always means failure, so a task cannot report null as a success.
            if (result != null) {
                try {
                    // A throwing listener stops the rest. Only SQLiteFullException is passed on,
                    // as a storage-full message to fail listeners; other exceptions are just
                    // printed.
                    for (ITaskSucessListener<ResultType> listener : mSuccessListeners)
                        listener.onTaskSucess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof SQLiteFullException)
                        for (ITaskFailListener iTaskFailListener : mFailListeners)
                            iTaskFailListener.onTaskFail(new Exception(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_SUFICIENTE_ESPACIO_EN_EL_DISPOSITIVO)));
                }
            } else if (!mFailListeners.isEmpty()) {
                // A socket timeout escaping doInBackground is shown as the
                // error-obtaining-information message.
                if (mError instanceof SocketTimeoutException)
                    mError = new Exception(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                for (ITaskFailListener failListener : mFailListeners)
                    failListener.onTaskFail(mError);
            }
            // Post actions run after success or failure alike, but not for a cancelled task, for
            // which AsyncTask calls onCancelled instead.
            StreamSupport.stream(mListOnPostExecutionRunnables).forEach(Runnable::run);
        }

        /**
         * Both overloads forward cancellation to the subclass's onCancel on the main thread.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            SimpleSuccessFailTask.this.onCancel();
        }

        @Override
        protected void onCancelled(ResultType result) {
            super.onCancelled(result);
            SimpleSuccessFailTask.this.onCancel();
        }
    }
}
