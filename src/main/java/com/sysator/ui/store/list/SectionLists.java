/*
 * Groups three lists of item/PlaybackState pairs, stored by reference as passed. No equals or
 * hashCode override exists, so ListState compares these objects by identity.
 */
package com.sysator.ui.store.list;

import androidx.core.util.Pair;

import com.sysator.ui.common.lists.model.ListItemModel;

import java.util.List;

public final class SectionLists {
    public final List<Pair<ListItemModel, PlaybackState>> primary;
    public final List<Pair<ListItemModel, PlaybackState>> secondary;
    public final List<Pair<ListItemModel, PlaybackState>> tertiary;

    public SectionLists(final List<Pair<ListItemModel, PlaybackState>> primary, final List<Pair<ListItemModel, PlaybackState>> secondary, final List<Pair<ListItemModel, PlaybackState>> tertiary) {
        super();
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
