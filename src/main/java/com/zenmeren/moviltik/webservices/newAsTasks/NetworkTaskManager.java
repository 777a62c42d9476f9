/*
 * Runs network tasks one at a time, in submission order, on a private single-thread executor, and
 * collects their failures. Each submitted task gets an extra fail listener that records its
 * exception. onFinish and onSuccess queue an empty AsyncTask behind the tasks already submitted,
 * and its main-thread callback fires the listener once those tasks are done.
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

import android.os.AsyncTask;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkTaskManager {

    public static SequentialNetworkTasks newSequentialTaskManager() {
        return new SequentialNetworkTasks();
    }

    public static class SequentialNetworkTasks {

        private ExecutorService mExecutor;
        private List<Exception> mErrors;

        private SequentialNetworkTasks() {
            // One core and one maximum thread with an unbounded queue keep tasks strictly
            // sequential; the idle thread may end after 60 seconds.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
            mExecutor = executor;
            mErrors = new LinkedList<>();
        }

        public SequentialNetworkTasks submitTask(SimpleSuccessFailTask serviceTask) {
            if (serviceTask == null)
                return this;
            // Because this listener is always added, a task that returns null without throwing
            // also counts as a failure.
            serviceTask.onFail(exception -> mErrors.add(exception));
            serviceTask.executeOnExecutor(mExecutor);
            return this;
        }

        public SequentialNetworkTasks onFinish(final SequentialTaskFinishListener listener) {
            // Queued behind the tasks submitted before it on the one thread, so its main-thread
            // callback follows their work; the listener fires whether or not any of them failed.
            new DummyTask(listener).executeOnExecutor(mExecutor);
            return this;
        }

        /**
         * Returns void, so it must end a chain. The listener fires only if no task submitted
         * earlier on this manager has failed, since errors are never cleared.
         */
        public void onSuccess(SequentialTaskSuccessListener sequentialTaskSucessListener) {
            new DummyTask(sequentialTaskSucessListener).executeOnExecutor(mExecutor);
        }

        private List<Exception> getErros() {
            return mErrors;
        }

        public interface SequentialTaskFinishListener {
            void onSequentialTaskFinished();
        }

        public interface SequentialTaskSuccessListener {
            void onSequentialTaskSuccess();
        }

        private class DummyTask extends AsyncTask<Void, Void, Void> {

            private SequentialTaskFinishListener mFinishListener;
            private SequentialTaskSuccessListener mSuccessListener;

            public DummyTask(final SequentialTaskFinishListener listener) {
                mFinishListener = listener;
            }

            public DummyTask(SequentialTaskSuccessListener sequentialTaskSucessListener) {
                mSuccessListener = sequentialTaskSucessListener;
            }

            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (mFinishListener != null)
                    mFinishListener.onSequentialTaskFinished();
                if (mSuccessListener != null && getErros().isEmpty())
                    mSuccessListener.onSequentialTaskSuccess();
            }
        }
    }

}
