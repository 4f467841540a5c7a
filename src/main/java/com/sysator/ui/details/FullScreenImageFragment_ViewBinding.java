/*
 * Connects a FullScreenImageFragment to its inflated layout. The constructor looks up the five
 * views into the fragment's fields and makes the close button call requestDismiss, and unbind
 * undoes both. Each binding can be unbound only once.
 */
package com.sysator.ui.details;

import com.sysator.ui.common.views.NViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class FullScreenImageFragment_ViewBinding implements Unbinder {
  private FullScreenImageFragment target;

  private View fullscreenCloseView;

  public FullScreenImageFragment_ViewBinding(final FullScreenImageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and names the field
    // in the message.
    target.fullScreenLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_layout, "field 'fullScreenLayout'", ViewGroup.class);
    target.smallIcon = Utils.findRequiredViewAsType(source, R.id.source_icon_small, "field 'smallIcon'", ImageView.class);
    target.largeIcon = Utils.findRequiredViewAsType(source, R.id.source_icon_large, "field 'largeIcon'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NViewPager.class);
    target.screenNumber = Utils.findRequiredViewAsType(source, R.id.screen_number, "field 'screenNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fullscreen_close, "method 'requestDismiss'");
    fullscreenCloseView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap calls requestDismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenImageFragment target = this.target;
    // A second call throws because the first one cleared target. Nulling the fields stops the
    // fragment from holding on to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScreenLayout = null;
    target.smallIcon = null;
    target.largeIcon = null;
    target.viewPager = null;
    target.screenNumber = null;

    fullscreenCloseView.setOnClickListener(null);
    fullscreenCloseView = null;
  }
}
