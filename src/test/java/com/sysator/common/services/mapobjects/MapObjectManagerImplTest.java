/*
 * Checks that MapObjectManagerImpl resolves an id through its registered lookups in the order they
 * were added. The first lookup that emits a result for the id answers, and an id that no lookup
 * knows ends in NoSuchElementException. Each lookup maps an id to a Flowable of SearchResult that
 * is empty when it does not know the id.
 */
package com.sysator.common.services.mapobjects;

import static org.junit.Assert.assertSame;

import com.sysator.common.services.camera.CameraStateStore;
import com.sysator.common.services.camera.MapControllerImpl;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.MyLocationPlace;
import com.sysator.common.services.search2.SearchResult;

import io.reactivex.Flowable;

import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tapped map object is resolved by the first registered lookup that knows its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapObjectManagerImplTest {

    @Test
    public void firstLookupKnowingTheIdAnswersAndAnUnknownIdFails() {
        SearchResult sponsored = new MyLocationPlace(new GeoPoint(11.5f, 48.1f));
        SearchResult report = new MyLocationPlace(new GeoPoint(11.6f, 48.2f));
        MapObjectManagerImpl objects = new MapObjectManagerImpl(new MapControllerImpl(null, null, new CameraStateStore()));
        // Answers only ids starting with "ads:" and is empty otherwise, so "reports:3" passes on
        // to the second lookup.
        objects.addClient(id -> id.startsWith("ads:") ? Flowable.just(sponsored) : Flowable.<SearchResult>empty());
        // Answers every id, but being added second it only answers ids the first lookup left
        // empty.
        objects.addClient(id -> Flowable.just(report));

        assertSame(sponsored, objects.getClient("ads:17").blockingGet());
        assertSame(report, objects.getClient("reports:3").blockingGet());

        MapObjectManagerImpl none = new MapObjectManagerImpl(new MapControllerImpl(null, null, new CameraStateStore()));
        none.addClient(id -> Flowable.<SearchResult>empty());
        // With every lookup empty, the Single fails rather than completing without a value.
        none.getClient("poi:1").test().assertError(NoSuchElementException.class);
    }
}
