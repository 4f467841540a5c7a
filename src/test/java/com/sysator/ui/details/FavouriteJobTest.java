package com.sysator.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.common.icons.PlaceListItemsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saving a favourite from the details screen. The save itself waits for the favourites index,
 * which only the boot opens after the base resources' licence check (AppBootManagerImpl), so the
 * test stops at the choice the dialog offers.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteJobTest {

    @Test
    public void favouriteMenuOffersHomeWorkOrCustomName() {
        Screens screens = new Screens().withMapSurface();
        LocationSearchResult place = new LocationSearchResult(new GeoPoint(10.5, 50.25));
        screens.open(DetailsFragment.class, DetailsFragment.newArguments(place, true, false), BackStackPolicy.ON_TOP);

        shadowOf(screens.activity).clickMenuItem(R.id.action_favorite);
        Screens.settle();

        CreateFavouriteFragment dialog = (CreateFavouriteFragment) screens.navigator.getCurrentFragment();
        RadioGroup type = dialog.getView().findViewById(R.id.radiogroup_favourite_type);
        EditText name = dialog.getView().findViewById(R.id.custom_favourite_name_edittext);
        assertEquals(R.id.radio_favourite_custom, type.getCheckedRadioButtonId());
        assertEquals(PlaceListItemsKt.formattedTitle(place), name.getText().toString());

        type.check(R.id.radio_favourite_home);
        Screens.settle();
        assertEquals(View.GONE, name.getVisibility());
        assertTrue(dialog.isAdded());
    }
}
