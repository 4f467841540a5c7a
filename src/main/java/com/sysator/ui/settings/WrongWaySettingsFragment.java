/*
 * Settings screen for the wrong-way warning, shown as a list with a header, the warning toggle,
 * one optional row and a footer. refresh rebuilds the list from appSettings, the location source
 * and the notification channel state. The row objects it builds read and write those same settings
 * through the static accessors below. setWrongWayEnabled stores and tracks a new warning state and
 * then calls refresh, so the optional row follows that state. onAttach injects
 * notificationService, which refresh reads.
 */
package com.sysator.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.intent.IntentLauncher;
import com.sysator.common.services.analytics.AnalyticsKeys.ViewName;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.config.AppSettings;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.util.ViewUtils;

import javax.inject.Inject;

public final class WrongWaySettingsFragment extends SettingsFragment {

    /**
     * Decides in refresh whether the background toggle or the notification permission row is
     * shown.
     */
    @Inject
    public NotificationService notificationService;

    // Accessors used by the row listeners of this screen
    public static final AppSettings getAppSettings(WrongWaySettingsFragment fragment) {
        return fragment.appSettings;
    }

    /**
     * Returns the applyRxSchedulers field, which holds the LocationSource used for every usable
     * check on this screen.
     */
    public static final LocationSource getLocationSource(WrongWaySettingsFragment fragment) {
        return fragment.applyRxSchedulers;
    }

    /**
     * Returns the getMenuResId field, which holds the requester that the warning toggle uses when
     * location is unusable.
     */
    public static final GpsEnableRequester getGpsEnableRequester(WrongWaySettingsFragment fragment) {
        return fragment.getMenuResId;
    }

    public static final IntentLauncher getIntentLauncher(WrongWaySettingsFragment fragment) {
        return fragment.intentLauncher;
    }

    @Override
    public final ViewName getScreenType() {
        return ViewName.SETTINGS_DISPLAY_MAP_WDW;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here so that notificationService is set before refresh reads it.
        Application.getInstance().component.inject(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setToolbarTitle(R.string.settings_display_wrong_way_warning_header);
        // There is one delegate for each item type that refresh produces: the header model, the
        // toggle rows, the plain row and the footer model.
        listAdapter = new DelegationAdapter(new WdwSettingsHeaderAdapterDelegate(), new SettingsToggleAdapterDelegate(), new SettingsAdapterDelegate(), new FooterAdapterDelegate());
        RecyclerView settingsList = this.settingsList;
        settingsList.setAdapter(listAdapter);
        RecyclerView settingsList2 = this.settingsList;
        settingsList2.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void refresh() {
        DelegationAdapter listAdapter = this.listAdapter;
        // The array has four fixed slots. Slot 2 may be null and is then dropped by listOfNotNull,
        // so the list holds three or four items.
        Object[] items = new Object[4];
        items[0] = new WdwSettingsHeaderAdapterDelegate.HeaderModel();
        SettingsToggleAdapterDelegate.Builder warningBuilder = new SettingsToggleAdapterDelegate.Builder().setSettings(this.appSettings.wdw().wdwEnabled());
        warningBuilder.title = getString(R.string.settings_display_wrong_way_warning_lbl);
        warningBuilder.subtitle = getString(R.string.settings_display_wrong_way_warning_msg);
        warningBuilder.valueSource = new WrongWayValueProvider(this);
        warningBuilder.listener = new WrongWayToggleListener(this);
        items[1] = warningBuilder.build();
        Object optionalItem;
        // The optional row appears only when the warning is on and location is usable. If the
        // channel is enabled it is the background toggle, otherwise a link-colored row that opens
        // notification settings.
        if (this.appSettings.wdw().wdwEnabled().get() && this.applyRxSchedulers.isUsable()) {
            NotificationService notificationService = this.notificationService;
            if (notificationService.isChannelEnabled(NotificationService.NotificationChannelType.WDW)) {
                SettingsToggleAdapterDelegate.Builder safeModeBuilder = new SettingsToggleAdapterDelegate.Builder().setSettings(this.appSettings.wdw().wdwBackground());
                safeModeBuilder.title = getString(R.string.settings_display_wrong_way_safe_mode_lbl);
                safeModeBuilder.subtitle = getString(R.string.settings_display_wrong_way_safe_mode_msg);
                // This repeats the condition of the enclosing if, so it is true here unless the
                // settings change between the two reads.
                safeModeBuilder.enabled = this.appSettings.wdw().wdwEnabled().get().booleanValue() && this.applyRxSchedulers.isUsable();
                safeModeBuilder.valueSource = new SafeModeValueProvider(this);
                safeModeBuilder.listener = new SafeModeToggleListener(this);
                optionalItem = safeModeBuilder.build();
            } else {
                SettingsAdapterDelegate.SettingsRowBuilder permissionBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
                permissionBuilder.title = getString(R.string.settings_display_wrong_way_notifications_permission);
                Context requireContext = requireContext();
                permissionBuilder.titleColor = ViewUtils.getThemeColor(requireContext, R.attr.general_link_text_color);
                permissionBuilder.showExtraPadding = true;
                // This is already known to be true inside this branch, so the row is built in its
                // active state.
                permissionBuilder.enabled = this.appSettings.wdw().wdwEnabled().get();
                permissionBuilder.clickListener = new WrongWayPermissionClickListener(this);
                optionalItem = permissionBuilder.build();
            }
        } else {
            // A null here leaves only the header, the warning toggle and the footer.
            optionalItem = null;
        }
        items[2] = optionalItem;
        items[3] = new FooterAdapterDelegate.FooterModel();
        // Null entries are removed before the adapter receives the list.
        listAdapter.setItems(kotlin.collections.CollectionsKt.listOfNotNull(items));
    }

    /**
     * Called both by the direct toggle and by the granted GPS callback. The final refresh adds or
     * removes the optional row; for example, passing false drops slot 2.
     */
    public static final void setWrongWayEnabled(WrongWaySettingsFragment fragment, boolean enabled) {
        fragment.appSettings.wdw().wdwEnabled().set(Boolean.valueOf(enabled));
        fragment.trackingService.onWrongWayWarningToggled(enabled);
        fragment.refresh();
    }
}
