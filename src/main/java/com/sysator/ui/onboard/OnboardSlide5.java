/*
 * Last onboarding slide, which follows the install of the chosen map. It shows the map name and a
 * spinning satellites view. It then switches between the success, error and downloading layouts by
 * combining the installed check with the installation manager's running flag, and fills a progress
 * bar from the manager's state for this offer. The continue button accepts the license and retry
 * enqueues the offer again. Everything depends on the offer read from the arguments built by
 * createArguments.
 */
package com.sysator.ui.onboard;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.download.InstallationState;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.views.RoundedProgressView;
import com.sysator.util.BundleArgs;
import com.sysator.util.ViewAnimations;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;

import static com.sysator.util.ViewAnimations.getInterpolator;
import static com.sysator.util.ViewAnimations.interpolate;
import static com.sysator.util.ViewAnimations.lerp;

public class OnboardSlide5 extends NFragment
    implements OnboardSlidesFragment.SlideOffsetListener {

    @BindView(R.id.satellites)
    View satellites;

    @BindView(R.id.onboarding_gif)
    GifImageView onboardingGifView;

    @BindView(R.id.downloading_layout)
    View layoutLoading;

    @BindView(R.id.error_layout)
    View layoutError;

    @BindView(R.id.success_layout)
    View layoutSuccess;

    @BindView(R.id.progress_bar)
    RoundedProgressView progressBar;

    @BindView(R.id.map_name)
    TextView mapName;

    /**
     * Read from the arguments in onCreate. It may be null, and onStart handles that case
     * separately.
     */
    private StoreProduct offer;

    /**
     * Stores the offer under "offer", the same key onCreate reads back.
     */
    public static Bundle createArguments(StoreProduct offer) {

        return new BundleArgs.BundleBuilder()
            .putSerializable("offer", offer)
            .bundle;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.onboard_slide_5;
    }

    @Override
    public void onCreate(Bundle savedState) {

        super.onCreate(savedState);
        // getArguments() must not be null here, so the fragment needs arguments such as those from
        // createArguments.
        this.offer = (StoreProduct) getArguments().getSerializable("offer");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mapName.setText(offer == null ? null : offer.name);
		Application.getInstance();
        // Same rotation as on the map selector screen: one linear turn about the view's centre
        // every 12 seconds, repeated forever.
        final RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(12000L);
        satellites.startAnimation(anim);

    }

    @Override
    public void onStart() {

        super.onStart();

        // Without an offer, success is shown and no subscription starts; the progress stream would
        // otherwise read offer.id in matchesOffer.
        if (offer == null) {
            layoutSuccess.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            return;
        }

        // The visible layout follows the installed check and whether a download is running
        Observable.combineLatest(
                licensingApi.observeInstallStatusChanges()
                    .startWith((Void) null)
                    .switchMap(this::checkInstalled),
                installationManager.observeState()
                    .map(OnboardSlide5::isDownloading),
                OnboardSlide5::resolveState)
            .compose(applySchedulersWithLifecycle())
            .subscribe(this::updateState);

        // The progress stream keeps only manager states whose running product has this offer's id.
        // Its percentage goes through clampProgress before reaching the bar.
        installationManager.observeState()
            .filter(this::matchesOffer)
            .map(OnboardSlide5::progressOf)
            .map(OnboardSlide5::clampProgress)
            .asObservable()
            .compose(applySchedulersWithLifecycle())
            .subscribe(this::showProgress);
    }

    /**
     * The state comes from the combineLatest pipeline, which emits only after both inputs have
     * emitted. startWith(null) makes the installed check run once immediately, and switchMap drops
     * an older check when a new status change arrives.
     */
    private void updateState(LoadState state) {
        layoutSuccess.setVisibility(state.isContent() ? View.VISIBLE : View.GONE);
        layoutError.setVisibility(state instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        layoutLoading.setVisibility(state instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
    }

    private Boolean matchesOffer(InstallationState installationState) {
        // A state with no running product never matches, so the progress bar ignores idle states.
        return installationState.runningProduct!=null && installationState.runningProduct.getId() == offer.id;
    }

    private static Float progressOf(InstallationState installationState) {
        return installationState.runningPercentage;
    }

    private static Float clampProgress(Float progress) {
        return ViewAnimations.clampFraction(0.01f, progress.floatValue());
    }

    private void showProgress(float progress) {
        progressBar.setProgress(progress);
    }

    private Observable<Boolean> checkInstalled(Void trigger) {
        return licensingApi
            .getOffers()
            .toList()
            .map(OnboardSlide5::allInstalled);

    }

    /**
     * An empty list counts as not installed, so with no offers the slide shows loading or error
     * instead of success. Example: [INSTALLED, INSTALLED] gives true; [INSTALLED, anything else]
     * gives false.
     */
    private static Boolean allInstalled(List<Offer> offers) {

        if (offers.isEmpty()) {
            return Boolean.FALSE;
        }

        for (Offer installedOffers : offers) {
            if (installedOffers.getOfferState() != ProductOffer.InstallStatus.INSTALLED) {
                return Boolean.FALSE;
            }
        }

        return Boolean.TRUE;
    }

    private static Boolean isDownloading(InstallationState installationState) {
        return installationState.running;
    }

    /**
     * Installed takes priority over downloading. Installed shows success, otherwise a running
     * download shows loading, and neither shows error. Example: installed false and downloading
     * true give the loading layout.
     */
    private static LoadState resolveState(Boolean installed, Boolean downloading) {

        if (installed) {
            return LoadState.contentEmpty();
        }

        if (downloading) {
            return LoadState.loadingEmpty();
        }

        return LoadState.errorEmpty();

    }

    /**
     * The binding attaches this to continue_btn.
     */
    @OnClick
    void onGoToMapClicked() {
		startupFlowController.acceptLicense();
    }

    @OnClick
    void onRetryClicked() {
        // Hands installationManager.enqueueFirst a new Offer that wraps this slide's offer; the
        // binding attaches this to retry_btn.
        installationManager.enqueueFirst(new Offer(offer));
    }

    @Override
    public final void onSlideOffset(float offset) {

        // getView() is null before the view exists and after it is destroyed, and offsets in that
        // window are ignored.
        final View view = getView();

        if (view != null) {

            // Unlike the text slides, 1 + offset is not capped here. Offset -1 gives a shift of
            // 20% of the height with alpha 0, offset -0.5 gives 0.5, and offset 0 gives the final
            // place.
            view.setTranslationY(interpolate(view.getHeight() * 0.20f, 0, 1 + offset, getInterpolator()));
            view.setAlpha(lerp(0, 1, 1 + offset));
        }
    }
}
