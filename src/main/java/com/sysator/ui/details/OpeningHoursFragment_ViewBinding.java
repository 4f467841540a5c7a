/*
 * Looks up the opening-hours fragment's views by id, stores them in its fields, and wires the
 * close button to onClosePressed. unbind clears the fields and the click listener. Each lookup
 * must succeed, and unbinding twice throws.
 */
package com.sysator.ui.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class OpeningHoursFragment_ViewBinding implements Unbinder {
	private OpeningHoursFragment target;

	/**
	 * Kept so unbind can detach the listener it sets.
	 */
	private View closeButton;

	public OpeningHoursFragment_ViewBinding(final OpeningHoursFragment target, View source) {
		this.target = target;

		// Each required lookup throws if the view is missing or has another type.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.openHoursProviderIconSmall = Utils.findRequiredViewAsType(source, R.id.open_hours_provider_icon_small, "field 'openHoursProviderIconSmall'", ImageView.class);
		target.openHoursProviderIconLarge = Utils.findRequiredViewAsType(source, R.id.open_hours_provider_icon_large, "field 'openHoursProviderIconLarge'", ImageView.class);
		target.openHoursLayout = Utils.findRequiredViewAsType(source, R.id.open_hours_layout, "field 'openHoursLayout'", ViewGroup.class);
		target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewGroup.class);

		closeButton = Utils.findRequiredView(source, R.id.close_button, "method 'onClosePressed'");
		// The debouncing listener drops rapid repeated clicks, so one burst of taps starts only
		// one dismissal.
		closeButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClosePressed();
			}
		});
	}

	@Override
	public void unbind() {
		OpeningHoursFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first marks the binding as used, so a second unbind fails.
		this.target = null;

		target.recyclerView = null;
		target.openHoursProviderIconSmall = null;
		target.openHoursProviderIconLarge = null;
		target.openHoursLayout = null;
		target.contentLayout = null;

		// Removing the listener stops the button from calling into a fragment whose views are
		// gone.
		closeButton.setOnClickListener(null);
		closeButton = null;
	}
}
