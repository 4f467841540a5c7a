/*
 * An image view that recolours itself from a ColorStateList, picking the colour for the current
 * drawable state and applying it as a colour filter. The colour is picked again on every state
 * change when the list is stateful.
 */
package com.sysator.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sysator.resources.AttrResources;

public class TintableImageView extends AppCompatImageView {
   private ColorStateList tintList = null;
   private PorterDuff.Mode tintMode = null;

   public TintableImageView(Context context) {
      super(context);
   }

   public TintableImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Reads the tint list from layout attributes; the one-argument constructor leaves it null,
      // so no tint applies until one is set.
      TypedArray array = context.obtainStyledAttributes(attrs, AttrResources.Styleable.TINTABLE_IMAGE_VIEW, 0, 0);
      this.tintList = array.getColorStateList(AttrResources.Styleable.TINT_LIST);
      array.recycle();
   }

   @Override
   public void drawableStateChanged() {
      super.drawableStateChanged();
      if(this.tintList != null && this.tintList.isStateful()) {
         // A state without a match gives colour 0; the mode falls back to SRC_ATOP when none was
         // given.
         int color = this.tintList.getColorForState(this.getDrawableState(), 0);
         if(this.tintMode == null) {
            this.tintMode = PorterDuff.Mode.SRC_ATOP;
         }

         this.setColorFilter(color, this.tintMode);
      }

   }

   public void setColorFilter(ColorStateList tintList) {
      this.tintList = tintList;
      this.tintMode = PorterDuff.Mode.SRC_ATOP;
      // ImageView's single-argument setColorFilter uses SRC_ATOP, which matches the stored mode.
      super.setColorFilter(tintList.getColorForState(this.getDrawableState(), 0));
   }

   public final void setTint(ColorStateList tintList, PorterDuff.Mode tintMode) {
      this.tintList = tintList;
      this.tintMode = tintMode;
      // A null mode is stored as null but applied as SRC_ATOP, and drawableStateChanged later
      // replaces it with SRC_ATOP.
      super.setColorFilter(tintList.getColorForState(this.getDrawableState(), 0), tintMode != null ? tintMode : PorterDuff.Mode.SRC_ATOP);
   }
}
