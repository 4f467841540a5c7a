/*
 * Plays a scale-in animation when the full-screen image view first appears and a scale-out
 * animation before it closes, adding both to AutomotiveFullScreenImageFragment. onCreateView takes
 * the view built by the parent and animates it with viewPager. requestDismiss runs the hide
 * animation on fullScreenLayout and viewPager, and calls the parent's requestDismiss only from the
 * animation listener, once the animation ends or is cancelled.
 */
package com.sysator.automotive.ui.details;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.ViewAnimations;

public class AutomotiveFullScreenImageOverlayFragment extends AutomotiveFullScreenImageFragment implements NFragment.Marker {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only a fresh creation animates, so a fragment rebuilt from saved state appears without
        // replaying the entry animation.
        if (savedInstanceState == null) {
            ViewAnimations.showWithScale(view, viewPager);
        }

        return view;
    }

    @Override
    @OnClick
    public void requestDismiss() {
        ViewAnimations.hideWithScale(fullScreenLayout, viewPager, new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancellation dismisses just as completion does, so an interrupted animation
                // still closes the overlay.
                AutomotiveFullScreenImageOverlayFragment.super.requestDismiss();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AutomotiveFullScreenImageOverlayFragment.super.requestDismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

}
