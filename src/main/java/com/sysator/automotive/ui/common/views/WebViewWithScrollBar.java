/*
 * WebView that runs its own scroll handling first, then calls each registered listener with no
 * arguments, and makes three scroll metrics public.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Web view that tells its {@link WebViewScrollBar} about every scroll change and opens up the
 * scroll range, extent and offset the bar is drawn from.
 */
public class WebViewWithScrollBar extends WebView {
    /**
     * Package-private with no add method here, so only this package can register listeners.
     * ArrayList keeps duplicates, so a listener added twice is notified twice.
     */
    final List<WebViewScrollBar.ScrollListener> scrollListeners = new ArrayList<>();

    public WebViewWithScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void removeScrollChangeListener(WebViewScrollBar.ScrollListener listener) {
        scrollListeners.remove(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Iterating over a copy lets a listener remove itself during the callback without a
        // ConcurrentModificationException.
        for (WebViewScrollBar.ScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollChanged();
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }
}
