/*
 * Inflates a squared button layout into this frame layout, binds its icon view, then applies a
 * tint colour and icon read from XML. Both values go through the public setters, so the same rules
 * apply at construction and later: a zero colour clears the filter, and the icon resource is
 * passed to setImageResource as is.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;

public class FloatingSquaredButton extends FrameLayout {

    @BindView(R.id.icon)
    AppCompatImageView iconView;

    public FloatingSquaredButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.floating_squared_button, this);
        ButterKnife.bind(this);

        int color = 0;
        int iconRes = 0;

        // In the layout editor, and without attributes, both values stay zero.
        if (attrs != null && !isInEditMode()) {
            final TypedArray a = context.obtainStyledAttributes(attrs, com.sysator.resources.AppResources.Styleable.FloatingSquaredButton, 0, 0);
            color = a.getColor(2, 0);
            iconRes = a.getResourceId(1, 0);
            a.recycle();
        }

        setTint(color);
        setIcon(iconRes);
    }

    public void setIcon(int iconRes) {
        iconView.setImageResource(iconRes);
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * Zero counts as "no tint", so fully transparent black can never be used as a filter colour.
     */
    public void setTint(int tint) {
        if (tint == 0) {
            iconView.clearColorFilter();
        } else {
            iconView.setColorFilter(tint);
        }
    }
}
