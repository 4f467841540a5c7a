/*
 * Binds a FullScreenImageOverlayFragment. The parent binding sets up all the views first. The
 * close button then gets a new listener that replaces the parent's and still reaches the animated
 * requestDismiss.
 */
package com.sysator.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class FullScreenImageOverlayFragment_ViewBinding extends FullScreenImageFragment_ViewBinding {
  private FullScreenImageOverlayFragment target;

  private View fullscreenCloseView;

  public FullScreenImageOverlayFragment_ViewBinding(final FullScreenImageOverlayFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fullscreen_close, "method 'requestDismiss'");
    fullscreenCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    // It checks and clears its own target first, then lets the parent null the view fields and
    // clear the listener again. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fullscreenCloseView.setOnClickListener(null);
    fullscreenCloseView = null;

    super.unbind();
  }
}
