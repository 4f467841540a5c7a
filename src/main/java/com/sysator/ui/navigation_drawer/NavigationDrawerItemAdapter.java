/*
 * Delegate that renders NavigationDrawerItem objects with the navigation_drawer_item layout.
 * createViewHolder wraps each inflated row in VH, and bindViewHolder copies every item field onto
 * it on each bind, because recycled rows still hold earlier items' values.
 */
package com.sysator.ui.navigation_drawer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.TintableImageView;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class NavigationDrawerItemAdapter extends AdapterDelegate2 {
	static class VH extends AdapterDelegate2.ViewHolder {
		@BindView(R.id.image_view_indicator) ImageView indicator;
		@BindView(R.id.image_view_icon) TintableImageView icon;
		@BindView(R.id.text_view) TextView text;
		@BindView(R.id.extra_info) TextView extraInfo;

		VH(final View itemView) {
			super(itemView);
		}
	}

	public NavigationDrawerItemAdapter() {
		// Registers this delegate for NavigationDrawerItem instances and the row layout it
		// inflates.
		super(NavigationDrawerItem.class, R.layout.navigation_drawer_item);
	}

	@Override
	public final AdapterDelegate2.ViewHolder createViewHolder(final View itemView) {
		return new VH(itemView);
	}

	@Override
	public final void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object object) {
		final VH holder = (VH) viewHolder;
		final NavigationDrawerItem item = (NavigationDrawerItem) object;
		holder.icon.setImageResource(item.iconRes);
		holder.text.setText(item.title);
		holder.itemView.setOnClickListener(item.clickListener);
		holder.itemView.setSelected(item.selected);
		// INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected rows
		// stay aligned.
		holder.indicator.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
		holder.extraInfo.setText(item.extraInfo);
		// Null or empty extra text removes the view from layout. For example, a row built with the
		// four-argument constructor shows no extra line.
		holder.extraInfo.setVisibility(TextUtils.isEmpty(item.extraInfo) ? View.GONE : View.VISIBLE);
	}
}
