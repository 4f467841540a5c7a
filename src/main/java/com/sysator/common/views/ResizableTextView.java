/*
 * A text view that hands size fitting to a TextAutoSizer, registering itself as one of the sizer's
 * listeners and enabling fitting at construction. The getters and setters expose the sizer's
 * precision and size bounds. The overrides of setLines, setMaxLines and setTextSize keep the
 * sizer's line limit and default size in step with the view.
 */
package com.sysator.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

public class ResizableTextView extends AppCompatTextView {
   private TextAutoSizer helper;

   public ResizableTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      TextAutoSizer sizer = new TextAutoSizer(this);
      if(attrs != null) {
         // With attributes present, re-applies the sizer's current minimum size and precision
         // through its setters.
         int minTextSize = (int)sizer.minTextSize;
         float precision = sizer.precision;
         sizer.setRawTextSize(0, minTextSize).setPrecision(precision);
      }

      sizer.setEnabled(true);
      if(sizer.listeners == null) {
         sizer.listeners = new ArrayList<>();
      }

      sizer.listeners.add(this);
      this.helper = sizer;
   }

   public float getPrecision() {
      return this.helper.precision;
   }

   public void setPrecision(float precision) {
      this.helper.setPrecision(precision);
   }

   public float getMaxTextSize() {
      return this.helper.maxTextSize;
   }

   /**
    * size is in scaled pixels (TypedValue unit 2) and is converted to pixels with the display
    * metrics; the sizer refits only when the pixel value changes.
    */
   public void setMaxTextSize(float size) {
      TextAutoSizer sizer = this.helper;
      Context context = sizer.textView.getContext();
      Resources resources;
      // Falls back to system resources if the view has no context.
      if(context != null) {
         resources = context.getResources();
      } else {
         resources = Resources.getSystem();
      }

      float maxTextSize = TypedValue.applyDimension(2, size, resources.getDisplayMetrics());
      if(maxTextSize != sizer.maxTextSize) {
         sizer.maxTextSize = maxTextSize;
         sizer.refitText();
      }

   }

   public float getMinTextSize() {
      return this.helper.minTextSize;
   }

   public void setMinTextSize(int size) {
      this.helper.setRawTextSize(2, size);
   }

   public void setSizeToFit(boolean sizeToFit) {
      this.helper.setEnabled(sizeToFit);
   }

   @Override
   public void setLines(int lines) {
      super.setLines(lines);
      TextAutoSizer sizer = this.helper;
      // helper is still null while the superclass constructor runs, and that constructor may call
      // these overrides before the field is assigned.
      if(sizer != null) {
         sizer.setMaxLines(lines);
      }

   }

   public TextAutoSizer getResizableTextViewHelper() {
      return this.helper;
   }

   @Override
   public void setMaxLines(int maxLines) {
      super.setMaxLines(maxLines);
      TextAutoSizer sizer = this.helper;
      if(sizer != null) {
         sizer.setMaxLines(maxLines);
      }

   }

   @Override
   public void setTextSize(int unit, float size) {
      super.setTextSize(unit, size);
      TextAutoSizer sizer = this.helper;
      // Skipped while the sizer's isLayouting flag is set; otherwise the size is converted from
      // its given unit to pixels before becoming the sizer's default.
      if(sizer != null && !sizer.isLayouting) {
         Context context = sizer.textView.getContext();
         Resources resources;
         if(context != null) {
            resources = context.getResources();
         } else {
            resources = Resources.getSystem();
         }

         size = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
         sizer.setDefaultTextSize(size);
      }

   }
}
