/*
 * Assigns ScrollBarView's seven view fields from its layout. Debounced clicks on the top and
 * bottom areas are routed to onTopClicked and onBottomClicked, which subclasses implement. The two
 * clickable views are also kept here so that unbind can clear their listeners after nulling the
 * fields. A second unbind throws.
 */
package com.sysator.automotive.ui.common.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.TintableImageView;

public class ScrollBarView_ViewBinding implements Unbinder {
  private ScrollBarView target;

  private View topScrollView;

  private View bottomScrollView;

  public ScrollBarView_ViewBinding(final ScrollBarView target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.thumbContainer, "field 'container'", ViewGroup.class);
    // The top and bottom areas take the clicks, not their icons. The icons are separate fields,
    // and updateScrollBar enables them together with their areas.
    view = Utils.findRequiredView(source, R.id.top_scroll, "field 'topScroll' and method 'onTopClicked'");
    target.topScroll = view;
    topScrollView = view;
    // The debouncing listener drops further clicks that arrive right after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public final void doClick(View p0) {
        target.onTopClicked();
      }
    });
    target.topScrollIcon = Utils.findRequiredViewAsType(source, R.id.top_scroll_icon, "field 'topScrollIcon'", TintableImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_scroll, "field 'bottomScroll' and method 'onBottomClicked'");
    target.bottomScroll = view;
    bottomScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public final void doClick(View p0) {
        target.onBottomClicked();
      }
    });
    target.bottomScrollIcon = Utils.findRequiredViewAsType(source, R.id.bottom_scroll_icon, "field 'bottomScrollIcon'", TintableImageView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ScrollBarViewThumb.class);
    // scrollContainer is kept as a plain View; init gives it the background color read from XML.
    target.scrollContainer = Utils.findRequiredView(source, R.id.scroll_container, "field 'scrollContainer'");
  }

  @Override
  public void unbind() {
    ScrollBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.topScroll = null;
    target.topScrollIcon = null;
    target.bottomScroll = null;
    target.bottomScrollIcon = null;
    target.thumb = null;
    target.scrollContainer = null;

    // The listeners are cleared through the views kept here, because the target's own fields were
    // just nulled.
    topScrollView.setOnClickListener(null);
    topScrollView = null;
    bottomScrollView.setOnClickListener(null);
    bottomScrollView = null;
  }
}
