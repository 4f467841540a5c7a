/*
 * Renders a fixed header row for items of type HeaderModel, using the settings_wdw_header_row
 * layout. HeaderModel carries no data: bind reads a label and a list of countries from string
 * resources, joins them with one space and shows the result with only the label in bold. The
 * holder's single text view is filled by its view binding and must be set before bind runs.
 */
package com.sysator.ui.settings;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class WdwSettingsHeaderAdapterDelegate extends AdapterDelegate2 {
	/**
	 * Has no fields; its class is what the constructor passes to the base class along with the
	 * layout.
	 */
	public static final class HeaderModel {}

	public static final class VH extends AdapterDelegate2.ViewHolder {
		@BindView(R.id.txtAvailableCountries)
		public TextView txtAvailableCountries;

		public VH(View itemView) {
			super(itemView);
			// Throws at once if the view is null, before any binding is attempted.
			Intrinsics.checkNotNullParameter(itemView, "itemView");
		}
	}

	public WdwSettingsHeaderAdapterDelegate() {
		super(HeaderModel.class, R.layout.settings_wdw_header_row);
	}

	@Override
	public final AdapterDelegate2.ViewHolder createViewHolder(View inflatedView) {
		Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
		return new WdwSettingsHeaderAdapterDelegate.VH(inflatedView);
	}

	@Override
	public final void bind(RecyclerView.ViewHolder viewHolder, Object model) {
		WdwSettingsHeaderAdapterDelegate.VH vh = (WdwSettingsHeaderAdapterDelegate.VH) viewHolder;
		HeaderModel headerModel = (HeaderModel) model;
		Intrinsics.checkNotNullParameter(vh, "viewHolder");
		// Both arguments are checked after the casts, so a null holder or model throws here with a
		// parameter name instead of failing later.
		Intrinsics.checkNotNullParameter(headerModel, "model");

		// Get the label and the available countries
		String txt0 = vh.getContext().getString(R.string.wrong_way_feature_available_lbl);
		Intrinsics.checkNotNullExpressionValue(txt0, "viewHolder.context.getSt\u2026ay_feature_available_lbl)");
		String txt1 = vh.getContext().getString(R.string.wrong_way_feature_available_countries_list);
		Intrinsics.checkNotNullExpressionValue(txt1, "viewHolder.context.getSt\u2026available_countries_list)");

		// The result is the label, one space, then the countries; with a 13-character label,
		// characters 0 to 12 are the label and character 13 is the space.
		String siteText = String.format("%s %s", Arrays.copyOf(new Object[]{txt0, txt1}, 2));
		Intrinsics.checkNotNullExpressionValue(siteText, "java.lang.String.format(format, *args)");

		// Apply bold style only to the label part
		SpannableStringBuilder spannableSiteText = new SpannableStringBuilder((CharSequence) siteText);
		// The bold span runs from 0 to txt0.length(), exactly the label, because the label comes
		// first; the space and the countries stay regular. INCLUSIVE_INCLUSIVE means text later
		// inserted at either end of that range would also be bold.
		spannableSiteText.setSpan(
			new StyleSpan(Typeface.BOLD), 0, txt0.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		// Inject site text
		TextView txtAvailableCountries = vh.txtAvailableCountries;
		// If the binding has not filled the field, this throws a named uninitialized-property
		// exception instead of a bare NullPointerException from setText.
		if (txtAvailableCountries == null) {
			Intrinsics.throwUninitializedPropertyAccessException("txtAvailableCountries");
		}
		txtAvailableCountries.setText((CharSequence) spannableSiteText);
	}
}
