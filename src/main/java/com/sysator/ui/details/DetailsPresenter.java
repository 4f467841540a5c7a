/*
 * Drives a place-details screen for one SearchResult. On creation it merges loaded details, an
 * optional street-crossing search and the favourite state into DetailsState values published on
 * detailsStateSubject. Those values feed the view's showDetails and the superclass's detail
 * tracking. A separate stream turns location updates into a formatted distance for showMessage.
 * Public methods serve view actions: confirming the place as a route point, sharing it by email,
 * toggling the favourite and handling contact taps, reading the latest values held in
 * favouriteSubject and detailsStateSubject.
 */
package com.sysator.ui.details;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.deeplink.DeepLinkProvider;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.geocoding.model.Crossing;
import com.sysator.common.services.geocoding.model.RoadResult;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchContact;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.h.geo.GeoDistance;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.subjects.BehaviorSubject;

public class DetailsPresenter extends RxFragment<DetailsPresenter.DetailsView> {

  /**
   * The place this screen was opened for, fixed for the presenter's life. It is used as the map
   * overlay, as the distance origin, and as the fallback when a loaded result has a different
   * source.
   */
  private final SearchResult place;

  /**
   * When true, onCreate records the place in storeService history.
   */
  private final boolean shouldTrack;

  @Inject
  RxDetailsSource dataService;

  @Inject
  RxLocationSource navigationService;

  @Inject
  PlaceSelector dataCollector;

  @Inject
  NumberFormatter formatService;

  @Inject
  HistoryStore storeService;

  @Inject
  FavoritesService favouriteStore;

  @Inject
  PremiumManager shareService;

  @Inject
  CameraMapController mapController;

  @Inject
  AdvertisementService analytics;

  @Inject
  RoutingView routeState;

  @Inject
  GeocodingService routeCalculator;

  @Inject
  DeepLinkProvider shareDataLoader;

  /**
   * Latest favourite for the place, or null when there is none; it is package-visible so the state
   * saver can write it.
   */
  BehaviorSubject<FavoritePoint> favouriteSubject = BehaviorSubject.create();

  /**
   * Latest DetailsState; it starts empty, so getValue returns null until the first state is
   * published.
   */
  BehaviorSubject<DetailsState> detailsStateSubject = BehaviorSubject.create();

  public DetailsPresenter(final SearchResult point, final boolean shouldTrack) {
    place = point;
    this.shouldTrack = shouldTrack;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null states are dropped before reaching the view. There is no distinctUntilChanged here, so
    // each publishState reaches showDetails, including the repeats caused by favourite changes.
    detailsStateSubject.compose(RxUtils.filterNotNullOperator())
        .compose(skipWhileHidden())
        .compose(viewDeliveryTransformer())
        .subscribe(onNextConsumer(DetailsView::showDetails), errorConsumer());

    if (shouldTrack) {
      storeService.addResult(place);
    }

    // The first distinctUntilChanged skips repeated identical positions, and the second skips
    // distances whose formatted text is unchanged, so showMessage runs only when the shown text
    // would differ.
    navigationService.observeLocation()
        .map(LocationSnapshot::toGeoPoint)
        .distinctUntilChanged()
        .map(this::getDistance)
        .map(this::formatDistance)
        .distinctUntilChanged()
        .compose(guardedTransformer())
        .compose(viewDeliveryTransformer())
        .subscribe(onNextConsumer(DetailsView::showMessage), errorConsumer());

    // Looks up on the io scheduler whether the place is already a favourite, and pushes each
    // result into favouriteSubject through toCompletable; errors go to the empty reportError.
    RxConverters.toV1Observable2(favouriteStore.findFavoriteFor(place))
        .compose(skipWhileHidden())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .subscribe(this::toCompletable, DetailsPresenter::reportError);

    // startWith(place) lets the screen show the place before loadDetails answers, and switchMap
    // drops an unfinished crossing search when a newer result arrives. The favourite side starts
    // with null so combineLatest can emit before the favourite lookup answers. Because
    // combineState ignores the favourite, each favourite change re-publishes the latest details.
    Observable.combineLatest(
      dataService.loadDetails(place)
        .startWith(place)
        .switchMap(this::loadRoutes),
      favouriteSubject.distinctUntilChanged()
        .startWith((FavoritePoint) null),
        DetailsPresenter::combineState
    ).compose(guardedTransformer())
      .subscribe(this::publishState);

    // Reports each distinct search result to the superclass's dataService field, which is a
    // different member from the injected dataService declared in this class.
    detailsStateSubject.compose(RxUtils.filterNotNullOperator())
      .map(DetailsState::getSearchResult)
      .distinctUntilChanged()
      .compose(skipWhileHidden())
      .subscribe(super.dataService::onDetailsResult);
  }

  private Float getDistance(final GeoPoint currentLocation) {
    return GeoDistance.distanceMeters(place.getCoordinate(), currentLocation);
  }

  private String formatDistance(final Float distance) {
    return formatService.format(distance);
  }

  /**
   * Builds the state stream for one result. Crossings are searched only for STREET results that
   * unwrap to a RoadResult; any other result yields a single state with an empty crossing list.
   */
  private Observable<DetailsState> loadRoutes(final SearchResult result) {
    RoadResult road = null;
    // Example: a STREET result that is a DelegatingPlace2 wrapping a RoadResult unwraps in two
    // passes to that road, while a wrapper around any other type ends the loop with road still
    // null.
    if (result.getKind() == SearchResultType.STREET) {
      // Unwrap delegating places until the underlying road is reached
      SearchResult selectedPoint = result;
      while (selectedPoint != null) {
        if (selectedPoint instanceof RoadResult) {
          road = (RoadResult) selectedPoint;
          break;
        } else if (selectedPoint instanceof DelegatingPlace2) {
          selectedPoint = ((DelegatingPlace2) selectedPoint).getInner();
          continue;
        } else {
          selectedPoint = null;
          continue;
        }
      }
    }

    if (road != null) {
      routeCalculator.reset();
      // reset runs before each search, and only the first crossing list is used, sorted by rating.
      // An error yields no crossings instead of failing the stream. startWith emits the
      // empty-crossing state first so details appear without waiting, and distinctUntilChanged
      // hides a repeat when the search produces an equal state.
      return RxConverters.toV1Observable2(routeCalculator.searchCrossings(navigationService.getLocation(), road, ""))
          .take(1)
          .doOnNext(DetailsPresenter::sortItems)
          .map(results -> buildState(result, results))
          .compose(RxUtils.emptyOnError())
          .startWith(createState(result, Collections.emptyList()))
          .distinctUntilChanged();
    }

    return rx.internal.util.ScalarSynchronousObservable.create(createState(result, Collections.emptyList()));
  }

  /**
   * Sorts the emitted list in place, so the same list object later stored in the DetailsState is
   * already ordered.
   */
  private static void sortItems(final List<Crossing> items) {
    Collections.sort(items, RowComparators.ratingComparator());
  }

  private DetailsState buildState(final SearchResult result, final List<Crossing> items) {
    return createState(result, items);
  }

  private void publishState(final DetailsState state) {
    detailsStateSubject.onNext(state);
  }

  private DetailsState createState(final SearchResult result, final List<Crossing> items) {
    // The third value is result when result.getSource() is == to place.getSource(), otherwise the
    // original place. Example: the startWith(place) emission has the same source and passes place
    // itself, while a loaded result from another source keeps place in that slot.
    final boolean complete = place.getSource() == result.getSource();
    return new DetailsState(place, result, complete ? result : place, items);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mapController.release();
  }

  @Override
  public void onAppear() {
    super.onAppear();
    // Each time the screen appears, the place's overlay is added again after release and the
    // camera is reset to the default mode.
    mapController.release();
    mapController.addOverlay(place);
    mapController.setCameraMode(CameraMode.defaultMode);
  }

  /**
   * Single entry point for favourite changes; the combineLatest in onCreate reacts to it by
   * re-publishing the current details.
   */
  public void toCompletable(final FavoritePoint newState) {
    favouriteSubject.onNext(newState);
  }

  /** The same as toCompletable: the favourite just created for this place. */
  public final void onFavoriteCreated(final FavoritePoint favorite) {
    toCompletable(favorite);
  }

  /**
   * In CHOOSE_STOP mode with a route origin, a place within 1 metre of the origin triggers
   * showTooFarWarning and is not selected. Otherwise the map is released and the place is passed
   * to dataCollector, with an interstitial loaded first when choosing a destination.
   */
  public final void onConfirmPressed() {
    if (dataCollector.getMode() == PlaceSelector.SelectionMode.CHOOSE_STOP && routeState.getOrigin() != null) {
      final GeoPoint displayCoordinate = place.getDisplayCoordinate();
      // A stop at the origin itself is rejected
      if (GeoDistance.distanceMeters(displayCoordinate, routeState.getOrigin().getDisplayCoordinate()) < 1.0f) {
        DetailsView view = getView();
        if (view != null)
          view.showTooFarWarning();
        return;
      }
    }
    if (dataCollector.getMode() == PlaceSelector.SelectionMode.DESTINATION)
      analytics.loadInterstitial(AdvertisementService.InterstitialAdUnit.ENTER_ROUTE_PLANNER);
    mapController.release();
    dataCollector.onPointSelected(place);
  }

  public final boolean isQuickRoute() {
    // True only when the route is a quick route and the selector is also in QUICK_ROUTE mode.
    return routeState.isQuickRoute() && dataCollector.getMode() == PlaceSelector.SelectionMode.QUICK_ROUTE;
  }

  public final boolean hasFavourite() {
    return favouriteSubject.getValue() != null;
  }

  @Override
  public final void onTakeView(final DetailsView view) {
    super.onTakeView(view);
    if (dataCollector.getMode() == PlaceSelector.SelectionMode.DESTINATION)
      analytics.showInterstitial(AdvertisementService.InterstitialAdUnit.ENTER_ROUTE_PLANNER);
  }

  /**
   * Mutates contentBounds. Example: a maximized screen with a non-empty display name, bounds
   * (0,0,100,200) and textPadding 10 shows the name in (10,10,90,190); otherwise the overlay uses
   * the bounds unchanged.
   */
  public final void adjustMapBounds(final Rect contentBounds, final boolean isMaximized, final int textPadding) {
    if (isMaximized && !TextUtils.isEmpty(place.getDisplayName())) {
      contentBounds.inset(textPadding, textPadding);
      mapController.showTextIn(place.getDisplayName(), contentBounds);
    } else {
      mapController.addOverlayInRect(place, contentBounds);
    }
  }

  public final void share(final String emailChooserTitle) {
    // Does nothing before the first state is published. A failed link request falls back to a
    // fixed string. The text is built from the shown title, alternate id, coordinates and link,
    // and trackShare runs only when the email step completes.
    final DetailsState state = detailsStateSubject.getValue();
    if (state == null) return;
    final SearchResult selectedPoint = state.getSearchResult();
    analytics.showInterstitial(AdvertisementService.InterstitialAdUnit.SHARE_DETAILS);
    shareDataLoader.createLink(Application.getInstance(), unwrapValue(selectedPoint), selectedPoint)
        .onErrorReturn(DetailsPresenter::getShareLinkText)
        .map(s -> getShareText(selectedPoint, s))
        .flatMapCompletable(s -> sendEmail(emailChooserTitle, s))
        .subscribe(this::trackShare);
  }

  private static String getShareLinkText(final Throwable e) {
    return Application.getInstance().getString(R.string.moca_share_details_link);
  }

  private String getShareText(final SearchResult selectedPoint, final String link) {
    return Application.getInstance().getString(R.string.details_share_text_plain,
        unwrapValue(selectedPoint),
        selectedPoint.getAlternateId(),
        selectedPoint.getCoordinate().formatCoordinates(),
        link);
  }

  private Completable sendEmail(final String emailChooserTitle, final String text) {
    return RxConverters.toV1Completable2(shareService.requestPurchase(emailChooserTitle,
        Application.getInstance().getString(R.string.details_share_email_subject), text));
  }

  private void trackShare() {
    analytics.loadInterstitial(AdvertisementService.InterstitialAdUnit.SHARE_DETAILS);
  }

  public final void toggleFavourite() {
    // With no favourite, the view is asked to offer adding one. With a favourite, addFavorites
    // runs for it and then syncFavorites; errors end the chain quietly, and completion sets
    // favouriteSubject back to null.
    final FavoritePoint value = favouriteSubject.getValue();
    if (value == null) {
      this.getView().showAddFavourite(place);
      return;
    }
    RxConverters.toV1Completable2(favouriteStore.addFavorites(Collections.singletonList(value)))
        .andThen(RxConverters.toV1Observable2(favouriteStore.syncFavorites().toFlowable()))
        .ignoreElements()
        .compose(RxUtils.emptyOnError())
        .compose(guardedTransformer())
        .subscribe(DetailsPresenter::logResult, DetailsPresenter::reportError, this::clearFavourite);
  }

  private static void logResult(final Object ignored) {}

  private static void reportError(final Throwable e) {}

  private void clearFavourite() {
    toCompletable((FavoritePoint) null);
  }

  /**
   * A favourite, when present, takes priority over the passed result, so both the link request and
   * the share text use the favourite's title.
   */
  public final String unwrapValue(final SearchResult result) {
    FavoritePoint p = favouriteSubject.getValue();
    return PlaceListItemsKt.fullTitle(p != null ? p : result);
  }

  /**
   * Email, phone and website contacts each record their own tracking event on the superclass's
   * dataService and then go to a different shareService method; any other contact type is ignored.
   */
  public final void handleAction(final SearchResult searchResult, final SearchContact info) {
    if (info instanceof SearchContact.Email) {
      super.dataService.trackEmailPressed();
      shareService.deregisterListener(((SearchContact.Email) info).email, searchResult);
    } else if (info instanceof SearchContact.Phone) {
      super.dataService.trackPhonePressed();
      shareService.unregisterListener(((SearchContact.Phone) info).phone, searchResult);
    } else if (info instanceof SearchContact.Website) {
      super.dataService.trackWebsitePressed();
      shareService.registerListener(((SearchContact.Website) info).url, searchResult);
    }
  }

  /**
   * Needed only as the combineLatest combiner; the favourite argument serves just to trigger a new
   * emission.
   */
  private static DetailsState combineState(final DetailsState details, final FavoritePoint ignored) {
    return details;
  }

  public interface DetailsView {
    void showDetails(DetailsState details);
    void showMessage(String message);
    void showAddFavourite(SearchResult searchResult);
    void showTooFarWarning();
    void openSearchResult(SearchResult searchResult);
  }
}
