/*
 * A frame layout that inflates a squared button layout into itself, binds its icon view, and
 * applies an icon and tint taken from XML attributes. The public setters can change them later,
 * with 0 meaning no tint.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveFloatingSquaredButton extends FrameLayout {
    @BindView(com.batch.android.R.id.icon)
    AppCompatImageView iconView;

    public AutomotiveFloatingSquaredButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.automotive_floating_squared_button, this);
        ButterKnife.bind(this);
        // The defaults of 0 apply when there are no attributes or the view is in the layout
        // editor, so the button starts untinted and with no icon resource.
        int tintColor = 0;
        int iconRes = 0;
        if (attrs != null && !isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutomotiveFloatingSquaredButton, 0, 0);
            // Index 1 is read as a resolved colour and index 0 as a drawable resource id.
            tintColor = a.getColor(1, 0);
            iconRes = a.getResourceId(0, 0);
            a.recycle();
        }
        setTint(tintColor);
        setIcon(iconRes);
    }

    public void setIcon(int res) {
        this.iconView.setImageResource(res);
    }

    public void setTint(int tint) {
        // A tint of 0 removes the filter, so fully transparent black cannot be used as a tint.
        if (tint == 0) {
            this.iconView.clearColorFilter();
        } else {
            // A bare colour applies the filter with SRC_ATOP.
            this.iconView.setColorFilter(tint);
        }
    }
}
