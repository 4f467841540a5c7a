/*
 * A RelativeLayout that keeps the last window insets it received and does not consume them, so
 * children and later-added views still see them. fitSystemWindows stores and applies the insets,
 * addView reapplies the stored ones, and onApplyWindowInsets forwards the original insets to each
 * child.
 */
package com.sysator.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

public class FitsSystemWindowsRelativeLayout extends RelativeLayout {
   private Rect systemInsets = new Rect();
   private Rect childInsets = new Rect();

   public FitsSystemWindowsRelativeLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void addView(View child, int index, ViewGroup.LayoutParams params) {
      super.addView(child, index, params);
      // Works on a copy, so the inherited call cannot alter the stored insets.
      this.childInsets.set(this.systemInsets);
      super.fitSystemWindows(this.childInsets);
   }

   @Override
   protected boolean fitSystemWindows(Rect insets) {
      this.systemInsets.set(insets);
      super.fitSystemWindows(insets);
      // Returning false leaves the insets unconsumed for other views.
      return false;
   }

   @Override
   public WindowInsets onApplyWindowInsets(WindowInsets insets) {
      WindowInsets result = super.onApplyWindowInsets(insets);
      int childCount = this.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         // Each child gets the incoming insets, not what super returned, so no child is affected
         // by what another one consumed.
         this.getChildAt(i).dispatchApplyWindowInsets(insets);
      }

      return result;
   }
}
