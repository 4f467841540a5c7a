/*
 * Shows an about screen as a list: a logo row, a row with the app version name, two rows filled
 * from presenter values, then one header plus one row per license item for each group the
 * presenter loads. refresh() fills a local list with the fixed rows and hands it to the adapter
 * only once the license groups arrive, so a failed load just logs the error. Holding the toolbar
 * down for six seconds vibrates and opens developer settings, and the tenth tap on the version row
 * appends a row of debug info.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@nucleus5.factory.RequiresPresenter(value = LicensedFilesFragment.class)
public class AboutSettingsFragment extends SettingsFragment<LicensedFilesFragment> {

    /**
     * Counts taps on the version row for the life of this fragment instance; it is never reset, so
     * only the tenth tap matches and later taps add nothing.
     */
    private int clickCount = 0;

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_ABOUT_VERSION;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.settings_about_version_header);
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new VersionLogotypeDelegate())
                .addDelegate(new SettingsAdapterDelegate())
                .addDelegate(new SettingsHeaderAdapterDelegate())
                .build();
        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // Each press starts a fresh six-second timer and each release or cancel switches to an
        // empty stream; switchMap drops the previous inner stream on every new event, so the
        // unlock fires only if the finger stays down the full six seconds. Moves map to null and
        // are filtered out, so they neither restart nor cancel the timer.
        ViewUtils.touchEvents(toolbar)
                .map(AboutSettingsFragment::mapTouchAction)
                .compose(RxUtils.filterNotNullOperator())
                .switchMap(AboutSettingsFragment::delayedTouchEmpty)
                .compose(RxUtils.emptyOnError())
                .subscribe(this::onEasterEggUnlocked);
    }

    /**
     * Returns true for a press, false for release or cancel, and null for every other action so
     * the filter downstream can drop it.
     */
    private static Boolean mapTouchAction(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return false;
            default:
                return null;
        }
    }

    /**
     * For a press, emits one null item after six seconds; for a release, completes at once with
     * nothing, which ends any pending timer through the caller's switchMap.
     */
    private static rx.Observable delayedTouchEmpty(Boolean down) {
        return down ? rx.internal.util.ScalarSynchronousObservable.create((Void) null).delay(6L, TimeUnit.SECONDS) : rx.internal.operators.EmptyObservableHolder.instance();
    }

    @SuppressWarnings("unused")
    private void onEasterEggUnlocked(Object o) {
        // Vibrates for 300 ms as feedback before navigating to developer settings.
        vibrator.vibrate(300L);
        openFragmentIfAllowed(DeveloperSettingsFragment.class);
    }

    @Override
    public final void refresh() {
        // The fixed rows go in first, so they always sit above the license sections that
        // buildAboutItems appends later.
        List items = new ArrayList<>();
        Map decorations = new HashMap<>();
        items.add(new VersionLogotypeDelegate.VersionLogotypeItem());
        SettingsAdapterDelegate.SettingsRowBuilder version = new SettingsAdapterDelegate.SettingsRowBuilder();
        version.title = getString(R.string.settings_about_version_lbl);
        version.subtitle = Application.getInstance().getVersionName();
        version.useTouchListener = true;
        version.clickListener = this::onVersionClicked;
        items.add(version.build());

        SettingsAdapterDelegate.SettingsRowBuilder id = new SettingsAdapterDelegate.SettingsRowBuilder();
        id.title = getString(R.string.settings_about_device_id_lbl);
        id.subtitle = getPresenter().getSoftwareVersion();
        id.useTouchListener = true;
        id.clickListener = this::onNavigationClicked;
        items.add(id.build());

        SettingsAdapterDelegate.SettingsRowBuilder sdk = new SettingsAdapterDelegate.SettingsRowBuilder();
        sdk.title = getString(R.string.settings_about_sdk_lbl);
        sdk.subtitle = getPresenter().getHardwareId();
        items.add(sdk.build());

        // The subscription passes through lifecycleTransformer; on error buildAboutItems never
        // runs, so the fixed rows built above are not handed to the adapter by this call either.
        getPresenter().loadLicenseGroups().toObservable()
                .compose(lifecycleTransformer())
                .subscribe(groups -> buildAboutItems(items, decorations, groups), this::onLoadError);
    }

    @SuppressWarnings("unused")
    private void onVersionClicked(View view) {
        // gather debug info
        if (++clickCount == 10) {
            SettingsAdapterDelegate.SettingsRowBuilder info = new SettingsAdapterDelegate.SettingsRowBuilder();
            info.title = "More info";
            info.subtitle = getPresenter().getDebugInfo();
            listAdapter.addItem(info.build());
        }
    }

    @SuppressWarnings("unused")
    private void onNavigationClicked(View view) {
        // Writes the presenter's software version to the log at warning level under the tag "id";
        // this row does nothing else.
        Log.w("id", getPresenter().getSoftwareVersion());
    }

    /**
     * Appends, for each group in the order given, a header whose label depends on the category,
     * then one title and subtitle row per license, and finally publishes the whole list and its
     * decorations. A category outside the five listed passes a null header to addHeader.
     */
    private void buildAboutItems(List items,
                                 Map decorations,
                                 List<Pair<LicensedFilesFragment.LicenseCategory, List<LicensedFilesFragment.LicenseItem>>> groups) {
        for (Pair<LicensedFilesFragment.LicenseCategory, List<LicensedFilesFragment.LicenseItem>> group : groups) {
            String header;
            switch (group.first) {
                case MAP:
                    header = getString(R.string.settings_about_maps_lbl);
                    break;
                case VOICE:
                    header = getString(R.string.settings_about_voices_lbl);
                    break;
                case ADDON:
                    header = getString(R.string.settings_about_addons_lbl);
                    break;
                case RESOURCES:
                    header = getString(R.string.settings_about_resources_lbl);
                    break;
                case CUSTOMISATION:
                    header = getString(R.string.settings_about_customisation_lbl);
                    break;
                default:
                    header = null;
            }
            addHeader(header, items, decorations);
            for (LicensedFilesFragment.LicenseItem license : group.second) {
                SettingsAdapterDelegate.SettingsRowBuilder item = new SettingsAdapterDelegate.SettingsRowBuilder();
                item.title = license.title;
                item.subtitle = license.subtitle;
                items.add(item.build());
            }
        }
        // Items go to listAdapter while decorations go to adapter, a separate field.
        listAdapter.setItems(items);
        adapter.setDecorations(decorations);
    }

    private void onLoadError(Throwable error) {
        trackingService.logError(error, false);
    }
}
