/*
 * Adds scale animations to FullScreenImageFragment: the pager scales in when the view is first
 * created and scales out before the screen closes. It is also marked with NFragment.Marker.
 */
package com.sysator.ui.details;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.AnimationUtils;

public class FullScreenImageOverlayFragment extends FullScreenImageFragment implements NFragment.Marker {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This is skipped when restoring from saved state, so a recreated screen appears without
        // replaying the entrance.
        if (savedInstanceState == null) {
            AnimationUtils.showWithScale(rootView, viewPager);
        }
        return rootView;
    }

    @Override
    @OnClick(R.id.fullscreen_close)
    public void requestDismiss() {
        // The inherited dismissal waits for the exit animation. Calling it on cancel as well means
        // the screen still closes if the animation is interrupted.
        AnimationUtils.hideWithScale(fullScreenLayout, viewPager, new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator arg0) {
                FullScreenImageOverlayFragment.super.requestDismiss();
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
                FullScreenImageOverlayFragment.super.requestDismiss();
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {}

            @Override
            public void onAnimationStart(Animator arg0) {}

        });
    }
}
