/*
 * A full-screen result screen that starts with a spinner and becomes a result view once a subclass
 * calls showContentImmediately. Subclasses supply the icon, title and subtitle resources, and
 * updateViews reapplies them each time the view is created or the content becomes ready. Tapping
 * OK, or pressing back once the content is ready, goes through handleDone, which by default
 * requests dismissal.
 */
package com.sysator.ui.common.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;

public abstract class FullScreenDialogFragment<P extends RxFragment> extends PresenterFragment<P> implements NFragment.OnBackPressedListener {
    /**
     * Turns true only through showContentImmediately, and picks between the spinner state and the
     * result state; it is never reset to false.
     */
    private boolean contentReady = false;

    @BindView(R.id.fade_in_content) View fadeInContent;

    @BindView(R.id.result_image) ImageView resultImage;
    @BindView(R.id.title_text) TextView titleText;
    @BindView(R.id.subtitle_text) TextView subtitleText;
    @BindView(R.id.spinner) View spinner;
    @BindView(R.id.ok_button_container) View okButtonContainer;
    @BindView(R.id.ok_button) ImageView okButtonImage;

    @Override protected final int getLayoutId() {
        return R.layout.full_screen_dialog_fragment;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fade the content in only on first creation
        if (savedInstanceState == null && !contentReady) {
            fadeInContent.setAlpha(0f);
            // Starts after 350 ms and runs for 600 ms, so the content is fully opaque about 950 ms
            // after the view is created.
            fadeInContent.animate().setStartDelay(350).setDuration(600).alpha(1);
        }

        updateViews();
    }

    protected final void showContentImmediately() {
        contentReady = true;

        // Cancelling first stops a running fade from animating the alpha on past the value set
        // just below.
        fadeInContent.animate().cancel();
        fadeInContent.setAlpha(1);

        updateViews();
    }

    private void updateViews() {
        okButtonImage.setImageDrawable(ContextCompat.getDrawable(getContext(), getOkIconRes()));
        resultImage.setImageDrawable(ContextCompat.getDrawable(getContext(), getResultIconRes()));
        titleText.setText(getTitleRes());
        subtitleText.setText(getSubtitleRes());
        // The result image needs both ready content and portrait orientation; the OK button
        // follows ready alone, and the spinner shows exactly when the others do not.
        resultImage.setVisibility(contentReady && !isLandscape() ? View.VISIBLE : View.GONE);
        okButtonContainer.setVisibility(contentReady ? View.VISIBLE : View.GONE);
        spinner.setVisibility(contentReady ? View.GONE : View.VISIBLE);
    }

    protected abstract int getResultIconRes();

    protected abstract int getOkIconRes();

    protected abstract int getTitleRes();

    protected abstract int getSubtitleRes();

    @OnClick protected void onOkClicked() {
        handleDone();
    }

    /**
     * Back does nothing here while the spinner shows, and the return value is false in both cases.
     */
    @Override public final boolean onBackPressed() {
        if (contentReady) {
            handleDone();
        }

        return false;
    }

    protected void handleDone() {
        requestDismiss();
    }
}
