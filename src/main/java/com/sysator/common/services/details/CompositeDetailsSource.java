/*
 * Loads extra details for a search result by running four steps in a fixed order: the place's
 * original source, its current source, a reverse geocode when the place has a coordinate but no
 * source id, and a registry refresh followed by another source lookup. Steps are chained, so each
 * step receives the newest result of the step before it, or the previous input when that step
 * produced none. Sources are looked up by their key in a map built once in the constructor from
 * the given services. The RxJava 2 types returned by the sources are converted to RxJava 1
 * Observables.
 */
package com.sysator.common.services.details;

import android.text.TextUtils;

import com.sysator.common.base.LoadState;
import com.sysator.common.search.BaseSearchProvider;
import com.sysator.common.services.adspois.AdsPoiRefreshable;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search2.DelegatingPlace;
import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.util.Lists;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

public final class CompositeDetailsSource implements RxDetailsSource {

  /**
   * Registration order matters: when two sources return the same key, the later one wins in
   * sourcesByKey.
   */
  private final List<DetailsSource> sources = new ArrayList<>();
  private final Map<SearchProvider, DetailsSource> sourcesByKey = new HashMap<>();
  private final GeocodingService cache;
  private final SearchService registry;

  /**
   * adsPoiCache may be null and is then skipped; of the discover categories, only local-only ones
   * are added.
   */
  public CompositeDetailsSource(final GeocodingService cache,
                                final FavoritesService favorites,
                                final HistoryStore history,
                                final SearchService registry,
                                final AdsPoiRefreshable adsPoiCache) {
    this.cache = cache;
    this.registry = registry;
    sources.add(cache);
    sources.add(favorites);
    sources.add(history);
    if (adsPoiCache != null) {
      sources.add(adsPoiCache);
    }
    for (final BaseSearchProvider category : registry.getDiscoverCategories()) {
      if (category.isLocalOnly()) {
        sources.add(category);
      }
    }
    // A duplicate key overwrites the earlier entry, so a local-only category can replace cache,
    // favorites or history for the same key.
    for (final DetailsSource source : sources) {
      sourcesByKey.put(source.getKey(), source);
    }
  }

  /**
   * Returns null when no source is registered for the key; each step below treats that as "no
   * details".
   */
  private DetailsSource findSource(final SearchProvider key) {
    return sourcesByKey.get(key);
  }

  @Override
  public final Observable<SearchResult> loadDetails(final SearchResult place) {
    // The order of steps decides which result a later step builds on; each one gets the last
    // result of the step before it.
    final List<DetailsStep> steps = new ArrayList<>();
    steps.add(this::loadOriginal);
    steps.add(this::loadRemote);
    steps.add(this::geocodeIfNeeded);
    steps.add(this::loadFromRegistry);
    return loadChain(place, steps);
  }

  /**
   * Runs the head step, forwards its intermediate results, then recurses on the remaining steps.
   * With four steps the lists run 4, 3, 2, 1, then empty, and the empty list ends the stream.
   */
  private Observable<SearchResult> loadChain(final SearchResult place, final List<DetailsStep> steps) {
    if (steps.isEmpty()) {
      return Observable.empty();
    }
    return Lists.head(steps).provideMoreDetails(place)
        .compose(RxUtils.<SearchResult>materialize())
        .concatMap((LoadState<SearchResult> state) -> {
          final SearchResult content = state.getContent();
          // Loading states with content are emitted right away; those without content are dropped.
          if (state instanceof LoadState.Loading) {
            if (content == null) {
              return Observable.empty();
            }
            return Observable.just(content);
          }
          // Any state other than Loading ends this step: its content, or the input place when
          // there is none, becomes the input of the next step.
          return loadChain(content != null ? content : place, steps.size() <= 1 ? Collections.emptyList() : steps.subList(1, steps.size()));
        });
  }

  /**
   * Only a DelegatingPlace2 has an original to fetch, and nested wrappers are unwrapped down to
   * the innermost one first.
   */
  private Observable<SearchResult> loadOriginal(final SearchResult place) {
    if (!(place instanceof DelegatingPlace2)) {
      return Observable.empty();
    }
    final DelegatingPlace2 delegating = (DelegatingPlace2) place;
    if (delegating.getInner() != null) {
      return loadOriginal(delegating.getInner());
    }
    final DetailsSource source = findSource(place.getOriginalSource());
    if (source == null) {
      return Observable.empty();
    }
    final io.reactivex.Single<SearchResult> remote = (io.reactivex.Single) source.loadRemote(delegating);
    // Load errors become an empty stream. Each loaded original is emitted and then its own
    // original is loaded in turn, and every result is wrapped back in the outer place.
    return RxConverters.toV1Single2(remote).toObservable().compose(RxUtils.<SearchResult>emptyOnError())
        .concatMap((SearchResult original) -> Observable.concat(Observable.just(original), loadOriginal(original)).map(delegating::wrap))
        .compose(RxUtils.fallbackOnError("loadOriginal: " + place, Observable.<SearchResult>empty()));
  }

  /**
   * A wrapped place is unwrapped for the lookup and its results are wrapped again, so callers get
   * the same wrapper type back.
   */
  private Observable<SearchResult> loadRemote(final SearchResult place) {
    if (place instanceof DelegatingPlace2) {
      final DelegatingPlace2 delegating = (DelegatingPlace2) place;
      if (delegating.getInner() != null) {
        return loadRemote(delegating.getInner()).map(delegating::wrap);
      }
    }
    final DetailsSource source = findSource(place.getSource());
    if (source == null) {
      return Observable.empty();
    }
    return RxConverters.toV1Observable2(source.loadDetails(place));
  }

  private Observable<SearchResult> geocodeIfNeeded(final SearchResult place) {
    // Runs only when a coordinate exists and the source id is null or empty; in any other case
    // this step adds nothing.
    if (place.getCoordinate() != null && TextUtils.isEmpty(place.getSourceIdValue())) {
      return RxConverters.toV1Single2(cache.loadCoordinate(place.getCoordinate())).map(geocoded -> toPlace(place, geocoded)).toObservable();
    }
    return Observable.empty();
  }

  /**
   * Keeps the input place and attaches the source id and alternate id found by the geocoder.
   */
  private static SearchResult toPlace(final SearchResult place, final com.sysator.common.services.geocoding.model.Cor3SearchResult geocoded) {
    return new DelegatingPlace.NamedPlace(place, geocoded.getSourceIdValue(), geocoded.getAlternateId());
  }

  private Observable<SearchResult> loadFromRegistry(final SearchResult place) {
    // A failed refresh yields no result; each refreshed place is passed through loadRemote for its
    // source's details.
    return RxConverters.toV1Single2(registry.refreshPoi(place)).toObservable().onErrorResumeNext(CompositeDetailsSource::emptyOnError)
        .concatMap(this::loadRemote);
  }

  /**
   * Used as an onErrorResumeNext function so that any error simply ends the stream without
   * emitting.
   */
  private static <T> Observable<T> emptyOnError(final Throwable thr) {
    return Observable.empty();
  }

  /**
   * One stage of the chain built by loadDetails; it takes the current place and may emit richer
   * places.
   */
  interface DetailsStep {
    Observable<SearchResult> provideMoreDetails(final SearchResult place);
  }
}
