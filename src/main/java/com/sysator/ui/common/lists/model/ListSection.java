/*
 * Bundles the settings for one section of image items: spacing, an optional header, padding, a
 * click listener for the section and an item-click callback.
 */
package com.sysator.ui.common.lists.model;

import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.ui.common.lists.adapter_delegate.BasicImageViewListAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class ListSection {
    /**
     * Every section gets the same string resource; the constructor does not set it.
     */
    public final int titleRes = R.string.details_photos_lbl;
    public final int spacing;
    public final Integer header;
    public final int padding;
    public final View.OnClickListener clickListener;
    public final List<ImageRef> items = new ArrayList<>();
    public final BasicImageViewListAdapterDelegate.OnItemClickListener delegate;

    public ListSection(int spacing, Integer header, int padding, View.OnClickListener clickListener, List<ImageRef> items, BasicImageViewListAdapterDelegate.OnItemClickListener delegate) {
        this.spacing = spacing;
        this.header = header;
        this.padding = padding;
        this.clickListener = clickListener;
        // Copies the given items, so later changes to the caller's list are not seen; items must
        // be non-null.
        this.items.addAll(items);
        this.delegate = delegate;
    }
}
