/*
 * Contract for direct access to licensing data in RxJava 2 types: setting up licensing from an
 * encoded license and file-access lists, a synchronous check, streams of offers, files and
 * download packages, binfo updates, device lookup, and the ads-removed state as both a snapshot
 * and an Optional stream.
 */
package com.sysator.common.services.licensing;

import com.sysator.common.base.optional.Optional;

import com.sysator.libmi9.liblicensing.objects.Device;
import com.sysator.libmi9.liblicensing.objects.DownloadPackage;
import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.libmi9.liblicensing.objects.PackageOffer;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import org.json.JSONObject;

public interface LicensingDataApi {

    Single<Boolean> initLicensing(String encodedLicense, List<String> readFiles, List<String> writeFiles);

    boolean checkLicensing();

    Flowable<PackageOffer> getPackageOffers();

    Flowable<File> getAllAvailableFiles();

    Flowable<File> getAvailableFiles(long productId);

    Flowable<DownloadPackage> getFilesToDownload(long offerId);

    Flowable<LicensedFile> getLicensedFiles();

    Flowable<String> getRemovableFiles();

    Single<Boolean> setFileAccess(List<String> readFiles, List<String> writeFiles);

    Single<Boolean> addBinfo(JSONObject binfo);

    Single<List<String>> getBinfoUrls();

    /**
     * Boxed, so the result may be null and must not be unboxed unchecked.
     */
    Boolean getAdsRemoved();

    Flowable<Optional<Boolean>> observeAdsRemoved();

    Single<Device> getDeviceInformation(String id);
}
