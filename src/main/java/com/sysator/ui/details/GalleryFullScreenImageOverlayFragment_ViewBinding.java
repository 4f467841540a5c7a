/*
 * Binds a GalleryFullScreenImageOverlayFragment. The parent binding sets up all views first. Then
 * the close button gets a new listener that replaces the parent's and reaches the animated
 * requestDismiss.
 */
package com.sysator.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class GalleryFullScreenImageOverlayFragment_ViewBinding extends GalleryFullScreenImageFragment_ViewBinding {
  private GalleryFullScreenImageOverlayFragment target;

  private View fullscreenCloseView;

  public GalleryFullScreenImageOverlayFragment_ViewBinding(
      final GalleryFullScreenImageOverlayFragment target, View source) {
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
    // Its own target is checked and cleared before the parent nulls the view fields. A second
    // unbind therefore throws here before the parent runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fullscreenCloseView.setOnClickListener(null);
    fullscreenCloseView = null;

    super.unbind();
  }
}
