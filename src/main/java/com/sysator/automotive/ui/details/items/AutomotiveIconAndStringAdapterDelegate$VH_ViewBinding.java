/*
 * Binds a row holder's left icon, title text and right icon fields to views in a row layout, and
 * clears them on unbind. The two icon ids are read from the imported R class, while the title id
 * comes from the app's R class. A missing view makes the constructor throw, and unbind throws
 * IllegalStateException if called twice.
 */
package com.sysator.automotive.ui.details.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class AutomotiveIconAndStringAdapterDelegate$VH_ViewBinding implements Unbinder {
	private AutomotiveIconAndStringAdapterDelegate.VH target;

	public AutomotiveIconAndStringAdapterDelegate$VH_ViewBinding(AutomotiveIconAndStringAdapterDelegate.VH target, View source) {
		this.target = target;

		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
		target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		AutomotiveIconAndStringAdapterDelegate.VH target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.icon = null;
		target.title = null;
		target.rightIcon = null;
	}
}
