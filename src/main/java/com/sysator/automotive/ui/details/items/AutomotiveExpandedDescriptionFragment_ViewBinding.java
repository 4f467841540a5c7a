/*
 * Connects the description fragment's toolbar, list and title icon fields to views in its inflated
 * layout, and clears them again on unbind. The constructor throws if any of the three ids is
 * missing or has the wrong view type. unbind may run only once: a second call finds target already
 * null and throws IllegalStateException.
 */
package com.sysator.automotive.ui.details.items;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveExpandedDescriptionFragment_ViewBinding implements Unbinder {
	private AutomotiveExpandedDescriptionFragment target;

	public AutomotiveExpandedDescriptionFragment_ViewBinding(AutomotiveExpandedDescriptionFragment target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		AutomotiveExpandedDescriptionFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.recyclerView = null;
		target.titleIcon = null;
	}
}
