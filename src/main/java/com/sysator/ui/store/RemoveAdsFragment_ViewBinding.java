/*
 * Adds RemoveAdsFragment's OK-button click handling on top of the base full-screen dialog
 * bindings. The parent constructor binds the base views first, then the OK container is wired to
 * onOkClicked. Unbind removes this listener and then lets the parent release its own bindings.
 */
package com.sysator.ui.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.FullScreenDialogFragment_ViewBinding;

public class RemoveAdsFragment_ViewBinding extends FullScreenDialogFragment_ViewBinding {
  private RemoveAdsFragment target;

  private View viewOkButton;

  public RemoveAdsFragment_ViewBinding(final RemoveAdsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The click target is the OK button's container view, not the button itself.
    view = Utils.findRequiredView(source, R.id.ok_button_container, "method 'onOkClicked'");
    viewOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws before the listener or the parent bindings are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOkButton.setOnClickListener(null);
    viewOkButton = null;

    // The parent's unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}
