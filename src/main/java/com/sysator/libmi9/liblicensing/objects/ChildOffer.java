/*
 * Represents an offer that belongs to a package, and derives its install status once in the
 * constructor from an installation state. Activity and license state are taken from a parent offer
 * rather than stored. Instances are usually built without a parent and then copied with one
 * attached by the two-argument constructor, as PackageOffer does for each child it receives. A
 * child offer never has children of its own.
 */
package com.sysator.libmi9.liblicensing.objects;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ChildOffer extends ProductOffer implements Serializable {
    public enum InstallationState {
        UNKNOWN,
        MISSING,
        OK,
        OUTDATED
    }

    /**
     * Fixed at construction from installationState and never recomputed, so a changed installation
     * needs a new instance.
     */
    private final InstallStatus installStatus;
    private final ProductOffer parent;
    private final InstallationState installationState;

    public ChildOffer(long id, String name, String description, OfferType offerType, String code, GroupType groupType, List<String> tags, InstallationState installationState) {
        this(id, name, description, offerType, code, groupType, tags, installationState, null);
    }

    /**
     * Copies every field of child but attaches the given parent, leaving the original child and
     * its own parent unchanged.
     */
    public ChildOffer(ChildOffer child, ProductOffer parent) {
        this(child.id, child.name, child.description, child.offerType, child.code, child.groupType, child.tags, child.installationState, parent);
    }

    private ChildOffer(long id, String name, String description, OfferType offerType, String code, GroupType groupType, List<String> tags, InstallationState installationState, ProductOffer parent) {
        super(id, name, description, offerType, code, groupType, tags);
        this.parent = parent;
        this.installationState = installationState;

        // Mapping: OK gives INSTALLED, MISSING gives NOT_INSTALLED and OUTDATED gives
        // UPDATE_AVAILABLE; UNKNOWN or null falls through to NOT_SET.
        if (installationState == InstallationState.OK) {
            installStatus = InstallStatus.INSTALLED;
        }
        else if (installationState == InstallationState.MISSING) {
            installStatus = InstallStatus.NOT_INSTALLED;
        }
        else if (installationState == InstallationState.OUTDATED) {
            installStatus = InstallStatus.UPDATE_AVAILABLE;
        } else {
            installStatus = InstallStatus.NOT_SET;
        }
    }

    @Override
    public final InstallStatus getInstallStatus() {
        return installStatus;
    }

    @Override
    public final List<ProductOffer> getChildren() {
        return Collections.emptyList();
    }

    @Override
    public final ProductOffer getParent() {
        return parent;
    }

    /**
     * A child with no parent is never active; otherwise it follows the parent's flag.
     */
    @Override
    public final boolean isActive() {
        return parent != null && parent.isActive();
    }

    /**
     * Unlike isActive, this throws when parent is null, so call it only on children attached
     * through the copy constructor.
     */
    @Override
    public final LicenseState getLicenseState() {
        if (parent == null) throw new RuntimeException("ChildOffer without a parent");
        return parent.getLicenseState();
    }
}
