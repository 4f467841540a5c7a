/*
 * Connects the shared scroll bar to an AutomotiveRecyclerView. bindTarget registers a scroll
 * listener, an adapter observer and a layout listener, and each of them just recomputes the bar;
 * unbindTarget removes all three. The range, extent and offset that the base class draws from come
 * from the list's vertical scroll computations. The arrow buttons smooth-scroll the list by half
 * its height.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollBar extends ScrollBarView {
  private AutomotiveRecyclerView recyclerView;

  /**
   * Fires on every scroll step. updateScrollBar compares the values with the previous ones and
   * skips the work when nothing changed.
   */
  private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
      new StringBuilder().append("dx:").append(dx).append(" dy:").append(dy);
      updateScrollBar();
    }
  };

  /**
   * Adapter changes can alter the total range without any scrolling, so inserts, removals and item
   * changes all refresh the bar.
   */
  private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public final void onChanged() {
      updateScrollBar();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
      updateScrollBar();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      updateScrollBar();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
      updateScrollBar();
    }
  };

  public RecyclerViewScrollBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Kept in a field so that unbindTarget removes the same instance that bindTarget added.
   */
  private final AutomotiveRecyclerView.LayoutListener layoutListener = this::onLayoutChanged;

  private void onLayoutChanged(boolean sizeChanged, int left, int top, int right, int bottom) {
    updateScrollBar();
  }

  @Override
  protected final void bindTarget(View view) {
    if (!(view instanceof AutomotiveRecyclerView)) {
      throw new RuntimeException("RecyclerView not of correct type. Should use AutomotiveRecyclerView");
    }
    // Unbinding first stops listeners from building up on an earlier list when a new target is
    // bound.
    unbindTarget();
    recyclerView = ((AutomotiveRecyclerView)view);
    recyclerView.addOnScrollListener(scrollListener);
    recyclerView.adapterObservers.add(adapterObserver);
    recyclerView.layoutListeners.add(layoutListener);
  }

  @Override
  protected final void unbindTarget() {
    if (recyclerView != null) {
      recyclerView.removeOnScrollListener(scrollListener);
      recyclerView.removeAdapterObserver(adapterObserver);
      recyclerView.removeLayoutListener(layoutListener);
      recyclerView = null;
    }
  }

  @Override
  protected void onTopClicked() {
    if (recyclerView != null) {
      // Example: a 600 px tall list scrolls up by 300 px; the cast drops any fraction.
      recyclerView.smoothScrollBy(0, (int)(-recyclerView.getHeight() * 0.5f));
    }
  }

  @Override
  protected void onBottomClicked() {
    if (recyclerView != null) {
      recyclerView.smoothScrollBy(0, (int)(recyclerView.getHeight() * 0.5f));
    }
  }

  @Override
  protected final boolean hasScrollableContent() {
    // Any attached child counts as content, so a list with no children makes the base class hide
    // the bar.
    return recyclerView.getChildCount() > 0;
  }

  @Override protected final boolean hasTarget() {
    return recyclerView != null;
  }

  @Override protected float getTotalRange() {
    return recyclerView.computeVerticalScrollRange();
  }

  @Override protected float getExtent() {
    return recyclerView.computeVerticalScrollExtent();
  }

  @Override protected float getOffset() {
    return recyclerView.computeVerticalScrollOffset();
  }
}
