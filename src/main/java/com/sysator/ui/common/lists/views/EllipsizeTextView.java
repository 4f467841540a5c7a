/*
 * A text view that, after every layout pass, tells an optional listener whether its text is cut
 * off.
 */
package com.sysator.ui.common.lists.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

public class EllipsizeTextView extends AppCompatTextView {

    public interface OnEllipsizeListener {
        void onEllipsizeChanged(boolean ellpsizeVisible);
    }

    private OnEllipsizeListener ellipsizeListener;

    public EllipsizeTextView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);
    }

    public void setOnEllipsizeListener(OnEllipsizeListener listener) {
        this.ellipsizeListener = listener;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);

        // True when the last laid-out line has ellipsized characters or the line count exceeds the
        // max-lines setting; with no layout yet or zero lines it stays false.
        boolean ellipsisVisible = false;
        Layout layout = getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0)
            if (layout.getEllipsisCount(lines - 1) > 0 || lines > TextViewCompat.getMaxLines(this)) {
                ellipsisVisible = true;
            }
        }

        // The listener runs on every layout, even when the value has not changed since the last
        // call.
        if(ellipsizeListener != null){
            ellipsizeListener.onEllipsizeChanged(ellipsisVisible);
        }
    }
}
