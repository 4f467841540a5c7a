/*
 * Declares how route images and signpost directions are loaded. Each loader method returns its
 * result asynchronously as a single-value RxJava Single, and a dispose method is declared
 * alongside them.
 */
package com.sysator.common.services.routing;

import android.graphics.Bitmap;

import com.sysator.common.services.roadbook.Maneuver;
import com.sysator.common.services.roadbook.SignpostContents;

import io.reactivex.Single;

public interface RouteImageLoader {
  void dispose();

  Single<Bitmap> loadImage(final int imageRes, final String name, final String xPath, int maskRes);

  Single<SignpostContents> loadDirections(final String assetsPath, final Maneuver turnManeuver, final String language, final int direction);
}
