package com.sysator.ui.details;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image pager as the full-screen image layouts of the details screens name it.
 */
public class NViewPager extends com.sysator.ui.common.views.NViewPager {

    public NViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
