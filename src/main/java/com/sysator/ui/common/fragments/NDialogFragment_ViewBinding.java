/*
 * Attaches NDialogFragment's image, title, cancel and confirm views from the inflated shell, and
 * routes clicks on cancel, confirm and the dialog root to onCancel, onConfirm and
 * onDialogRootClick. The three clickable views are kept in fields of their own, so unbind can
 * remove their listeners after nulling the target's fields.
 */
package com.sysator.ui.common.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.batch.android.R;

public class NDialogFragment_ViewBinding implements Unbinder {
  private NDialogFragment target;

  private View cancelButtonView;

  private View confirmButtonView;

  private View dialogRootView;

  public NDialogFragment_ViewBinding(final NDialogFragment target, View source) {
    this.target = target;

    View view;
    // image and title use the imported com.batch.android.R ids, while the buttons and dialog_root
    // use the app's R, written out in full.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.cancel_button, "field 'cancelButton' and method 'onCancel'");
    // Finding and casting in two steps lets the same untyped view also receive the click listener
    // below.
    target.cancelButton = Utils.castView(view, com.kartatech.kartaauto.acr.R.id.cancel_button, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.confirm_button, "field 'confirmButton' and method 'onConfirm'");
    target.confirmButton = Utils.castView(view, com.kartatech.kartaauto.acr.R.id.confirm_button, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onConfirm();
      }
    });
    // dialog_root gets only a click handler and no field, so the fragment never refers to it
    // directly.
    view = Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.dialog_root, "method 'onDialogRootClick'");
    dialogRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onDialogRootClick();
      }
    });
  }

  @Override
  public void unbind() {
    NDialogFragment target = this.target;
    // A binding can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.cancelButton = null;
    target.confirmButton = null;

    // Removing each listener lets the views no longer hold this fragment through the anonymous
    // listeners.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    dialogRootView.setOnClickListener(null);
    dialogRootView = null;
  }
}
