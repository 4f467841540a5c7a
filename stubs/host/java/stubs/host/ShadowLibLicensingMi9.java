/*
 * Each handle comes from one counter shared by all instances, so the first is 1 and the next is 2;
 * every other call ignores its arguments and returns false, null or a new empty list.
 */
package stubs.host;

import com.sysator.libmi9.liblicensing.LibLicensingMi9;
import com.sysator.libmi9.liblicensing.objects.Device;
import com.sysator.libmi9.liblicensing.objects.DownloadPackage;
import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.libmi9.liblicensing.objects.PackageOffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native licensing library behind LibLicensingMi9 (host runs under Robolectric
 * only). It always refuses: it hands out a handle, but no licence, file list or binfo parses, no
 * device matches, nothing is licensed, available or downloadable, and ads are not removed.
 */
@Implements(LibLicensingMi9.class)
public class ShadowLibLicensingMi9 {
    private static final AtomicLong handles = new AtomicLong();

    @Implementation
    protected Long initLicensing() {
        return handles.incrementAndGet();
    }

    @Implementation
    protected boolean parseLicense(long pointer, String license) {
        return false;
    }

    @Implementation
    protected boolean parseFiles(long pointer, List<String> filenames, List<String> keys) {
        return false;
    }

    @Implementation
    protected boolean parseInfo(long pointer, String info) {
        return false;
    }

    @Implementation
    protected List<File> allAvailableFiles(long pointer) {
        return new ArrayList<>();
    }

    @Implementation
    protected List<File> availableFiles(long pointer, long binfo) {
        return new ArrayList<>();
    }

    @Implementation
    protected List<LicensedFile> licensedFiles(long pointer) {
        return new ArrayList<>();
    }

    @Implementation
    protected List<String> removableFiles(long pointer) {
        return new ArrayList<>();
    }

    @Implementation
    protected List<PackageOffer> packageOffers(long pointer) {
        return new ArrayList<>();
    }

    @Implementation
    protected List<DownloadPackage> filesToDownload(long pointer, long binfo) {
        return new ArrayList<>();
    }

    @Implementation
    protected List<String> urls(long pointer) {
        return new ArrayList<>();
    }

    @Implementation
    protected Device deviceInformation(long pointer, String urn) {
        return null;
    }

    @Implementation
    protected boolean removeAds(long pointer) {
        return false;
    }
}
