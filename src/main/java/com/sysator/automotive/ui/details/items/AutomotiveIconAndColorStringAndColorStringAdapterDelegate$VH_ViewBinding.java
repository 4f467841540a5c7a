/*
 * Binds a row holder's icon, title and second-title fields to views in a row layout, and clears
 * them on unbind. The icon id is read from the R class imported at the top, while both text ids
 * come from the app's own R class. When the layout changes, each id must be looked up in the right
 * class. A missing view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.sysator.automotive.ui.details.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class AutomotiveIconAndColorStringAndColorStringAdapterDelegate$VH_ViewBinding implements Unbinder {
	private AutomotiveIconAndColorStringAndColorStringAdapterDelegate.VH target;

	public AutomotiveIconAndColorStringAndColorStringAdapterDelegate$VH_ViewBinding(AutomotiveIconAndColorStringAndColorStringAdapterDelegate.VH target, View source) {
		this.target = target;

		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
		target.secondTitle = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.second_title_text, "field 'secondTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		AutomotiveIconAndColorStringAndColorStringAdapterDelegate.VH target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.icon = null;
		target.title = null;
		target.secondTitle = null;
	}
}
