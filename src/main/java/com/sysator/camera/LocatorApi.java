/*
 * Declares the locator operations (visibility, compass visibility, product selection and scale),
 * each reporting success as a boolean.
 */
package com.sysator.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;

public interface LocatorApi extends JsonNamedValue
{
	boolean setVisible(boolean visible);

	boolean setCompassVisible(boolean visible);

	boolean selectProduct(@NonNull String sku, @Nullable String imei);

	boolean setScale(float scale);
}
