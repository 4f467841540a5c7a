package com.sysator.ui.common.views.indicators;

import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Draws the page marks of an NViewPagerIndicator inside its container.
 */
public interface Indicator {
    void init(ViewGroup container, AttributeSet attrs, int defStyle, int defStyleRes, boolean isInPlayerView);

    void setCount(int slidesCount);

    void setPosition(int position);

    void setProgress(float progress);
}
