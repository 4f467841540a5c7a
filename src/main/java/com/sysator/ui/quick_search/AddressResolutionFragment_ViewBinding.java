/*
 * Binds AddressResolutionFragment's views from the inflated root and hooks cancel_button to
 * onCancelPressed through a debouncing listener. unbind clears the fields and the listener and may
 * be called only once.
 */
package com.sysator.ui.quick_search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AddressResolutionFragment_ViewBinding implements Unbinder {
  private AddressResolutionFragment target;

  private View cancelButton;

  public AddressResolutionFragment_ViewBinding(final AddressResolutionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, naming the field or method in the
    // message.
    target.resolutionProgressbar = Utils.findRequiredView(source, R.id.resolution_progressbar, "field 'resolutionProgressbar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
    target.resolutionNotFoundImage = Utils.findRequiredView(source, R.id.resolution_notfound_image, "field 'resolutionNotFoundImage'");
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelPressed'");
    // Kept so unbind can remove the listener; the fragment itself holds no field for this button.
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCancelPressed();
      }
    });
  }

  @Override
  public void unbind() {
    AddressResolutionFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resolutionProgressbar = null;
    target.titleText = null;
    target.subtitleText = null;
    target.resolutionNotFoundImage = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
