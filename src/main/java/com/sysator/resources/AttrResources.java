/*
 * Renames the generated styleable arrays and attribute indices of two custom views.
 */
package com.sysator.resources;

import com.kartatech.kartaauto.acr.R;

/** Styleable attribute sets and their indices (declared in res/values/attrs.xml). */
public final class AttrResources {

   private AttrResources() {
   }

   public static final class Styleable {
      public static final int[] NCircularProgress = R.styleable.NCircularProgress;
      /**
       * Each index is a position in the NCircularProgress array, so it is valid only on a
       * TypedArray obtained with that array.
       */
      public static final int progress = R.styleable.NCircularProgress_ncpProgress;
      public static final int progressColor = R.styleable.NCircularProgress_ncpProgressColor;
      public static final int strokeWidth = R.styleable.NCircularProgress_ncpStrokeWidth;
      public static final int trackColor = R.styleable.NCircularProgress_ncpTrackColor;

      public static final int[] TINTABLE_IMAGE_VIEW = R.styleable.TintableImageView;
      /**
       * TINT_LIST indexes TINTABLE_IMAGE_VIEW, not NCircularProgress.
       */
      public static final int TINT_LIST = R.styleable.TintableImageView_tivTint;

      private Styleable() {
      }
   }
}
