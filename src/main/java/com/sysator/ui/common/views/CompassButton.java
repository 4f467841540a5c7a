/*
 * Inflates the compass button layout into this frame layout, binds its direction pointer through
 * ButterKnife, and rotates that pointer by the value given to setDirection.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;

public class CompassButton extends FrameLayout {
    @BindView(R.id.direction_pointer)
    View directionPointer;

    public CompassButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.compass_button, this);
        // Binding must come after inflation, because the pointer is looked up in the inflated
        // children.
        ButterKnife.bind(this);
    }

    /**
     * The value is applied directly as the pointer's rotation in degrees.
     */
    public void setDirection(final float direction) {
        directionPointer.setRotation(direction);
    }
}
