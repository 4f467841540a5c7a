/*
 * Binder for a static logo row, matched by the LogotypeItem marker class and inflated from
 * navigation_drawer_logotype, with nothing to bind.
 */
package com.sysator.ui.navigation_drawer;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.ListItemBinder;

public final class NavigationDrawerLogotypeAdapter extends ListItemBinder {
	/**
	 * Empty marker type: an instance placed in the list selects this binder.
	 */
	public static class LogotypeItem {
	}

	public NavigationDrawerLogotypeAdapter() {
		super(LogotypeItem.class, R.layout.navigation_drawer_logotype);
	}

	@Override
	public final void bindViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
		// The logotype layout is static, nothing to bind
	}

}
