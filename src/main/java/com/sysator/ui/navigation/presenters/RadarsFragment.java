/*
 * Shows the safety-camera alert widget: a fixed-camera icon, zone start and end icons, and
 * distance and speed text, as pushed by NavigationHeaderPresenter. The on-screen cameras setting
 * is checked every time visibility changes. While the fragment is resumed, showing and hiding
 * slide the container sideways and set the final visibility once the slide ends. The fixed-camera
 * icon spins while that alert type is active.
 */
package com.sysator.ui.navigation.presenters;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.roadbook.AlertState.AlertType;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

@nucleus5.factory.RequiresPresenter(NavigationHeaderPresenter.class)
public class RadarsFragment extends PresenterFragment<NavigationHeaderPresenter> implements NavigationHeaderPresenter.NavigationHeaderView {

    private static final String TAG = "RadarsFragment";

    @BindView(R.id.radars_container)
    View radarsContainer;
    @BindView(R.id.radars_distance)
    TextView radarsDistanceText;
    @BindView(R.id.radars_velocity)
    TextView radarsVelocityText;
    @BindView(R.id.radars_image)
    ImageView radarsImage;
    @BindView(R.id.zone_radars_image_start)
    View zoneRadarsImageStart;
    @BindView(R.id.zone_radars_image_end)
    View zoneRadarsImageEnd;

    /**
     * Built once in the constructor and reused for every fixed-camera alert.
     */
    private final RotateAnimation radarsAnimation;

    public RadarsFragment() {
        // Rotates from 360 to 0 degrees around the icon's centre. The linear interpolator and
        // infinite repeat give a steady turn every 3 seconds.
        radarsAnimation = new RotateAnimation(360, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        radarsAnimation.setRepeatCount(Animation.INFINITE);
        radarsAnimation.setInterpolator(new LinearInterpolator());
        radarsAnimation.setDuration(3_000);
    }

    @Override
    public void showVisible(Boolean visible) {
        // The slide animation runs only while the fragment is resumed. Otherwise the visibility is
        // set directly.
        updateVisibility(visible, isResumed());
    }

    /**
     * Returns early when the view is not bound. When the setting is off, the container is hidden
     * regardless of visible.
     */
    private void updateVisibility(final boolean visible, boolean force) {
        if (radarsContainer == null) {
            return;
        }
        boolean radarsEnabled = (Boolean) appSettings.alerts().onScreenSafetyCameras().get();
        if (!radarsEnabled) {
            this.radarsContainer.setVisibility(View.GONE);
            return;
        }

        if (!force) {
            radarsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }

        // Hiding an already-gone container does nothing. Showing always starts from the hidden
        // offset and slides to 0, and hiding slides from 0 out to the offset.
        if (visible || radarsContainer.getVisibility() != View.GONE) {
            radarsContainer.setVisibility(View.VISIBLE);
            int width = ViewUtils.getRectRelativeTo(radarsContainer, radarsContainer.getRootView()).right;
            // The offset is derived from the container's right edge relative to the root view. It
            // is negative when isPhone() is true and positive otherwise, so the container leaves
            // toward opposite sides.
            float hiddenTranslationX = -DisplayUtils.dpToPx(width, getContext()) * (isPhone() ? 1f : -1f);

            radarsContainer.setTranslationX(visible ? hiddenTranslationX : 0);
            radarsContainer.animate().translationX(visible ? 0 : hiddenTranslationX)
                           .setInterpolator(ViewAnimations.getInterpolator())
                           .setListener(new ViewAnimations.SimpleAnimatorListener() {
                               @Override
                               public final void onFinished(boolean success) {
                                   if (success) {
                                       // Only a completed slide commits the final visibility, with
                                       // force off so no new animation starts. A cancelled slide
                                       // leaves the visibility as it was.
                                       updateVisibility(visible, false);
                                   }
                               }
                           });
        }
    }

    @Override
    public void showState(AlertType alertState) {
        // Each icon is visible only for its own alert type, so any other value hides all three.
        radarsImage.setVisibility(AlertType.FIXED == alertState ? View.VISIBLE : View.GONE);
        zoneRadarsImageStart.setVisibility(AlertType.ZONE_START == alertState ? View.VISIBLE : View.GONE);
        zoneRadarsImageEnd.setVisibility(AlertType.ZONE_END == alertState ? View.VISIBLE : View.GONE);

        Application.useAnimations();
        if (AlertType.FIXED == alertState) {
            radarsImage.startAnimation(radarsAnimation);
        } else {
            // Both calls are needed to stop the rotation and detach the animation from the icon.
            radarsImage.clearAnimation();
            radarsImage.setAnimation(null);
        }
    }

    @Override
    public void showLongDistance(String value) {
        // The long distance value is written into the view bound to radars_velocity.
        radarsVelocityText.setText(value);
    }

    @Override
    public void showShortDistance(String text) {
        radarsDistanceText.setText(text);
        // TextUtils.isEmpty also treats null as empty, so null text hides the label.
        radarsDistanceText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.radars_widget;
    }
}
