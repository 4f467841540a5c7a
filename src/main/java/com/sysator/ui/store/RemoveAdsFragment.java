/*
 * Shows the progress and then the result of a remove-ads purchase as a full-screen dialog. The
 * offer and an optional dismiss depth travel in the arguments bundle. A ProductStatusFragment
 * presenter built from the offer reports the offer state back through showDetails. purchaseSuccess
 * moves from null (in progress) to true or false, and it drives the icons, texts and where the
 * dialog returns on completion.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.FullScreenDialogFragment;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.util.BundleArgs;

public class RemoveAdsFragment extends FullScreenDialogFragment<ProductStatusFragment> implements ProductStatusFragment.StatusListener {

    /**
     * null means no result yet; true and false come from the reported offer state.
     */
    private Boolean purchaseSuccess = null;

    public static Bundle createArguments(Offer removeAdsOffer) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("fullOffer", removeAdsOffer)
                .bundle;
    }

    /**
     * The dismiss depth is stored under the key "dimissToLevel", which handleDone reads back with
     * exactly that spelling.
     */
    public static Bundle createArgumentsWithDismissLevel(Offer removeAdsOffer, int dismissToLevel) {
        return new BundleArgs.BundleBuilder(createArguments(removeAdsOffer))
                .putInt("dimissToLevel", dismissToLevel)
                .bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter factory is handed over before super.onCreate runs. It reads the
        // "fullOffer" argument only when newPresenter is called.
        onProgress(new PresenterFactory() {
            @Override
            public BasePresenter newPresenter() {
                return new ProductStatusFragment(
                        (Offer) getArguments().getSerializable("fullOffer")
                );
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override public final int getResultIconRes() {
        // Anything other than true, including the null in-progress state, selects the error icon.
        return (purchaseSuccess == Boolean.TRUE) ?
                R.drawable.ic_purchases_ads_correct :
                R.drawable.ic_purchases_ads_error;
    }

    @Override public final int getOkIconRes() {
        return purchaseSuccess == Boolean.TRUE ?
                R.drawable.ic_full_screen_success_btn :
                R.drawable.ic_full_screen_error_btn;
    }

    @Override public final int getTitleRes() {
        // Three states: null shows the progress title, true the success title, false the error
        // title.
        return (purchaseSuccess == null) ? R.string.remove_ads_progress_title :
                (purchaseSuccess == Boolean.TRUE) ?
                        R.string.remove_ads_success_title :
                        R.string.remove_ads_error_title;
    }

    @Override public final int getSubtitleRes() {
        return (purchaseSuccess == null) ? R.string.remove_ads_progress_msg :
                (purchaseSuccess == Boolean.TRUE) ?
                        R.string.remove_ads_success_msg :
                        R.string.remove_ads_error_msg;
    }

    @Override
    @OnClick
    public void onOkClicked() {
        handleDone();
    }

    @Override
    public void showDetails(StoreService.OfferState state) {
        // The success flag is updated before branching, so the icons and texts reflect this state
        // whether the dialog closes or stays.
        purchaseSuccess = state.isActive();
        // Only STATE_DONE closes the dialog. Any other code reveals the content at once with the
        // updated texts.
        if (state.code == StoreService.StatusCodes.STATE_DONE) {
            handleDone();
        } else {
            showContentImmediately();
        }
    }

    @Override
    public final void handleDone() {
        // Defaults to -1 when the argument was not set, which falls through to a plain dismiss.
        final int dismissToLevel = getArguments().getInt("dimissToLevel", -1);
        // Example: a successful purchase with a dismiss depth of 2 pops two fragments. A failure,
        // or a depth of 0 or -1, just dismisses this dialog.
        if (purchaseSuccess == Boolean.TRUE && dismissToLevel > 0) {
            nFragmentManager.popFragments(dismissToLevel);
        } else {
            requestDismiss();
        }
    }

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        // No analytics view name is reported for this screen.
        return null;
    }

}
