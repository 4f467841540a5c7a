/*
 * Connects StartupErrorFragment's retry and retrying views and sends taps on the retry view to
 * onRetryClicked. The retry view is kept in its own field so unbind can remove its click listener
 * after the fragment's fields are cleared.
 */
package com.sysator.ui.startup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class StartupErrorFragment_ViewBinding implements Unbinder {
  private StartupErrorFragment target;

  private View viewRetry;

  public StartupErrorFragment_ViewBinding(final StartupErrorFragment target, View source) {
    this.target = target;

    View view;
    // The retry view serves both as a bound field and as the click target, so it is looked up once
    // and reused.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retryView' and method 'onRetryClicked'");
    target.retryView = view;
    viewRetry = view;
    // The debouncing listener suppresses rapid repeated taps, on top of the fragment's own
    // retrying guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onRetryClicked();
      }
    });
    target.retryingView = Utils.findRequiredView(source, R.id.retrying, "field 'retryingView'");
  }

  @Override
  public void unbind() {
    StartupErrorFragment target = this.target;
    // A second unbind call throws rather than running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryView = null;
    target.retryingView = null;

    // The listener holds the fragment, so it is detached here to drop that reference.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
