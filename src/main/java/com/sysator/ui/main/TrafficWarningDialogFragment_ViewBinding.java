/*
 * Extends the base dialog binding for TrafficWarningDialogFragment. The parent binds its views
 * first, then this class binds the message TextView and routes debounced clicks on the confirm
 * button to onConfirm. unbind clears this class's field and listener before calling the parent's
 * unbind, and throws if it runs twice.
 */
package com.sysator.ui.main;

import android.view.View;
import android.widget.TextView;

import com.batch.android.R;
import com.sysator.ui.common.fragments.NDialogFragment_ViewBinding;

public class TrafficWarningDialogFragment_ViewBinding extends NDialogFragment_ViewBinding {
  private TrafficWarningDialogFragment target;

  private View confirmButtonView;

  public TrafficWarningDialogFragment_ViewBinding(final TrafficWarningDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.message = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The confirm button has no field on the fragment; only its view is kept in confirmButtonView
    // so that unbind can remove the listener.
    view = butterknife.internal.Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.confirm_button, "method 'onConfirm'");
    confirmButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    TrafficWarningDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    super.unbind();
  }
}
