/*
 * Pairs one ListItemModel with a PlaybackState stored as sectionType; both references are final
 * and kept as passed.
 */
package com.sysator.ui.store.list;

import com.sysator.ui.common.lists.model.ListItemModel;

public final class ViewItemPair {
    public final ListItemModel item;
    public final PlaybackState sectionType;

    public ViewItemPair(final ListItemModel item, final PlaybackState sectionType) {
        super();
        this.item = item;
        this.sectionType = sectionType;
    }
}
