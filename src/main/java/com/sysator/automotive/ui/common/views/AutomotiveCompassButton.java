/*
 * A frame layout that inflates the compass button layout into itself, binds its pointer view, and
 * turns that pointer to a given azimuth.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveCompassButton extends FrameLayout {
    @BindView(R.id.direction_pointer)
    View directionPointer;

    public AutomotiveCompassButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.automotive_compass_button, this);
        // Binding must come after inflation, because the pointer view only exists once the layout
        // has been added.
        ButterKnife.bind(this);
    }

    public void setDirection(float azimuthInDegree) {
        // setRotation turns the view clockwise, in degrees, around its pivot. A value of 90 turns
        // the pointer a quarter turn from its drawn direction.
        this.directionPointer.setRotation(azimuthInDegree);
    }
}
