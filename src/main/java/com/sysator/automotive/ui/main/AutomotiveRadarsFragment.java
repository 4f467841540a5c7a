/*
 * Shows the radar alert widget, driven by the navigation header presenter, which pushes
 * visibility, alert type and two distance texts into the bound views. Visibility changes slide the
 * container sideways while the fragment is resumed and are applied directly otherwise. When the
 * on-screen safety cameras setting is off, the container is hidden either way.
 */
package com.sysator.automotive.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.roadbook.AlertState;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.navigation.presenters.NavigationHeaderPresenter;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

@nucleus5.factory.RequiresPresenter(NavigationHeaderPresenter.class)
public class AutomotiveRadarsFragment extends PresenterFragment<NavigationHeaderPresenter>
        implements NavigationHeaderPresenter.NavigationHeaderView {

    private static final String TAG = "AutomotiveRadarsFragment";

    @BindView(R.id.radars_container)
    View radarsContainer;
    @BindView(R.id.radars_image_start)
    View radarsImageStart;
    @BindView(R.id.radars_velocity)
    TextView radarsVelocityText;
    @BindView(R.id.radars_image_end)
    View radarsImageEnd;
    @BindView(R.id.radars_distance)
    TextView radarsDistanceText;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.automotive_radars_widget, container, false);
        // Views are bound here on the inflated layout; until then the container is null, which
        // updateRadarsVisibility checks for.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showVisible(@NonNull final Boolean visible) {
        new StringBuilder("Show radar").append(visible);
        updateRadarsVisibility(visible, isResumed());
    }

    /**
     * Checks in order: no view yet, setting off (hide), not resumed (set at once), asked to hide
     * while already gone (nothing to do). Only then does it animate between 0 and a hidden offset.
     * The finish listener calls back with isResumed false, which sets the final visibility, GONE
     * after a hide, without animating again.
     */
    private void updateRadarsVisibility(final boolean visible, final boolean isResumed) {
        if (radarsContainer == null) {
            return;
        }

        // Casting the setting to Boolean and negating it unboxes it, so a null value throws.
        if (!(Boolean) appSettings.alerts().onScreenSafetyCameras().get()) {
            radarsContainer.setVisibility(View.GONE);
            return;
        }

        if (!isResumed) {
            radarsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }

        if (!visible && radarsContainer.getVisibility() == View.GONE) {
            return;
        }

        radarsContainer.setVisibility(View.VISIBLE);
        final float visibleRadarsPosition = 0f;
        // The hidden offset is the container's right edge in root view coordinates, passed through
        // pxToDp; it is negative on phones and positive otherwise.
        final int hiddenRadarsSide = ViewUtils.getRectRelativeTo(radarsContainer, radarsContainer.getRootView()).right;
        final float radarsXHiddenPosition = -DisplayUtils.pxToDp(hiddenRadarsSide, getContext()) * (isPhone() ? 1 : -1);
        // Jumps to the start of the move first, the hidden offset when showing and 0 when hiding,
        // so each animation covers the full distance.
        radarsContainer.setTranslationX(visible ? radarsXHiddenPosition : visibleRadarsPosition);
        radarsContainer.animate()
                .translationX(visible ? visibleRadarsPosition : radarsXHiddenPosition)
                .setInterpolator(ViewAnimations.getInterpolator())
                .setListener(new ViewAnimations.SimpleAnimatorListener() {
                    @Override
                    public final void onFinished(final boolean completed) {
                        // Only a completed run settles the visibility; otherwise it is left as it
                        // is.
                        if (completed) {
                            updateRadarsVisibility(visible, false);
                        }
                    }
                });
    }

    @Override
    public void showState(@NonNull final AlertState.AlertType alertType) {
        // FIXED and ZONE_START show the start image and ZONE_END the end image; any other type
        // leaves both images as they were.
        switch (alertType) {
            case FIXED:
            case ZONE_START:
                radarsImageStart.setVisibility(View.VISIBLE);
                radarsImageEnd.setVisibility(View.GONE);
                break;
            case ZONE_END:
                radarsImageStart.setVisibility(View.GONE);
                radarsImageEnd.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLongDistance(@NonNull final String longDistance) {
        radarsVelocityText.setText(longDistance);
    }

    @Override
    public void showShortDistance(@Nullable final String shortDistance) {
        radarsDistanceText.setText(shortDistance);
        // Null or empty text hides the distance view so it takes no space.
        radarsDistanceText.setVisibility(TextUtils.isEmpty(shortDistance) ? View.GONE : View.VISIBLE);
    }
}
