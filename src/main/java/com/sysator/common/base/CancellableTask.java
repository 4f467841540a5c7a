/*
 * Lets subclasses write plain hook methods instead of extending AsyncTask directly. The inner
 * ProgressTask forwards doInBackground, onPreExecute, onProgressUpdate and onPostExecute to the
 * outer doInBackground, onPreExecute, onProgress and onResult. execute starts that one inner task
 * on AsyncTask.THREAD_POOL_EXECUTOR, and cancel and isCancelled act on the same task, so a wrapper
 * can run only once, as AsyncTask allows.
 */
package com.sysator.common.base;

import android.os.AsyncTask;

@Deprecated
public abstract class CancellableTask<Params, Progress, Result> implements Cancellable {

  public final ProgressTask<Params, Progress, Result> task;

  public CancellableTask() {
    this.task = new ProgressTask<Params, Progress, Result>() {
      @SuppressWarnings({ "unchecked" })
      @Override
      protected final Result doInBackground(Params... params) {
        return CancellableTask.this.doInBackground();
      }

      @SuppressWarnings({ "unchecked" })
      @Override
      protected final void onProgressUpdate(Progress... values) {
        super.onProgressUpdate(values);
        CancellableTask.this.onProgress(values);
      }

      @Override
      protected final void onPreExecute() {
        super.onPreExecute();
        CancellableTask.this.onPreExecute();
      }

      @Override
      protected final void onPostExecute(Result o) {
        super.onPostExecute(o);
        CancellableTask.this.onResult(o);
      }

      @Override
      protected final void onCancelled(Result o) {
        super.onCancelled(o);
      }

      @Override
      protected final void onCancelled() {
        super.onCancelled();
      }
    };
  }

  public final CancellableTask<Params, Progress, Result> execute(Params... params) {
    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    return this;
  }

  @Override
  public final boolean isCancelled() {
    return task.isCancelled();
  }

  public String toString() {
    return task.toString();
  }

  @Override
  public final void cancel() {
    // Passing false does not interrupt a running doInBackground; it runs to its end and its result
    // goes to onCancelled instead of onResult.
    task.cancel(false);
  }

  protected abstract Result doInBackground();

  protected void onProgress(Progress... values) {

  }

  protected void onPreExecute() {
  }

  protected void onResult(Result result) {
  }

  public abstract class ProgressTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Because task is a public field, subclass code can call task.publish to have values delivered
     * to onProgress on the main thread.
     */
    public final void publish(Progress... values) {
      super.publishProgress(values);
    }

  }
}
