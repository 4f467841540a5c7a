/*
 * Shows the progress of the expansion-file download and turns each download state into a screen
 * with a message, image and buttons. onCreate prepares the download, onResume registers this
 * fragment as a listener and starts the download, and onPause stops it and unregisters, so
 * callbacks arrive only while the screen is in front. The manager reports through onProgress and
 * onStateChanged. Each screen is described by a StateViewBuilder whose show() rewrites the shared
 * state view, buttons and progress bar. On completion the service and notifications are stopped,
 * the splash is shown and the app is booted.
 */
package com.sysator.common.services.extension_files;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.views.OldEmptyStateView;
import com.sysator.ui.common.views.RoundedProgressView;

import rx.Single;

public class ExtensionFilesFragment extends NFragment implements ExtensionFilesManager.ProgressListener {

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by
     * ExtensionFilesFragment_ViewBinding.unbind, so these views are usable only between those
     * calls.
     */
    @BindView(R.id.expansion_files_progress_bar)
    RoundedProgressView progressBar;
    @BindView(R.id.empty_state_view)
    OldEmptyStateView stateView;
    @BindView(R.id.expansion_files_button2)
    TextView cancelButton;
    @BindView(R.id.expansion_files_button1)
    ViewGroup actionButton;
    @BindView(R.id.expansion_files_button1_text)
    TextView actionButtonText;
    @BindView(R.id.expansion_files_retry)
    ViewGroup retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before any view exists; starting the download is left
        // to onResume.
        extensionFilesManager.prepareDownload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.expansion_files_downloader, container, false);
        ButterKnife.bind(this, view);

        // Initial screen shown before the manager reports any state: a downloading message, the
        // progress bar and a cancel action, with the screen tracked for analytics.
        StateViewBuilder builder = new StateViewBuilder();
        builder.firstLineRes = R.string.state_downloading;
        builder.withActionButton(R.string.cancel_btn_lowercase, this::onCancelClicked);
        builder.progressVisible = true;
        builder.analyticsEvent = AnalyticsKeys.ViewName.ONBOARDING_OBB_DOWNLOAD;
        builder.show();

        return view;
    }

    private void onCancelClicked(View view) {
        cancelDownload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added before the download starts so the first state and progress
        // callbacks reach this fragment.
        extensionFilesManager.addListener(this);
        extensionFilesManager.startDownload(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopped before the listener is removed, mirroring the order in onResume; startDownload
        // is called again on the next onResume.
        extensionFilesManager.stopDownload(getContext());
        extensionFilesManager.removeListener(this);
    }

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.ONBOARDING_OBB_DOWNLOAD;
    }

    private void onDismissClicked(View view) {
        cancelDownload();
    }

    private void onSkipClicked(View view) {
        cancelDownload();
    }

    private void onLaterClicked(View view) {
        cancelDownload();
    }

    private void onAllowPermissionClicked(View view) {
        // Requests both storage permissions; the result is observed on the main thread and the
        // subscription is bound to the fragment's DESTROY event, so a result arriving after
        // destroy is not handled.
        activityLauncher.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).toObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY))
                .compose(RxUtils.emptyOnError())
                .subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(ActivityLauncher.PermissionResult result) {
        // If any permission is refused nothing changes and the permission screen stays, so the
        // user can tap its button again.
        if (result.allGranted) {
            extensionFilesManager.startDownloadIfAllowed();
        }
    }

    private void onNavigationClicked(View view) {
        cancelDownload();
    }

    private void cancelDownload() {
        extensionFilesManager.cancelDownload();
    }

    @Override
    public final void onStateChanged(int messageRes, int state) {
        // Any non-completed state with a message first gets a generic screen with that message,
        // progress and a cancel action. The branches below then replace it with a state-specific
        // screen, so the generic one remains only for DOWNLOADING, for codes without a branch, and
        // when storage permission is already granted.
        if (state != ExtensionFilesManager.DownloadState.COMPLETED && messageRes != 0) {
            StateViewBuilder builder = new StateViewBuilder();
            builder.firstLineRes = messageRes;
            builder.withActionButton(R.string.cancel_btn_lowercase, this::onDismissClicked);
            builder.progressVisible = true;
            builder.show();
        }

        // Error screen whose OK button cancels the download through onNavigationClicked.
        if (state == ExtensionFilesManager.DownloadState.GOOGLE_PLAY_ERROR) {
            StateViewBuilder builder = new StateViewBuilder();
            builder.imageRes = R.drawable.ic_obb_error;
            builder.firstLineRes = messageRes;
            builder.withActionButton(R.string.ok_btn, this::onNavigationClicked);
            builder.analyticsEvent = AnalyticsKeys.ViewName.ONBOARDING_OBB_DOWNLOAD_ERROR_GOOGLE_PLAY;
            builder.show();

        } else if (state == ExtensionFilesManager.DownloadState.NEED_STORAGE_PERMISSION) {
            // If the permission is already held when this state arrives, the download is restarted
            // instead of asking again.
            if (extensionFilesManager.hasStoragePermission()) {
                extensionFilesManager.startDownloadIfAllowed();
            } else {
                StateViewBuilder builder = new StateViewBuilder();
                builder.imageRes = R.drawable.ic_obb_storage_permission;
                builder.firstLineRes = R.string.storage_permission_title;
                builder.secondLineRes = R.string.storage_permission_msg;
                builder.withActionButton(R.string.allow_btn, this::onAllowPermissionClicked);
                builder.analyticsEvent = AnalyticsKeys.ViewName.ONBOARDING_STORAGE_PERMISSION;
                builder.show();
            }

        } else if (state == ExtensionFilesManager.DownloadState.NEED_MOBILE_DATA_CONFIRM) {
            // Continue resumes the download over mobile data; the extra cancel button pauses it
            // instead.
            StateViewBuilder builder = new StateViewBuilder();
            builder.firstLineRes = R.string.state_3g_permission;
            builder.withActionButton(R.string.continue_btn_lowercase, this::onContinueOn3g)
                    .withCancelButton(this::onPauseOn3g)
                    .show();

        } else if (state == ExtensionFilesManager.DownloadState.NEED_WIFI) {
            // Keeps the manager's message and the progress bar while offering Wi-Fi settings; the
            // cancel button cancels the download.
            StateViewBuilder builder = new StateViewBuilder();
            builder.firstLineRes = messageRes;
            builder.progressVisible = true;
            builder.withActionButton(R.string.settings_menu_btn, this::onOpenWifiSettings)
                    .withCancelButton(this::onSkipClicked)
                    .show();

        } else if (state == ExtensionFilesManager.DownloadState.NETWORK_UNAVAILABLE) {
            // No action button is set here, so show() hides it and only the retry and cancel
            // buttons appear.
            StateViewBuilder builder = new StateViewBuilder();
            builder.firstLineRes = R.string.state_paused_network_unavailable;
            builder.retryVisible = true;
            builder.retryListener = this::onResumeOnNetwork;
            builder.withCancelButton(this::onLaterClicked)
                    .show();
        } else if (state == ExtensionFilesManager.DownloadState.COMPLETED) {
            // new Handler() binds to the calling thread's Looper, so stopping the service and
            // clearing notifications runs as a later message, after this callback has returned.
            new Handler().post(this::stopServiceAndNotifications);
            // Then shows the splash with the DISMISS_EVERY_FRAGMENT back-stack policy and starts
            // the app boot.
            dialogController.showSplash(FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
            appBootManager.boot();
        }
    }

    /**
     * Called only through the Handler post in the COMPLETED branch of onStateChanged.
     */
    private void stopServiceAndNotifications() {
        // Stop the service as well
        ExtensionFilesDownloaderService.stopDownloader();
        // Also remove all notifications
        notificationManager.cancelAll();
    }

    @Override
    public final void onProgress(int percent) {
        // The manager reports whole percent while the bar takes a fraction, e.g. 45 becomes 0.45;
        // the float cast avoids integer division, which would give 0 for anything below 100.
        progressBar.setProgress(percent / (float) 100);
    }

    private void onPauseOn3g(View view) {
        extensionFilesManager.pauseDownload();
    }

    private void onContinueOn3g(View view) {
        extensionFilesManager.resumeDownload();
    }

    private void onResumeOnNetwork(View view) {
        // Retry button of the network-unavailable screen; the cancel button there calls
        // onLaterClicked instead.
        extensionFilesManager.retryDownload();
    }

    private void onOpenWifiSettings(View view) {
        // The activity is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Application.getInstance().startActivity(intent);
    }


    // Collects what the state view should show and applies it in show()
    final class StateViewBuilder {
        /**
         * Zero means no text for that line; the value is passed to the state view as is.
         */
        int firstLineRes = 0;
        int secondLineRes = 0;
        int imageRes = R.drawable.ic_obb_downloading;
        private int actionTextRes = 0;
        private View.OnClickListener actionListener = null;
        boolean retryVisible = false;
        View.OnClickListener retryListener = null;
        private boolean cancelVisible = false;
        private View.OnClickListener cancelListener = null;
        boolean progressVisible = false;
        AnalyticsKeys.ViewName analyticsEvent = null;

        public StateViewBuilder() {
        }

        public final StateViewBuilder withActionButton(int textRes, View.OnClickListener listener) {
            this.actionTextRes = textRes;
            this.actionListener = listener;
            return this;
        }

        /**
         * This is the only way to make the cancel button visible; without it show() hides the
         * button.
         */
        public final StateViewBuilder withCancelButton(View.OnClickListener listener) {
            this.cancelVisible = true;
            this.cancelListener = listener;
            return this;
        }

        /**
         * Every element is set on each call, so anything this builder leaves at its default is
         * hidden or reset and nothing carries over from the previous screen. The one exception is
         * the action button listener, which stays unchanged when a text is given with a null
         * listener.
         */
        final void show() {
            stateView.setFirstLine(this.firstLineRes);
            stateView.setSecondLine(this.secondLineRes);
            stateView.setImage(this.imageRes);
            if (this.actionTextRes != 0) {
                actionButtonText.setText(this.actionTextRes);
                actionButton.setVisibility(View.VISIBLE);
                if (this.actionListener != null) {
                    actionButton.setOnClickListener(this.actionListener);
                }
            } else {
                actionButton.setVisibility(View.GONE);
                actionButton.setOnClickListener(null);
            }
            retryButton.setVisibility(this.retryVisible ? View.VISIBLE : View.GONE);
            retryButton.setOnClickListener(this.retryVisible ? this.retryListener : null);
            cancelButton.setVisibility(this.cancelVisible ? View.VISIBLE : View.GONE);
            cancelButton.setOnClickListener(this.cancelVisible ? this.cancelListener : null);
            progressBar.setVisibility(this.progressVisible ? View.VISIBLE : View.GONE);
            // Only screens with an analytics event set are tracked, so the generic per-state
            // screen and the mobile-data, Wi-Fi and network screens are not tracked.
            if (analyticsEvent != null) {
                trackingService.trackScreen(analyticsEvent);
            }
        }
    }

}
