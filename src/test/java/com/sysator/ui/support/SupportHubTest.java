package com.sysator.ui.support;

import static com.sysator.ui.UiBHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.Screens;
import com.sysator.ui.UiBHost;
import com.sysator.ui.common.views.NSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import java.util.function.BooleanSupplier;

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
        Screens.fileProviderRootsForgotten();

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

    @Test
    public void helpCentreListsSearchesAndOpensTheHelpDesksArticles() throws Exception {
        SupportFragment support = openSupport();
        // the device reports its network (Robolectric reports none by itself)
        for (ConnectivityManager.NetworkCallback callback : shadowOf((ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // what the boot does after the licence check (which the licensing stand-in refuses): the help desk's sync
        ((SupportManager) UiBHost.field(UiBHost.field(host.activity, "startupChecker"), "speedCameraService")).syncInformation();
        HelpCenterFragment help = host.openFrom(support, HelpCenterFragment.class, null);
        await(() -> shows(help, "Voice guidance and sound settings"));
        assertTrue(shows(help, "GETTING STARTED"));

        help.searchBox.setText("louder");
        await(() -> help.emptyView.getVisibility() == View.GONE && !shows(help, "Setting up the app"));
        assertTrue(seen(help.getView(), "Voice guidance and sound settings"));
        help.searchBox.setText("xylophone");
        await(() -> help.emptyView.getVisibility() == View.VISIBLE);
        // a search with no match after one with results: the no-results view, none of the earlier rows
        assertTrue(seen(help.getView(), host.activity.getString(R.string.search_no_results)));
        assertFalse(seen(help.getView(), "Voice guidance and sound settings"));
        help.searchBox.setText("louder");
        await(() -> help.emptyView.getVisibility() == View.GONE && !shows(help, "Setting up the app"));
        UiBHost.clickText(help, "Voice guidance and sound settings");
        await(() -> host.fragments.getCurrentFragment() instanceof KnowledgeBaseArticleFragment);

        String article = ((KnowledgeBaseArticleFragment) host.fragments.getCurrentFragment()).articleContent;
        assertTrue(article, article.contains("<h1>Voice guidance and sound settings</h1>") && article.contains("made louder"));
    }

    /**
     * True when a shown view has the text and no shown view drawn after it (a later child of one of
     * its parents) covers it with an opaque background.
     */
    static boolean seen(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            Rect row = new Rect();
            view.getGlobalVisibleRect(row);
            for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
                ViewGroup parent = (ViewGroup) child.getParent();
                for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                    View over = parent.getChildAt(i);
                    Rect cover = new Rect();
                    if (over.isShown() && over.getBackground() != null && over.getBackground().getOpacity() == PixelFormat.OPAQUE
                            && over.getGlobalVisibleRect(cover) && cover.contains(row)) {
                        return false;
                    }
                }
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (seen(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            UiBHost.settle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
