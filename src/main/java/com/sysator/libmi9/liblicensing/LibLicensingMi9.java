/*
 * Wraps a native licensing engine behind the LibLicensing interface. checkLicensing creates one
 * native handle and keeps it in a LicensingPointer; every later call passes that handle's address
 * to a private native method. initLicensing then loads a license text and a file-key mapping. The
 * other methods pass binfo JSON to native code and query available, licensed, removable and
 * downloadable files, offers, device data and URLs. All public methods synchronize on this object,
 * so calls never run in parallel on the same handle.
 */
package com.sysator.libmi9.liblicensing;

import com.sysator.libmi9.liblicensing.objects.Device;
import com.sysator.libmi9.liblicensing.objects.DownloadPackage;
import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.libmi9.liblicensing.objects.PackageOffer;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import java.util.List;

import org.json.JSONObject;

public class LibLicensingMi9 implements LibLicensing {
    private final Logger2 logger;
    /**
     * Stays null until checkLicensing gets a non-null value from native initLicensing, and is
     * never reset to null afterwards.
     */
    private LicensingPointer pointer = null;

    private native List<File> allAvailableFiles(long pointer);

    private native List<File> availableFiles(long pointer, long binfo);

    private native Device deviceInformation(long pointer, String urn);

    private native List<DownloadPackage> filesToDownload(long pointer, long binfo);

    private native Long initLicensing();

    private native List<LicensedFile> licensedFiles(long pointer);

    private native List<PackageOffer> packageOffers(long pointer);

    private native boolean parseFiles(long pointer, List<String> filenames, List<String> keys);

    private native boolean parseInfo(long pointer, String info);

    private native boolean parseLicense(long pointer, String license);

    private native List<String> removableFiles(long pointer);

    private native boolean removeAds(long pointer);

    private native List<String> urls(long pointer);

    public LibLicensingMi9() {
        // Debug output is built but turned off, so the logger.debug calls below normally print
        // nothing.
        AppLogger.LoggerBuilder plant = AppLogger.tag(this);
        plant.enabled = false;
        this.logger = plant.build();
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized boolean checkLicensing() {
        if (this.pointer == null) {
            Long pointer = initLicensing();
            this.logger.debug("pointer: " + pointer);
            if (pointer == null) {
                return false;
            }
            this.pointer = new LicensingPointer(pointer);
        }
        return true;
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized boolean initLicensing(String license, List<String> sources, List<String> destinations) {
        boolean result = parseLicense(this.pointer.address, license);
        Logger2 logger2 = this.logger;
        logger2.debug("parseLicense result: " + result);
        // The non-short-circuit & means parseFiles runs even when parseLicense returned false. The
        // result is true only when both native calls succeed.
        boolean result2 = result & parseFiles(this.pointer.address, sources, destinations);
        Logger2 logger22 = this.logger;
        logger22.debug("parseFiles result: " + result2);
        return result2;
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized boolean addBinfo(JSONObject bInfo) {
        checkPointer();
        this.logger.debug("add binfo");
        // Native code receives the binfo as its JSON text, not as the JSONObject itself.
        return parseInfo(this.pointer.address, bInfo.toString());
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized List<File> getAllAvailableFiles() {
        checkPointer();
        return allAvailableFiles(this.pointer.address);
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized List<File> getAvailableFiles(long binfo) {
        checkPointer();
        return availableFiles(this.pointer.address, binfo);
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized List<LicensedFile> getLicensedFiles() {
        checkPointer();
        return licensedFiles(this.pointer.address);
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized List<String> getRemovableFiles() {
        checkPointer();
        return removableFiles(this.pointer.address);
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized List<String> getUrlsForBinfo() {
        checkPointer();
        List<String> res = urls(this.pointer.address);
        // Native code may return null here; this method turns that case into a RuntimeException,
        // while the other list getters return whatever native code gives back.
        if (res != null) {
            return res;
        }
        throw new RuntimeException("getUrlsForBinfo null");
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized List<PackageOffer> getPackageOffers() {
        checkPointer();
        return packageOffers(this.pointer.address);
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized List<DownloadPackage> getFilesToDownload(long binfo) {
        checkPointer();
        return filesToDownload(this.pointer.address, binfo);
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized Device getDeviceInformation(String urn) {
        checkPointer();
        return deviceInformation(this.pointer.address, urn);
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized boolean areAdsRemoved() {
        checkPointer();
        return removeAds(this.pointer.address);
    }

    @Override // com.sysator.libmi9.liblicensing.LibLicensing
    public final synchronized boolean setFileAccess(List<String> filenames, List<String> keys) {
        checkPointer();
        // Uses the same native parseFiles step as initLicensing but skips the license parse, and
        // it checks the handle first.
        return parseFiles(this.pointer.address, filenames, keys);
    }

    /**
     * Turns use before a successful checkLicensing into a RuntimeException instead of passing a
     * missing handle to native code.
     */
    private void checkPointer() {
        if (this.pointer == null) {
            throw new RuntimeException("licensingPointer null");
        }
    }

    /**
     * Holds the native address as an immutable value, so a set handle cannot change its address.
     */
    public final class LicensingPointer {
        public final long address;

        public LicensingPointer(long address) {
            this.address = address;
        }
    }
}
