/*
 * Connects RestoreFragment's result image, texts, spinner and cancel button to the layout, and
 * sends cancel taps to onCancelClicked. Each lookup checks both presence and type. Unbind clears
 * every field and detaches the click listener.
 */
package com.sysator.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NSpinner;

public class RestoreFragment_ViewBinding implements Unbinder {
  private RestoreFragment target;

  private View viewCancelButton;

  public RestoreFragment_ViewBinding(final RestoreFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class.
    target.resultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", NSpinner.class);
    // The cancel view is looked up once as a plain View for the listener, then cast for the typed
    // field.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelClicked'");
    // castView throws if the cancel view is not an ImageView.
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", ImageView.class);
    // Kept apart from the fragment field so unbind can still detach the listener after that field
    // is nulled.
    viewCancelButton = view;
    // The debouncing listener suppresses rapid repeated taps on cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RestoreFragment target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImage = null;
    target.titleText = null;
    target.subtitleText = null;
    target.progressBar = null;
    target.cancelButton = null;

    // The listener captures the fragment, so it is removed to drop that reference.
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
  }
}
