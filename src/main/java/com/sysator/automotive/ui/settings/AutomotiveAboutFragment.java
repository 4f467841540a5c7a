/*
 * Builds the About settings screen as one list of a logo, version and identifier rows, plus
 * license groups, rendered through a delegation adapter with one delegate per row type.
 * onViewCreated wires the adapter and a toolbar press-and-hold stream. populateSettings builds the
 * fixed rows, then appends the presenter's license groups asynchronously through addSettingsItems,
 * which publishes the items and the header decorations together. The tapCount field is shared
 * across clicks on the version row. The injection in onAttach must run before populateSettings
 * reads versionInfoProvider.
 */
package com.sysator.automotive.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsHeaderAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveVersionLogoAdapter;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.ui.settings.DeveloperSettingsFragment;
import com.sysator.ui.settings.LicensedFilesFragment;
import com.sysator.ui.settings.LicensedFilesFragment.LicenseCategory;
import com.sysator.ui.settings.LicensedFilesFragment.LicenseItem;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@nucleus5.factory.RequiresPresenter(LicensedFilesFragment.class)
public class AutomotiveAboutFragment extends AutomotiveSettingsFragment<LicensedFilesFragment> {
    /**
     * Read in populateSettings only, to choose the logo's day or night look.
     */
    @Inject AutomotiveIllustrations versionInfoProvider;

    /**
     * Lives as long as the fragment instance and is never reset here, so the debug row is added
     * only when the count reaches exactly 10.
     */
    private int tapCount = 0;

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_ABOUT_VERSION;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fills the @Inject fields, such as versionInfoProvider, which populateSettings needs.
        Application.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupBackToolbar(R.string.settings_about_version_header);

        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveVersionLogoAdapter())
                .addDelegate(new AutomotiveSettingsAdapterDelegate())
                .addDelegate(new AutomotiveSettingsHeaderAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());

        // Holding the toolbar pressed for six seconds opens the developer settings
        ViewUtils.touchEvents(toolbar)
                .map((event) -> {
                    // Down maps to true, up and cancel map to false, and every other action, such
                    // as a move, maps to null; the nulls are filtered out, so moving a finger
                    // neither restarts nor cancels the timer.
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            return Boolean.TRUE;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            return Boolean.FALSE;
                        default:
                            return null;
                    }
                })
                .compose(RxUtils.filterNotNullOperator())
                .switchMap((pressed) -> {
                    // switchMap drops the previous inner stream on each new value, so a release
                    // cancels a pending timer. For example, pressing at 0 s and releasing at 4 s
                    // emits nothing, while holding past 6 s emits once.
                    if (pressed) {
                        return rx.internal.util.ScalarSynchronousObservable.create((Object) null).delay(6L, TimeUnit.SECONDS);
                    } else {
                        return rx.internal.operators.EmptyObservableHolder.instance();
                    }
                })
                .compose(RxUtils.emptyOnError())
                .subscribe((value) -> {
                    // A 300 ms vibration signals that the hold was recognised, just before
                    // navigation.
                    vibrator.vibrate(300L);

                    openFragmentIfAllowed(DeveloperSettingsFragment.class, null);
                });
    }

    @Override
    public final void populateSettings() {
        List<Object> adapterItems = new ArrayList<>();
        Map<Object, ItemDrawer> delegateItems = new HashMap<>();

        // The flag is true whenever the injected menu logo is anything other than the day-mode
        // drawable.
        adapterItems.add(new AutomotiveVersionLogoAdapter.LogoModel(versionInfoProvider.getMenuLogo() != R.drawable.ai_menu_logo_day_mode));

        AutomotiveSettingsAdapterDelegate.Builder versionItem = new AutomotiveSettingsAdapterDelegate.Builder();
        versionItem.title = getString(R.string.settings_about_version_lbl);
        versionItem.subtitle = Application.getInstance().getVersionName();
        // Clicks on the version row only advance the tap counter.
        versionItem.clickListener = this::openMainMenu;
        adapterItems.add(versionItem.build());

        AutomotiveSettingsAdapterDelegate.Builder deviceIdItem = new AutomotiveSettingsAdapterDelegate.Builder();
        deviceIdItem.title = getString(R.string.settings_about_device_id_lbl);
        deviceIdItem.subtitle = getPresenter().getSoftwareVersion();
        deviceIdItem.clickListener = this::onNavigationClicked;
        adapterItems.add(deviceIdItem.build());

        AutomotiveSettingsAdapterDelegate.Builder sdkItem = new AutomotiveSettingsAdapterDelegate.Builder();
        sdkItem.title = getString(R.string.settings_about_sdk_lbl);
        sdkItem.subtitle = getPresenter().getHardwareId();
        adapterItems.add(sdkItem.build());

        // None of the fixed rows reach the adapter until the license groups load, because setItems
        // is called only in addSettingsItems. If loading fails, the error is only reported and
        // this call does not populate the list.
        getPresenter().loadLicenseGroups().toObservable()
                .compose(applySchedulersWithLifecycle())
                .subscribe((licenseGroups) -> addSettingsItems(adapterItems, delegateItems, licenseGroups),
                   this::logError);
    }

    // Tapping the version row ten times reveals extra debug info
    private void openMainMenu(View view) {
        tapCount++;

        // The equality test means later taps (the 11th and after) do not add a second debug row.
        if (tapCount == 10) {
            AutomotiveSettingsAdapterDelegate.Builder debugItem = new AutomotiveSettingsAdapterDelegate.Builder();
            debugItem.title = "More info";
            debugItem.subtitle = getPresenter().getDebugInfo();
            // Appended at the end of the current list, so after any license rows already shown.
            listAdapter.addItem(debugItem.build());
        }
    }

    private void onNavigationClicked(View view) {
        // Only writes the presenter's software version to the log at warning level under the tag
        // "id".
        Log.w("id", getPresenter().getSoftwareVersion());
    }

    private void addSettingsItems(List<Object> adapterItems,
                                  Map<Object, ItemDrawer> delegateItems,
                                  List<Pair<LicenseCategory, List<LicenseItem>>> categoriesList) {

        for (Pair<LicenseCategory, List<LicenseItem>> item : categoriesList) {
            final LicenseCategory category = item.first;
            final List<LicenseItem> list = item.second;
            String groupHeaderText = null;

            // A null category, or one not handled in the switch, leaves the header text null, and
            // addHeader is still called with it.
            if (category != null) {
                switch (category) {
                    case CUSTOMISATION:
                        groupHeaderText = getString(R.string.settings_about_customisation_lbl_uppercase);
                        break;

                    case ADDON:
                        groupHeaderText = getString(R.string.settings_about_addons_lbl_uppercase);
                        break;
                    case MAP:
                        groupHeaderText = getString(R.string.settings_about_maps_lbl_uppercase);
                        break;
                    case RESOURCES:
                        groupHeaderText = getString(R.string.settings_about_resources_lbl_uppercase);
                        break;
                    case VOICE:
                        groupHeaderText = getString(R.string.settings_about_voices_lbl_uppercase);
                        break;
                }
            }

            addHeader(groupHeaderText, adapterItems, delegateItems);

            // License rows get no click listener, so they are display-only.
            for (LicenseItem licenseItem : list) {
                AutomotiveSettingsAdapterDelegate.Builder licenseRow = new AutomotiveSettingsAdapterDelegate.Builder();
                licenseRow.title = licenseItem.title;
                licenseRow.subtitle = licenseItem.subtitle;
                adapterItems.add(licenseRow.build());
            }
        }

        // Items and decorations are applied one after the other, so the header drawers that
        // addHeader collected in delegateItems match the rows just set.
        listAdapter.setItems(adapterItems);
        delegateAdapter.setDecorations(delegateItems);
    }

    private void logError(Throwable throwable) {
        // Failures from loading license groups go to the tracking service instead of being shown
        // on screen.
        trackingService.report(throwable, false);
    }
}
