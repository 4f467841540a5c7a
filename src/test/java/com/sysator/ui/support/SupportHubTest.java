package com.sysator.ui.support;

import static com.sysator.ui.UiBHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.Screens;
import com.sysator.ui.UiBHost;
import com.sysator.ui.common.views.NSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The support hub as the navigator opens it, and the help centre its knowledge-base row opens. */
@RunWith(RobolectricTestRunner.class)
public class SupportHubTest {

    private UiBHost host;

    private SupportFragment openSupport() throws Exception {
        host = UiBHost.start();
        host.navigator.showSupport();
        SupportFragment support = host.shown(SupportFragment.class);
        assertNotNull("support shown", support);
        return support;
    }

    @Test
    public void contactUsMailsTheInformationFile() throws Exception {
        SupportFragment support = openSupport();
        // the map surface is created, so the engine reports its GPU extension for the payload
        Screens.mapSurface(host.activity);

        UiBHost.clickText(support, host.activity.getString(R.string.support_contact_us_btn));
        Intent chooser = null;
        for (int i = 0; chooser == null && i < 20; i++) {
            Thread.sleep(250);
            UiBHost.settle();
            chooser = shadowOf(host.activity).getNextStartedActivity();
        }

        assertNotNull("an e-mail is started", chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(attachment), attachment.getPath().endsWith("information.txt"));
    }

    @Test
    public void helpCentreWaitsForTheHelpDesk() throws Exception {
        SupportFragment support = openSupport();
        // As the knowledge-base row opens it once the help desk has articles.
        HelpCenterFragment help = host.openFrom(support, HelpCenterFragment.class, null);

        assertTrue(shows(help, host.activity.getString(R.string.support_knowledge_base_header)));
        // The help desk starts in SupportManager.syncInformation, which the boot runs only past
        // the licence check, so the categories stay loading.
        assertEquals(View.VISIBLE, ((NSpinner) UiBHost.view(help, R.id.main_spinner)).getVisibility());
    }
}
