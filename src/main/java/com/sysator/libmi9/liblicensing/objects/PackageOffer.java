/*
 * Top-level offer that owns a list of child offers and stores its own license state and active
 * flag. The constructor copies each given child with this package as its parent. It then combines
 * the children's install statuses into one package status, computed once. Children read activity
 * and license state back through their parent, so those values live only here.
 */
package com.sysator.libmi9.liblicensing.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageOffer extends ProductOffer implements Serializable {
    private final InstallStatus installStatus;

    public final List<ProductOffer> children;
    private final LicenseState licenseState;
    private final boolean active;

    public PackageOffer(long id, String name, String description, OfferType offerType, String code, GroupType groupType, List<String> tags, List<ChildOffer> children, LicenseState licenseState, boolean active) {
        super(id, name, description, offerType, code, groupType, tags);
        // Each child is re-created with this package as parent, so the caller's ChildOffer objects
        // stay parentless; a null children list throws here.
        this.children = new ArrayList<ProductOffer>(children.size());
        for (ChildOffer child : children) {
            this.children.add(new ChildOffer(child, this));
        }
        // These are assigned after the children are attached, so children report this package's
        // values only once construction has finished.
        this.licenseState = licenseState;
        this.active = active;

        // Must run after the loop above, since it reads the children's statuses.
        this.installStatus = computeInstallStatus();
    }

    /**
     * Any child with UPDATE_AVAILABLE returns at once. Otherwise the method counts NOT_INSTALLED
     * and INSTALLED children, and NOT_SET children count as neither. [INSTALLED, NOT_INSTALLED]
     * gives PARTIAL, [NOT_INSTALLED, NOT_SET] gives NOT_INSTALLED, and [INSTALLED, NOT_SET] gives
     * PARTIAL. An empty list has 0 installed out of 0, so it gives INSTALLED.
     */
    private InstallStatus computeInstallStatus() {
        int nInstalled = 0;
        int nMissing = 0;
        for (ProductOffer childOffer : children) {
            if (childOffer.getInstallStatus() == InstallStatus.UPDATE_AVAILABLE) {
                return InstallStatus.UPDATE_AVAILABLE;
            } else if (childOffer.getInstallStatus() == InstallStatus.NOT_INSTALLED) {
                nMissing += 1;
            } else if (childOffer.getInstallStatus() == InstallStatus.INSTALLED) {
                nInstalled += 1;
            }
        }

        if (nMissing > 0 && nInstalled == 0) {
            return InstallStatus.NOT_INSTALLED;
        }

        if (nMissing == 0 && nInstalled == children.size()) {
            return InstallStatus.INSTALLED;
        }
        return InstallStatus.PARTIAL;
    }

    @Override
    public final InstallStatus getInstallStatus() {
        return installStatus;
    }

    @Override
    public final List<ProductOffer> getChildren() {
        return children;
    }

    @Override
    public final ProductOffer getParent() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final LicenseState getLicenseState() {
        return licenseState;
    }

}
