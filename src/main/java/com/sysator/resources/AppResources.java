/*
 * Gives the generated R.styleable arrays of five custom views a second name under
 * AppResources.Styleable.
 */
package com.sysator.resources;

import com.kartatech.kartaauto.acr.R;

/** Styleable attribute sets of the app's views (declared in res/values/attrs.xml). */
public final class AppResources {

   /**
    * The private constructors here and in Styleable keep these constant holders from being
    * instantiated.
    */
   private AppResources() {
   }

   public static final class Styleable {
      public static final int[] EmptyStateView = R.styleable.EmptyStateView;
      public static final int[] FloatingSquaredButton = R.styleable.FloatingSquaredButton;
      public static final int[] InlineNBannerContainer = R.styleable.InlineNBannerContainer;
      public static final int[] LabelProgressView = R.styleable.LabelProgressView;
      public static final int[] LoadingStateView = R.styleable.LoadingStateView;

      private Styleable() {
      }
   }
}
