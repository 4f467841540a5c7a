/*
 * Abstract base for licensing offers, holding the fixed descriptive fields: id, name, description,
 * offer type, code, group type and tags. Subclasses decide install status, parent/child links,
 * activity and license state. PackageOffer is a parentless top level holding ChildOffers, and each
 * ChildOffer points back to it and has no children.
 */
package com.sysator.libmi9.liblicensing.objects;

import java.io.Serializable;
import java.util.List;

public abstract class ProductOffer implements Serializable {
    public enum OfferType {
        UNKNOWN,
        VOICE,
        MAP,
        RESOURCE,
        SERVICE,
        ADS,
        LOCATOR,
        MIXED
    }

    public enum GroupType {
        NONE,
        _3DC,
        TRAFFIC,
        SPEED_CAMERA,
        POI,
        MAP
    }

    public enum InstallStatus {
        NOT_SET,
        INSTALLED,
        NOT_INSTALLED,
        UPDATE_AVAILABLE,
        PARTIAL, // for packs, to signal that not all of the children are installed
    }

    protected final long id;
    protected final String name;
    protected final String description;
    protected final OfferType offerType;
    protected final String code;
    protected final GroupType groupType;
    /**
     * Stored as given; getTags returns this same list, so changes by callers show through every
     * holder.
     */
    protected final List<String> tags;

    public ProductOffer(long id, String name, String description, OfferType offerType, String code, GroupType groupType, List<String> tags) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.offerType = offerType;
        this.code = code;
        this.groupType = groupType;
        this.tags = tags;
    }

    /**
     * An offer with id 42 and name "Maps" prints as "42 - Maps".
     */
    @Override
    public String toString() {
        return id + " - " + name;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final OfferType getOfferType() {
        return offerType;
    }

    /**
     * The same as {@link #getOfferType()}.
     */
    public final OfferType getType() {
        return offerType;
    }

    public final String getCode() {
        return code;
    }

    public final GroupType getGroupType() {
        return groupType;
    }

    public final List<String> getTags() {
        return tags;
    }

    public abstract InstallStatus getInstallStatus();

    /**
     * The wildcard lets subclasses return List<ProductOffer> and lets a leaf offer return an empty
     * list.
     */
    public abstract List<? extends ProductOffer> getChildren();

    /**
     * Null for a top-level offer, and for a child offer that was never attached.
     */
    public abstract ProductOffer getParent();

    public abstract boolean isActive();

    public abstract LicenseState getLicenseState();
}
