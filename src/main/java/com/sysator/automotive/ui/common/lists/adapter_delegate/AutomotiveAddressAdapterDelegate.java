/*
 * Binds AddressItem values to list rows inflated from the address details layout. The base class
 * is given the item class and the layout, and createViewHolder wraps each row in a VH.
 * onBindViewHolder writes the title and either the coordinates or an empty text. It shows the
 * crossings button and separator only when the item has crossings.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveAddressAdapterDelegate extends AdapterDelegate2 {

	public static class AddressItem {
		public final String title;
		public final GeoPoint location;
		public final boolean hasCrossings;
		public final View.OnClickListener onCrossingsClick;

		public AddressItem(final String title, final GeoPoint location, final boolean hasCrossings, final View.OnClickListener onCrossingsClick) {
			this.title = title;
			this.location = location;
			this.hasCrossings = hasCrossings;
			this.onCrossingsClick = onCrossingsClick;
		}
	}

	public static class VH extends ViewHolder {
		@BindView(R.id.address_text) TextView title;
		@BindView(R.id.coordinate_text) TextView other;
		@BindView(R.id.separator) View separator;
		@BindView(R.id.crossings_button) ViewGroup crossings;

		VH(View view) {
			super(view);
		}
	}

	private final NumberFormatter service;

	public AutomotiveAddressAdapterDelegate(NumberFormatter service) {
		super(AutomotiveAddressAdapterDelegate.AddressItem.class, R.layout.automotive_details_address);
		this.service = service;
	}

	@Override
	public final ViewHolder createViewHolder(View view) {
		return new VH(view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
		VH vh = (VH) holder;
		AddressItem item = (AddressItem) object;
		vh.title.setText(item.title);
		if (item.location != null) {
			vh.other.setText(item.location.formatCoordinates());
		} else {
			// Clearing the text keeps a recycled row from showing the coordinates of an earlier
			// item.
			vh.other.setText("");
		}
		vh.crossings.setVisibility(item.hasCrossings ? View.VISIBLE : View.GONE);
		// The separator follows the crossings button, so it is never shown on its own.
		vh.separator.setVisibility(item.hasCrossings ? View.VISIBLE : View.GONE);
		// The listener is set on every bind, even when null, so a recycled row drops the previous
		// item's handler.
		vh.crossings.setOnClickListener(item.onCrossingsClick);
	}
}
