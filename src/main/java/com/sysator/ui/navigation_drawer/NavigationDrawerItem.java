/*
 * Immutable data for one navigation drawer row: title and icon resource ids, a click listener, a
 * selection flag and optional extra text, which NavigationDrawerItemAdapter binds onto the row's
 * views.
 */
package com.sysator.ui.navigation_drawer;

import android.view.View;

public class NavigationDrawerItem {

	public final int iconRes;

	public final int title;

	public final boolean enabled;

	public final View.OnClickListener clickListener;

	public final String extraInfo;

	public final boolean selected;

	public NavigationDrawerItem(final int title, final int iconRes, final View.OnClickListener clickListener, final boolean selected) {
		// Passes null extra text, so rows built this way hide the extra-info view.
		this(title, iconRes, clickListener, selected, null);
	}

	public NavigationDrawerItem(final int title, final int iconRes, final View.OnClickListener clickListener, final boolean selected, String extraInfo) {
		this.title = title;
		this.iconRes = iconRes;
		// Neither constructor takes an enabled flag, so every item is enabled.
		this.enabled = true;
		this.clickListener = clickListener;
		this.selected = selected;
		this.extraInfo = extraInfo;
	}
}
