/*
 * Connects the scroll bar to a WebViewWithScrollBar. Binding registers a listener that recomputes
 * the bar on each scroll change. The top and bottom buttons animate scrollY by half the view
 * height over 300 ms. Range and extent come from the view's vertical scroll computations.
 */
package com.sysator.automotive.ui.common.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysator.util.ViewAnimations;

public class WebViewScrollBar extends ScrollBarView {
  private WebViewWithScrollBar webView;

  public interface ScrollListener {
    void onScrollChanged();
  }
  public WebViewScrollBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Held in a field so that removeScrollChangeListener receives the same instance that was added.
   */
  private final ScrollListener scrollListener = this::updateScrollBar;

  @Override
  protected final void bindTarget(View view) {
    if (!(view instanceof WebViewWithScrollBar)) {
      throw new RuntimeException("WebView not of correct type. Should use AutomotiveRecyclerView");
    }
    // Unbinding first stops a listener from staying on an earlier web view when the target
    // changes.
    unbindTarget();
    webView = (WebViewWithScrollBar) view;
    webView.scrollListeners.add(scrollListener);
  }

  @Override
  protected final void unbindTarget() {
    if (webView != null) {
      webView.removeScrollChangeListener(scrollListener);
      webView = null;
    }
  }

  @Override
  protected  void onTopClicked() {
    if (webView != null) {
      scrollBy((int)(-webView.getHeight() * 0.5f));
    }
  }

  @Override
  protected  void onBottomClicked() {
    if (webView != null) {
      scrollBy((int)(webView.getHeight() * 0.5f));
    }
  }

  private void scrollBy(int diff) {
    int newPos = webView.getScrollY() + diff;
    // Animates the scrollY property from its current value. Example: scrollY 200 in a 600 px view
    // moves to 500 for the bottom button.
    ObjectAnimator animation = ObjectAnimator.ofInt(webView, "scrollY", webView.getScrollY(), newPos);
    animation.setDuration(300);
    animation.setInterpolator(ViewAnimations.getInterpolator());
    animation.start();
  }

  @Override
  protected final boolean hasScrollableContent() {
    // Always true, so the buttons and track stay visible whenever a web view is bound.
    return true;
  }

  @Override protected final boolean hasTarget() {
    return webView != null;
  }

  @Override protected float getTotalRange() {
    return webView.computeVerticalScrollRange();
  }

  @Override protected float getExtent() {
    return webView.computeVerticalScrollExtent();
  }

  @Override protected float getOffset() {
    // The offset is bounded to 0 through range minus extent. Example: range 1000 and extent 400
    // limit it to 0..600, so the thumb cannot be placed past the track.
    return ViewAnimations.clampInt(0, Math.max(0, webView.computeVerticalScrollRange() - webView.computeVerticalScrollExtent()), webView.computeVerticalScrollOffset());
  }

}
