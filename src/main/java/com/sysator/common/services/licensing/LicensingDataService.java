/*
 * Serves licensing data from a LibLicensing instance, holding most queries back until licensing is
 * confirmed. Each query waits for the first event on serviceInitiatedSubject, then calls the
 * library and, for list results, emits the items one by one. Only checkLicensing sends that event,
 * and only when the library returns true; initLicensing does not open the gate. initLicensing
 * records the ads-removed state in hasRemovedAds, which getAdsRemoved reads and observeAdsRemoved
 * streams.
 */
package com.sysator.common.services.licensing;

import com.sysator.common.base.optional.Optional;

import com.sysator.libmi9.liblicensing.LibLicensing;
import com.sysator.libmi9.liblicensing.objects.Device;
import com.sysator.libmi9.liblicensing.objects.DownloadPackage;
import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.libmi9.liblicensing.objects.PackageOffer;

import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;

import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public final class LicensingDataService implements LicensingDataApi {

    final LibLicensing libLicensing;
    /**
     * Created without a value, so gated calls wait; once sendEvent has emitted on it,
     * BehaviorProcessor replays the latest event to later subscribers and they proceed at once.
     */
    private final BehaviorProcessor<Unit> serviceInitiatedSubject;
    /**
     * Starts as Optional.absent(), so the ads state reads as unknown until initLicensing runs.
     */
    final BehaviorProcessor<Optional<Boolean>> hasRemovedAds;

    public LicensingDataService(LibLicensing libLicensing) {
        this.libLicensing = libLicensing;
        this.hasRemovedAds = BehaviorProcessor.createDefault(Optional.absent());
        this.serviceInitiatedSubject = BehaviorProcessor.create();
    }

    @Override
    public boolean checkLicensing() {
        boolean licensingAgree = libLicensing.checkLicensing();
        // A false result sends nothing, leaving gated calls waiting; a repeated true sends another
        // event, which queries already past firstOrError ignore.
        if (licensingAgree) {
            RxUtilsKt.sendEvent(serviceInitiatedSubject);
        }
        return licensingAgree;
    }

    @Override
    public Single<Boolean> initLicensing(String encodedLicensing, List<String> readOnlyFiles, List<String> writableFiles) {
        // fromCallable defers the work to subscription and repeats it for each subscriber; if
        // initLicensing throws, the Single fails before hasRemovedAds is updated.
        return Single.fromCallable(() -> {
            boolean rv = libLicensing.initLicensing(encodedLicensing, readOnlyFiles, writableFiles);
            Boolean v = null;
            try {
                v = libLicensing.areAdsRemoved();
            } catch (Throwable ignored) {
                // the ads state stays unknown
            }
            // A failed lookup leaves v null, so it publishes the same value as a null result.
            hasRemovedAds.onNext(Optional.fromNullable(v));
            return rv;
        });
    }

    @Override
    public Single<Boolean> addBinfo(JSONObject binfo) {
        // While the gate is closed, the library call runs on the thread that later calls
        // checkLicensing, otherwise on the subscribing thread. A null from the library fails the
        // Single, since RxJava 2 rejects null values.
        return serviceInitiatedSubject
                .firstOrError()
                .map(u -> libLicensing.addBinfo(binfo));
    }

    @Override
    public Flowable<File> getAllAvailableFiles() {
        // An empty list completes with no items; a null list fails the stream inside
        // flatMapPublisher.
        return serviceInitiatedSubject
                .firstOrError()
                .flatMapPublisher(u -> Flowable.fromIterable(libLicensing.getAllAvailableFiles()));
    }

    @Override
    public Flowable<File> getAvailableFiles(long offerId) {
        return serviceInitiatedSubject
                .firstOrError()
                .flatMapPublisher(u -> Flowable.fromIterable(libLicensing.getAvailableFiles(offerId)));
    }

    @Override
    public Flowable<LicensedFile> getLicensedFiles() {
        return serviceInitiatedSubject
                .firstOrError()
                .flatMapPublisher(u -> Flowable.fromIterable(libLicensing.getLicensedFiles()));
    }

    @Override
    public Flowable<String> getRemovableFiles() {
        return serviceInitiatedSubject
                .firstOrError()
                .flatMapPublisher(u -> Flowable.fromIterable(libLicensing.getRemovableFiles()));
    }


    @Override
    public Single<List<String>> getBinfoUrls() {
        return serviceInitiatedSubject
                .firstOrError()
                .flatMap(u -> Single.just(libLicensing.getUrlsForBinfo()));
    }

    @Override
    public Flowable<PackageOffer> getPackageOffers() {
        return serviceInitiatedSubject
                .firstOrError()
                .flatMapPublisher(u -> Flowable.fromIterable(libLicensing.getPackageOffers()));
    }

    @Override
    public Flowable<DownloadPackage> getFilesToDownload(long offerId) {
        return serviceInitiatedSubject
                .firstOrError()
                .flatMapPublisher(u -> Flowable.fromIterable(libLicensing.getFilesToDownload(offerId)));
    }

    @Override
    public Single<Device> getDeviceInformation(String deviceId) {
        return serviceInitiatedSubject.firstOrError().map(u -> libLicensing.getDeviceInformation(deviceId));
    }

    @Override
    public Single<Boolean> setFileAccess(List<String> readOnlyFiles, List<String> writableFiles) {
        return serviceInitiatedSubject.firstOrError().map(u -> libLicensing.setFileAccess(readOnlyFiles, writableFiles));
    }

    /**
     * getValue cannot return null here because the processor starts with a default and only
     * Optional values are pushed; orNull turns the unknown state into null.
     */
    @Override
    public Boolean getAdsRemoved() {
        //noinspection ConstantConditions
        return hasRemovedAds.getValue().orNull();
    }

    @Override
    public Flowable<Optional<Boolean>> observeAdsRemoved() {
        // onBackpressureLatest keeps only the newest state for a slow subscriber,
        // distinctUntilChanged drops a state equal to the one before it, and new subscribers first
        // get the current state.
        return hasRemovedAds.onBackpressureLatest().distinctUntilChanged();
    }
}
