/*
 * Binds RadarsFragment's views with required lookups, so the layout must contain every id. The
 * container and the two zone images are bound as plain Views, and the rest are cast to their
 * widget types. unbind nulls every field and throws if called a second time.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class RadarsFragment_ViewBinding implements Unbinder {
  private RadarsFragment target;

  public RadarsFragment_ViewBinding(RadarsFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and findRequiredViewAsType also throws on a
    // type mismatch.
    target.radarsContainer = butterknife.internal.Utils.findRequiredView(source, R.id.radars_container, "field 'radarsContainer'");
    target.radarsDistanceText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.radars_distance, "field 'radarsDistanceText'", TextView.class);
    target.radarsVelocityText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.radars_velocity, "field 'radarsVelocityText'", TextView.class);
    target.radarsImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.radars_image, "field 'radarsImage'", ImageView.class);
    target.zoneRadarsImageStart = butterknife.internal.Utils.findRequiredView(source, R.id.zone_radars_image_start, "field 'zoneRadarsImageStart'");
    target.zoneRadarsImageEnd = butterknife.internal.Utils.findRequiredView(source, R.id.zone_radars_image_end, "field 'zoneRadarsImageEnd'");
  }

  @Override
  public void unbind() {
    RadarsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarsContainer = null;
    target.radarsDistanceText = null;
    target.radarsVelocityText = null;
    // Nulling the image field here means showState would fail if it were called after unbind,
    // since it does not check for null.
    target.radarsImage = null;
    target.zoneRadarsImageStart = null;
    target.zoneRadarsImageEnd = null;
  }
}
