/*
 * Shows an address row for each AddressItem: the title text, the coordinates formatted from its
 * GeoPoint, and a crossings button with its separator. The base holder binds the holder's views
 * through ButterKnife. Every bind sets each view, so a recycled row keeps nothing from its
 * previous item.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AddressAdapterDelegate extends AdapterDelegate2 {

	public AddressAdapterDelegate() {
		super(AddressItem.class, R.layout.details_address);
	}

	@Override
	public final ViewHolder createViewHolder(View v) {
		return new VH(v);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
		VH viewHolder = (VH) holder;
		AddressItem dataItem = (AddressItem) item;
		viewHolder.title.setText(dataItem.title);

		// Without a GeoPoint the text is cleared rather than left over from a recycled row.
		if (dataItem.details != null)
			viewHolder.other.setText(dataItem.details.formatCoordinates());
		else
			viewHolder.other.setText("");

		// The button and the separator are shown or hidden together: both are visible when
		// hasCrossings is true, and both are gone otherwise.
		viewHolder.crossings.setVisibility(dataItem.hasCrossings ? View.VISIBLE : View.GONE);
		viewHolder.separator.setVisibility(!dataItem.hasCrossings ? View.GONE : View.VISIBLE);

		// Set on every bind, even when null, so a recycled row does not keep the previous item's
		// listener.
		viewHolder.crossings.setOnClickListener(dataItem.crossingsClickListener);
	}

	public static class AddressItem {
		public final String title;

		public final GeoPoint details;

		public final boolean hasCrossings;

		public final View.OnClickListener crossingsClickListener;

		public AddressItem(String title,
						   GeoPoint details,
						   boolean hasCrossings,
						   View.OnClickListener crossingsClickListener) {

			this.title = title;
			this.details = details;
			this.hasCrossings = hasCrossings;
			this.crossingsClickListener = crossingsClickListener;
		}
	}

	public static class VH extends ViewHolder {

		VH(View itemView) {
			super(itemView);
		}

		@BindView(R.id.address_text)
		TextView title;

		@BindView(R.id.coordinate_text)
		TextView other;

		@BindView(R.id.separator)
		View separator;

		@BindView(R.id.crossings_button)
		ViewGroup crossings;
	}
}
