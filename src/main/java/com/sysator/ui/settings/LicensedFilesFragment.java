/*
 * Builds the license list for display. loadLicenseGroups takes the licensed files from
 * licenseManager and turns each into a LicenseItem. It then groups the items by category and emits
 * one list of category-and-items pairs, sorted by category order. toLicenseItem chooses the title,
 * the category and a subtitle that joins the license identifiers or marks inactive files. The
 * other public getters return text built from single injected services.
 */
package com.sysator.ui.settings;

import android.text.TextUtils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.config.ResourceReader;
import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.util.IntCompare;
import com.sysator.util.text.TextFormatter;

import java.util.List;

import javax.inject.Inject;

import rx.internal.operators.OperatorGroupBy;

/**
 * Controller responsible for showing licensed files
 */
public final class LicensedFilesFragment extends RxFragment {

    /**
     * Injected fields stay null until injection; each public method of the fragment reads at least
     * one of them.
     */
    @Inject
    LicensingApiRx licenseManager;

    @Inject
    AssetSource fileNameHelper;

    @Inject
    FontService deviceInfo;

    @Inject
    DeviceIdProvider versionProvider;

    @Inject
    ResourceReader resourceProvider;

    @Inject
    ProbeTask mocaInfo;

    /**
     * One list row: category decides which group it lands in, and title and subtitle are the shown
     * text.
     */
    public static final class LicenseItem {
        public final LicenseCategory category;
        public final String title;
        public final String subtitle;

        public LicenseItem(LicenseCategory category, String title, String subtitle) {
            this.category = category;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    /**
     * Groups are sorted by ordinal, so this declaration order is the section order on screen, with
     * UNKNOWN last.
     */
    public enum LicenseCategory {
        MAP,
        ADDON,
        RESOURCES,
        VOICE,
        CUSTOMISATION,
        UNKNOWN
    }

    // Groups the licensed files by category, ordered by category.
    public final rx.Single<List<androidx.core.util.Pair<LicenseCategory, List<LicenseItem>>>> loadLicenseGroups() {
        final LicensedFilesFragment self = this;
        // Raw types are used throughout the chain, so element types are checked only by the casts
        // in the helpers below.
        rx.Observable licenseItems = licenseManager.getLicensedFiles().map(file -> self.toLicenseItem(file));
        rx.functions.Func1 categorySelector = (rx.functions.Func1<LicenseItem, LicenseCategory>) item -> unwrapValue(item);
        // Each group is collected with toList, which emits only when the source completes; if
        // getLicensedFiles never completes, the Single never emits. toSortedList still emits one
        // list when there are no files, so an empty source yields an empty list rather than an
        // error.
        return licenseItems.lift(new OperatorGroupBy(categorySelector))
                .flatMap(group -> collectGroup((rx.observables.GroupedObservable) group))
                .toSortedList((first, second) -> compareCategories((androidx.core.util.Pair) first, (androidx.core.util.Pair) second))
                .toSingle();
    }

    private LicenseItem toLicenseItem(final LicensedFile file) {
        // Files with no path, or with an APK path, use their own name; the others show the file
        // name taken from the path.
        final String title = TextUtils.isEmpty(file.path) ? file.name :
                fileNameHelper.isApkUri(file.path) ? file.name :
                        fileNameHelper.getFileName(file.path);
        final LicenseItem licenseItem;

        // assign license category
        final LicenseCategory category;
        // Traffic and speed camera types map to ADDON as well, so they share the add-on group with
        // the types above them.
        switch (file.fileType) {
            case LOCATOR:
                category = LicenseCategory.CUSTOMISATION;
                break;
            case APT:
            case ADDON:
            case POI:
            case LANDMARK:
            case _3D_BUILDING:
            case TURN_BY_TURN:
                final LicenseCategory CATEGORY_ADDONS = LicenseCategory.ADDON;
                category = CATEGORY_ADDONS;
                break;
            case TRAFFIC_LICENSE:
            case TRAFFIC:
            case TRAFFIC_DATA:
            case SPEED_CAM:
                final LicenseCategory CATEGORY_TRAFFIC = LicenseCategory.ADDON;
                category = CATEGORY_TRAFFIC;
                break;
            case RESOURCE_MAP:
            case RESOURCE_SHIELD_LIBRARY:
            case RESOURCE_INSTRUCTION:
            case RESOURCE_POI:
            case RESOURCE_TEXTURE:
                final LicenseCategory CATEGORY_RESOURCES = LicenseCategory.RESOURCES;
                category = CATEGORY_RESOURCES;
                break;
            case MAP:
                final LicenseCategory CATEGORY_MAPS = LicenseCategory.MAP;
                category = CATEGORY_MAPS;
                break;
            case VOICE:
                final LicenseCategory CATEGORY_VOICES = LicenseCategory.VOICE;
                category = CATEGORY_VOICES;
                break;
            // Any other file type falls into UNKNOWN, which sorts last.
            default:
                category = LicenseCategory.UNKNOWN;
                break;
        }
        // assign sub-title
        String subtitle = "";
        if (!TextUtils.isEmpty(file.licenseId)) {
            subtitle += file.licenseId;
        }
        if (!TextUtils.isEmpty(file.licenseToken)) {
            subtitle += TextUtils.isEmpty(subtitle) ? "" : " \u2022 ";
            subtitle += file.licenseToken;
        }
        if (!TextUtils.isEmpty(file.licenseKey)) {
            subtitle += TextUtils.isEmpty(subtitle) ? "" : " \u2022 ";
            subtitle += file.licenseKey;
        }
        // Runs last, so an inactive file shows "--" whatever identifiers it has.
        if (!file.active) {
            subtitle = "--";
        }
        licenseItem = new LicenseItem(category, title, subtitle);
        return licenseItem;
    }

    /**
     * Key selector for the grouping in loadLicenseGroups.
     */
    private static LicenseCategory unwrapValue(LicenseItem item) {
        return item.category;
    }

    /**
     * Waits for the whole group, then emits a single pair of the group key and its items.
     */
    private static rx.Observable collectGroup(rx.observables.GroupedObservable group) {
        return group.toList().map(list -> toGroup(group, (List) list));
    }

    private static androidx.core.util.Pair toGroup(rx.observables.GroupedObservable group, List list) {
        return new androidx.core.util.Pair<>(group.getKey(), list);
    }

    /**
     * Orders pairs by the ordinal of their category key, which gives LicenseCategory declaration
     * order.
     */
    private static Integer compareCategories(androidx.core.util.Pair first, androidx.core.util.Pair second) {
        return IntCompare.compare(((LicenseCategory) first.first).ordinal(), ((LicenseCategory) second.first).ordinal());
    }

    /**
     * Passes the font names from deviceInfo through TextFormatter.format.
     */
    public final String getHardwareId() {
        return TextFormatter.format(deviceInfo.getFontNames());
    }

    /**
     * Returns versionProvider's device id unchanged.
     */
    public final String getSoftwareVersion() {
        return versionProvider.getDeviceId();

    }

    /**
     * Three lines joined by newlines: a string resource, the text from mocaInfo and a fixed
     * literal.
     */
    public final String getDebugInfo() {
        return resourceProvider.getString(R.string.moca_ines_api_url) + "\n"
                + mocaInfo.getInfo() + "\n2023-10-18-10-10-11";
    }
}
