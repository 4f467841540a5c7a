/*
 * Declares typed resource lookups by id; the three defaults forward getString, getBoolean and
 * getInteger to the numbered methods implementations must supply.
 */
package com.sysator.config;

public interface ResourceReader {
   String getString2(int resId);

   String[] getStringArray2();

   boolean getBoolean2(int resId);

   int getInteger2(int resId);

   float getFloat(int resId);

   default String getString(int resId) { return getString2(resId); }

   default boolean getBoolean(int resId) { return getBoolean2(resId); }

   default int getInteger(int resId) { return getInteger2(resId); }
}
