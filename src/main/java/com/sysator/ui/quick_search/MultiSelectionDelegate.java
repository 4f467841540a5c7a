/*
 * Shows multi-selection state on search result rows built by ResultAdapterDelegate, swapping the
 * row icon and its theme tint by selection and highlighting the row background when selected.
 */
package com.sysator.ui.quick_search;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.util.ViewUtils;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;

public final class MultiSelectionDelegate<E extends SearchResult> extends DelegateWrapper<E, ResultAdapterDelegate.VH> {

	public MultiSelectionDelegate(final ResultAdapterDelegate<E> delegate) {
		super(delegate);
	}

	@Override
	protected final void applySelection(final ResultAdapterDelegate.VH vh, final boolean selected) {
		if (selected) {
			vh.icon.setImageResource(R.drawable.ic_multi_selection);
			vh.icon.setColorFilter(ViewUtils.getThemeColor(vh.getContext(), R.attr.multi_selection_icon_color));
			// Colors come from theme attributes resolved against the row's context, so they follow
			// the active theme.
			vh.root.setBackgroundColor(ViewUtils.getThemeColor(vh.getContext(), R.attr.list_cell_background_highlighted_color));
		} else {
			vh.icon.setImageResource(R.drawable.ic_multi_selection_empty);
			vh.icon.setColorFilter(ViewUtils.getThemeColor(vh.getContext(), R.attr.multi_selection_empty_icon_color));
		}
	}
}
