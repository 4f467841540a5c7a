/*
 * Turns a list of store offers into a stream of ProductListState snapshots for a product list
 * screen, and runs install actions for it. updateProducts feeds productsSubject. onCreate combines
 * that list with install status changes, installer state, enqueued ids and, in search mode, the
 * view's query, builds rows, filters and uninstall totals on the io scheduler, and pushes each
 * result into stateSubject. A second chain in onCreate sets needsRefresh once a newly installed
 * offer appears. excludedIds is written by updateProducts and read by both chains, so it is
 * replaced before the new list is published.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.text.TextUtils;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.download.InstallationState;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.DownloadPlan;
import com.sysator.common.services.store.model.Offer;
import com.sysator.config.ScreenConfig;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.util.ProductTuple;
import com.sysator.rx.util.RxUtils;
import com.sysator.text.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import rx.Observable;

public class ProductListPresenter extends RxFragment<ProductListView> {

    @Inject public StoreService offerService;
    @Inject LicensingApiRx syncService;
    @Inject Environment2 networkService;
    @Inject protected InstallationManager productInstaller;
    @Inject AdvertisementService adService;
    @Inject ScreenConfig storageInfo;
    @Inject NetworkMonitor appSettings;

    /**
     * Holds the latest offer list, so the chains built in onCreate get the current list even when
     * they subscribe after updateProducts has run.
     */
    private final rx.subjects.BehaviorSubject<List<Offer>> productsSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Receives every ProductListState built in onCreate and replays the latest one to each new
     * subscriber.
     */
    final public rx.subjects.BehaviorSubject<ProductListState> stateSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Set to true from the io chain in onCreate when an installed id appears that the previous
     * installed set did not have.
     */
    boolean needsRefresh = false;
    /**
     * Offer states that put a row in the installed list and that enable the UNINSTALL filter.
     */
    private final EnumSet<ProductOffer.InstallStatus> uninstallableTypes;
    /**
     * Install statuses whose leaf offers go into excludedIds; while this set is empty, excludedIds
     * keeps its current value.
     */
    private final EnumSet<ProductOffer.InstallStatus> searchTypes;
    private final boolean searchMode;
    private final boolean uninstallEnabled;
    final AdvertisementService.InterstitialAdUnit adPlacement;

    /**
     * Ids dropped by loadOffers and by the installed-id watcher; it starts as an empty set and
     * updateProducts replaces it as a whole.
     */
    private Set<Long> excludedIds;

    /**
     * The flags and both EnumSets are stored as given and fixed for the presenter's life:
     * searchMode turns the query filter on, and uninstallEnabled selects the detailed loading path
     * and the uninstall totals.
     */
    public ProductListPresenter(final boolean enableSearch, final boolean uninstallEnabled, final EnumSet<ProductOffer.InstallStatus> uninstallableTypes,
                                final EnumSet<ProductOffer.InstallStatus> searchTypes, final AdvertisementService.InterstitialAdUnit adPlacement) {
        this.uninstallableTypes = uninstallableTypes;
        this.searchTypes = searchTypes;
        this.searchMode = enableSearch;
        this.uninstallEnabled = uninstallEnabled;
        this.adPlacement = adPlacement;
        this.excludedIds = Collections.emptySet();
    }

    /**
     * Returns null before the first updateProducts call, because the subject has no value yet.
     */
    public final List<Offer> getProducts() {
        return this.productsSubject.getValue();
    }


    /**
     * A list equal element by element to the current one is ignored, so an unchanged list does not
     * restart the chains in onCreate that switch on productsSubject.
     */
    public final void updateProducts(final List<Offer> offers) {
        if (productsSubject.hasValue() && offers.equals(productsSubject.getValue())) {
            return;
        }


        // excludedIds is recomputed before onNext, so the reload that onNext triggers already
        // filters with the new ids; offers without a storeOffer are skipped.
        if (!searchTypes.isEmpty()) {
            final List<ProductOffer> full = new ArrayList<>();
            for (final Offer offer : offers) {
                if (offer.storeOffer != null) {
                    full.add(offer.storeOffer);
                }
            }
            excludedIds = collectOfferIds(full, searchTypes);
        }

        this.productsSubject.onNext((List<Offer>)offers);
    }

    /**
     * Walks the offer tree depth first and returns the ids of leaves whose install status is in
     * the given set; a parent's own status is never checked. Example: parent P with children A
     * (INSTALLED) and B (another status), given {INSTALLED}, yields {id of A}. Duplicate ids
     * collapse in the HashSet, and an empty list yields an empty set.
     */
    private Set<Long> collectOfferIds(final List<ProductOffer> offers, final EnumSet<ProductOffer.InstallStatus> uninstallableTypes) {
        final Set<Long> res = new HashSet<>();

        for (final ProductOffer offer : offers) {
            if (offer.getChildren().isEmpty()) {
                if (uninstallableTypes.contains(offer.getInstallStatus())) {
                    res.add(offer.getId());
                }
            }
            else {
                for (final ProductOffer child : offer.getChildren()) {
                    res.addAll(collectOfferIds(Collections.singletonList(child), uninstallableTypes));
                }
            }
        }

        return res;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null view switches to an empty stream, which stops all work until a view attaches.
        // Each new product list restarts the combineLatest below, and it emits only after all four
        // of its sources have produced a value. Results are computed on io, keeping only the
        // newest tuple under backpressure. They are then sampled, so at most one state every 120
        // ms reaches stateSubject.
        this.viewObservable()
            .switchMap(view -> view == null ? rx.internal.operators.EmptyObservableHolder.instance() : this.productsSubject.switchMap(products -> {
                // The first source loads offers at start through startWith and again after every
                // install status change, with switchMap dropping any load still in flight. The
                // second is the installer state, at most once every 60 ms. The third is the set of
                // enqueued ids. The fourth is the capitalized query in search mode, and otherwise
                // a single null.
                return Observable.combineLatest(
                    this.syncService.observeInstallStatusChanges()
                        .startWith((Void)null)
                        .switchMap(v -> this.loadOffers(products, v)),
                    this.productInstaller.observeState().throttleLast(60, TimeUnit.MILLISECONDS).asObservable(),
                    this.productInstaller.observeEnqueuedIds(),
                    this.searchMode ? view.getQuery().map(TextHelper::capitalize) : rx.internal.util.ScalarSynchronousObservable.create((String)null),
                    ProductTuple::new
                ).observeOn(rx.schedulers.Schedulers.io()).onBackpressureLatest()
                 .map(productTuple -> {
                    final List<androidx.core.util.Pair<Offer, DownloadPlan>> products1 = productTuple.a;
                    final InstallationState installationState = productTuple.b;
                    final Set<Long> enqueued = productTuple.c;
                    final String query = productTuple.d;
                    List<androidx.core.util.Pair<Offer, DownloadPlan>> filtered = products1;

                    // In search mode a null or empty query matches nothing, so the list stays
                    // empty until the query has a word.
                    if (this.searchMode) {
                        filtered = new ArrayList<>(products1.size());
                        for (final androidx.core.util.Pair<Offer, DownloadPlan> product : products1) {
                            if (matchesQuery(product.first.getName(), query)) {
                                filtered.add(product);
                            }
                        }
                    }

                    final List<ProductData> fullOffers = new ArrayList<>(filtered.size());
                    for (final androidx.core.util.Pair<Offer, DownloadPlan> currentPair : filtered) {
                        final Offer currentOffer = currentPair.first;
                        final DownloadPlan downloadPlan = currentPair.second;
                        final boolean isRunning = installationState.runningProduct != null
                                                  && installationState.runningProduct.getId() == currentOffer.getId();

                        // Progress comes out as the running percentage for the running product,
                        // -1.0f for any other offer that installationState contains, and null
                        // otherwise, because the middle branch also yields null when containsId is
                        // false. Only a null progress lets a row into the uninstalled list below.
                        final Float progress;
                        if (isRunning) {
                            progress = installationState.runningPercentage;
                        }
                        else if (currentOffer.storeOffer != null || downloadPlan != null || installationState.containsId(currentOffer.getId())) {
                            progress = installationState.containsId(currentOffer.getId()) ? -1.0f : null;
                        } else {
                            progress = null;
                        }

                        // The final flag is set from membership in the installer's enqueued ids.
                        fullOffers.add(new ProductData(currentOffer, downloadPlan, progress, enqueued.contains(currentOffer.getId())));
                    }

                    final EnumSet<ProductAction> filters = EnumSet.noneOf(ProductAction.class);
                    final List<Offer> installed = new ArrayList<>(fullOffers.size());
                    final List<Offer> uninstalled = new ArrayList<>(fullOffers.size());
                    long savedBytes = 0;

                    // Filters are built only outside search mode and with at least two rows; with
                    // fewer rows the state has no filters, empty lists and savedBytes 0.
                    if (!searchMode && fullOffers.size() > 1) {
                        filters.add(ProductAction.SEARCH);

                        if (uninstallEnabled) {
                            for (final ProductData data : fullOffers) {
                                // Example: three rows, two whose state is in uninstallableTypes
                                // and one with null progress and a totalDownloadSize of 500, give
                                // two installed, one uninstalled, savedBytes 500, and filters
                                // SEARCH and UNINSTALL. A row with non-null progress lands in
                                // neither list.
                                if (uninstallableTypes.contains(data.offer.getOfferState())) {
                                    installed.add(data.offer);
                                }
                                else if (data.progress == null) {
                                    uninstalled.add(data.offer);
                                    final DownloadPlan dd = data.downloadInfo;
                                    if (dd != null) {
                                        savedBytes += dd.totalDownloadSize;
                                    }
                                }
                            }

                            if (installed.size() == fullOffers.size()) {
                                uninstalled.clear();
                                savedBytes = 0;
                            }

                            if (installed.size() > 0) {
                                filters.add(ProductAction.UNINSTALL);
                            }
                        }
                    }

                    // hasQuery is false outside search mode, where the query is always null.
                    return new ProductListState(filters, fullOffers, installed, uninstalled, savedBytes, !TextUtils.isEmpty(query));
                })
                .sample(120, TimeUnit.MILLISECONDS);
            }).asObservable()
        ).compose(skipWhileHidden())
        .compose(RxUtils.logAndCompleteOnError(ProductListPresenter.class.getSimpleName()))
        .subscribe((rx.functions.Action1<ProductListState>) stateSubject::onNext);


        // On start and after each install status change, this collects the ids of the current
        // list's non-excluded offers whose state is INSTALLED; a new product list also restarts
        // the collection.
        this.syncService.observeInstallStatusChanges()
            .startWith((Void)null)
            .switchMap(v -> productsSubject.switchMap(products -> {
                return this.syncService.getFullOffers(products)
                    .filter(offer -> !this.excludedIds.contains(offer.getId()))
                    .map(o -> new androidx.core.util.Pair<>(o.getId(), o.getOfferState() == ProductOffer.InstallStatus.INSTALLED))
                    .filter(p -> p.second).map(p -> p.first)
                    .toList()
                    .map(HashSet::new)
                    .subscribeOn(rx.schedulers.Schedulers.io());
            }))
            // marks a change when an installed id shows up that the previous set did not contain
            .scan(new androidx.core.util.Pair<Set<Long>, Boolean>(null, false), (p1, current) -> {
                // The first real set only seeds the scan, because the seed holds null. Example:
                // {1,2} followed by {1,2,3} gives true, since 3 is new, while {1,2} followed by
                // {1} gives false, since removals do not count.
                if (p1.first != null) {
                    for (final Long id : current) {
                        if (!p1.first.contains(id)) {
                            return new androidx.core.util.Pair<>(current, true);
                        }
                    }
                }
                return new androidx.core.util.Pair<>(current, false);
            })
            .filter(pair -> pair.second)
            .first()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .compose(skipWhileHidden())
            .subscribe(pair -> {
                // first() ends the chain after the first change, so needsRefresh is set at most
                // once per onCreate.
                needsRefresh = true;
            });
    }

    /**
     * True when any word of the simplified name starts with any non-empty query word. A null,
     * empty or word-less query matches nothing. Both the name and the query go through
     * stripDiacritics and simplifyForSearch before splitting. Example: "ber" matches when a
     * simplified name word is "berlin".
     */
    private static boolean matchesQuery(final String name, final String query) {
        if (TextUtils.isEmpty(query)) {
            return false;
        }

        final List<String> queryWords = TextHelper.toNonEmptyList(TextHelper.splitWords(TextHelper.simplifyForSearch(TextHelper.stripDiacritics(query))));
        if (queryWords.isEmpty()) {
            return false;
        }

        final List<String> productWords = TextHelper.toNonEmptyList(TextHelper.splitWords(TextHelper.simplifyForSearch(TextHelper.stripDiacritics(name))));
        // Returns on the first prefix hit; the worst case checks every product word against every
        // query word.
        for (final String productWord : productWords) {
            for (final String queryWord : queryWords) {
                if (productWord.startsWith(queryWord)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Produces (offer, plan) pairs for one product list. Without uninstallEnabled, all product ids
     * go to getOffersByIds in one call, each offer is paired with a null plan, and excludedIds is
     * not consulted.
     */
    private Observable<List<androidx.core.util.Pair<Offer, DownloadPlan>>> loadOffers(final List<Offer> products, final Void v) {
        if (this.uninstallEnabled) {
            // we show downloads for the product
            return this.syncService.getFullOffers(products)
                .filter(offer -> !this.excludedIds.contains(offer.getId()))
                .flatMap(offer -> {
                    // An offer without a storeOffer is paired with a null plan at once; otherwise
                    // its plan comes from loadOfferDetails. Because flatMap can finish these out
                    // of order, the list is sorted by name, ignoring case, to keep a stable order.
                    if (offer.storeOffer == null) {
                        return rx.internal.util.ScalarSynchronousObservable.create(new androidx.core.util.Pair<>(offer, (DownloadPlan) null));

                    }
                    return this.syncService.loadOfferDetails(offer.storeOffer).toObservable()
                            .map(downloadPlan -> new androidx.core.util.Pair<>(offer, downloadPlan));
                })
                .toSortedList((l, r) -> l.first.getName().compareToIgnoreCase(r.first.getName()))
                .compose(RxUtils.defaultTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io());
        }

        // just the dry list
        return Observable.from(products)
            .map(o -> o.getId())
            .toList()
            .flatMap(offerService::getOffersByIds)
            .map(o -> new androidx.core.util.Pair<>(o, (DownloadPlan)null))
            .toList()
            .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Calls clear and then start on productInstaller, in that order.
     */
    public final void reload() {
        this.productInstaller.clear();
        this.productInstaller.start();
    }

    /**
     * Same as publishProducts with singleProduct false, so no details screen is opened.
     */
    public final void refreshProducts(final List<Offer> products) {
        this.publishProducts(products, false);
    }

    /**
     * Shows the interstitial first when an ad placement was given, then checks space for the
     * products. A false first value sends the second value to showSavedSpace. A true first value
     * with singleProduct set opens the details of get(0), so the list must not be empty.
     */
    public final void publishProducts(final List<Offer> products, final boolean singleProduct) {
        if (adPlacement != null) {
            this.adService.showInterstitial(this.adPlacement);
        }

        this.syncService.checkDownloadSpace(products).toObservable()
            .compose(guardedTransformer())
            .compose(deliveryTransformer())
            .subscribe(onNextConsumer((v, pp) -> {
                if (pp.first) {
                    if (singleProduct) {
                        v.showProductDetails(products.get(0));
                    }
                    else {
                        // On a mobile network the list is shown when the size is above the
                        // configured limit or equals 0. Otherwise, and on any other network type,
                        // cancel is called for each product not in state INSTALLED. Example: with
                        // a limit of 100 on MOBILE, a size of 150 shows the list and a size of 50
                        // goes to the cancel loop.
                        final NetworkMonitor.NetworkType type = this.appSettings.getType();

                        boolean needToWarnUser = false;
                        if (type == NetworkMonitor.NetworkType.MOBILE) {
                            final long size = pp.second;
                            if (size > this.storageInfo.getZoomState().getMax3GDownloadSizeBeforeInfo() || size == 0) {
                                needToWarnUser = true;
                            }
                        }

                        if (needToWarnUser) {
                            v.showProducts(products);
                        }
                        else {
                            for (final Offer product : products) {
                                if (product.getOfferState() != ProductOffer.InstallStatus.INSTALLED) {
                                    productInstaller.cancel(product);
                                }
                            }
                        }
                    }
                }
                else {
                    v.showSavedSpace(pp.second);

                }
            }));
    }

    /**
     * Passes the offer to productInstaller.retry.
     */
    public final void removeProduct(final Offer offer) {
        this.productInstaller.retry(offer);
    }

    /**
     * SEARCH needs non-search mode and at least two rows; UNINSTALL needs those conditions plus
     * uninstallEnabled and at least one installed row.
     */
    public enum ProductAction {
        SEARCH,
        UNINSTALL
    }

    /**
     * The snapshot pushed to stateSubject; equality covers all six fields, so states built from
     * the same inputs compare equal.
     */
    public final class ProductListState {
        public final EnumSet<ProductAction> filters;
        public final List<ProductData> items;
        public final List<Offer> installed;
        public final List<Offer> uninstalled;
        public final long savedBytes;
        public boolean hasQuery;

        public ProductListState(final EnumSet<ProductAction> filters, final List<ProductData> items, final List<Offer> installed,
                                final List<Offer> uninstalled, final long savedBytes, final boolean hasQuery) {
            this.filters = filters;
            this.items = items;
            this.installed = installed;
            this.uninstalled = uninstalled;
            this.savedBytes = savedBytes;
            this.hasQuery = hasQuery;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ProductListState that = (ProductListState)o;

            return savedBytes == that.savedBytes &&
                    hasQuery == that.hasQuery &&
                    filters.equals(that.filters) &&
                    items.equals(that.items) &&
                    installed.equals(that.installed) &&
                    uninstalled.equals(that.uninstalled);
        }

        @Override
        public int hashCode() {
            int result = filters.hashCode();
            result = 31 * result + items.hashCode();
            result = 31 * result + installed.hashCode();
            result = 31 * result + uninstalled.hashCode();
            // Folds the 64-bit savedBytes into an int by XOR-ing its high and low halves.
            result = 31 * result + (int)(savedBytes ^ (savedBytes >>> 32));
            result = 31 * result + (hasQuery ? 1 : 0);
            return result;
        }
    }

    /**
     * One row. progress is the running percentage, -1.0f when the offer is in the installation
     * state but not running, and null otherwise; failed comes from the installer's enqueued ids.
     */
    public final class ProductData {
        public final Offer offer;
        public final DownloadPlan downloadInfo;
        public final Float progress;
        public final boolean failed;

        public ProductData(final Offer offer, final DownloadPlan downloadInfo, final Float progress, final boolean failed) {
            this.offer = offer;
            this.downloadInfo = downloadInfo;
            this.progress = progress;
            this.failed = failed;
        }

        @Override
        public String toString() {
            return "ProductData{" +
                    "fullOffer=" + offer +
                    ", downloadInfo=" + downloadInfo +
                    ", progress=" + progress +
                    ", failed=" + failed +
                    '}';
        }

        /**
         * Compares all four fields in a null-safe way; progress uses Float.equals, so a NaN
         * progress equals another NaN.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ProductData that = (ProductData)o;

            if (failed != that.failed) return false;
            if (offer != null ? !offer.equals(that.offer) : that.offer != null) return false;
            if (downloadInfo != null ? !downloadInfo.equals(that.downloadInfo) : that.downloadInfo != null) return false;
            return progress != null ? progress.equals(that.progress) : that.progress == null;

        }

        @Override
        public int hashCode() {
            int result = offer != null ? offer.hashCode() : 0;
            result = 31 * result + (downloadInfo != null ? downloadInfo.hashCode() : 0);
            result = 31 * result + (progress != null ? progress.hashCode() : 0);
            result = 31 * result + (failed ? 1 : 0);
            return result;
        }
    }
}
