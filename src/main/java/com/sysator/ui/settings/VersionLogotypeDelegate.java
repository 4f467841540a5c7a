/*
 * Shows the static version_logotype layout for any VersionLogotypeItem; the item has no fields, so
 * bind has nothing to set.
 */
package com.sysator.ui.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.ListItemBinder;

public final class VersionLogotypeDelegate extends ListItemBinder {

    /**
     * Empty marker type, passed to the base binder as the item class this delegate handles.
     */
    public static class VersionLogotypeItem {}

    public VersionLogotypeDelegate() {
        super(VersionLogotypeItem.class, R.layout.version_logotype);
    }

    @Override
    public final void bind(final RecyclerView.ViewHolder vh, final Object item) {
        // No bindings required
    }

}
