/*
 * Each time the view appears, this asks the geocoding service for every POI category, with no
 * parent category and the ALL visibility filter. It collects them into one list and delivers that
 * list to a view. Because switchMap is used, a new appearance drops any request that is still
 * running.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;

import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.search.SearchApi;
import com.sysator.ui.common.fragments.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Presenter that loads the POI categories and hands them to its view.
 */
public final class CategoriesPresenter extends BasePresenter<CategoriesPresenter.CategoriesView> {

    @Inject
    public GeocodingService cor3SearchService;

    public interface CategoriesView {
        void showCategories(List<PoiCategory> categories);
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);

        // reloads all categories every time the view appears
        Observable<List<PoiCategory>> categories =
                appearSubject.switchMap(unit -> applySchedulers(cor3SearchService.resolveCategory(null, SearchApi.VisibilityFilter.ALL).toList().toObservable()));

        // Returning Unit.INSTANCE satisfies the Kotlin function type that subscribeWithLatestView
        // takes.
        subscribeWithLatestView(categories, (view, categoryList) -> {
            view.showCategories(categoryList);
            return Unit.INSTANCE;
        });
    }
}
