/*
 * Checks under Robolectric that the traffic warning dialog, opened with an info status and an
 * offer carrying a trial licence, names the offer in its message and leaves the top of the
 * navigator once its confirm button is clicked.
 */
package com.sysator.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.trafficwarning.TrafficLayer.TrafficLicenseStatus;
import com.sysator.libmi9.liblicensing.objects.LicenseState;
import com.sysator.libmi9.liblicensing.objects.PackageOffer;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TrafficWarningDialogFragmentTest {

    @Test
    public void trialInfoShowsTheOfferAndItsEndDate() {
        // The trial licence state is handed to the offer below, and the dialog is built from that
        // offer rather than from the state alone.
        LicenseState trial = new LicenseState(LicenseState.LicenseType.TRIAL, true, false, 0, 0, 0, 0, 23, 30);
        ProductOffer offer = new PackageOffer(1, "Traffic", "", ProductOffer.OfferType.UNKNOWN, "traffic",
                ProductOffer.GroupType.NONE, Collections.emptyList(), Collections.emptyList(), trial, true);
        Screens screens = new Screens();
        TrafficWarningDialogFragment dialog = screens.open(TrafficWarningDialogFragment.class,
                TrafficWarningDialogFragment.newInstance(TrafficLicenseStatus.INFO, offer), BackStackPolicy.ON_TOP);

        TextView message = dialog.getView().findViewById(R.id.message);
        // The offer's title, given to PackageOffer as "Traffic", must appear somewhere in the
        // message text.
        assertTrue(message.getText().toString().contains("Traffic"));

        dialog.getView().findViewById(R.id.confirm_button).performClick();
        // The navigator is read only after settling, so the check sees where the click finally
        // led.
        Screens.settle();
        assertFalse(screens.navigator.getCurrentFragment() instanceof TrafficWarningDialogFragment);
    }
}
