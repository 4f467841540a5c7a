/*
 * Builds a fresh baseline MapStyle that MapViewerPresenter's buildMapStyle hands to
 * MapStyle.MapStyleBuilder before it overrides the navigation style and POIs.
 */
package com.sysator.ui.main;

import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.camera.MapStyle;

public final class DefaultLicenseProvider {

  public static final MapStyle createDefaultState() {
    return new MapStyle(
      false,
      MapStyle.VisiblePois.DEFAULT,
      Optional.empty(),
      8
    );
  }
}
