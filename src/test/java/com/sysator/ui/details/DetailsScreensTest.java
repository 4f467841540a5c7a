/*
 * Opens the place details screen and the full-screen gallery through Screens and checks what their
 * views show. The details check runs for two points, each opened on top of the one before. A
 * RecyclerView makes its row views only when laid out, so the details list is measured and laid
 * out by hand before its first row is looked up.
 */
package com.sysator.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.common.lists.model.ListItemModel;
import com.sysator.ui.common.icons.PlaceListItemsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsScreensTest {

    @Test
    public void placeDetailsShowTheMiniHeaderAndLayOutTheirRows() {
        // Reporting the map surface first makes the renderer create the engine map before any
        // details screen opens.
        Screens screens = new Screens().withMapSurface();
        for (GeoPoint point : Arrays.asList(new GeoPoint(10.5, 50.25), new GeoPoint(48.2102, 16.3699))) {
            LocationSearchResult place = new LocationSearchResult(point);
            DetailsFragment details = screens.open(DetailsFragment.class,
                    DetailsFragment.newArguments(place, true, false), BackStackPolicy.ON_TOP);
            TextView title = details.getView().findViewById(R.id.mini_header_title_text);
            assertEquals(PlaceListItemsKt.formattedTitle(place), title.getText().toString());
            RecyclerView list = details.getView().findViewById(R.id.details_list);
            // Width is exactly 480 and height at most 2000, so the list takes only the height its
            // rows need, and layout then gives it exactly that measured height.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            // The nearby-places button is the first row, bound with its call to action.
            TextView nearby = list.findViewById(R.id.nearby_places_second_line);
            assertEquals(details.getString(R.string.details_nearby_places_call_to_action), nearby.getText().toString());
            assertTrue(list.findViewById(R.id.nearby_places_btn).hasOnClickListeners());
        }
    }

    @Test
    public void gallerySwipesThroughImages() {
        // Three images opened at the second: the counter is one-based, so it reads 2 of 3, and
        // moving the pager to index 2 makes it read 3 of 3.
        List<ListItemModel> images = Arrays.asList(
                new ListItemModel("a", "a.jpg", null, null), new ListItemModel("b", "b.jpg", null, null),
                new ListItemModel("c", "c.jpg", null, null));
        GalleryFullScreenImageFragment gallery = new Screens().open(GalleryFullScreenImageFragment.class,
                GalleryFullScreenImageFragment.newArguments(images, images.get(1)), BackStackPolicy.ON_TOP);
        TextView counter = gallery.getView().findViewById(R.id.screen_number);
        ViewPager pager = gallery.getView().findViewById(R.id.view_pager);
        assertEquals(gallery.getString(R.string.details_photo_counter, 2, 3), counter.getText().toString());

        pager.setCurrentItem(2);
        // Settle runs whatever the page change posted to the main looper before the counter is
        // read again.
        Screens.settle();
        assertEquals(gallery.getString(R.string.details_photo_counter, 3, 3), counter.getText().toString());
    }
}
