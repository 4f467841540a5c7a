/*
 * Shows the result of restoring store purchases over a blurred background. Its
 * StoreFrontPageFragment presenter reports an offer state through showDetails. That call hides the
 * progress spinner and fills the image, title and subtitle with either the success or the error
 * content. The cancel button dismisses the screen.
 */
package com.sysator.ui.store;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.StoreService;
import com.sysator.ui.common.blur.BlurBackgroundFragment;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.views.NSpinner;

/**
 * The nucleus annotation names StoreFrontPageFragment as the presenter class created for this
 * view.
 */
@nucleus5.factory.RequiresPresenter(value = StoreFrontPageFragment.class)
public class RestoreFragment extends PresenterFragment<StoreFrontPageFragment> implements NFragment.Marker, StoreFrontPageFragment.FrontPageCallback {

    @BindView(R.id.result_image) ImageView resultImage;

    @BindView(R.id.title_text) TextView titleText;
    @BindView(R.id.subtitle_text) TextView subtitleText;

    @BindView(R.id.progress_bar) NSpinner progressBar;
    @BindView(R.id.cancel_button) ImageView cancelButton;

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.DOWNLOADS_RESTORE_PURCHASES;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The blur child is added only on first creation; after recreation the child fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            BlurBackgroundFragment fragment = new BlurBackgroundFragment();
            fragment.setArguments(BlurBackgroundFragment.createArguments());
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.blur_place_holder, fragment, null)
                    .commit();
        }
    }

    @Override
    public void showDetails(StoreService.OfferState state) {

        // In landscape the result image keeps its current visibility; only portrait forces it
        // visible.
        final boolean isLandscape = requireContext().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLandscape) {
            resultImage.setVisibility(View.VISIBLE);
        }

        // The cancel button gets the success icon only on success; the error branch leaves its
        // current image in place.
        if (state.isActive()) {
            resultImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_purchases_correct));
            titleText.setText(getString(R.string.restore_purchases_success_title));
            subtitleText.setText(getString(R.string.restore_purchases_success_msg));
            cancelButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_full_screen_success_btn));
        } else {
            resultImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_purchases_error));
            titleText.setText(getString(R.string.restore_purchases_error_title));
            subtitleText.setText(getString(R.string.restore_purchases_error_msg));
        }
        // The spinner is hidden in both outcomes, since a result has arrived.
        progressBar.setVisibility(View.GONE);
    }

    @OnClick
    void onCancelClicked() {
        requestDismiss();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.store_restore_fragment;
    }

}
