/*
 * Attaches FullScreenDialogFragment's views from an inflated layout to its fields, and sends
 * clicks on the OK button container to onOkClicked. unbind nulls those fields and detaches the
 * listener, and it may run only once per binding.
 */
package com.sysator.ui.common.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class FullScreenDialogFragment_ViewBinding implements Unbinder {
  private FullScreenDialogFragment target;

  /**
   * Kept separately from the target's field, so unbind can still detach the listener after the
   * target's fields are nulled.
   */
  private View okButtonContainerView;

  public FullScreenDialogFragment_ViewBinding(final FullScreenDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one: a missing id fails here with the quoted field name, not later
    // with a null view.
    target.fadeInContent = Utils.findRequiredView(source, R.id.fade_in_content, "field 'fadeInContent'");
    target.resultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
    target.spinner = Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
    // One lookup serves both the okButtonContainer field and the click handler, so the click
    // target is the container and not the ok_button image inside it.
    view = Utils.findRequiredView(source, R.id.ok_button_container, "field 'okButtonContainer' and method 'onOkClicked'");
    target.okButtonContainer = view;
    okButtonContainerView = view;
    // The debouncing listener filters out repeated rapid clicks, so a double tap does not call
    // onOkClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onOkClicked();
      }
    });
    target.okButtonImage = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButtonImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullScreenDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fadeInContent = null;
    target.resultImage = null;
    target.titleText = null;
    target.subtitleText = null;
    target.spinner = null;
    target.okButtonContainer = null;
    target.okButtonImage = null;

    // Dropping the listener stops the view from holding the anonymous listener and, through it,
    // the fragment.
    okButtonContainerView.setOnClickListener(null);
    okButtonContainerView = null;
  }
}
