/*
 * Connects a DeveloperSettingsFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's fields and attaches click listeners that call the fragment's
 * handler methods; unbind reverses all of this. The fragment's view fields hold null until this
 * constructor runs and again after unbind.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class DeveloperSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields. Setting it to null marks the bindings as
     * cleared, which is how a second unbind call is detected.
     */
    private DeveloperSettingsFragment target;

    /**
     * These click views have no matching fragment fields, so they are kept here for unbind to
     * detach their listeners.
     */
    private View replayLogBtn;
    private View remoteConfigSupportBtn;
    private View remoteConfigAdsBtn;
    private View remoteConfigSdksBtn;

    public DeveloperSettingsFragment_ViewBinding(final DeveloperSettingsFragment target, View source) {
        this.target = target;

        // Each lookup also checks the view's type. A missing id or a view of another class makes
        // Butterknife throw, with the quoted field name in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.uiScaleEt = Utils.findRequiredViewAsType(source, R.id.ui_scale_et, "field 'uiScaleEt'", EditText.class);
        target.cor3ScaleEt = Utils.findRequiredViewAsType(source, R.id.cor3_scale_et, "field 'cor3ScaleEt'", EditText.class);
        target.navDemoSpeedEt = Utils.findRequiredViewAsType(source, R.id.navigation_demo_speed, "field 'navDemoSpeedEt'", EditText.class);
        target.replayLogTxt = Utils.findRequiredViewAsType(source, R.id.replay_log_txt, "field 'replayLogTxt'", TextView.class);
        target.saveLogsSwitch = Utils.findRequiredViewAsType(source, R.id.save_logs_switch, "field 'saveLogsSwitch'", SwitchCompat.class);
        target.showDebugTextSwitch = Utils.findRequiredViewAsType(source, R.id.show_debug_text_switch, "field 'showDebugTextSwitch'", SwitchCompat.class);
        target.showDebugAdsPoi = Utils.findRequiredViewAsType(source, R.id.use_debug_ads_poi_switch, "field 'showDebugAdsPoi'", SwitchCompat.class);
        target.remoteConfigSupport = Utils.findRequiredViewAsType(source, R.id.remote_config_support_txt, "field 'remoteConfigSupport'", TextView.class);
        target.remoteConfigAds = Utils.findRequiredViewAsType(source, R.id.remote_config_ads_txt, "field 'remoteConfigAds'", TextView.class);
        target.remoteConfigSdks = Utils.findRequiredViewAsType(source, R.id.remote_config_sdks_txt, "field 'remoteConfigSdks'", TextView.class);
        target.simulateVersionUpdateSwitch = Utils.findRequiredViewAsType(source, R.id.simulate_version_update_switch, "field 'simulateVersionUpdateSwitch'", SwitchCompat.class);

        // This view is what triggers onReplayBtnClicked, because the fragment's @OnClick names no
        // id of its own.
        replayLogBtn = Utils.findRequiredView(source, R.id.replay_log_btn, "method 'onReplayBtnClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
        // file picker twice.
        replayLogBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onReplayBtnClicked();
            }
        });

        // Each of the three remote config buttons toggles the visibility of its matching text view
        // through a fragment method.
        remoteConfigSupportBtn = Utils.findRequiredView(source, R.id.remote_config_support_btn, "method 'onRemoteConfigSupportClick'");
        remoteConfigSupportBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRemoteConfigSupportClick();
            }
        });

        remoteConfigAdsBtn = Utils.findRequiredView(source, R.id.remote_config_ads_btn, "method 'onRemoteConfigAdsClick'");
        remoteConfigAdsBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRemoteConfigAdsClick();
            }
        });

        remoteConfigSdksBtn = Utils.findRequiredView(source, R.id.remote_config_sdks_btn, "method 'onRemoteConfigSdksClick'");
        remoteConfigSdksBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRemoteConfigSdksClick();
            }
        });
    }

    @Override
    public void unbind() {
        final DeveloperSettingsFragment target = this.target;
        // Calling unbind a second time throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view references lets the destroyed view hierarchy be garbage collected while
        // the fragment instance lives on.
        target.toolbar = null;
        target.uiScaleEt = null;
        target.cor3ScaleEt = null;
        target.navDemoSpeedEt = null;
        target.replayLogTxt = null;
        target.saveLogsSwitch = null;
        target.showDebugTextSwitch = null;
        target.showDebugAdsPoi = null;
        target.remoteConfigSupport = null;
        target.remoteConfigAds = null;
        target.remoteConfigSdks = null;
        target.simulateVersionUpdateSwitch = null;

        // Listeners are removed so that a late click cannot call into the fragment after its
        // fields are null.
        replayLogBtn.setOnClickListener(null);
        replayLogBtn = null;
        remoteConfigSupportBtn.setOnClickListener(null);
        remoteConfigSupportBtn = null;
        remoteConfigAdsBtn.setOnClickListener(null);
        remoteConfigAdsBtn = null;
        remoteConfigSdksBtn.setOnClickListener(null);
        remoteConfigSdksBtn = null;
    }
}
