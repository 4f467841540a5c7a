/*
 * Builds the locator list from installed LOCATOR offers and keeps it in step with the stored
 * selected sku. load() merges install-status changes with the sku held in a StringPreference and
 * rebuilds the list on each change, with a default locator at index 0. The result goes into a
 * BehaviorSubject that both observeLocators and observeSelected read. select() only writes the sku
 * back to the preference, and that write flows back through load's pipeline to produce the updated
 * list. Nothing is emitted until load() has been called, and each call adds another pair of
 * subscriptions.
 */
package com.sysator.common.services.locator;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.preferences.StringPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.sysator.rx.util.RxConverters;

import rx.Observable;

public final class LocatorServiceImpl implements LocatorService {

    private final Context context;
    private final CameraMapController preferences;
    private final LicensingApiRx productService;
    private final String defaultSku;
    private final int defaultNameRes;
    private final StringPreference fileService;

    /**
     * Holds the latest locator list and replays it to each new subscriber; it stays empty until
     * load's pipeline emits.
     */
    private final rx.subjects.BehaviorSubject<List<Locator>> selectionSubject = rx.subjects.BehaviorSubject.create();

    public LocatorServiceImpl(
        Context context,
        CameraMapController preferences,
        LicensingApiRx productService,
        String defaultSku,
        StringPreference fileService
    ) {
        this.context = context;
        this.preferences = preferences;
        this.productService = productService;
        this.defaultSku = defaultSku;
        this.defaultNameRes = R.string.settings_display_locator_default_name;
        this.fileService = fileService;
    }

    @Override
    public final void load() {
        // combineLatest waits for every source to emit once, so startWith(null) lets the stored
        // sku alone trigger the first build. switchMap drops a build still in flight when a newer
        // sku or install change arrives. distinctUntilChanged compares lists element by element
        // with Locator.equals, so an identical rebuild is not pushed.
        Observable.combineLatest(
            productService.observeInstallStatusChanges().startWith((Void) null),
            RxConverters.toV1ObservableFromFlowable(fileService.observe()),
            (_void, sku) -> sku
        ).observeOn(rx.schedulers.Schedulers.io())
            .switchMap(this::loadOffers)
            .distinctUntilChanged()
            .subscribe(selectionSubject::onNext);
        // Each distinct selected locator is handed to persistSelection for as long as this
        // subscription lives.
        observeSelected().subscribe(this::persistSelection);
    }

    /**
     * Keeps installed offers, expands each one in order into (offer name, file name) pairs, with
     * the file name serving as the sku. Pairs are dropped only when their sku equals the one just
     * before, and the remainder is collected into one list for buildLocators.
     */
    private Observable<List<Locator>> loadOffers(final String selected) {
        return productService.getOffersByType(ProductOffer.OfferType.LOCATOR)
            .filter(LocatorServiceImpl::isInstalled)
            .concatMap(this::loadOfferFile)
            .distinctUntilChanged((rx.functions.Func1<Pair<String, String>, String>) LocatorServiceImpl::skuOf)
            .toList()
            .map(files -> buildLocators(selected, (List<Pair<String, String>>) files));
    }

    /**
     * UPDATE_AVAILABLE is accepted as well, so an offer with a pending update still supplies
     * locators.
     */
    private static Boolean isInstalled(final ProductOffer offer) {
        return offer.getInstallStatus() == ProductOffer.InstallStatus.INSTALLED
            || offer.getInstallStatus() == ProductOffer.InstallStatus.UPDATE_AVAILABLE;
    }

    private Observable<Pair<String, String>> loadOfferFile(final ProductOffer offer) {
        return productService.getAvailableFiles(offer.getId())
            .map(file -> new Pair<>(offer.getName(), file.name));
    }

    private static String skuOf(final Pair<String, String> nameAndSku) {
        return nameAndSku.second;
    }

    private List<Locator> buildLocators(final String selected, final List<Pair<String, String>> files) {
        final List<Locator> locators = new ArrayList<>();

        boolean hasSelection = false;
        for (final Pair<String, String> file : files) {
            final boolean isSelected = TextUtils.equals(file.second, selected);
            locators.add(new Locator(file.first, file.second, isSelected, false));
            hasSelection |= isSelected;
        }

        final Locator defaultLocator = createDefaultLocator(!hasSelection);
        // The default goes first and is marked selected only when no file sku matched. Example:
        // files ("A","x"), ("B","y") with stored sku "y" give [default(false), A(false), B(true)].
        // With stored sku "z", the default is selected and, since "z" differs from defaultSku,
        // select() writes defaultSku. That write rebuilds the list once more, and the sku
        // comparison stops a further write.
        locators.add(0, defaultLocator);

        // select default locator if selection was removed
        if (!hasSelection && !TextUtils.equals(defaultLocator.sku, selected))
            select(defaultLocator);

        return Collections.unmodifiableList(locators);
    }

    private void persistSelection(final Locator locator) {
        // Passes the sku of each newly selected locator to the CameraMapController's
        // removeOverlay.
        preferences.removeOverlay(locator.sku);
    }

    private Locator createDefaultLocator(final boolean selected) {
        // The default locator gets its name from a string resource, uses the sku given to the
        // constructor, and is the only kind built with isDefault true.
        return new Locator(context.getString(defaultNameRes), defaultSku, selected, true);
    }

    @Override
    public final synchronized void select(final Locator locator) {
        // Only the preference is written here. Observers see the new selection later, once the
        // preference change has passed through load's pipeline.
        fileService.set(locator.sku);
    }

    @Override
    public final Observable<Locator> observeSelected() {
        // Each new list is reduced to one selected locator. distinctUntilChanged uses
        // Locator.equals, so a rebuild that keeps the same selection emits nothing.
        return selectionSubject.asObservable()
            .switchMap(this::prependDefault)
            .distinctUntilChanged();
    }

    /**
     * Emits the first locator whose selected flag is set. If none is (for example an empty list),
     * it emits a freshly built default marked selected.
     */
    private Observable<Locator> prependDefault(final List<Locator> locators) {
        final Observable<Locator> locators0 = Observable.from(locators);
        final Locator defaultLocator = createDefaultLocator(true);
        return locators0.takeFirst(LocatorServiceImpl::isSelected)
            .defaultIfEmpty(defaultLocator);
    }

    private static Boolean isSelected(final Locator l) {
        return l.selected;
    }

    @Override
    public final Observable<List<Locator>> observeLocators() {
        return selectionSubject.asObservable();
    }

}
