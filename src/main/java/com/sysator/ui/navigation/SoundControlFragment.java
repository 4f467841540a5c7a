/*
 * Shows a floating sound button and a short-lived status label, driven by a
 * NavigationSettingsFragment presenter, under a root fragment that must be a MapViewerFragment or
 * NavigationFragment. A click flips the voice sound mode stored in the presenter's AppSettings.
 * onProgress sets the button icon and label text for a mode, then fades the label in and back out.
 * setWdwWarningEnabled shows or hides the button, with or without an alpha animation, and onPause
 * stops label animations. The view fields are bound by SoundControlFragment_ViewBinding, and every
 * use checks them for null first.
 */
package com.sysator.ui.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.config.AppSettings;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.views.FloatingSquaredButton;
import com.sysator.ui.main.MapViewerFragment;
import com.sysator.util.ViewUtils;

/**
 * The annotation names NavigationSettingsFragment as the presenter class, which getPresenter
 * returns in the click handler.
 */
@nucleus5.factory.RequiresPresenter(NavigationSettingsFragment.class)
public final class SoundControlFragment extends PresenterFragment<NavigationSettingsFragment> implements NavigationSettingsFragment.NavigationSettingsView {

    /**
     * Bound in SoundControlFragment_ViewBinding and set to null by its unbind, which is why each
     * access below checks for null.
     */
    @BindView(R.id.sound_control_btn)
    public FloatingSquaredButton soundControlBtn;

    @BindView(R.id.sound_state_text)
    public TextView soundStateTxt;

    // Lets the animation listener apply the final visibility without animating again.
    public static final void applySoundVisibility(SoundControlFragment fragment, boolean visible) {
        fragment.setSoundControlVisible(visible, false);
    }

    /**
     * With animated false, the button's visibility, enabled state and alpha are set at once. With
     * animated true, only alpha is animated, and those three are set when the animation ends.
     */
    private final void setSoundControlVisible(final boolean visible, boolean animated) {
        if (animated) {
            FloatingSquaredButton floatingSquaredButton = this.soundControlBtn;
            // Throws UninitializedPropertyAccessException when the view is not bound, so a call
            // before binding or after unbind fails here rather than with a NullPointerException
            // later.
            if (floatingSquaredButton == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundControlBtn");
            }
            // Fades towards 1 when showing and 0 when hiding, starting from the button's current
            // alpha.
            ViewPropertyAnimator alpha = floatingSquaredButton.animate().alpha(visible ? 1.0f : 0.0f);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alpha, "soundControlBtn.animate(…(if (visible) 1f else 0f)");
            alpha.setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationCancel(Animator animation) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                    // Applies the final state once the fade ends. For a hide this sets GONE,
                    // disables the button and resets alpha to 1, so a later show without animation
                    // is fully opaque.
                    SoundControlFragment.applySoundVisibility(SoundControlFragment.this, visible);
                }

                @Override
                public final void onAnimationRepeat(Animator animation) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                }

                @Override
                public final void onAnimationStart(Animator animation) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
                }
            });
            return;
        }
        FloatingSquaredButton floatingSquaredButton2 = this.soundControlBtn;
        if (floatingSquaredButton2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundControlBtn");
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no layout space.
        floatingSquaredButton2.setVisibility(visible ? 0 : 8);
        FloatingSquaredButton floatingSquaredButton3 = this.soundControlBtn;
        if (floatingSquaredButton3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundControlBtn");
        }
        floatingSquaredButton3.setEnabled(visible);
        FloatingSquaredButton floatingSquaredButton4 = this.soundControlBtn;
        if (floatingSquaredButton4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundControlBtn");
        }
        // Alpha is reset to 1 in both cases, undoing the 0 left by an animated hide.
        floatingSquaredButton4.setAlpha(1.0f);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.sound_control_fragment;
    }

    /**
     * Flips the stored mode: SOUND_ON becomes SOUND_OFF, and any other value, including SOUND_OFF,
     * becomes SOUND_ON. The new value is written back to the presenter's settings, and neither the
     * button nor the label is touched here.
     */
    @OnClick
    public final void onSoundButtonClicked$nlife_baseRelease() {
        NavigationSettingsFragment presenter = getPresenter();
        AppSettings appSettings = presenter.userSettings;
        if (appSettings == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSettings");
        }
        AppSettings.VoiceSettings.VoiceSoundMode newMode = AppSettings.VoiceSettings.VoiceSoundMode.SOUND_ON == appSettings.voice().soundMode().get() ? AppSettings.VoiceSettings.VoiceSoundMode.SOUND_OFF : AppSettings.VoiceSettings.VoiceSoundMode.SOUND_ON;
        AppSettings appSettings2 = presenter.userSettings;
        if (appSettings2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSettings");
        }
        appSettings2.voice().soundMode().set(newMode);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FloatingSquaredButton floatingSquaredButton = this.soundControlBtn;
        if (floatingSquaredButton == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundControlBtn");
        }
        floatingSquaredButton.setIcon(AppSettings.VoiceSettings.VoiceSoundMode.SOUND_OFF == appSettings.voice().soundMode().get() ? R.drawable.ic_sound_muted : R.drawable.ic_sound_on);
        FloatingSquaredButton floatingSquaredButton3 = this.soundControlBtn;
        if (floatingSquaredButton3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundControlBtn");
        }
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        floatingSquaredButton3.setTint(ViewUtils.getThemeColor(requireContext, R.attr.sound_button_icon_color));
        TextView textView = this.soundStateTxt;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
        }
        Context requireContext2 = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        textView.setTextColor(ViewUtils.getThemeColor(requireContext2, R.attr.sound_label_text_color));
        TextView textView2 = this.soundStateTxt;
        if (textView2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
        }
        // The SRC_IN color filter lets the theme color replace the drawable's colors while keeping
        // its shape and transparency. A label with no background drawable would throw
        // NullPointerException here.
        Drawable background = textView2.getBackground();
        Context requireContext3 = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        background.setColorFilter(ViewUtils.getThemeColor(requireContext3, R.attr.sound_label_bkg_color), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onPause() {
        super.onPause();
        TextView textView = this.soundStateTxt;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
        }
        ViewUtils.cancelAllAnimations(textView);
    }

    @Override
    public final void onProgress(AppSettings.VoiceSettings.VoiceSoundMode voiceSoundMode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voiceSoundMode, "sound");
        switch (voiceSoundMode) {
            case SOUND_ON:
                FloatingSquaredButton floatingSquaredButton = this.soundControlBtn;
                if (floatingSquaredButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundControlBtn");
                }
                floatingSquaredButton.setIcon(R.drawable.ic_sound_on);
                TextView textView = this.soundStateTxt;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
                }
                textView.setText(getString(R.string.map_sound_toggle_on));
                break;
            case SOUND_OFF:
                FloatingSquaredButton floatingSquaredButton2 = this.soundControlBtn;
                if (floatingSquaredButton2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundControlBtn");
                }
                floatingSquaredButton2.setIcon(R.drawable.ic_sound_muted);
                TextView textView2 = this.soundStateTxt;
                if (textView2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
                }
                textView2.setText(getString(R.string.map_sound_toggle_off));
                break;
        }
        TextView textView3 = this.soundStateTxt;
        if (textView3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
        }
        textView3.clearAnimation();
        TextView textView4 = this.soundStateTxt;
        if (textView4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
        }
        // After fading in, the label fades out again after a delay.
        textView4.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                // Runs when the fade-in ends and queues the fade-out on the same animator.
                TextView textView5 = SoundControlFragment.this.soundStateTxt;
                if (textView5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
                }
                ViewPropertyAnimator animate = textView5.animate();
                // The view's animator keeps its listener: without this the fade-out's end starts another fade-out, forever.
                animate.setListener(null);
                animate.alpha(0.0f);
                animate.setDuration(300L);
                animate.setStartDelay(3000L);
            }
        });
        TextView textView5 = this.soundStateTxt;
        if (textView5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
        }
        // Starting from alpha 0 makes every call fade in, even when the label is already showing.
        textView5.setAlpha(0.0f);
        TextView textView6 = this.soundStateTxt;
        if (textView6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
        }
        ViewPropertyAnimator animate = textView6.animate();
        animate.alpha(1.0f);
        animate.setDuration(300L);
        // Resets the 3000 ms start delay that the fade-out leaves on the label's animator, which
        // would otherwise hold back this fade-in.
        animate.setStartDelay(0L);
    }

    @Override
    public final void setWdwWarningEnabled(boolean visible) {
        NFragment rootFragment = getRootFragment();
        if (rootFragment instanceof MapViewerFragment) {
            // Animates only while the fragment is not resumed. When it is resumed, the change is
            // applied immediately.
            setSoundControlVisible(visible, !isResumed());
            if (!visible) {
                TextView textView = this.soundStateTxt;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
                }
                // Only a label that is on screen is faded out. Its pending fade chain is cancelled
                // first and replaced by a fade to 0 with no start delay.
                if (textView.isShown()) {
                    TextView textView2 = this.soundStateTxt;
                    if (textView2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
                    }
                    ViewUtils.cancelAllAnimations(textView2);
                    TextView textView3 = this.soundStateTxt;
                    if (textView3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundStateTxt");
                    }
                    textView3.animate().setStartDelay(0L).alpha(0.0f);
                    return;
                }
                return;
            }
            return;
        }
        if (rootFragment instanceof NavigationFragment) {
            setSoundControlVisible(true, false);
            return;
        }
        // getRootFragment is called again for the message, so the text names the actual root
        // class. Writing throw in front of sneakyThrow lets the compiler treat this branch as
        // ending, although sneakyThrow itself always throws and never returns.
        throw sneakyThrow(new Exception("Wrong instance of top fragment at sound control fragment. It was " + getRootFragment().getClass().getSimpleName()));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the checked Exception needs no
        // throws clause. The cast is erased at run time and cannot fail.
        throw (T) thrown;
    }
}
