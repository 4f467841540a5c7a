/*
 * Connects a GalleryFullScreenImageFragment to its inflated layout. The constructor fills the
 * three view fields and makes the close button call requestDismiss. unbind releases them, and it
 * may run only once per binding.
 */
package com.sysator.ui.details;

import com.sysator.ui.common.views.NViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class GalleryFullScreenImageFragment_ViewBinding implements Unbinder {
  private GalleryFullScreenImageFragment target;

  private View fullscreenCloseView;

  public GalleryFullScreenImageFragment_ViewBinding(final GalleryFullScreenImageFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type, naming the field
    // in the message.
    target.fullScreenLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_layout, "field 'fullScreenLayout'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NViewPager.class);
    target.screenNumber = Utils.findRequiredViewAsType(source, R.id.screen_number, "field 'screenNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fullscreen_close, "method 'requestDismiss'");
    fullscreenCloseView = view;
    // Debouncing drops repeat clicks that arrive before the earlier click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFullScreenImageFragment target = this.target;
    // A second call throws because target was already cleared. Nulling the fields and the listener
    // lets the views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScreenLayout = null;
    target.viewPager = null;
    target.screenNumber = null;

    fullscreenCloseView.setOnClickListener(null);
    fullscreenCloseView = null;
  }
}
