package com.sysator.config;

import android.content.res.Resources;
import android.util.TypedValue;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;

/**
 * This reader holds no Resources of its own. It fetches them from Application.getInstance() on every call,
 * so Application.getInstance() must already return an instance whenever any method here is called.
 */
public final class AppResourceReader implements ResourceReader {
   private static Resources getAppResources() {
      Application app = Application.getInstance();
      Resources resources = app.getResources();
      return resources;
   }

   @Override
   public String getString2(int resId) {
      Resources resources = getAppResources();
      String string = resources.getString(resId);
      return string;
   }

   @Override
   public boolean getBoolean2(int resId) {
      Resources resources = getAppResources();
      return resources.getBoolean(resId);
   }

   @Override
   public int getInteger2(int resId) {
      Resources resources = getAppResources();
      return resources.getInteger(resId);
   }

   /**
    * No id is accepted here. This always reads the automotive menu item array.
    */
   @Override
   public String[] getStringArray2() {
      Resources resources = getAppResources();
      String[] stringArray = resources.getStringArray(R.array.moca_automotive_menu_items);
      return stringArray;
   }

   @Override
   public float getFloat(int resId) {
      Resources resources = getAppResources();
      TypedValue value = new TypedValue();
      // References are resolved the same way as in ResourceAppConfig.getFloat, and the result is
      // read through TypedValue.getFloat.
      resources.getValue(resId, value, true);
      return value.getFloat();
   }
}
