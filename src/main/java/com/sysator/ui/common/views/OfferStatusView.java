package com.sysator.ui.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.util.ViewUtils;
import com.sysator.util.DisplayUtils;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

public class OfferStatusView extends LinearLayout {
	TextView labelView;
	ImageView iconView;

	public OfferStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		iconView = new ImageView(context);
		iconView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPxRounded(12f, context), DisplayUtils.dpToPxRounded(12f, context)));

		Space space1 = new Space(context);
		space1.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPxRounded(4f, context), 0));

		labelView = new TextView(context);
		labelView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		labelView.setTextColor(ViewUtils.getThemeColor(getContext(), R.attr.store_price_text_color));
		labelView.setSingleLine(true);
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

		addView(iconView);
		addView(space1);
		addView(labelView);
	}

	public final void bind(Offer offer, LicensingApiRx billing) {
		final Context context = getContext();

		// The defaults are the installed icon and the action colour with no label. Any branch that
		// leaves label null still ends with the row hidden.
		String label = null;
		int icon = R.drawable.ic_installed;
		int state = R.attr.store_state_action_color;

		if (offer.hasLicensingOffer()) {
			final ProductOffer.InstallStatus offerState = offer.getOfferState();
			// A PARTIAL offer with nothing installed counts as not installed.
			boolean notInstalled =
					ProductOffer.InstallStatus.NOT_INSTALLED == offerState ||
					(ProductOffer.InstallStatus.PARTIAL == offerState && offer.countInstalled(billing) == 0);

			final boolean showSubscription = offer.licensingOffer != null && offer.licensingOffer.productType == StoreProduct.ProductType.ADS;

			// Clearing state makes the final check hide the row for ads-type products.
			if (showSubscription) {
				icon = 0;
				state = 0;
			}
			else if (offer.storeOffer.getLicenseState().expired) {
				label = context.getString(R.string.expired_lbl);
				icon = R.drawable.ic_trialexpired;
				state = R.attr.store_warning_color;
			}
			else if (notInstalled) {
				state = R.attr.store_error_color;
				label = context.getString(R.string.not_installed_lbl);
				icon = R.drawable.ic_not_installed;
			}
			else if (offer.isTrial() || offer.isRental()) {
				// The getStartedAt value is used as the day count. If either getter returns -1, no
				// label is set, so the row is hidden even though an icon and colour were chosen. A
				// count of 1 uses the single-day string, and any other count is formatted into the
				// period string.
				long expiresSec = offer.getExpiresAt();
				long days = offer.getStartedAt();

				if (expiresSec != -1 && days != -1) {
					if (days == 1) {
						label = context.getString(R.string.product_expiration_day_lbl);
					}
					else {
						label = context.getString(R.string.product_expiration_period_lbl, days);
					}
				}

				icon = R.drawable.ic_calendar_store;
				state = R.attr.store_warning_color;
			}
			else {
				int installed = offer.countInstalledOrUpdatable(billing);
				int allOffers = offer.countOffers(billing);
				// Shows the installed-count label when only some items are installed, or when an
				// update exists and the counts differ. For example, 2 installed out of 5 formats
				// the label with 2 and 5.
				if (ProductOffer.InstallStatus.PARTIAL == offerState ||
				    (offerState == ProductOffer.InstallStatus.UPDATE_AVAILABLE && installed != allOffers)) {
					label = String.format(context.getString(R.string.installed_count_lbl), installed, allOffers);
				}
				else if (ProductOffer.InstallStatus.INSTALLED == offerState || offerState == ProductOffer.InstallStatus.UPDATE_AVAILABLE) {
					label = context.getString(R.string.installed_lbl);
				}
				else {
					icon = 0;
					state = 0;
				}
			}
		}
		else if (offer.licensingOffer.productType == StoreProduct.ProductType.SERVICE && offer.licensingOffer.saleOptions.isEmpty()) {
			label = context.getString(R.string.no_maps_compatible_lbl);
			icon = R.drawable.ic_not_compatible;
			state = R.attr.store_warning_color;
		}

		// An empty string hides the row just as null does.
		if (state == 0 || TextUtils.isEmpty(label)) {
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);
		labelView.setText(label);
		// state is a theme attribute, resolved here to a concrete colour for both the text and the
		// icon.
		labelView.setTextColor(ViewUtils.getThemeColor(getContext(), state));
		iconView.setImageResource(icon);

		setTint(ViewUtils.getThemeColor(getContext(), state));
	}

	/**
	 * A colour of 0 removes the filter. Otherwise setColorFilter(int) applies the colour in
	 * SRC_ATOP mode.
	 */
	private void setTint(int tint) {
		if (tint == 0) {
			iconView.clearColorFilter();
		}
		else {
			iconView.setColorFilter(tint);
		}
	}
}
