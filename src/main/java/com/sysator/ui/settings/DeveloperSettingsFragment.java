/*
 * Developer settings screen that edits scale factors and a navigation demo speed, toggles debug
 * preferences, controls the location-log save and replay files, and shows three remote
 * configuration JSON documents. The text fields are filled from settings on first creation and are
 * parsed and written back only in clearChildren. The switches write their preferences at once.
 * Handlers whose change needs a fresh process set restartRecommended, and clearChildren then
 * schedules a relaunch of the host activity and exits the process. Saving a log and replaying a
 * log are kept exclusive, because each path deletes the other's file before it takes effect.
 */
package com.sysator.ui.settings;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.config.ConfigService;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.ViewUtils;
import com.sysator.h.file.FileUtils;
import com.sysator.rx.util.RxConverters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import org.json.JSONObject;

public class DeveloperSettingsFragment extends NFragment {

    /**
     * Set by handlers whose change only applies after a restart, and read once in clearChildren,
     * where true relaunches the app. Nothing in this class resets it to false.
     */
    boolean restartRecommended = false;

    /**
     * Source of the support, ads and SDK configuration streams shown at the bottom of the screen;
     * injected in onAttach.
     */
    @Inject
    ConfigService remoteConfigService;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ui_scale_et)
    EditText uiScaleEt;

    @BindView(R.id.cor3_scale_et)
    EditText cor3ScaleEt;

    @BindView(R.id.navigation_demo_speed)
    EditText navDemoSpeedEt;

    @BindView(R.id.replay_log_txt)
    TextView replayLogTxt;

    @BindView(R.id.save_logs_switch)
    SwitchCompat saveLogsSwitch;

    @BindView(R.id.show_debug_text_switch)
    SwitchCompat showDebugTextSwitch;

    @BindView(R.id.use_debug_ads_poi_switch)
    SwitchCompat showDebugAdsPoi;

    @BindView(R.id.remote_config_support_txt)
    TextView remoteConfigSupport;

    @BindView(R.id.remote_config_ads_txt)
    TextView remoteConfigAds;

    @BindView(R.id.remote_config_sdks_txt)
    TextView remoteConfigSdks;

    @BindView(R.id.simulate_version_update_switch)
    SwitchCompat simulateVersionUpdateSwitch;

    @Override
    public final int getLayoutResId() {
        return R.layout.developer_fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Injection happens here, before onViewCreated, so remoteConfigService is set before the
        // subscriptions there read it.
        Application.getInstance().component.inject(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException here.
        AppCompatActivity parentActivity = (AppCompatActivity) getActivity();
        parentActivity.setSupportActionBar(toolbar);

        ActionBar actionBar = parentActivity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Developer settings");
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        // The fields are filled only on first creation. After a restore, the EditTexts keep the
        // text the user had typed instead of being reset to the stored values.
        if (savedInstanceState == null) {
            uiScaleEt.setText(String.format("%s", appSettings.general().uiScaleFactor().get()));
            cor3ScaleEt.setText(String.format("%s", appSettings.general().cor3ScaleFactor().get()));
            navDemoSpeedEt.setText(String.format("%s", preferenceGroups.debug().navDemoSpeed().get()));
        }

        // Runs before the save-logs listener is attached, so syncing the switch from the file
        // state does not call onSaveLogsChanged and create or delete files.
        updateViews();

        saveLogsSwitch.setOnCheckedChangeListener((button, checked) -> onSaveLogsChanged(button, checked));

        // The checked state is set before the listener is attached, so this initial sync does not
        // write the preference back.
        showDebugTextSwitch.setChecked(preferenceGroups.debug().debugText().get());
        showDebugTextSwitch.setOnCheckedChangeListener((button, checked) -> onShowDebugTextChanged(button, checked));

        showDebugAdsPoi.setChecked(preferenceGroups.debug().debugAdsPoi().get());
        showDebugAdsPoi.setOnCheckedChangeListener((button, checked) -> onShowDebugAdsChanged(button, checked));

        // This switch starts from its layout state; no stored value is read to preset it.
        simulateVersionUpdateSwitch.setOnCheckedChangeListener((button, checked) -> onSimulateVersionUpdateChanged(button, checked));

        // first() takes only the first value each stream emits, so config changes made while the
        // screen is open are not shown. A null JSON object shows an error text instead of the
        // config.
        RxConverters.toV1Observable2(remoteConfigService.observeSupportConfig())
                .first()
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::showSupportConfig);

        RxConverters.toV1Observable2(remoteConfigService.observeAdsConfig())
                .first()
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::showAdsConfig);

        RxConverters.toV1Observable2(remoteConfigService.observeSdksConfig())
                .first()
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::showSdksConfig);
    }

    /**
     * Turning the switch on or off changes files through prepareLogFiles. The switch is then
     * resynced from what is actually on disk.
     */
    private void onSaveLogsChanged(final CompoundButton button, final boolean checked) {
        prepareLogFiles(checked);
        updateViews();
        restartRecommended = true;
    }

    /**
     * Applies without a restart, so restartRecommended is left unchanged.
     */
    private void onShowDebugTextChanged(final CompoundButton button, final boolean checked) {
        preferenceGroups.debug().debugText().set(checked);
    }

    private void onShowDebugAdsChanged(final CompoundButton button, final boolean checked) {
        preferenceGroups.debug().debugAdsPoi().set(checked);
        restartRecommended = true;
    }

    private void onSimulateVersionUpdateChanged(final CompoundButton button, final boolean checked) {
        // When checked, an empty string is stored as the last app version; when unchecked, the
        // launch version string resource is stored.
        preferenceGroups.support().lastAppVersion().set(checked ? "" : resourceReader.getString(R.string.moca_launch_version));

        restartRecommended = true;
    }

    private void showSupportConfig(final JSONObject config) {
        remoteConfigSupport.setText(config == null ? "invalid JSON on support remote config!!!" : config.toString());
    }

    private void showAdsConfig(final JSONObject config) {
        remoteConfigAds.setText(config == null ? "invalid JSON on advertisement remote config!!!" : config.toString());
    }

    private void showSdksConfig(final JSONObject config) {
        remoteConfigSdks.setText(config == null ? "invalid JSON on SDKs remote config!!!" : config.toString());
    }

    /**
     * Both views are derived from files on disk through locationLog, so calling this after any
     * file change keeps the switch and the button text in step.
     */
    private void updateViews() {
        saveLogsSwitch.setChecked(locationLog.hasSavedLog());
        replayLogTxt.setText(locationLog.hasReadableLog() ? "Stop log replay" : "Select log to replay");
    }

    @OnClick
    void onReplayBtnClicked() {
        // A readable log means a replay is set up, so the button toggles between clearing that
        // file and picking a new one.
        if (locationLog.hasReadableLog()) {
            // already replaying - remove replay file and restart
            FileUtils.deleteFile(locationLog.getReadLogPath());
            restartRecommended = true;
            updateViews();
        } else {
            // ask for file
            Intent chooseFile;
            Intent intent;
            chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
            chooseFile.setType("*/*");
            chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
            intent = Intent.createChooser(chooseFile, "Select a log file to replay");

            // A result code other than RESULT_OK throws inside map, which ends the stream in
            // onReplayLogFailed. Otherwise replayLog copies the chosen Uri on the io scheduler
            // before onReplayLogLoaded receives it, and an exception thrown during the copy also
            // ends in onReplayLogFailed.
            activityLauncher.launchIntent(intent)
                    .observeOn(rx.schedulers.Schedulers.io())
                    .map(result -> {
                        if (result.resultCode != Activity.RESULT_OK) {
                            throw new RuntimeException("Unable to open file");
                        }
                        return result.data.getData();
                    }).toObservable()
                    .doOnNext(o -> replayLog(o))
                    .compose(applySchedulers())
                    .subscribe(o -> onReplayLogLoaded(o), e -> onReplayLogFailed(e));
        }
    }

    /**
     * Copies the picked content Uri to the read-log path. Saving is switched off first through
     * prepareLogFiles(false), so a replay and a saved log never exist together. IOExceptions are
     * rethrown unchecked so the Rx chain reports them, while errors during close are only printed.
     */
    private void replayLog(final Uri o) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = Application.getInstance().getContentResolver().openInputStream(o);
            if (inputStream == null) {
                throw new RuntimeException("Unable to open uri");
            }
            prepareLogFiles(false);

            FileUtils.makeDir(locationLog.getLogDirectory());
            FileUtils.deleteFile(locationLog.getReadLogPath());
            File outFile = new File(locationLog.getReadLogPath());

            outputStream = new FileOutputStream(outFile);

            // Copies in 4096-byte chunks until read returns -1. Only the first len bytes of each
            // chunk are written, so a short final read of 100 bytes writes exactly 100.
            byte[] buf = new byte[4096];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * May run after the view is destroyed, so the view update and the toast are guarded by null
     * checks on the view and the context.
     */
    private void onReplayLogLoaded(final Uri uri) {
        restartRecommended = true;
        if (getView() != null) {
            updateViews();
        }

        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, uri.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like onReplayLogLoaded but leaves restartRecommended unchanged. The toast shows the
     * exception text, for example the "Unable to open file" error when the picker returns without
     * RESULT_OK.
     */
    private void onReplayLogFailed(final Throwable e) {
        if (getView() != null) {
            updateViews();
        }

        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick
    void onRemoteConfigSupportClick() {
        // Toggles between GONE and VISIBLE; a view that is INVISIBLE becomes GONE.
        remoteConfigSupport.setVisibility(remoteConfigSupport.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    @OnClick
    void onRemoteConfigAdsClick() {
        remoteConfigAds.setVisibility(remoteConfigAds.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    @OnClick
    void onRemoteConfigSdksClick() {
        remoteConfigSdks.setVisibility(remoteConfigSdks.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Commits the text fields. An unparsable or out-of-range entry leaves its stored setting
     * unchanged. The activity is recreated when the UI scale changed, and the whole process is
     * restarted when a restart was recommended.
     */
    @Override
    public final void clearChildren() {
        super.clearChildren();

        boolean changedUiScale = false;
        Float uiScale = parseScale(uiScaleEt);
        if (uiScale != null) {
            // The comparison runs before set; comparing afterwards would always find the values
            // equal. For example, stored 1.0 and typed 1.5 give changedUiScale true.
            changedUiScale = !uiScale.equals(appSettings.general().uiScaleFactor().get());
            appSettings.general().uiScaleFactor().set(uiScale);
        }

        Float scale = parseScale(cor3ScaleEt);
        if (scale != null) {
            appSettings.general().cor3ScaleFactor().set(scale);
        }

        Float speed = parseSpeed(navDemoSpeedEt);
        if (speed != null) {
            preferenceGroups.debug().navDemoSpeed().set(speed);
        }

        if (changedUiScale) {
            getActivity().recreate();
        }

        // Schedules the same activity class to start about 100 ms later through AlarmManager, then
        // ends the process with System.exit so a new process starts with the changed files and
        // preferences. FLAG_CANCEL_CURRENT replaces any pending intent already registered under
        // request code 223344.
        if (restartRecommended) {
            Intent intent = new Intent(getContext(), getActivity().getClass());
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(getContext(), 223344, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
            System.exit(0);
        }
    }

    /**
     * Returns the typed value when it is a number of at least 0.1, with no upper bound; otherwise
     * it returns null. For example, "0.05" gives null and "12" gives 12.0, while "abc" or an empty
     * field throws NumberFormatException and gives null.
     */
    private static Float parseSpeed(final EditText editText) {
        try {
            Float value = Float.valueOf(editText.getText().toString());
            if (!value.isNaN() && 0.1F <= value) {
                return value;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /**
     * Same as parseSpeed but bounded to 0.1 through 5.0 inclusive: "5" gives 5.0, "5.1" gives null
     * and "0.1" gives 0.1.
     */
    private static Float parseScale(final EditText editText) {
        try {
            Float value = Float.valueOf(editText.getText().toString());
            if (!value.isNaN() && 0.1F <= value && value <= 5.0F) {
                return value;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /**
     * With save true, makes sure the log directory exists, creates an empty file at the save-log
     * path if none exists and deletes any replay file. With save false, deletes the save-log path,
     * passing it once as a String and once as a File.
     */
    private void prepareLogFiles(final boolean save) {
        if (save) {
            File logDir = new File(locationLog.getLogDirectory());
            if (!logDir.exists()) {
                getTag();
                new StringBuilder("Created dir: ").append(FileUtils.makeDir(logDir));
            }

            File nomedia = new File(locationLog.getSaveLogPath());
            if (!nomedia.exists()) {
                try {
                    new FileOutputStream(nomedia).close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            FileUtils.deleteFile(locationLog.getReadLogPath());
        } else {
            FileUtils.deleteFile(locationLog.getSaveLogPath());

            File logFile = new File(locationLog.getSaveLogPath());
            FileUtils.deleteFile(logFile);
        }
    }

}
