package com.sysator.common.services.adspois;

import com.sysator.cor3.map.poi.CategoryParameters;
import com.sysator.cor3.map.poi.PoiCategory;
import com.sysator.cor3.map.poi.PoiUserGroup;

import e.a.k;
import e.f.b.i;
import e.q;

import io.a.d.h;

import org.reactivestreams.Publisher;

/**
 * Turns the user POI group into (zoomLevel, category) pairs, one category per level, named after
 * the level: level 3 gives "zoom_level_3".
 */
final class ZoomLevelMapper<T, R> implements h {
    public static final ZoomLevelMapper INSTANCE = new ZoomLevelMapper();

    ZoomLevelMapper() {
    }

    @Override
    public final Object apply(Object o) {
        final PoiUserGroup userGroup = (PoiUserGroup) o;
        i.d(userGroup, "userPoisGroup");
        return (Publisher) io.a.j.a_2.a((e.j.a_2) new e.j.c_2(0, 16)).c((h) new h() {
            @Override
            public final Object apply(Object o1) {
                Integer zoomLevel = (Integer) o1;
                i.d(zoomLevel, "zoomLevel");
                PoiCategory category = userGroup.createCategory("zoom_level_".concat(String.valueOf(zoomLevel)));
                i.a(category);
                // The level is passed into the parameters so that each category is tied to its own
                // zoom level.
                category.setParameters(new CategoryParameters(false, "favourite_background", "favourite_background", zoomLevel));
                return (Publisher) io.a.j.a_2.a((Iterable) k.a(q.a(zoomLevel, category)));
            }
        });
    }
}
