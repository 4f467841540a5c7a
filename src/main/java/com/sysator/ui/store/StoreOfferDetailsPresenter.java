/*
 * Drives an offer details screen. It loads one offer, either by id or from the store's offers
 * result, and keeps loading, enabled, playing and preview state in BehaviorSubjects that are
 * combined with installer state into the ListState on stateSubject. onCreate wires the streams: a
 * reloadSubject emission runs loadOffer on the io scheduler, and its result feeds offerSubject and
 * enabled, which then drive the screen state, reconnect reloads, product details and list state.
 * onTakeView starts the first reload and reloads again on licensing changes. Install requests
 * check download space, may warn about mobile data, and set installationRequested, which lets the
 * offer mode reach the view once.
 */
package com.sysator.ui.store;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.sysator.common.base.LoadState;
import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.download.InstallationState;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.Manifest;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.PreviewUrlType;
import com.sysator.config.ScreenConfig;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.ui.common.lists.model.ListItemModel;
import com.sysator.ui.store.list.ListState;
import com.sysator.ui.store.list.PlaybackState;
import com.sysator.ui.store.list.SectionLists;
import com.sysator.ui.store.list.ViewItemPair;
import com.sysator.util.OfferUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.internal.util.ScalarSynchronousObservable;
import rx.subjects.BehaviorSubject;

public class StoreOfferDetailsPresenter extends RxFragment<StoreOfferDetailsPresenter.PresenterView> {
    private static final Logger2 LOG;

    static {
        AppLogger.Builder builder = AppLogger.of(StoreOfferDetailsPresenter.class);
        builder.enabled = false;
        LOG = builder.build();
    }

    @Inject
    LicensingApiRx licensingApi;
    @Inject
    StoreService storeService;
    @Inject
    NetworkMonitor connectivity;
    @Inject
    InstallationManager installer;
    @Inject
    AdvertisementService adTracker;
    @Inject
    PreferenceGroups settings;
    @Inject
    ScreenConfig appState;

    /**
     * -1 means no id is known, so loadOffer falls back to the offers result when loadTraffic is
     * set and throws otherwise. The id of each loaded offer overwrites it, and it is kept in saved
     * state.
     */
    long offerId = -1L;

    private MediaPlayer mediaPlayer;
    /**
     * Set in onCreate to enabled OR playing, and read by buildListState to decide whether to show
     * the spinner.
     */
    private final BehaviorSubject<Boolean> loading = BehaviorSubject.create(false);
    /**
     * True only while the latest LoadState is Loading, as set by toCompletable. It starts true, so
     * a screen with no offer shows LOADING until the first result.
     */
    private final BehaviorSubject<Boolean> enabled = BehaviorSubject.create(true);
    /**
     * subscribeOffer emits true when a purchase starts and false once the purchase stream
     * completes.
     */
    private final BehaviorSubject<Boolean> playing = BehaviorSubject.create(false);
    /**
     * Null means no preview is selected. Each emission is passed to playPreview.
     */
    private final BehaviorSubject<ListItemModel> selectedPreview = BehaviorSubject.create((ListItemModel) null);
    /**
     * Holds the preview being played and its playback state. It starts as no item, STOPPED.
     */
    private final BehaviorSubject<ViewItemPair> playerState = BehaviorSubject.create(new ViewItemPair(null, PlaybackState.STOPPED));
    /**
     * Each emission starts a new loadOffer, and switchMap drops any load still running.
     */
    private final BehaviorSubject<Void> reloadSubject = BehaviorSubject.create();

    final BehaviorSubject<ListState> stateSubject = BehaviorSubject.create();
    /**
     * May hold null, because the constructor pushes o unchecked and the traffic load maps an empty
     * result to null. It is kept in saved state.
     */
    BehaviorSubject<Offer> offerSubject = BehaviorSubject.create();
    /**
     * Set once an install has been started. Together with the store firstActivationPopupShown preference it decides
     * whether the offer's mode is still pushed to the view. Kept in saved state.
     */
    boolean installationRequested = false;
    /**
     * The offer this screen last queued for install; null until one is queued.
     */
    Offer pendingAction;

    private final boolean loadTraffic;
    final AdvertisementService.InterstitialAdUnit adInfo;

    /**
     * o is pushed at once, so the streams built in onCreate see it. A null o leaves the screen in
     * LOADING until a load delivers an offer.
     */
    public StoreOfferDetailsPresenter(long offerId, Offer o, boolean loadTraffic, AdvertisementService.InterstitialAdUnit adInfo) {
        this.offerId = offerId;
        this.loadTraffic = loadTraffic;
        this.offerSubject.onNext(o);
        this.adInfo = adInfo;
    }

    @Override
    public final void onTakeView(PresenterView view) {
        super.onTakeView(view);
        // startWith(null) requests one reload as soon as the view is taken. After that, every
        // install status or license change requests another.
        Observable.merge(licensingApi.observeInstallStatusChanges(), licensingApi.observeLicenseChanges()).startWith((Void) null)
                .compose(skipWhileHidden()).subscribe(this::onReloadRequested);
    }

    /**
     * The field is nulled after release, so repeat calls do nothing until playPreview creates a
     * new player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Every selected preview replaces the current playback. The player is released when this
        // subscription ends.
        selectedPreview.doOnNext(this::playPreview).doOnUnsubscribe(this::releasePlayer)
                .compose(skipWhileHidden()).subscribe();

        // For example, enabled false and playing true give loading true. distinctUntilChanged
        // stops repeated equal values.
        Observable.combineLatest(enabled, playing, StoreOfferDetailsPresenter::or).distinctUntilChanged()
                .compose(skipWhileHidden()).subscribe(loading::onNext);

        // Maps each offer/enabled pair to a ScreenState for the view; see toOfferState.
        Observable.combineLatest(offerSubject, enabled, StoreOfferDetailsPresenter::toOfferState).distinctUntilChanged()
                .compose(skipWhileHidden()).compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(PresenterView::setLoadState), errorConsumer());

        // After dropping the first connectivity emission, a change requests a reload only when no
        // offer is present and no load is running, which is the state left by a failed load.
        RxConverters.toV1Observable(connectivity.connectivityChanges())
                .skip(1)
                .withLatestFrom(Observable.combineLatest(offerSubject, enabled, StoreOfferDetailsPresenter::isMissingOffer), StoreOfferDetailsPresenter::and)
                .filter(StoreOfferDetailsPresenter::identity).compose(skipWhileHidden()).subscribe(this::requestReload); // on reconnect

        // The io scheduler keeps the store call off the caller's thread. Because of switchMap,
        // only the newest load's states reach toCompletable.
        reloadSubject.observeOn(rx.schedulers.Schedulers.io()).switchMap(this::loadOffer)
                .compose(guardedTransformer()).subscribe(this::toCompletable);

        // Offer emissions are dropped until playing, after skipping its value at subscription, has
        // emitted false, which happens when a purchase ends. The first offer after that is shown,
        // and first() ends the stream.
        offerSubject.distinctUntilChanged()
                .withLatestFrom(playing.skip(1).distinctUntilChanged().filter(StoreOfferDetailsPresenter::negate), StoreOfferDetailsPresenter::selectOffer) // wait for !playing
                .first().compose(guardedTransformer())
                .compose(deliveryTransformer())
                .subscribe(onNextConsumer(PresenterView::showProductDetails));

        // Each offer is paired with its managed flag. switchMap replaces the previous offer's
        // combined state stream with a new one.
        offerSubject.asObservable()
                .map(StoreOfferDetailsPresenter::toOptionalOffer)
                .switchMap(this::buildState)
                .asObservable()
                .compose(guardedTransformer())
                .subscribe(stateSubject::onNext);

        // The mode is pushed at most once (take(1)), only while an install has been requested and
        // the first-activation preference is unset, and never for NONE. applyOfferMode then sets
        // that preference, so needsInstall turns false afterwards.
        offerSubject.asObservable().filter(this::needsInstall)
                .map(this::resolveOfferKind).filter(StoreOfferDetailsPresenter::isModeSet)
                .take(1)
                .compose(guardedTransformer())
                .compose(deliveryTransformer()).subscribe(onNextConsumer(this::applyOfferMode));
    }

    /**
     * Any earlier player is released first, so at most one plays. The item's subtitle is the data
     * source; a null item or empty subtitle just resets playerState to STOPPED. State goes LOADING
     * here, PLAYING in onPrepared and STOPPED in onCompletion, and setup errors are only logged.
     */
    public final void playPreview(ListItemModel item) {
        releasePlayer();
        if (item == null || TextUtils.isEmpty(item.subtitle)) {
            playerState.onNext(new ViewItemPair(null, PlaybackState.STOPPED));
        } else {
            try {
                playerState.onNext(new ViewItemPair(item, PlaybackState.LOADING));
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(3);
                mediaPlayer.setDataSource(item.subtitle);
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(m -> onPrepared(item, m));
                mediaPlayer.setOnCompletionListener(this::onCompletion);
            } catch (Throwable e) {
                LOG.debug(e);
            }
        }
    }

    /**
     * Starts the player stored in the field and marks the item as PLAYING.
     */
    private void onPrepared(ListItemModel item, MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
        playerState.onNext(new ViewItemPair(item, PlaybackState.PLAYING));
    }

    /**
     * Clears the playing item before the player is released.
     */
    private void onCompletion(MediaPlayer mediaPlayer) {
        playerState.onNext(new ViewItemPair(null, PlaybackState.STOPPED));
        releasePlayer();
    }

    private static Boolean or(Boolean a, Boolean b) {
        return a || b;
    }

    /**
     * An offer always wins: if present, the result is OK. Without one, a running load gives
     * LOADING and a finished load gives ERROR.
     */
    private static PresenterView.ScreenState toOfferState(Offer offer, Boolean enabled) {
        if (offer != null) return PresenterView.ScreenState.OK;
        else if (enabled) return PresenterView.ScreenState.LOADING;
        else return PresenterView.ScreenState.ERROR;
    }

    /**
     * True only when the last load finished without producing an offer.
     */
    private static Boolean isMissingOffer(Offer offer, Boolean enabled) {
        return offer == null && !enabled;
    }

    private static Boolean and(Boolean a, Boolean b) {
        return a && b;
    }

    private void requestReload(Boolean connected) {
        reloadSubject.onNext(null);
    }

    /**
     * Emits loadingEmpty first, then the loaded offer as content. A load error becomes errorEmpty
     * instead of ending the stream, so later reloads still run. With offerId -1 and loadTraffic
     * false, the exception is thrown here rather than turned into an error state.
     */
    private Observable<LoadState<Offer>> loadOffer(Void dummy) {
        final Single<Offer> loader;
        if (offerId != -1) {
            loader = storeService.getOfferById(offerId);
        } else if (loadTraffic) {
            loader = storeService.getOffersResult().map(Optional::orNull);
        } else {
            throw new RuntimeException("No offerId and won't load traffic");
        }
        return loader.toObservable().map(LoadState::content)
                .startWith(LoadState.loadingEmpty())
                .onErrorReturn(StoreOfferDetailsPresenter::reportError);
    }

    private static LoadState<Offer> reportError(Throwable error) {
        return LoadState.errorEmpty();
    }

    /**
     * Content updates offerId and publishes the offer. Every state sets enabled, so loadingEmpty
     * makes it true, and content or an error makes it false.
     */
    private void toCompletable(LoadState<Offer> loadState) {
        if (loadState.getContent() != null) {
            offerId = loadState.getContent().getId();
            offerSubject.onNext(loadState.getContent());
        }
        enabled.onNext(loadState instanceof LoadState.Loading);
    }

    private static Boolean negate(Boolean flag) {
        return !flag;
    }

    /**
     * The flag is true only when the licensing offer exists and is managed. A null offer
     * gives false.
     */
    private static Pair<Offer, Boolean> toOptionalOffer(Offer offer) {
        // Example: an offer with a managed licensing offer gives (offer, true); one without a
        // licensing offer gives (offer, false).
        return new Pair<>(offer, offer != null && offer.licensingOffer != null && offer.licensingOffer.managed);
    }

    // CREATE STATE
    private Observable<ListState> buildState(Pair<Offer, Boolean> pair) {
        // The list state is rebuilt when loading, playerState, installer state or the enqueued ids
        // change. Installer state is sampled every 60 ms, keeping only the latest value, to limit
        // rebuilds from frequent updates.
        return Observable.combineLatest(loading.asObservable(), playerState.asObservable(),
                installer.observeState().sample(60, TimeUnit.MILLISECONDS).onBackpressureLatest(), installer.observeEnqueuedIds(), (load, playing, state, installing) ->

                buildListState(pair, load, playing, state, installing));
    }

    private ListState buildListState(Pair<Offer, Boolean> pair, Boolean load, ViewItemPair playing,
                                     InstallationState state, Set<Long> installing) {
        Offer offer = pair.first;

        // IMAGE previews go to images. VOICE previews with a url go to voice, and those with an
        // empty url go to video. Any other type is logged and dropped.
        List<Pair<ListItemModel, PlaybackState>> voice = new ArrayList<>();
        List<Pair<ListItemModel, PlaybackState>> images = new ArrayList<>();
        List<Pair<ListItemModel, PlaybackState>> video = new ArrayList<>();

        if (offer != null && offer.licensingOffer != null && !offer.licensingOffer.previews.isEmpty()) {
            for (Manifest p : offer.licensingOffer.previews) {
                ListItemModel item = new ListItemModel(p.checksum, p.name, p.url, p.type);
                // By default voice previews are NOT_PLAYING and all others are NOT_PLAYABLE. The
                // item matching playerState takes that state instead.
                PlaybackState state0 = p.type == PreviewUrlType.VOICE ? PlaybackState.NOT_PLAYING : PlaybackState.NOT_PLAYABLE;
                // Items are rebuilt on every call, so the match with the playing item relies
                // mainly on equals.
                if (item == playing.item || item.equals(playing.item)) state0 = playing.sectionType;

                if (p.type == PreviewUrlType.IMAGE) {
                    images.add(new Pair<>(item, state0));
                } else if (p.type == PreviewUrlType.VOICE) {
                    if (TextUtils.isEmpty(p.url)) {
                        video.add(new Pair<>(item, state0));
                    } else {
                        voice.add(new Pair<>(item, state0));
                    }
                } else {
                    LOG.warn("An UNKNOWN preview type was found in the preview data of the offer " + offer.getName() + "! Error!");
                }
            }
        }

        SectionLists sectionLists = new SectionLists(voice, images, video);
        // The spinner shows only while loading and when the offer is managed or its
        // install status is still NOT_SET.
        boolean showLoad = load && (pair.second || (offer != null &&
                offer.getOfferState() == ProductOffer.InstallStatus.NOT_SET));

        // The installing flag is true when the installer has any ids enqueued.
        ListState buildState = new ListState(offer, showLoad, sectionLists, state, installing.size() > 0, resolveOfferKind(offer));
        return buildState;
    }

    private Boolean needsInstall(Offer offer) {
        // The result depends only on installationRequested and the preference, not on the offer
        // passed in.
        return installationRequested && !settings.store().firstActivationPopupShown().get();
    }

    private static Boolean isModeSet(ListState.Mode mode) {
        return mode != ListState.Mode.NONE;
    }

    private void applyOfferMode(PresenterView view, ListState.Mode mode) {
        view.applyMode(mode);
        // Setting the preference after the mode is applied keeps needsInstall false from then on.
        settings.store().firstActivationPopupShown().set(true);
    }

    // RELOAD REQUEST
    private void onReloadRequested(Void dummy) {
        reloadSubject.onNext(null);
    }

    public final void subscribeOffer(Offer offer) {
        // Offers without a licensing offer or sale option are skipped.
        if (offer.licensingOffer != null && offer.licensingOffer.getFirstSaleOption() != null) {
            // playing becomes true at subscription. The purchase's value is discarded, and concat
            // then emits false once the purchase stream completes.
            Observable.concat(storeService.purchaseOffer(offer.licensingOffer,
                    offer.licensingOffer.getFirstSaleOption()).toObservable().compose(RxUtils.applySchedulers()).compose(RxUtils.<Boolean>ignoreElements())
                    .compose(guardedTransformer()).startWith(true), ScalarSynchronousObservable.create(Boolean.FALSE))
                    .subscribe(playing::onNext);

        }
    }

    public final void unwrapValue(ListItemModel item) {
        selectedPreview.onNext(item);
    }

    public final void clearPreview() {
        selectedPreview.onNext(null);
    }

    // INSTALL REQUEST
    public final void showOffer(Offer offer) {
        // When an ad unit was given, the interstitial is shown before the space check.
        if (adInfo != null) {
            adTracker.showInterstitial(adInfo);
        }

        // Checks download space for this single offer and passes the result, with the view, to
        // applyInstallState.
        licensingApi.checkDownloadSpace(Collections.singletonList(offer)).toObservable()
                .compose(guardedTransformer())
                .compose(deliveryTransformer())
                .subscribe(onNextConsumer((v, pair) -> applyInstallState(offer, v, pair)));
    }

    private void applyInstallState(Offer offer, PresenterView view, Pair<Boolean, Long> result) {
        Boolean canInstall = result.first;
        Long downloadSpace = result.second;

        // Example: on mobile data with a size of 0 or above the configured limit, the view warns
        // instead of installing. Otherwise an offer that is not INSTALLED has its installer entry
        // cancelled, is stored in pendingAction and sets installationRequested. An installed offer
        // off mobile data changes nothing. When the check fails, the view is shown the space
        // value.
        if (canInstall) {
            if (connectivity.getType() == NetworkMonitor.NetworkType.MOBILE &&
                    (downloadSpace > appState.getZoomState().getMax3GDownloadSizeBeforeInfo() || downloadSpace == 0L)) {
                view.showMobileDataWarning(offer);
            } else if (offer.getOfferState() != ProductOffer.InstallStatus.INSTALLED) {
                installer.cancel(offer);
                pendingAction = offer;
                installationRequested = true;
            }
        } else {
            view.showSavedSpace(downloadSpace);
        }
    }

    public final void resetDownloads() {
        // The installer queue is cleared before it is restarted.
        installer.clear();
        installer.start();
    }

    private ListState.Mode resolveOfferKind(Offer o) {
        // Only offers with a licensing offer and status INSTALLED, PARTIAL or UPDATE_AVAILABLE get
        // a mode. VOICE and LOCATOR together give GENERAL, one alone gives its own mode, and
        // anything else gives NONE.
        if (o != null && o.hasLicensingOffer() && (o.getOfferState() == ProductOffer.InstallStatus.INSTALLED
                || o.getOfferState() == ProductOffer.InstallStatus.PARTIAL
                || o.getOfferState() == ProductOffer.InstallStatus.UPDATE_AVAILABLE)) {
            Set<ProductOffer.OfferType> offerTypes = OfferUtils.allOfferTypes(o.storeOffer);
            final boolean hasVoice = offerTypes.contains(ProductOffer.OfferType.VOICE);
            final boolean hasLocator = offerTypes.contains(ProductOffer.OfferType.LOCATOR);
            if (hasVoice && hasLocator) {
                return ListState.Mode.GENERAL;
            } else if (hasVoice) {
                return ListState.Mode.VOICE;
            } else if (hasLocator) {
                return ListState.Mode.LOCATOR;
            }
            return ListState.Mode.NONE;
        }
        return ListState.Mode.NONE;
    }

    /**
     * Keeps the offer and drops the playing flag that only gated its delivery.
     */
    private static Offer selectOffer(Offer offer, Boolean a) {
        return offer;
    }

    /**
     * Used as a filter, so only true values pass.
     */
    private static Boolean identity(Boolean a) {
        return a;
    }

    /**
     * Callbacks the presenter drives: the load state, product details, the offer mode, and the
     * space and mobile-data outcomes of an install request.
     */
    public interface PresenterView {
        void showSavedSpace(long space);

        void applyMode(ListState.Mode mode);

        void setLoadState(ScreenState state);

        void showProductDetails(Offer offer);

        void showMobileDataWarning(Offer offer);

        enum ScreenState {
            LOADING, ERROR, OK
        }
    }
}
