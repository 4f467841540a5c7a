/*
 * Saves a place as a favourite through the details screen's favourite menu and the dialog it
 * opens, then reads the store back. Clicks are re-enabled and the store is emptied first, so the
 * outcome depends only on this one save. The test then checks that exactly one favourite holds the
 * typed name, that the dialog is gone with the details screen on top again, and that the details
 * presenter now knows of a favourite.
 */
package com.sysator.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.common.icons.PlaceListItemsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Saving a favourite from the details screen's favourite menu. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteJobTest {

    @Test
    public void saveInTheFavouriteDialogStoresThePlaceUnderItsCustomNameAndReportsSuccess() throws Exception {
        // This must run before any click: it sets the static debouncing flag back on, without
        // which the confirm click could be swallowed.
        Screens.clicksEnabled();
        Screens screens = new Screens().withMapSurface();
        // what the boot does after the licence check (which the licensing stand-in refuses): open the favourites index
        FavoritesService favourites = Screens.field(Screens.field(screens.activity, "startupChecker"), "favouritesService");
        // Emptying the store makes the later count of exactly one favourite come from this save
        // alone.
        favourites.clearFavorites();
        LocationSearchResult place = new LocationSearchResult(new GeoPoint(10.5, 50.25));
        DetailsFragment details = screens.open(DetailsFragment.class, DetailsFragment.newArguments(place, true, false), BackStackPolicy.ON_TOP);

        shadowOf(screens.activity).clickMenuItem(R.id.action_favorite);
        Screens.settle();
        // The menu click puts the dialog on top of the navigator; the cast fails the test if
        // anything else opened.
        CreateFavouriteFragment dialog = (CreateFavouriteFragment) screens.navigator.getCurrentFragment();
        EditText name = dialog.getView().findViewById(R.id.custom_favourite_name_edittext);
        assertEquals(PlaceListItemsKt.formattedTitle(place), name.getText().toString());
        name.setText("Grandma");
        dialog.getView().findViewById(R.id.confirm_button).performClick();
        Screens.settle();

        // The store is read back synchronously by collecting its stream into a list and blocking
        // until it completes.
        List<FavoritePoint> stored = favourites.getFavoritesNear(false, null).toList().blockingGet();
        assertEquals(1, stored.size());
        assertEquals("Grandma", stored.get(0).getDisplayTitle());
        assertFalse(dialog.isAdded());
        assertSame(details, screens.navigator.getCurrentFragment());
        // the success result reached the details screen, whose favourite menu now deletes
        assertTrue(details.getPresenter().hasFavourite());
    }
}
