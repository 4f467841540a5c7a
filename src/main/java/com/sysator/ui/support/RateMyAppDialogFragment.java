/*
 * Shows a rate-the-app dialog with three choices: open the store listing and mark the app as
 * rated, send feedback, or put the prompt off. One "maybeLater" argument, built by newArguments,
 * decides which analytics view name is reported, whether the "maybe later" button is shown, and
 * whether leaving the dialog counts as postponing or as dismissing. Feedback goes either to the
 * in-app SendFeedbackFragment or, once the presenter has prepared an information file, to an email
 * chooser with that file attached; the presenter's support flow type picks the route. Most paths
 * end in requestDismiss.
 */
package com.sysator.ui.support;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.browser.BrowserListener;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.rx.util.RxUtils;

import java.io.File;

@nucleus5.factory.RequiresPresenter(value = SupportFragment2.class)
public class RateMyAppDialogFragment extends PresenterFragment<SupportFragment2> implements NFragment.Marker {

    @BindView(R.id.rate_app_positive) ViewGroup rateAppPositive;

    @BindView(R.id.rate_app_negative) ViewGroup rateAppNegative;

    @BindView(R.id.rate_app_maybe_later) ViewGroup rateAppMaybeLater;

    @BindView(com.batch.android.R.id.image) ImageView image;

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        // The same flag picks the view name: true gives RATE_APP, while false or a missing key
        // gives SUPPORT_RATE_APP.
        return getArguments().getBoolean("maybeLater", false) ? AnalyticsKeys.ViewName.RATE_APP : AnalyticsKeys.ViewName.SUPPORT_RATE_APP;
    }

    public static Bundle newArguments(boolean maybeLater) {
        // Pass this bundle as the fragment arguments, because the other methods read "maybeLater"
        // from them and fall back to false when it is missing.
        return new BundleArgs.BundleBuilder().putBoolean("maybeLater", maybeLater).bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout and fills the bound fields, so the bound views may be
        // touched only after this call.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        rateAppMaybeLater.setVisibility(getArguments().getBoolean("maybeLater", false) ? View.VISIBLE : View.GONE);
        // Rounds only the top corners, with a 2 dp radius converted to whole pixels for the
        // current screen density.
        jp.wasabeef.glide.transformations.RoundedCornersTransformation transformations = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(DisplayUtils.dpToPxRounded(2.0F, getContext()), 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
        com.bumptech.glide.load.resource.bitmap.CenterCrop drawableCrossFadeFactory = new com.bumptech.glide.load.resource.bitmap.CenterCrop();

        // In landscape the banner image is hidden and nothing is loaded into it.
        if (isLandscape()) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);

            // The center crop is applied first and the corner rounding second, in the order they
            // are passed to transforms.
            ImageLoader.getGlideComponent(getContext())
                    .asBitmap()
                    .load(R.drawable.ic_rate_us_msg_android)
                    .transforms(drawableCrossFadeFactory, transformations)
                    .into(image);
        }
        return view;
    }

    @OnClick(R.id.rate_app_positive) void rateApp() {
        // fall back to the store web page when the store app can't be opened
        if (!intentLauncher.openAppStorePage(Application.getInstance().getPackageName())) {
            // The web URL is built from the running package name, so it opens this app's own
            // listing.
            intentLauncher.openUrl("https://play.google.com/store/apps/details?id=" + Application.getInstance().getPackageName(),
                    (BrowserListener) null);
        }
        // The app is marked as rated whichever page opened; the click is then tracked and the
        // dialog closed.
        getPresenter().supportService.markRated();
        trackingService.trackRateAppClicked();
        requestDismiss();
    }

    @OnClick(R.id.dialog_root) protected void onDialogRootClick() {
        // A tap on the dialog root counts as leaving, so it is reported through handleDismiss the
        // same way as a back press before the dialog closes.
        handleDismiss();
        requestDismiss();
    }

    @Override
    public final boolean onBackPressed() {
        // The outcome is tracked before the superclass handles back, and the superclass result is
        // returned unchanged.
        handleDismiss();
        return super.onBackPressed();
    }

    private void handleDismiss() {
        // With the flag set, leaving counts as "maybe later": the presenter is refreshed and the
        // postponement tracked. Without it, only a dismissal is tracked.
        if (getArguments().getBoolean("maybeLater", false)) {
            getPresenter().refresh();
            trackingService.trackRateAppMaybeLater();
        } else {
            trackingService.trackRateAppDismissed();
        }
    }

    @OnClick(R.id.rate_app_negative) void sendFeedback() {
        // Feedback is marked as given before the route is chosen, so it stays recorded even if the
        // email route never produces a file.
        getPresenter().supportService.markFeedbackGiven();
        if (SupportManager.FlowType.ZENDESK == getPresenter().getStatus()) {
            // In the ZENDESK flow the in-app form replaces this dialog on the back stack, and no
            // file or email is involved.
            openFragment(SendFeedbackFragment.class, null, FragmentNavigator.BackStackPolicy.REPLACE);
        } else {
            // The chooser title is read here on the calling thread and captured by the subscriber
            // for later use.
            final String chooserTitle = resourceReader.getString(R.string.moca_support_contact_us);
            // The argument is true only for the EMAIL flow. first() takes a single file, errors
            // pass through RxUtils.emptyOnError, and sendFeedbackEmail runs only if a file is
            // emitted.
            getPresenter().supportService
                    .prepareInformationFile(SupportManager.FlowType.EMAIL == getPresenter().getStatus())
                    .first()
                    .compose(applySchedulersWithLifecycle())
                    .compose(RxUtils.emptyOnError())
                    .subscribe(file ->  {
                                sendFeedbackEmail(chooserTitle, file);
                            }
                    );
        }
        // Tracked as soon as the button is tapped, before any asynchronous file work has finished.
        trackingService.trackFeedbackClicked();
    }

    private void sendFeedbackEmail(final String chooserTitle, final File informationFile) {
        final Context context = Application.getInstance();

        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app; otherwise getUriForFile throws IllegalArgumentException.
        final Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", informationFile);
        final String feedbackEmailSubject = context.getString(R.string.feedback_email_subject);
        final String feedbackEmailBody = context.getString(R.string.feedback_email_body);

        // The body resource is parsed as HTML before it is sent, and no recipient is passed. The
        // dialog closes right after the chooser is launched.
        intentLauncher.sendEmail(chooserTitle, null, feedbackEmailSubject, Html.fromHtml(feedbackEmailBody), fileUri);
        requestDismiss();
    }

    @OnClick(R.id.rate_app_maybe_later) void setMaybeLater() {
        // Does the same as the "maybe later" branch of handleDismiss, then closes the dialog.
        getPresenter().refresh();
        trackingService.trackRateAppMaybeLater();
        requestDismiss();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.rate_my_app_dialog_fragment;
    }
}
