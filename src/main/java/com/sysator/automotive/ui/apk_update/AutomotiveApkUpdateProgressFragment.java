/*
 * Download progress screen for an APK update, driven by AutomotiveApkUpdateProgressPresenter
 * through the ProgressView callbacks. onProgress moves the progress bar. When the progress carries
 * a Restriction, onProgress switches to the error screen, passing the matching message resource
 * under "message_key". onError takes the downloaded file's path, starts an INSTALL_PACKAGE intent
 * for it, and then dismisses. The cancel button opens a confirmation dialog; the answer comes back
 * through onPendingResult, and an "exit_popup" key dismisses this screen.
 */
package com.sysator.automotive.ui.apk_update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.fragments.AutomotiveDialogMessage;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.services.update.ApkDownloadProgress;
import com.sysator.common.services.update.Restriction;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.views.RoundedProgressView;
import com.sysator.util.BundleArgs;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import javax.inject.Inject;

/**
 * The annotation names the presenter class that the nucleus framework creates and attaches to this
 * view.
 */
@nucleus5.factory.RequiresPresenter(
        value = AutomotiveApkUpdateProgressPresenter.class
)
public final class AutomotiveApkUpdateProgressFragment extends PresenterFragment<AutomotiveApkUpdateProgressPresenter> implements AutomotiveApkUpdateProgressPresenter.ProgressView {

    public static final ProgressFragmentCompanion companion = new ProgressFragmentCompanion((byte) 0);

    @Inject public AutomotiveIllustrations automotiveIllustrations;

    /**
     * Typed as a plain View, because only a click listener is set on it.
     */
    @BindView(R.id.cancel_button) public View cancelButton;

    @BindView(R.id.progress_bar) public RoundedProgressView progressBar;

    @BindView(R.id.illustration) public ImageView illustration;

    public AutomotiveApkUpdateProgressFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        super.onAttach(activity);
        // Injection happens in onAttach, so automotiveIllustrations is available when
        // onViewCreated picks the download illustration.
        Application.getComponent().inject(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        illustration.setImageResource(automotiveIllustrations.getDownloadIllustration());
        View button = cancelButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        }

        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The confirmation dialog gets two options. Cancel carries no key. Yes carries
                // "exit_popup", the key onPendingResult looks for when the dialog's result
                // arrives.
                AutomotiveDialogMessage.MessageArgs.Builder builder = AutomotiveDialogMessage.builder();
                builder.titleRes = R.string.apk_update_download_confirmation_title;
                builder.subtitleRes = R.string.apk_update_download_confirmation_msg;
                openFragment(AutomotiveDialogMessage.class, AutomotiveDialogMessage.onProgress(builder.addOption(getString(R.string.cancel_btn_uppercase)).addOption(getString(R.string.yes_btn_uppercase), "exit_popup").build()));
            }
        }));
    }


    @Override
    public void onProgress(ApkDownloadProgress downloadProgress) {
        Intrinsics.checkParameterIsNotNull(downloadProgress, "downloadProgress");
        RoundedProgressView progressView = progressBar;
        if (progressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        // The percentage is applied before the error check, so the bar shows the last reported
        // value even when the download failed.
        progressView.setProgress(downloadProgress.percentage);
        Restriction error = downloadProgress.error;
        // A null error means the download is still in progress, and only the bar is updated.
        if (error != null) {
            // This starting value is always overwritten: each case assigns a message, and the
            // default case throws.
            int message = 0;
            // Every Restriction constant must have a case here; any other value throws
            // NoWhenBranchMatchedException.
            switch(error) {
                case GENERIC:
                    message = R.string.apk_update_download_failed;
                    break;
                case NO_INTERNET:
                    message = R.string.apk_update_download_failed_network_unavailable;
                    break;
                case INSUFFICIENT_SPACE:
                    message = R.string.apk_update_download_failed_storage_full;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // This fragment is handed to the fragment manager before the error screen is opened
            // with REPLACE.
            nFragmentManager.addFragment((NFragment) this);
            AutomotiveApkUpdateErrorFragment.ErrorFragmentCompanion errorCompanion = AutomotiveApkUpdateErrorFragment.companion;
            // "message_key" is the same key the error fragment reads. For example, NO_INTERNET
            // arrives there as the network-unavailable string.
            Bundle bundle = (new BundleArgs.BundleBuilder()).putInt("message_key", message).bundle;

            // The check throws if the builder returned a null bundle.
            Intrinsics.checkExpressionValueIsNotNull(bundle, "BundleUtils.BundleBuilde\u2026AGE_KEY, message).build()");
            openFragment(AutomotiveApkUpdateErrorFragment.class,
                    bundle,
                    FragmentNavigator.BackStackPolicy.REPLACE);
        }
    }

    /**
     * Builds an INSTALL_PACKAGE intent for the file at filePath, starts it, and closes this
     * screen.
     */
    @Override
    public void onError(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        Intent installIntent = new Intent("android.intent.action.INSTALL_PACKAGE");
        if (Build.VERSION.SDK_INT < 24) {
            File apkFile = new File(filePath);
            File apkParent = apkFile.getParentFile();
            if (apkParent != null) {
                apkParent.setExecutable(true, false);
            }

            apkFile.setReadable(true, false);
            installIntent.setData(Uri.fromFile(apkFile));
        } else {
            Context context = this.requireContext();
            Context packageContext = this.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(packageContext, "requireContext()");
            installIntent.setDataAndType(FileProvider.getUriForFile(context,
                    packageContext.getPackageName() + ".fileprovider",
                    new File(filePath)),
                    "application/vnd.android.package-archive");
            installIntent.setFlags(268435457);
        }
        startActivity(installIntent);

        // The screen is dismissed right after the installer is launched, so returning from the
        // installer does not land back on the progress view.
        this.requestDismiss();
    }

    @Override
    public void onPendingResult(Bundle result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        super.onPendingResult(result);
        // Only the key's presence is checked, not its value. Results without "exit_popup", such as
        // from the cancel option, keep the download screen open.
        if (result.containsKey("exit_popup")) {
            requestDismiss();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_apk_download_layout;
    }


    public static final class ProgressFragmentCompanion {
        private ProgressFragmentCompanion() {
        }

        public ProgressFragmentCompanion(byte marker) {
            this();
        }
    }
}
