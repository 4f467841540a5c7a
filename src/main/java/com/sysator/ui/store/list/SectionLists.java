package com.sysator.ui.store.list;

import androidx.core.util.Pair;

import com.sysator.ui.common.lists.model.ListItemModel;

import java.util.List;

/**
 * Three ordered lists of (item, section type) pairs. The lists are kept exactly as passed, so
 * later changes by the caller show through.
 */
public final class SectionLists {
    public final List<Pair<ListItemModel, SectionType>> primary;
    public final List<Pair<ListItemModel, SectionType>> secondary;
    public final List<Pair<ListItemModel, SectionType>> tertiary;

    public SectionLists(final List<Pair<ListItemModel, SectionType>> primary, final List<Pair<ListItemModel, SectionType>> secondary, final List<Pair<ListItemModel, SectionType>> tertiary) {
        super();
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
