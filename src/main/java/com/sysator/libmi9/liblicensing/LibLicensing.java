/*
 * Declares thirteen licensing calls with no behaviour of their own; results come back as booleans,
 * lists of strings or of the objects package's types, or a single Device.
 */
package com.sysator.libmi9.liblicensing;

import com.sysator.libmi9.liblicensing.objects.Device;
import com.sysator.libmi9.liblicensing.objects.DownloadPackage;
import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.libmi9.liblicensing.objects.PackageOffer;

import java.util.List;

import org.json.JSONObject;

/**
 * The native licensing library: the licence, the data files it grants and the store offers.
 */
public interface LibLicensing {
    boolean checkLicensing();

    boolean initLicensing(String license, List<String> sources, List<String> destinations);

    boolean addBinfo(JSONObject bInfo);

    List<File> getAllAvailableFiles();

    /**
     * Takes binfo as a long, while addBinfo takes a JSONObject; the interface does not say how the
     * two forms relate.
     */
    List<File> getAvailableFiles(long binfo);

    List<LicensedFile> getLicensedFiles();

    List<String> getRemovableFiles();

    List<String> getUrlsForBinfo();

    List<PackageOffer> getPackageOffers();

    List<DownloadPackage> getFilesToDownload(long binfo);

    Device getDeviceInformation(String urn);

    boolean areAdsRemoved();

    boolean setFileAccess(List<String> filenames, List<String> keys);
}
