/*
 * Turns the row icon of a wrapped result-list delegate into a checkbox. The constructor hands that
 * delegate to DelegateWrapper. Each applySelection call then picks the marked or unmarked checkbox
 * drawable from the selection flag and tints it with a colour read from the current theme.
 */
package com.sysator.automotive.ui.quick_search;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.quick_search.DelegateWrapper;
import com.sysator.util.ViewUtils;

public final class AutomotiveCheckboxDelegate<E extends SearchResult> extends DelegateWrapper {
    public AutomotiveCheckboxDelegate(AutomotiveResultAdapterDelegate<E> automotiveResultAdapterDelegate) {
        super(automotiveResultAdapterDelegate);
    }

    @Override // com.sysator.ui.quick_search.DelegateWrapper
    public final void applySelection(RecyclerView.ViewHolder viewHolder, boolean z) {
        // Any holder that is not an AutomotiveResultAdapterDelegate.VH throws ClassCastException
        // here.
        AutomotiveResultAdapterDelegate.VH vh = (AutomotiveResultAdapterDelegate.VH) viewHolder;
        if (z) {
            vh.icon.setImageResource(R.drawable.ai_checkbox_marked);
        } else {
            vh.icon.setImageResource(R.drawable.ai_checkbox);
        }
        vh.icon.setColorFilter(ViewUtils.resolveAttrColor(vh.getContext(), R.attr.automotive_list_cell_checkbox_icon_color));
    }
}
