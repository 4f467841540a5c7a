/*
 * Finds the one countries text view of the header row by id, requiring it to exist and be a
 * TextView, and stores it in the holder. Unbind nulls that field and drops the holder, so a second
 * unbind throws IllegalStateException.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class WdwSettingsHeaderAdapterDelegate$VH_ViewBinding implements Unbinder {
	private WdwSettingsHeaderAdapterDelegate.VH target;
	public WdwSettingsHeaderAdapterDelegate$VH_ViewBinding(WdwSettingsHeaderAdapterDelegate.VH target, View source) {
		this.target = target;
		target.txtAvailableCountries = Utils.findRequiredViewAsType(source, R.id.txtAvailableCountries, "field 'txtAvailableCountries'", TextView.class);
	}

	@Override
	public final void unbind() {
		WdwSettingsHeaderAdapterDelegate.VH target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtAvailableCountries = null;
	}
}
