/*
 * Shows one button that either skips the next waypoint or stops navigation, and forwards clicks to
 * the parent fragment. The presenter calls setStopButtonState, which sets the icon, text and click
 * handler and then fades the button in or out. Each animation fraction passes through
 * applyShownPercentage, which stores it so the next fade resumes from there, and slides the button
 * sideways in landscape or vertically in portrait.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.util.DisplayUtils;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

@nucleus5.factory.RequiresPresenter(StopButtonPresenter.class)
public class SkipPointButtonFragment extends PresenterFragment<StopButtonPresenter>
        implements StopButtonPresenter.StopButtonView {

    private SkipPointListener listener;

    @BindView(R.id.stop_navigation_container) ViewGroup buttonContainer;
    @BindView(R.id.skip_point_image) ImageView buttonImage;
    @BindView(R.id.skip_point_text) TextView buttonText;
    float buttonShownPercentage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent fragment must implement SkipPointListener, or this cast throws
        // ClassCastException.
        listener = (SkipPointListener) getParentFragment();
    }

    @Override
    public final int getLayoutId() {
        return isLandscape() ? R.layout.skip_point_button_float_fragment : R.layout.skip_point_button_top_fragment;
    }

    @Override
    public final void setStopButtonState(boolean visible, SearchResult nextStop, SearchResult nextNextStop) {

        // Content and click handler change only when the button is shown and a following stop
        // exists; otherwise the old content stays while the button fades.
        if (visible && (nextNextStop != null)) {
            buttonImage.setImageResource(nextStop == null? R.drawable.ic_stop_navigation: R.drawable.ic_skip_waypoint);
            // With nextStop null the text is stop navigation; with a following stop that has an
            // empty title or is a COORDINATE it is the generic skip text; otherwise it names that
            // stop.
            buttonText.setText(nextStop == null
                    ? getString(R.string.stop_navigation_btn)
                    : (TextUtils.isEmpty(nextNextStop.getTitle()) || nextNextStop.getKind() == SearchResultType.COORDINATE)
                    ? getString(R.string.navigation_skip_waypoint_btn)
                    : getString(R.string.navigation_skip_waypoint_to_btn, PlaceListItemsKt.formattedTitle(nextNextStop)));
            buttonContainer.setOnClickListener(v -> onSkipPointClicked(nextStop, v));
        }

        // The stored buttonShownPercentage is the start point, so reversing in mid-fade does not
        // jump.
        FadeAnimator.animateAlpha(visible, buttonShownPercentage, this, f -> applyShownPercentage(f));
    }

    private void onSkipPointClicked(SearchResult nextStop, View v) {
        if (nextStop == null) {
            listener.onStopNavigation();
        } else {
            listener.onSkipWaypoint();
        }
    }

    private void applyShownPercentage(float buttonShownPercentage) {
        this.buttonShownPercentage = buttonShownPercentage;
        // At 0 the container is GONE, so a hidden button takes no space and gets no clicks.
        buttonContainer.setVisibility(buttonShownPercentage <= 0? View.GONE: View.VISIBLE);

        if (isLandscape()) {
            // The offset is the container's right edge within the root view, negated on phones so
            // the button enters from the left and positive otherwise so it enters from the right.
            final float startX = - DisplayUtils.dpToPx(ViewUtils.getRectRelativeTo(buttonContainer, buttonContainer.getRootView()).right, getContext()) * (isPhone() ? 1 : -1);
            buttonContainer.setTranslationX(ViewAnimations.lerp(startX, 0, buttonShownPercentage));
        } else {
            // Translation and bottom margin both get the same scaled negative height, so the space
            // the button takes shrinks along with the slide.
            buttonContainer.setTranslationY(ViewAnimations.scaleInt(- buttonContainer.getHeight(), buttonShownPercentage));
            ViewUtils.setBottomMargin(buttonContainer, ViewAnimations.scaleInt(- buttonContainer.getHeight(), buttonShownPercentage));
        }
    }

    public interface SkipPointListener {
        void onSkipWaypoint();

        void onStopNavigation();
    }
}
