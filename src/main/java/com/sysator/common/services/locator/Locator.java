/*
 * Immutable, serializable value for one selectable locator: a display name, a sku, whether it is
 * the current selection and whether it is the built-in default. The constructor rejects a null
 * name or sku through Kotlin's Intrinsics checks, and equality, hashing and the text form all
 * cover the same four fields.
 */
package com.sysator.common.services.locator;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Locator implements Serializable {

    public final String name;
    final String sku;
    public final boolean selected;
    private final boolean isDefault;

    public Locator(String name, String sku, boolean selected, boolean isDefault) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sku, "sku");
        this.name = name;
        this.sku = sku;
        this.selected = selected;
        this.isDefault = isDefault;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two locators are equal only when name, sku, selected and isDefault all match, so the
        // same sku with a flipped selected flag counts as a new value for the distinctUntilChanged
        // steps in LocatorServiceImpl.
        return this == obj ? true : obj instanceof Locator && Intrinsics.areEqual(this.name, ((Locator) obj).name) && Intrinsics.areEqual(this.sku, ((Locator) obj).sku) && this.selected == ((Locator) obj).selected && this.isDefault == ((Locator) obj).isDefault;
    };

    @Override
    public final int hashCode() {
        String str = this.name;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.sku;
        // Fields are folded in declaration order with multiplier 31, booleans as 1 or 0. Example:
        // name "a" (97), sku "b" (98), selected, not default gives 97*31+98 = 3105, 3105*31+1 =
        // 96256, 96256*31+0 = 2983936.
        int hashCode2 = ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31 + (this.selected ? 1 : 0)) * 31;
        return hashCode2 + (this.isDefault ? 1 : 0);
    };

    @Override
    public final String toString() {
        return "Locator(name=" + this.name + ", sku=" + this.sku + ", selected=" + this.selected + ", isDefault=" + this.isDefault + ")";
    }
}
