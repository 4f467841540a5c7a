/*
 * A loading panel with a spinner and up to two text lines inside a text container. The constructor
 * inflates and binds the layout, reads the spinner colour, texts, text colours and a landscape
 * flag from XML, and applies the lines through the same helpers the public setters use. In
 * landscape the whole text container is hidden unless the flag keeps it. That choice is made only
 * once, at construction, so a later orientation change needs a new view.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.util.ViewUtils;

public class LoadingStateView extends FrameLayout {

    @BindView(R.id.text_container)
    View textContainer;
    @BindView(R.id.empty_state_primary_text)
    TextView emptyStatePrimaryTextView;
    @BindView(R.id.empty_state_secondary_text)
    TextView emptyStateSecondaryTextView;
    @BindView(R.id.spinner)
    NSpinner spinner;

    public LoadingStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.loading_state_layout, this);
        ButterKnife.bind(this);

        // Assigned in both branches; false hides the text in landscape.
        final boolean showTextInLandscape;
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, com.sysator.resources.AppResources.Styleable.LoadingStateView, 0, 0);

            // The fallbacks are theme attribute ids, resolved through ViewUtils.getThemeColor
            // rather than used as colours directly.
            final int spinnerColorRes = a.getResourceId(5, R.attr.primary_color);
            final String primaryText = a.getString(0);
            final String secondaryText = a.getString(3);
            final int primaryTextColorRes = a.getResourceId(1, R.attr.primary_line_text_color);
            final int secondaryTextColorRes = a.getResourceId(4, R.attr.secondary_line_text_color);
            showTextInLandscape = a.getBoolean(2, false);

            a.recycle();

            // Theme lookups are skipped in the layout editor, so the spinner keeps the tint from
            // its layout.
            if (!isInEditMode()) {
                spinner.setTint(ViewUtils.getThemeColor(getContext(), spinnerColorRes));
            }

            applyFirstLine(primaryText, primaryTextColorRes);
            applySecondLine(secondaryText, secondaryTextColorRes);
        } else {
            showTextInLandscape = false;
        }

        boolean isLandscape = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // For example, in landscape with the flag false the container is hidden, while portrait,
        // or landscape with the flag true, shows it. Each line inside still hides on its own when
        // its text is empty.
        textContainer.setVisibility(isLandscape && !showTextInLandscape ? GONE : View.VISIBLE);
    }

    /**
     * A non-zero resource is loaded and shown with the default primary colour; zero hides the
     * line.
     */
    public void setFirstLine(final int textResource) {
        if (textResource != 0) {
            applyFirstLine(getContext().getResources().getString(textResource), R.attr.primary_line_text_color);
        } else {
            applyFirstLine(null, R.attr.primary_line_text_color);
        }
    }

    public void setFirstLine(final String text) {
        applyFirstLine(text, R.attr.primary_line_text_color);
    }

    /**
     * Text and visibility are set even in the editor; only the colour lookup is skipped there.
     */
    private void applyFirstLine(final String text, final int colorResId) {
        final boolean show = !TextUtils.isEmpty(text);
        emptyStatePrimaryTextView.setVisibility(show ? VISIBLE : GONE);
        emptyStatePrimaryTextView.setText(text);
        if (!isInEditMode()) {
            emptyStatePrimaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), colorResId));
        }
    }

    /**
     * Same as setFirstLine, but with the secondary colour attribute.
     */
    public void setSecondLine(final int textResource) {
        if (textResource != 0) {
            applySecondLine(getContext().getResources().getString(textResource), R.attr.secondary_line_text_color);
        } else {
            applySecondLine(null, R.attr.secondary_line_text_color);
        }
    }

    public void setSecondLine(final String text) {
        applySecondLine(text, R.attr.secondary_line_text_color);
    }

    /**
     * Empty text hides the line as GONE, so it takes no space, unlike LabelProgressView labels,
     * which become INVISIBLE.
     */
    private void applySecondLine(final String text, final int colorResId) {
        final boolean show = !TextUtils.isEmpty(text);
        emptyStateSecondaryTextView.setVisibility(show ? VISIBLE : GONE);
        emptyStateSecondaryTextView.setText(text);
        if (!isInEditMode()) {
            emptyStateSecondaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), colorResId));
        }
    }
}
