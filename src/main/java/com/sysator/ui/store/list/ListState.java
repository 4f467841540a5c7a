/*
 * A value object for the store list holding an Offer, three section lists, an InstallationState,
 * two flags and a Mode, with final references. equals and hashCode cover the same six fields, so
 * equal states hash alike. Only source tolerates null: lists and config must be non-null for
 * equals, and lists, config and mode for hashCode, or a NullPointerException is thrown.
 */
package com.sysator.ui.store.list;

import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.download.InstallationState;

public final class ListState {
    public final Offer source;
    public final boolean loading;
    public final SectionLists lists;
    public final InstallationState config;
    public final boolean enabled;
    public final Mode mode;

    public ListState(final Offer source, final boolean loading, final SectionLists lists, final InstallationState config, final boolean enabled, final Mode mode) {
        super();
        this.source = source;
        this.loading = loading;
        this.lists = lists;
        this.config = config;
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ListState listState = (ListState) o;
        if (this.loading != listState.loading) {
            return false;
        }
        if (this.enabled != listState.enabled) {
            return false;
        }
        // Null-safe source comparison: two nulls count as equal, otherwise Offer.equals decides.
        // Falling out of the labelled block means a mismatch.
        Label_0068: {
            if (this.source != null) {
                if (this.source.equals(listState.source)) {
                    break Label_0068;
                }
            } else if (listState.source == null) {
                break Label_0068;
            }
            return false;
        }
        // SectionLists does not override equals, so this compares instance identity. Two states
        // built from separate SectionLists objects with equal contents are not equal.
        if (!this.lists.equals(listState.lists)) {
            return false;
        }
        if (!this.config.equals(listState.config)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is exact and null-safe here.
        if (this.mode != listState.mode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        if (this.source != null) {
            hashCode = this.source.hashCode();
        }
        // Standard 31-multiplier fold: a null source contributes 0 and each boolean 1 or 0, e.g.
        // loading=true adds 1 before the next multiply. The field order differs from equals, but
        // the same fields are covered.
        return ((((hashCode * 31 + this.lists.hashCode()) * 31 + (this.loading ? 1 : 0)) * 31 + this.config.hashCode()) * 31 + (this.enabled ? 1 : 0)) * 31 + this.mode.hashCode();
    }

    public enum Mode {
        NONE,
        GENERAL,
        VOICE,
        LOCATOR
    }
}
