/*
 * Compares the ids of the store's update offers with the ids last written to a string preference,
 * and opens a popup fragment when any offer id is new. showPopupIfNeeded waits for the first
 * connectivity value and reads updates from the store only if that value says the network is
 * available; otherwise the offer list counts as empty. When there is a new id, the preference is
 * overwritten with the current ids, the popup is opened on top and the Single emits true;
 * otherwise nothing is written and it emits false.
 */
package com.sysator.common.services.startup;

import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.Offer;
import com.sysator.preferences.StringPreference;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import org.reactivestreams.Publisher;

/**
 * A checker which compares the ids of the store updates with the ids saved in the preference.
 *
 * <p>When some update id was not saved yet, the ids are saved and the popup fragment is handed to
 * the fragment service.
 */
public final class UpdatePopupChecker implements PopupChecker {

  /**
   * Source of the update offers, queried only while connectivity is reported.
   */
  final StoreService storeService;
  /**
   * Holds the comma-separated ids written after the last popup.
   */
  final StringPreference popupIdsPreference;
  /**
   * Fragment class handed to openFragmentOnTop when an id is new.
   */
  final Class<? extends NFragment> popupFragment;
  private final NetworkMonitor connectivityService;

  /**
   * The preference holds comma-separated numeric ids, the format that showPopupIfNeeded both reads and writes.
   */
  public UpdatePopupChecker(final StoreService storeService,
                            final NetworkMonitor connectivityService,
                            final StringPreference lastPopupUpdateIdsPreference,
                            final Class<? extends NFragment> popupFragment) {
    this.storeService = storeService;
    this.connectivityService = connectivityService;
    this.popupIdsPreference = lastPopupUpdateIdsPreference;
    this.popupFragment = popupFragment;
  }

  @Override
  public rx.Single<Boolean> showPopupIfNeeded(final FragmentNavigator fragmentService) {
    // first() ends the chain after one value, so if connectivity first reports false the result is
    // an empty offer list at once and a later reconnection is not awaited; a source that completes
    // with no value also yields Optional.empty().
    Single unseenUpdates =
        connectivityService
            .connectivityChanges()
            .switchMap(
                new Function() {
                  @Override
                  public final Object apply(Object o) {
                    Boolean networkAvailable = (Boolean) o;
                    Flowable updates;
                    if (networkAvailable) {
                      rx.Observable<List<Offer>> storeUpdates = storeService.observeUpdates();
                      updates = RxConverters.toV2FlowableOptional(storeUpdates);
                    } else {
                      updates = Flowable.just(Optional.empty());
                    }
                    return (Publisher) updates;
                  }
                })
            .first(Optional.empty())
            .map(
                new Function() {

                  @Override
                  public final Object apply(Object o) {
                    Optional optional = (Optional) o;
                    // A null list from get() gives an empty id list, which can never trigger the
                    // popup.
                    List offers = (List) optional.get();
                    List offerIds;
                    if (offers != null) {
                      Collection ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offers, 10));
                      for (Offer it : (Iterable<Offer>) offers) {
                        ids.add(it.getId());
                      }
                      offerIds = (List) ids;
                    } else {
                      offerIds = (List) EmptyList.INSTANCE;
                    }

                    String installedOfferIds = popupIdsPreference.get();
                    // A null or empty preference means no ids are stored yet, so lastIds is empty
                    // and any non-empty offer list counts as new.
                    String preference =
                        installedOfferIds == null || installedOfferIds.length() == 0 ? null : installedOfferIds;
                    List<String> storedPreference =
                        preference != null ? StringsKt.split(preference, new String[]{","}, false, 0) : null;
                    List<Long> lastIds;
                    if (storedPreference != null) {
                      lastIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedPreference, 10));
                      for (String storedId : storedPreference) {
                        // A piece that is not a valid long, such as the empty piece from "3,",
                        // throws NumberFormatException, which map turns into an error of the
                        // Single.
                        lastIds.add(Long.parseLong(storedId));
                      }
                    } else {
                      lastIds = (List) EmptyList.INSTANCE;
                    }

                    // Pair of (current offer ids, stored ids) that both later steps test.
                    return TuplesKt.to(offerIds, lastIds);
                  }
                })
            .doOnSuccess(
                new Consumer() {
                  @Override
                  public final void accept(Object o) {
                    Pair idsPair = (Pair) o;
                    List ids = (List) idsPair.getFirst();
                    // Example: stored "3,5" and offers with ids 3, 5 and 7 fail containsAll
                    // because of 7, so the popup opens; offers 5 alone pass, so nothing happens.
                    if (!((List) idsPair.getSecond()).containsAll((Collection) ids)) {
                      // The preference is overwritten, not merged: with "3,5" stored and offers 5
                      // and 7 it becomes "5,7", and id 3 is dropped.
                      popupIdsPreference.set(CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null));
                      fragmentService.openFragmentOnTop(popupFragment);
                    }
                  }
                })
            .map(UnseenUpdatesPredicate.INSTANCE);
    // The final map applies the same containsAll test as doOnSuccess, so the Boolean is true
    // exactly when the popup was opened.
    return RxConverters.Companion.toV1SingleFromSingle((SingleSource) unseenUpdates);
  }

  /**
   * Holds no subscriptions of its own, so there is nothing to reset.
   */
  @Override
  public void reset() {
  }
}
