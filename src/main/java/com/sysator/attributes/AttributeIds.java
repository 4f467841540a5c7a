/*
 * Gathers int-array aliases of generated R.styleable entries in a nested holder class; both
 * classes have private constructors, so neither can be instantiated.
 */
package com.sysator.attributes;

import com.kartatech.kartaauto.acr.R;

/** Styleable attribute sets read by the custom views (declared in res/values/attrs.xml). */
public final class AttributeIds {

   private AttributeIds() {
   }

   public static final class Styleable {
      /**
       * Each field refers to the same array as its R.styleable entry rather than a copy, so the
       * index constants R generates for that styleable still apply to it.
       */
      public static final int[] roundCornersFrameLayout = R.styleable.RoundCornersFrameLayout;
      public static final int[] indicatorAttrs = R.styleable.IndicatorView;
      public static final int[] oldEmptyStateView = R.styleable.OldEmptyStateView;
      public static final int[] nSpinner = R.styleable.NSpinner;
      public static final int[] nViewPagerIndicator = R.styleable.NViewPagerIndicator;
      public static final int[] nCircularProgressButton = R.styleable.NCircularProgressButton;
      public static final int[] CustomYelpRatingView = R.styleable.CustomYelpRatingView;
      public static final int[] scrollBarView = R.styleable.ScrollBarView;
      public static final int[] automotiveToolbarIcon = R.styleable.AutomotiveToolbarIcon;
      public static final int[] attrIds20 = R.styleable.AutomotiveEmptyStateView;
      public static final int[] attrIds21 = R.styleable.AutomotiveFloatingSquaredButton;
      public static final int[] attrIds22 = R.styleable.AutomotiveLoadingStateView;
      public static final int[] attrIds83 = R.styleable.NBanner;

      private Styleable() {
      }
   }
}
