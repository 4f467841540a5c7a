package com.sysator.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.ui.UiBHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Store jobs: remove ads, restore purchases and store updates, opened as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class StorePurchaseJobsTest {

    @Test
    public void removeAdsShowsProgressThenTheErrorWhenBillingCompletesNoPurchase() throws Exception {
        UiBHost host = UiBHost.start();
        // An ADS offer as the store server describes it, sold through billing under its SKU.
        Offer removeAds = new Offer(StoreProduct.fromJson(new JSONObject(
                "{\"info\":{\"type\":\"ads\",\"id\":41,\"name\":\"No ads\"},"
                        + "\"sale_options\":[{\"type\":\"LIFE_TIME\",\"id\":\"forever\",\"install_type\":\"PAID\","
                        + "\"inapp_product_id\":\"no_ads\"}]}")));

        host.navigator.showOffer(removeAds);
        // Main-thread tasks one by one until the screen has its view: the purchase outcome is
        // delivered on the main thread only after that.
        RemoveAdsFragment screen = host.fragments.getFragment(RemoveAdsFragment.class);
        while (screen == null || screen.getView() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            screen = host.fragments.getFragment(RemoveAdsFragment.class);
        }
        assertEquals(text(screen, R.string.remove_ads_progress_title), title(screen));
        assertEquals(View.VISIBLE, UiBHost.view(screen, R.id.spinner).getVisibility());

        host.shown(RemoveAdsFragment.class);
        assertEquals(text(screen, R.string.remove_ads_error_title), title(screen));
        assertEquals(View.GONE, UiBHost.view(screen, R.id.spinner).getVisibility());
        assertEquals(View.VISIBLE, UiBHost.view(screen, R.id.ok_button_container).getVisibility());
    }

    @Test
    public void restoreFromTheStoreShowsSuccessWhenBillingHoldsNoPurchaseToRestore() throws Exception {
        UiBHost host = UiBHost.start();
        host.navigator.showStore();
        StoreFragment store = host.shown(StoreFragment.class);

        // Opened as the store's restore row opens it; that row is listed with the catalogue, which
        // loads only after the licence refresh.
        RestoreFragment restore = host.openFrom(store, RestoreFragment.class, null);

        assertEquals(text(restore, R.string.restore_purchases_success_title), title(restore));
        assertEquals(View.GONE, UiBHost.view(restore, R.id.progress_bar).getVisibility());
    }

    @Test
    public void storeUpdatesWaitForTheCatalogueThenLoadedOffersReplaceTheLoaderAndClearTheBadge() throws Exception {
        UiBHost host = UiBHost.start();
        host.navigator.showStoreUpdates();
        StoreUpdatesLoadFragment loader = host.shown(StoreUpdatesLoadFragment.class);

        // The offers come from the store catalogue, which loads only after the licence refresh.
        assertEquals(View.VISIBLE, UiBHost.view(loader, R.id.spinner).getVisibility());
        assertEquals(View.GONE, UiBHost.view(loader, R.id.update_no_results_view).getVisibility());

        // The updates notification (the badge) as UpdatesServiceImpl posts it.
        java.lang.reflect.Field badge = Class.forName("com.sysator.common.services.updates.UpdatesServiceImpl")
                .getDeclaredField("notificationId");
        badge.setAccessible(true);
        NotificationManager notifications = (NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(badge.getInt(null), new Notification());

        Offer map = new Offer(StoreProduct.fromJson(new JSONObject(
                "{\"info\":{\"type\":\"map\",\"id\":12,\"name\":\"Sweden\"}}")));
        // The loaded list, as UpdatesFragment2 hands it to the loader once the catalogue is there.
        loader.showResults(LoadState.content(Collections.singletonList(map)));
        UpdatesFragment updates = host.shown(UpdatesFragment.class);

        assertTrue(UiBHost.shows(updates, text(updates, R.string.updates_header)));
        assertNull("the loader is replaced", host.fragments.getFragment(StoreUpdatesLoadFragment.class));
        assertNull("badge cleared", shadowOf(notifications).getNotification(badge.getInt(null)));
    }

    private static String title(com.sysator.ui.common.fragments.NFragment screen) {
        return ((TextView) UiBHost.view(screen, R.id.title_text)).getText().toString();
    }

    private static String text(com.sysator.ui.common.fragments.NFragment screen, int res) {
        return screen.getString(res);
    }
}
