/*
 * Shows the outcome of the license check run by the LicenseCheckFragment presenter. onProgress
 * hides the waiting layout and fills the icon, title, subtitle and a single action button for
 * success, failure or no network. The isWaiting flag, kept across recreation by the state saver,
 * decides whether the action button or the loading view is shown, and updateWaitingViews applies
 * it once the view exists. Each result attaches a different listener to the same button: success
 * starts the startup flow through the presenter, and both retry cases call requestDismiss.
 */
package com.sysator.automotive.ui.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.ui.common.fragments.PresenterFragment;

import kotlin.jvm.internal.Intrinsics;

import nucleus5.factory.RequiresPresenter;

import javax.inject.Inject;

/**
 * The presenter is created as a LicenseCheckFragment, which lets GoToMapClickListener cast
 * getPresenter() to that type.
 */
@RequiresPresenter(LicenseCheckFragment.class)
public final class AutomotiveTokenVerifyFragment extends PresenterFragment<LicenseCheckFragment> implements LicenseCheckFragment.LicenseResultListener {
    @BindView(R.id.atv_waiting)
    public View waitingLayout;

    @BindView(R.id.atv_image)
    public ImageView icon;

    @BindView(R.id.atv_message)
    public TextView title;

    @BindView(R.id.atv_secondary_text)
    public TextView subtitle;

    @BindView(R.id.atv_button)
    public Button button;

    /**
     * This loading view is shown in place of button while isWaiting is true.
     */
    @BindView(R.id.atv_loading_map)
    public View waitingButton;

    /**
     * The field is package-private so the state saver and GoToMapClickListener can read and write
     * it; it is false on a fresh instance, so the button is visible first.
     */
    boolean isWaiting;

    @Inject
    public AutomotiveIllustrations automotiveIllustrations;

    // Lets the click listeners refresh the waiting views.
    public static final void refreshWaitingState(AutomotiveTokenVerifyFragment tokenVerifyFragment) {
        tokenVerifyFragment.updateWaitingViews();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.automotive_token_verify_layout;
    }

    /**
     * Injection here fills automotiveIllustrations before onProgress reads it; without it,
     * onProgress throws UninitializedPropertyAccessException.
     */
    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        Application.getComponent().inject(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reapplies the waiting state, so a fragment recreated with isWaiting true shows the
        // loading view again instead of the button.
        updateWaitingViews();
    }

    /**
     * Sets the button and the loading view as opposites: with isWaiting true the button becomes
     * GONE and the loading view VISIBLE, and with false the reverse, so exactly one of the two is
     * visible.
     */
    private void updateWaitingViews() {
        Button button = this.button;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("button");
        }
        button.setVisibility(this.isWaiting ? View.GONE : View.VISIBLE);
        View waitingButton = this.waitingButton;
        if (waitingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("waitingButton");
        }
        waitingButton.setVisibility(this.isWaiting ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onProgress(LicenseCheckFragment.LicenseResult state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state) {
            // On success the subtitle is hidden instead of given text, and the button is
            // relabelled to go to the map.
            case OK:
            View waitingLayout = this.waitingLayout;
            if (waitingLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("waitingLayout");
            }
            waitingLayout.setVisibility(View.GONE);
            ImageView icon = this.icon;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("icon");
            }
            AutomotiveIllustrations illustrations = automotiveIllustrations;
            if (illustrations == null) {
                Intrinsics.throwUninitializedPropertyAccessException("automotiveIllustrations");
            }
            icon.setImageResource(illustrations.getActivationOkIllustration());
            TextView title = this.title;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
            }
            title.setText(getString(R.string.product_activation_success_title));
            TextView subtitle = this.subtitle;
            if (subtitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subtitle");
            }
            subtitle.setVisibility(View.GONE);
            Button button = this.button;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("button");
            }
            button.setText(getString(R.string.go_to_map_btn_uppercase));
            Button button1 = this.button;
            if (button1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("button");
            }
            // This replaces any earlier listener on the button, since a view holds a single click
            // listener; the new one starts the startup flow.
            button1.setOnClickListener(new GoToMapClickListener(this));
            // Returning here has the same effect as the break used by the other cases.
            return;
                // On failure the screen shows the failed illustration and message and turns the
                // button into a retry.
                case ERROR:
                    View waitingLayout1 = this.waitingLayout;
                    if (waitingLayout1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("waitingLayout");
                    }
                    waitingLayout1.setVisibility(View.GONE);
                    ImageView icon1 = this.icon;
                    if (icon1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icon");
                    }
                    AutomotiveIllustrations illustrations1 = automotiveIllustrations;
                    if (illustrations1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("automotiveIllustrations");
                    }
                    icon1.setImageResource(illustrations1.getActivationFailedIllustration());
                    TextView title1 = this.title;
                    if (title1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("title");
                    }
                    title1.setText(getString(R.string.product_activation_failed_title));
                    TextView subtitle1 = this.subtitle;
                    if (subtitle1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subtitle");
                    }
                    subtitle1.setText(getString(R.string.product_activation_failed_msg));
                    Button button2 = this.button;
                    if (button2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("button");
                    }
                    button2.setText(getString(R.string.retry_btn_uppercase));
                    Button button3 = this.button;
                    if (button3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("button");
                    }
                    // Retry goes through ErrorRetryClickListener, which calls requestDismiss on
                    // this fragment.
                    button3.setOnClickListener(new ErrorRetryClickListener(this));
                    break;
                // The no-network case uses its own illustration and strings but the same retry
                // label as failure.
                case NO_NET:
                    View waitingLayout2 = this.waitingLayout;
                    if (waitingLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("waitingLayout");
                    }
                    waitingLayout2.setVisibility(View.GONE);
                    ImageView icon2 = this.icon;
                    if (icon2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icon");
                    }
                    AutomotiveIllustrations illustrations2 = automotiveIllustrations;
                    if (illustrations2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("automotiveIllustrations");
                    }
                    icon2.setImageResource(illustrations2.getNoInternetIllustration());
                    TextView title2 = this.title;
                    if (title2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("title");
                    }
                    title2.setText(getString(R.string.product_activation_failed_no_internet_title));
                    TextView subtitle2 = this.subtitle;
                    if (subtitle2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subtitle");
                    }
                    subtitle2.setText(getString(R.string.product_activation_failed_no_internet_msg));
                    Button button4 = this.button;
                    if (button4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("button");
                    }
                    button4.setText(getString(R.string.retry_btn_uppercase));
                    Button button5 = this.button;
                    if (button5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("button");
                    }
                    // This is the same requestDismiss action as the failure case, through a
                    // separate listener class.
                    button5.setOnClickListener(new NoNetRetryClickListener(this));
                    break;
            }
    }
}
