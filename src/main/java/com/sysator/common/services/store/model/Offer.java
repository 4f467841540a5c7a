/*
 * Wraps a store product from licensing, a product offer from the store, or both, and answers id,
 * name, description, licence and install questions from whichever is present. The constructor
 * rejects the case where both are null. Id, name and description prefer the licensing side. Trial,
 * rental, timing and install status come only from the store side, and give false, 0 or NOT_SET
 * when it is absent. The counting methods pass the store side to LicensingApiRx.getPackageStatus
 * with a set of install statuses.
 */
package com.sysator.common.services.store.model;

import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.libmi9.liblicensing.objects.LicenseState;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import java.io.Serializable;
import java.util.EnumSet;

public final class Offer implements Serializable {
    public final StoreProduct licensingOffer;
    public final ProductOffer storeOffer;

    public Offer(StoreProduct licensingOffer) {
        this(licensingOffer, null);
    }

    public Offer(ProductOffer storeOffer) {
        this(null, storeOffer);
    }

    /**
     * Because at least one side is non-null, the getters below never dereference a null when they
     * fall back to the other side.
     */
    public Offer(StoreProduct licensingOffer, ProductOffer storeOffer) {
        if ((storeOffer == null) && (licensingOffer == null)) {
            throw new IllegalArgumentException("StoreOffer and LicensingOffer shouldn't both be null");
        }
        this.licensingOffer = licensingOffer;
        this.storeOffer = storeOffer;
    }

    /**
     * Two offers are equal only when both wrapped objects match, so a store-only offer never
     * equals a combined one for the same product.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        Offer offer = (Offer) o;
        if (licensingOffer != null ? !licensingOffer.equals(offer.licensingOffer) : offer.licensingOffer != null) {
            return false;
        }
        return storeOffer != null ? storeOffer.equals(offer.storeOffer) : offer.storeOffer == null;
    }

    @Override
    public final int hashCode() {
        int result = licensingOffer != null ? licensingOffer.hashCode() : 0;
        result = 31 * result + (storeOffer != null ? storeOffer.hashCode() : 0);
        return result;
    }

    public final long getId() {
        return licensingOffer != null ? licensingOffer.id : storeOffer.getId();
    }

    public final String getName() {
        return licensingOffer != null ? licensingOffer.name : storeOffer.getName();
    }

    public final String getDescription() {
        // Without a licensing side, the description is the store offer's code.
        return licensingOffer != null ? licensingOffer.description : storeOffer.getCode();
    }

    public final boolean hasLicensingOffer() {
        return storeOffer != null;
    }

    /**
     * True when the licence holds this offer, that is when a licensing offer is present.
     */
    public final boolean isPurchased() {
        return hasLicensingOffer();
    }

    /**
     * True when the licence holds this offer and its licensing offer is active.
     */
    public final boolean isActive() {
        return hasLicensingOffer() && storeOffer.isActive();
    }

    public final boolean isTrial() {
        // Reads the licence type from the store offer's licence state; returns false when there is
        // no store offer.
        return (storeOffer != null) && (LicenseState.LicenseType.TRIAL == storeOffer.getLicenseState().licenseType);
    }

    public final boolean isRental() {
        return (storeOffer != null) && (LicenseState.LicenseType.RENTAL == storeOffer.getLicenseState().licenseType);
    }

    public final long getExpiresAt() {
        return (storeOffer != null) ? storeOffer.getLicenseState().expiresAt : 0;
    }

    public final long getStartedAt() {
        return (storeOffer != null) ? storeOffer.getLicenseState().startedAt : 0;
    }

    /**
     * Counts only direct children with UPDATE_AVAILABLE. For example, children INSTALLED,
     * UPDATE_AVAILABLE and UPDATE_AVAILABLE give 2, and grandchildren are not visited.
     */
    public final int countUpdatesAvailable() {
        int count = 0;
        if (storeOffer != null) {
            for (ProductOffer childOffer : storeOffer.getChildren()) {
                if (childOffer.getInstallStatus() == ProductOffer.InstallStatus.UPDATE_AVAILABLE) {
                    count++;
                }
            }
        }
        return count;
    }

    @Deprecated
    public final int countOffers(LicensingApiRx licensingApiRx) {
        // Passes null as the status set, which leaves the choice of statuses to getPackageStatus.
        return (storeOffer != null) ? licensingApiRx.getPackageStatus(storeOffer, null) : 0;
    }

    @Deprecated
    public final int countInstalledOrUpdatable(LicensingApiRx licensingApiRx) {
        return (storeOffer != null) ? licensingApiRx
                .getPackageStatus(storeOffer, EnumSet.of(ProductOffer.InstallStatus.INSTALLED, ProductOffer.InstallStatus.UPDATE_AVAILABLE)) : 0;
    }

    /**
     * Unlike countInstalledOrUpdatable, the set contains INSTALLED only, so children with an
     * update available are not counted here.
     */
    public final int countInstalled(LicensingApiRx licensingApiRx) {
        return (storeOffer != null) ? licensingApiRx.getPackageStatus(storeOffer, EnumSet.of(ProductOffer.InstallStatus.INSTALLED))
                                    : 0;
    }

    public final ProductOffer.InstallStatus getOfferState() {
        return (storeOffer != null) ? storeOffer.getInstallStatus() : ProductOffer.InstallStatus.NOT_SET;
    }

    @Override
    public final String toString() {
        // For example, id 42 named "Maps" prints as "42 - Maps".
        return getId() + " - " + getName();
    }
}
