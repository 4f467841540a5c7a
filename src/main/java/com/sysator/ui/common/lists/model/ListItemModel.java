/*
 * Holds the text, icon URL, source type and layout codes for one list row, with value-based equals
 * and hashCode so two rows with the same content compare equal.
 */
package com.sysator.ui.common.lists.model;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.PreviewUrlType;

import java.io.Serializable;

/**
 * Model for setup basic UI in list view
 */
public class ListItemModel implements Serializable {
    public String title;
    public String subtitle;
    public String iconUrl;
    private PreviewUrlType source;
    public int rowType = 0;
    public int columnType = 0;
    public int placeholderColor = 0;

    public ListItemModel(String title, String subtitle, String iconUrl, PreviewUrlType source) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        // Stores a theme attribute id, not a resolved color; it has to be resolved against a theme
        // to get a color.
        this.placeholderColor = R.attr.store_preview_placeholder_color;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListItemModel that = (ListItemModel) o;

        if (rowType != that.rowType) return false;
        if (columnType != that.columnType) return false;
        if (placeholderColor != that.placeholderColor) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) return false;
        // source is compared by reference, not with equals.
        return source == that.source;
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals with the usual 31 multiplier, so equal models
        // give equal hashes.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + source.hashCode();
        result = 31 * result + rowType;
        result = 31 * result + columnType;
        result = 31 * result + placeholderColor;
        return result;
    }
}
