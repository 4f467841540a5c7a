/*
 * Looks up the three views of an opening-hours row by id, stores them in the view holder's fields,
 * and clears them again on unbind. A binding can be unbound once; a second call throws.
 */
package com.sysator.ui.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class OpeningHoursAdapterDelegate$VH_ViewBinding implements Unbinder {
	private OpeningHoursAdapterDelegate.VH target;

	public OpeningHoursAdapterDelegate$VH_ViewBinding(OpeningHoursAdapterDelegate.VH target, View source) {
		this.target = target;

		// Each lookup throws if the layout lacks the id or the view has another type.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
		target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
		target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
	}

	@Override
	public void unbind() {
		OpeningHoursAdapterDelegate.VH target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the target first is what makes a repeated unbind fail.
		this.target = null;

		target.root = null;
		target.day = null;
		target.hour = null;
	}
}
