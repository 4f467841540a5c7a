/*
 * ButterKnife binder that fills the speedometer's text and background fields from the inflated
 * layout and nulls them on unbind.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SpeedometerFragment_ViewBinding implements Unbinder {
  private SpeedometerFragment target;

  public SpeedometerFragment_ViewBinding(SpeedometerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has the wrong type.
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speedometer_speed_text, "field 'speedText'", TextView.class);
    target.speedUnitsText = Utils.findRequiredViewAsType(source, R.id.speedometer_units_text, "field 'speedUnitsText'", TextView.class);
    target.speedometerImage = Utils.findRequiredViewAsType(source, R.id.speedometer_background, "field 'speedometerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeedometerFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedText = null;
    target.speedUnitsText = null;
    target.speedometerImage = null;
  }
}
