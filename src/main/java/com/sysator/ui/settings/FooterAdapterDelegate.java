/*
 * Renders a static footer row from the settings_wdw_footer_row layout for each FooterModel item;
 * nothing is bound, so the layout alone decides what appears.
 */
package com.sysator.ui.settings;

import android.view.View;

import androidx.annotation.NonNull;

import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.kartatech.kartaauto.acr.R;

public final class FooterAdapterDelegate extends AdapterDelegate2<FooterAdapterDelegate.FooterModel, FooterAdapterDelegate.FooterViewHolder> {

	public FooterAdapterDelegate() {
		// Pairs the FooterModel type with the footer layout.
		super(FooterModel.class, R.layout.settings_wdw_footer_row);
	}

	public static final class FooterViewHolder extends AdapterDelegate2.ViewHolder {

		public FooterViewHolder(View view) {
			super(view);
		}
	}

	/**
	 * Empty marker type; putting one in the item list is what places a footer.
	 */
	public static final class FooterModel {}

	@NonNull
	@Override
	public final FooterViewHolder createViewHolder(@NonNull View inflatedView) {
		return new FooterViewHolder(inflatedView);
	}

	/**
	 * Nothing to bind, since FooterModel has no fields.
	 */
	@Override
	public final void bindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, @NonNull Object model) {/* NOOP */}
}
