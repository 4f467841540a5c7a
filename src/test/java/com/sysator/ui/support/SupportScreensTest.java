/*
 * Runs three Robolectric tests against a started UiBHost, each opening one support screen through
 * its fragment navigator the way the app opens it, then acting on the screen and checking where
 * that leads. The rating prompt's rate button must start an activity whose URI names the app's
 * package. A feedback send with a malformed address must show a warning dialog and open no
 * processing screen. The third test runs the help desk sync and creates a map surface before
 * sending. It then requires the send item to stay disabled until the body has text, and requires
 * the finished send to leave both body and address in zendesk/requests.json.
 */
package com.sysator.ui.support;

import static com.sysator.ui.UiBHost.click;
import static com.sysator.ui.UiBHost.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.ui.Screens;
import com.sysator.ui.UiBHost;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NDialogMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The support screens, opened as the navigator and the rating prompt open them. */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

    @Test
    public void ratePromptRateOpensTheStorePage() throws Exception {
        UiBHost host = UiBHost.start();
        // As SupportManagerImpl opens the prompt.
        host.fragments.openFragment(RateMyAppDialogFragment.class, RateMyAppDialogFragment.newArguments(true),
                FragmentNavigator.BackStackPolicy.ON_TOP);
        RateMyAppDialogFragment prompt = host.shown(RateMyAppDialogFragment.class);

        click(prompt, R.id.rate_app_positive);

        // getNextStartedActivity hands back the next intent the activity started, or null when
        // none was started, so the following assertion fails if the click opened nothing.
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertNotNull("the store page is opened", started);
        // The package name only has to appear somewhere in the intent's data URI; neither the
        // scheme nor the host is checked.
        assertTrue(started.getDataString().contains(host.activity.getPackageName()));
    }

    @Test
    public void sendFeedbackRefusesAnInvalidEmail() throws Exception {
        UiBHost host = UiBHost.start();
        // As the rating prompt's feedback button opens it (Zendesk flow).
        host.fragments.openFragment(SendFeedbackFragment.class, null, FragmentNavigator.BackStackPolicy.REPLACE);
        SendFeedbackFragment feedback = host.shown(SendFeedbackFragment.class);
        ((EditText) UiBHost.view(feedback, R.id.email_address)).setText("not-an-address");
        ((EditText) UiBHost.view(feedback, R.id.email_body)).setText("The map is great.");

        // The send id goes straight to onOptionsItemSelected on a RoboMenuItem, so the toolbar
        // item's enabled state plays no part in this test, unlike the third one.
        feedback.onOptionsItemSelected(new RoboMenuItem(R.id.action_send));
        NDialogMessage warning = host.shown(NDialogMessage.class);

        assertNotNull("the invalid address warning is shown", warning);
        assertTrue(shows(warning, host.activity.getString(R.string.support_feedback_invalid_email)));
        // A null here means no processing screen was opened, so the invalid address stopped the
        // send at the warning.
        assertNull(host.fragments.getFragment(FeedbackProcessingFragment.class));
    }

    @Test
    public void feedbackIsStoredByTheHelpDeskButAnEmptyMessageCantBeSent() throws Exception {
        UiBHost host = UiBHost.start();
        // what the boot does after the licence check (which the licensing stand-in refuses): the help desk's sync
        ((SupportManager) UiBHost.field(UiBHost.field(host.activity, "startupChecker"), "speedCameraService")).syncInformation();
        host.fragments.openFragment(SendFeedbackFragment.class, null, FragmentNavigator.BackStackPolicy.REPLACE);
        SendFeedbackFragment feedback = host.shown(SendFeedbackFragment.class);
        // the information file sent along carries the GPU extension the engine reports once its map is created
        Screens.mapSurface(host.activity);
        ((EditText) UiBHost.view(feedback, R.id.email_address)).setText("driver@example.com");
        // The send item's enabled state is read only after settling, here and again after the body
        // is filled in.
        UiBHost.settle();
        Toolbar toolbar = (Toolbar) UiBHost.view(feedback, R.id.toolbar);
        assertFalse("an empty message can't be sent", toolbar.getMenu().findItem(R.id.action_send).isEnabled());

        ((EditText) UiBHost.view(feedback, R.id.email_body)).setText("The map is great.");
        UiBHost.settle();
        assertTrue(toolbar.getMenu().findItem(R.id.action_send).isEnabled());
        // This time the send goes through the toolbar's own menu item, the same one just asserted
        // to be enabled.
        feedback.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_send));
        FeedbackProcessingFragment sending = host.shown(FeedbackProcessingFragment.class);
        // Waits only until the status leaves WORKING, whatever state it ends in; the next line
        // then demands the success title, so a failed send fails there.
        SupportHubTest.await(() -> sending.status != FeedbackProcessingFragment.Status.WORKING);

        assertTrue(shows(sending, host.activity.getString(R.string.support_feedback_success_title)));
        // The help desk keeps its requests as UTF-8 JSON under the app's files directory; the
        // whole file is passed as the assertion message so a failure shows what was stored.
        String stored = new String(Files.readAllBytes(new File(host.activity.getFilesDir(), "zendesk/requests.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(stored, stored.contains("The map is great.") && stored.contains("driver@example.com"));
    }
}
