/*
 * ButterKnife binder that fills the speed-limit container and text fields from the inflated layout
 * and nulls them on unbind.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SpeedLimitFragment_ViewBinding implements Unbinder {
  private SpeedLimitFragment target;

  public SpeedLimitFragment_ViewBinding(SpeedLimitFragment target, View source) {
    this.target = target;

    // The container is bound as a plain View, and either lookup throws if its ID is missing.
    target.speedLimitContainer = Utils.findRequiredView(source, R.id.speed_limit, "field 'speedLimitContainer'");
    target.speedLimitText = Utils.findRequiredViewAsType(source, R.id.speed_limit_text, "field 'speedLimitText'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeedLimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedLimitContainer = null;
    target.speedLimitText = null;
  }
}
