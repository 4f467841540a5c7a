/*
 * Checks that Offer reports trial or rental state and its start and expiry times from the
 * LicenseState of a PackageOffer. It also checks that an Offer built from one of the package's
 * ChildOffer maps reports that same licence. pack builds a package with a single child map and the
 * given state.
 */
package com.sysator.common.services.store.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysator.libmi9.liblicensing.objects.ChildOffer;
import com.sysator.libmi9.liblicensing.objects.LicenseState;
import com.sysator.libmi9.liblicensing.objects.PackageOffer;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Trial and rental state of an offer, read from the licence of the package the licensing library lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfferTest {

    @Test
    public void trialOrRentalComesFromThePackageLicenceAndItsMapsShareIt() {
        // The two long values come back from Offer as start and expiry: 1000 and 8000 for this
        // trial.
        PackageOffer trial = pack(1, new LicenseState(LicenseState.LicenseType.TRIAL, true, false, 1_000L, 8_000L, 1, 7, 1, 7));
        PackageOffer rental = pack(2, new LicenseState(LicenseState.LicenseType.RENTAL, true, false, 2_000L, 9_000L, 1, 30, 1, 30));

        assertTrue(new Offer(trial).isTrial());
        // A trial licence is not also reported as a rental.
        assertFalse(new Offer(trial).isRental());
        assertEquals(8_000L, new Offer(trial).getExpiresAt());
        assertTrue(new Offer(rental).isRental());
        // a map inside the package is on the package's licence
        Offer map = new Offer(trial.getChildren().get(0));
        assertTrue(map.isTrial());
        assertEquals(1_000L, map.getStartedAt());
    }

    private static PackageOffer pack(long id, LicenseState state) {
        // The child's id is ten times the package id, e.g. package 1 gets child 10, and its key is
        // "map" plus the id.
        ChildOffer map = new ChildOffer(id * 10, "Map", "", ProductOffer.OfferType.MAP, "map" + id, ProductOffer.GroupType.NONE,
                Collections.<String>emptyList(), ChildOffer.InstallationState.OK);
        return new PackageOffer(id, "Package", "", ProductOffer.OfferType.MAP, "pack" + id, ProductOffer.GroupType.NONE,
                Collections.<String>emptyList(), Collections.singletonList(map), state, true);
    }
}
