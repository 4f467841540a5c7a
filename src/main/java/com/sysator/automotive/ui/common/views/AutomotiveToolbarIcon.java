/*
 * Draws a toolbar icon inside a frame layout. The image and tint can come from XML attributes when
 * the view is built, or be set later through setIcon and setIconTint. The icon view is bound from
 * the layout that getLayout names.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.BaseFrameLayout;

public class AutomotiveToolbarIcon extends BaseFrameLayout {
    @BindView(com.batch.android.R.id.icon) ImageView icon;

    public AutomotiveToolbarIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AutomotiveToolbarIcon, 0, 0);
            // Attributes are read by index: 0 is the drawable resource and 1 the tint color, and
            // each is 0 when absent.
            int iconResId = styledAttributes.getResourceId(0, 0);
            int iconTint = styledAttributes.getColor(1, 0);

            setIcon(iconResId);
            setIconTint(iconTint);

            styledAttributes.recycle();
        }
    }

    public void setIcon(@DrawableRes int iconId) {
        this.icon.setImageResource(iconId);
    }

    public void setIconTint(@ColorInt int tintColor) {
        // A tint of 0, which is also the attribute default, clears the color filter instead of
        // applying one.
        if (tintColor == 0) {
            icon.clearColorFilter();
        } else {
            icon.setColorFilter(tintColor);
        }
    }

    @Override public int getLayout() {
        return R.layout.automotive_toolbar_icon;
    }
}
