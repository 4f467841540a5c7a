/*
 * Shrinks a collapsing toolbar's measured height by the top system-window inset it last received,
 * but only when the height is measured as unspecified (wrap content). dispatchApplyWindowInsets
 * stores the insets and onMeasure reads them. Insets must therefore be dispatched before measuring
 * for the subtraction to happen; until then the field is null and nothing is taken off.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;

public class CollapsingToolbarWrapsContent extends com.google.android.material.appbar.CollapsingToolbarLayout {

    /**
     * Null until insets arrive, and also whenever the view does not fit system windows.
     */
    private WindowInsets lastWindowInsets = null;

    public CollapsingToolbarWrapsContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // Insets are kept only when ViewCompat.getFitsSystemWindows(this) holds; otherwise null is stored, so
        // onMeasure subtracts nothing.
        lastWindowInsets = ViewCompat.getFitsSystemWindows(this)
                ? insets
                : null;
        return super.dispatchApplyWindowInsets(insets);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        // When wrapping content, the top system inset is removed from the measured height
        if (heightMeasureMode == MeasureSpec.UNSPECIFIED) {
            int inset = (lastWindowInsets != null)
                    ? lastWindowInsets.getSystemWindowInsetTop()
                    : 0;
            if (inset > 0) {
                // The second pass pins the height. For example, a 300 px measured height with a 24
                // px top inset is measured again at exactly 276 px.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight() - inset, MeasureSpec.EXACTLY));
            }
        }
    }
}
