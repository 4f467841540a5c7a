/*
 * Runs the first onboarding screen. A satellites view spins while the presenter looks up a map
 * offer for the user's location. The presenter reports back through the MapSelectorView callbacks:
 * showOffer switches the layout, and after the proceed tap asks the presenter to install, one of
 * showSlides, showStore or showMobileDataWarning decides the next screen. Results from the map
 * catalog and from the warning dialog return through onPendingResult. There a picked map is fed
 * into the presenter's detectedOffer subject, so it is shown through the same showOffer path as a
 * detected one.
 */
package com.sysator.ui.onboard;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.store.MobileDataWarningDialog;
import com.sysator.ui.store.NoSpaceDialog;
import com.sysator.ui.store.StoreLoadOsmCatalogFragment;

import java.util.ArrayList;
import java.util.Collections;

import pl.droidsonroids.gif.GifImageView;

/**
 * Nucleus creates an OnboardMapSelectorPresenter for this fragment, and getPresenter() returns
 * that instance.
 */
@nucleus5.factory.RequiresPresenter(value = OnboardMapSelectorPresenter.class)
public class OnboardMapSelectorFragment extends PresenterFragment<OnboardMapSelectorPresenter>
    implements OnboardMapSelectorPresenter.MapSelectorView {

	/**
	 * OnboardMapSelectorFragment_ViewBinding assigns these fields when the view is bound and sets
	 * them back to null on unbind.
	 */
	@BindView(R.id.satellites)
    View satellites;

	@BindView(R.id.onboarding_gif)
	GifImageView onboardingGifView;

    @BindView(R.id.finding_location)
    View findingLocation;

    @BindView(R.id.proceed_btn)
    View proceedBtn;

    @BindView(R.id.map_choose_btn)
    View mapChooseBtn;

    @BindView(R.id.map_name)
    TextView mapName;

    @BindView(R.id.another_map)
    TextView anotherMapBtn;

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.ONBOARDING_WELCOME_SCREEN;
    }

    public final int getStep() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.onboard_map_selector_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

		Application.getInstance();
        // The rotation pivots on the view's own centre (0.5, 0.5 relative to itself) and makes one
        // full linear turn every 12 seconds, repeating forever.
        final RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(12000L);
        satellites.startAnimation(anim);

    }

    @Override
    public void showOffer(StoreProduct offer) {

        // Any result, including null, ends the searching state. With an offer, proceed and
        // another-map are visible and choose-map is gone. With null, proceed is gone, choose-map
        // is visible, and another-map is INVISIBLE rather than GONE, so it keeps its layout space.
        findingLocation.setVisibility(View.GONE);
        proceedBtn.setVisibility(offer != null ? View.VISIBLE : View.GONE);
        anotherMapBtn.setVisibility(offer != null ? View.VISIBLE : View.INVISIBLE);
        mapChooseBtn.setVisibility(offer != null ? View.GONE : View.VISIBLE);
        mapName.setText(offer == null ? null : offer.name);

        if (offer != null) {
            // The listener is replaced on every call, so proceed always installs the most recently
            // shown offer, including one picked in the catalog.
            proceedBtn.setOnClickListener(view -> onProceedClicked(offer, view));
        } else {
            // The no-offer event is tracked only when the lookup produced null, which is also what
            // the presenter emits when detection fails.
            trackingService.trackNoOfferDetected();
        }
    }

    private void onProceedClicked(StoreProduct offer, View view) {
        getPresenter().installOffer(offer);
    }

    @Override
    public final void showSlides(StoreProduct offer) {
        openSlides(offer);
    }

    @Override
    public final void showStore(long neededBytes) {
        // The presenter calls this when the space check fails, passing the byte count it reported
        // as needed.
        openFragment(NoSpaceDialog.class, NoSpaceDialog.createArguments(neededBytes));
    }

    @Override
    public final void showMobileDataWarning(StoreProduct offer) {

        // The title shows the size taken from screenConfig.getZoomState(), formatted as a file size.
        // The presenter compares the download size against this same value.
        Bundle args = MobileDataWarningDialog.createArguments(
            String.format(getString(R.string.downloads_3g_warning_title),
                          Formatter.formatShortFileSize(requireContext(),
                                                        screenConfig.getZoomState().getMax3GDownloadSizeBeforeInfo())),
            getString(R.string.downloads_3g_warning_msg),
            getString(R.string.yes_btn_uppercase),
            getString(R.string.cancel_btn_uppercase),
            Collections.singletonList(new Offer(offer)),
                false);

        // The dialog's outcome comes back through onPendingResult under
        // "popup_mobile_data_warning" and "products_to_install".
        openFragment(MobileDataWarningDialog.class, args);
    }

    /**
     * The _ViewBinding class attaches this to map_choose_btn; the annotation itself lists no id.
     */
    @OnClick
    void onChooseMapClicked() {
        // The catalog is opened with a different title resource here than in onAnotherMapClicked;
        // otherwise the two paths are identical.
        openFragment(StoreLoadOsmCatalogFragment.class, StoreLoadOsmCatalogFragment.createArguments(R.string.onboard_choose_map_btn));
    }

    @OnClick
    void onAnotherMapClicked() {
        openFragment(StoreLoadOsmCatalogFragment.class, StoreLoadOsmCatalogFragment.createArguments(R.string.onboard_choose_other_map));
    }

    @Override
    public final void onPendingResult(Bundle result) {

        super.onPendingResult(result);

        // A map picked in the catalog arrives under "selected_map"; when the key is absent, the
        // cast of null leaves selectedMap null and nothing is pushed.
        final StoreProduct selectedMap = (StoreProduct) result.getSerializable("selected_map");

        if (selectedMap != null) {
            // Pushing into the presenter's subject makes it call showOffer again, so the picked
            // map replaces the detected one and rebinds the proceed button.
            this.getPresenter().detectedOffer.onNext(selectedMap);
        }

        if (result.getBoolean("popup_mobile_data_warning", false)) {

            // Only the first entry's licensingOffer is used, so the list is expected to hold at
            // least one Offer when the flag is true.
            @SuppressWarnings("unchecked")
            final ArrayList<Offer> offers = (ArrayList<Offer>) result.getSerializable("products_to_install");
            openSlides(offers.get(0).licensingOffer);
        }

    }

    private void openSlides(StoreProduct offer) {

        // Both showSlides and the warning-dialog result open the slides this way, with
        // BackStackPolicy.REPLACE.
        openFragment(OnboardSlidesFragment.class,
                     OnboardSlidesFragment.newArguments(offer),
                     FragmentNavigator.BackStackPolicy.REPLACE);
    }

}
