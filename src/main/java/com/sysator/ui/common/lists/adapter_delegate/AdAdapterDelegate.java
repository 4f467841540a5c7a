/*
 * Puts advertisement banner rows into a delegate-driven list, one for each item that is an
 * AdAdapterDelegate.DefaultMarker, such as EMPTY_MARKER. Each row's banner gets its ad unit and
 * container once, when the holder is created. Binding does nothing, so a recycled row keeps its
 * banner as it is.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

/**
 * Adds and manages the presentation of Ad rows into a list view.
 */
public final class AdAdapterDelegate extends AdapterDelegate2 {

	public static final DefaultMarker EMPTY_MARKER = new DefaultMarker();

	public static class DefaultMarker {
		private DefaultMarker() {
		}
	}

	public static class VH extends ViewHolder {

		/** The ad inserted in each list row */
		@BindView(R.id.nbanner)
		NBanner nBanner;

		VH(View itemView) {
			super(itemView);
		}
	}

	private final NBanner.ActiveObserver bannerContainer;
	private final AdvertisementService.BannerAdUnit adBannerConfig;

	public AdAdapterDelegate(AdvertisementService.BannerAdUnit adBannerConfig,
							 NBanner.ActiveObserver bannerContainer) {
		// This nested DefaultMarker is a separate class from ListItemBinder.DefaultMarker, so only
		// markers of this class select the ad row.
		super(DefaultMarker.class, R.layout.ad_row);

		this.adBannerConfig = adBannerConfig;
		this.bannerContainer = bannerContainer;
	}

	@Override
	public final ViewHolder createViewHolder(View v) {
		VH vh = new VH(v);
		vh.nBanner.setAdUnitBanner(this.adBannerConfig);
		vh.nBanner.setContainer(this.bannerContainer);
		return vh;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object dataItem) {
		// nothing to do
	}
}
