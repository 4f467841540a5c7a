/*
 * Extends the parent binding with the message text view and a second click listener on
 * confirm_button, added after the parent's binding has run.
 */
package com.sysator.ui.common.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.batch.android.R;

public class NDialogMessage_ViewBinding extends NDialogFragment_ViewBinding {
  private NDialogMessage target;

  private View confirmButtonView;

  public NDialogMessage_ViewBinding(final NDialogMessage target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    // The parent already bound confirm_button; setting a listener here replaces the parent's one,
    // and both call the same onConfirm.
    view = Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.confirm_button, "method 'onConfirm'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    NDialogMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only this class's own state is checked and cleared before the parent clears the shared
    // dialog views.
    this.target = null;

    target.messageView = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    // super.unbind runs last, and it throws in turn if the parent's binding was already cleared.
    super.unbind();
  }
}
