package com.sysator.ui.meo_startup_consent;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells its listener when its content has been scrolled to the bottom.
 */
public class ScrollListenerWebView extends WebView {

    public interface ScrollListener {
        void onReachedBottom();
    }

    private ScrollListener listener;

    public ScrollListenerWebView(Context context) {
        super(context);
    }

    public ScrollListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // The bottom is reached when the visible part ends where the content ends.
        if (listener != null && top + getHeight() >= computeVerticalScrollRange()) {
            listener.onReachedBottom();
        }
    }
}
