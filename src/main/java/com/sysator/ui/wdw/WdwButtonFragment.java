/*
 * Fragment that implements WdwView for WdwPresenter: the presenter calls setVisible and setIcon as
 * warning states change. setVisible starts a FadeAnimator fade. Each step passes through
 * WdwAnimationCallback and AnimateWdwButtonFunction into animateWdwButton, which stores the
 * progress and slides the button sideways. The stored wdwButtonPercentage is shared state: the
 * animation writes it, the next fade reads it, and WdwButtonFragment$$StateSaver saves it. Tapping
 * the button asks the presentation service to hide and then show the current warning again.
 */
package com.sysator.ui.wdw;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.views.WdwFloatingSquaredButton;
import com.sysator.ui.main.MapViewerFragment;
import com.sysator.ui.navigation.NavigationFragment;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Fragment showing the wrong-way warning button.
 */
@nucleus5.factory.RequiresPresenter(value = WdwPresenter.class)
public final class WdwButtonFragment extends PresenterFragment<WdwPresenter> implements WdwPresenter.WdwView {

    /**
     * Bound, and click-wired to wdwButtonClicked, by WdwButtonFragment_ViewBinding; it is null
     * after unbind.
     */
    @BindView(R.id.wdw_button) public WdwFloatingSquaredButton wdwButton;

    /**
     * Last value given to animateWdwButton; it is package-private so the state saver can read and
     * write it.
     */
    float wdwButtonPercentage;

    @Override
    public final int getLayoutId() {
        return R.layout.wdw_fragment;
    }

    @OnClick(R.id.wdw_button) public final void wdwButtonClicked() {
        WdwPresenter presenter = getPresenter();
        // Hides and then shows the same current warning; currentWarning is queried separately for
        // each call.
        presenter.presentationService.hideWarning(presenter.presentationService.currentWarning());
        presenter.presentationService.showWarning(presenter.presentationService.currentWarning());
    }

    @Override public final void setVisible(boolean visible) {
        float wdwButtonPercentage = this.wdwButtonPercentage;
        // The current stored progress is passed along with a callback chain that routes every
        // alpha step to animateWdwButton for this fragment.
        FadeAnimator.animateAlpha(visible, wdwButtonPercentage, this, new WdwAnimationCallback(
                new AnimateWdwButtonFunction(this)));
    }


    @Override public final void setIcon(int iconResId) {
        wdwButton.setIcon(iconResId);
    }

    public static final void animateWdwButton(WdwButtonFragment fragment, float percentage) {
        fragment.wdwButtonPercentage = percentage;
        // At zero or below, the button is removed from layout and its offset reset; returning here
        // skips the root-fragment check below.
        if (percentage <= 0) {
            fragment.wdwButton.setVisibility(View.GONE);
            fragment.wdwButton.setTranslationX(0);
            return;
        }

        // The offset sign depends on the root screen: -2 under MapViewerFragment, 2 under
        // NavigationFragment, and any other root throws.
        int offsetFactor;
        NFragment topParentFragment = fragment.getRootFragment();
        if (topParentFragment instanceof MapViewerFragment) {
            offsetFactor = -2;
        } else if (topParentFragment instanceof NavigationFragment) {
            offsetFactor = 2;
        } else {
            Intrinsics.checkNotNullExpressionValue(topParentFragment, "topParentFragment");
            throw sneakyThrow(new Exception("Is not supposed to another fragment call wdw. Fragment was " + topParentFragment.getTag()));
        }
        fragment.wdwButton.setVisibility(View.VISIBLE);

        // Phones keep the sign and other devices flip it; for example, under NavigationFragment,
        // factor 2 on a phone becomes -2 elsewhere.
        float direction = (fragment.isPhone() ? 1.0F : -1.0F);
        // The distance is the offset factor times the button width, scaled by the progress through
        // ViewAnimations.scaleInt.
        float translateX = direction * ViewAnimations.scaleInt(offsetFactor * fragment.wdwButton.getWidth(), percentage);
        fragment.wdwButton.setTranslationX(translateX);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Kotlin function reference to animateWdwButton, bound to one fragment held as the receiver.
     */
    static final class AnimateWdwButtonFunction extends FunctionReference implements kotlin.jvm.functions.Function1 {

        @Override
        public final Object invoke(Object value) {
            // The argument must be a Number; its float value becomes the progress.
            animateWdwButton((WdwButtonFragment) receiver, ((Number) value).floatValue());
            return Unit.INSTANCE;
        }

        AnimateWdwButtonFunction(WdwButtonFragment fragment) {
            super(1, fragment, WdwButtonFragment.class, "animateWdwButton", "animateWdwButton(F)V", 0);
        }
    }


}
