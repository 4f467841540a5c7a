/*
 * An empty-state panel with an optionally tinted image, two text lines, an action button and a
 * spinner, split into a content area and an other area by layout weights. init, overriding a
 * BaseFrameLayout hook, reads XML attributes and pushes them through setImage, setButtonText,
 * updateSolidColor and the line helpers; the public setters reuse these paths later. setImage and
 * updateSolidColor share the imageEnabled and solidColorEnabled flags and the landscape check. The
 * Glide result callback revisits the solid colour view when the image load finishes.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.image_loader.RequestCallback;
import com.sysator.util.ViewUtils;

public class EmptyStateView extends BaseFrameLayout {

    @BindView(R.id.empty_state_image)
    ImageView emptyStateImage;
    @BindView(R.id.empty_state_primary_text)
    TextView emptyStatePrimaryTextView;
    @BindView(R.id.empty_state_secondary_text)
    TextView emptyStateSecondaryTextView;
    @BindView(R.id.solid_color_view)
    View solidColorView;
    @BindView(R.id.content_area)
    View contentArea;
    @BindView(R.id.other_area)
    View otherArea;
    @BindView(R.id.empty_state_button)
    Button emptyStateButton;
    @BindView(R.id.empty_state_spinner)
    NSpinner spinner;

    /**
     * When false, the image is hidden in landscape; in portrait it shows whenever a non-zero
     * resource is set. Read from XML in init.
     */
    private boolean imageEnabled;
    /**
     * Decides whether the solid colour view appears after an image loads successfully. Read from
     * XML in init.
     */
    private boolean solidColorEnabled;

    public EmptyStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.empty_state_layout;
    }

    @Override
    protected final void init(final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super.init(attrs, defStyleAttr, defStyleRes);
        // Without attributes nothing here runs, so the weights, image, button, spinner and lines
        // keep their state from the inflated layout.
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, com.sysator.resources.AppResources.Styleable.EmptyStateView, defStyleAttr, 0);

            final int imageResId = a.getResourceId(7, 0);
            final String primaryText = a.getString(2);
            final String secondaryText = a.getString(9);
            // The fallbacks are theme attribute ids, not colours, because the line helpers resolve
            // them through ViewUtils.getThemeColor.
            final int primaryTextColorRes = a.getResourceId(3, R.attr.primary_line_text_color);
            final int secondaryTextColorRes = a.getResourceId(10, R.attr.secondary_line_text_color);
            // By default the weights split the row three to one: 0.75 for the content area and
            // 0.25 for the other area.
            final float left = a.getFloat(1, 0.75f);
            final float right = a.getFloat(8, 0.25f);
            final String buttonText = a.getString(0);
            // Both flags fall back to their current field values, which are still false at this
            // point.
            imageEnabled = a.getBoolean(4, imageEnabled);
            final boolean spinnerEnabled = a.getBoolean(6, false);
            solidColorEnabled = a.getBoolean(5, solidColorEnabled);

            a.recycle();

            // Both areas must sit inside a LinearLayout, or these casts fail.
            LinearLayout.LayoutParams leftLp = (LinearLayout.LayoutParams) contentArea.getLayoutParams();
            leftLp.weight = left;
            contentArea.setLayoutParams(leftLp);

            LinearLayout.LayoutParams rightLP = (LinearLayout.LayoutParams) otherArea.getLayoutParams();
            rightLP.weight = right;
            otherArea.setLayoutParams(rightLP);

            setImage(imageResId);
            setButtonText(buttonText);
            // This runs after setImage, so it replaces the solid view visibility that setImage
            // chose with the raw flag, still hidden in landscape, until the Glide callback fires.
            updateSolidColor(solidColorEnabled);
            spinner.setVisibility(spinnerEnabled ? VISIBLE : GONE);

            // In the layout editor the lines are not applied at all, because the colour lookups
            // need a real theme.
            if (!isInEditMode()) {
                applyFirstLine(primaryText, primaryTextColorRes);
                applySecondLine(secondaryText, secondaryTextColorRes);
            }
        }
    }

    /**
     * Zero means no text, which hides the button through the String overload.
     */
    public void setButtonText(final int textResource) {
        final String text = (textResource == 0) ? null : getResources().getString(textResource);
        setButtonText(text);
    }

    public void setButtonText(final String buttonText) {
        emptyStateButton.setText(buttonText);
        // Null or empty text hides the button; any other text shows it.
        emptyStateButton.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
    }

    public void setEmptyStateBtnListener(final OnClickListener listener) {
        emptyStateButton.setOnClickListener(listener);
    }

    private void updateSolidColor(final boolean showSolid) {
        // Landscape always hides the solid colour view, whatever is passed in.
        solidColorView.setVisibility(showSolid && !isLandscape()
                ? VISIBLE
                : GONE);
    }
    /**
     * For example, in landscape with imageEnabled false, the other area and the image are hidden
     * even for a valid resource; in portrait, a non-zero id shows both. A zero id always hides the
     * image and clears its Glide target.
     */
    public void setImage(final int imageResId) {
        final boolean isLandscape = isLandscape();
        otherArea.setVisibility(isLandscape ? GONE : VISIBLE);

        final boolean imageVisible = (!isLandscape || imageEnabled)
                && imageResId != 0;
        emptyStateImage.setVisibility(imageVisible ? VISIBLE : GONE);

        updateSolidColor(imageVisible);

        // In the layout editor only the visibilities are set; no image is loaded.
        if (isInEditMode()) {
            return;
        }

        if (imageVisible) {
            // The bitmap is tinted with the theme's edge_case_image_color and is not cached on
            // disk.
            Glide.with(getContext())
                    .asBitmap()
                    .load(Integer.valueOf(imageResId))
                    .transform(new jp.wasabeef.glide.transformations.ColorFilterTransformation(ViewUtils.getThemeColor(getContext(), R.attr.edge_case_image_color)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .listener(new RequestCallback<Bitmap>() {
                        @Override
                        public final void onResult(final boolean success) {
                            // On success the solid colour view follows solidColorEnabled; on
                            // failure it is hidden.
                            updateSolidColor(success && solidColorEnabled);
                        }
                    })
                    .into(emptyStateImage);
        } else {
            // Clearing cancels any earlier request, so a late result cannot fill the now hidden
            // image.
            Glide.with(getContext()).clear(emptyStateImage);
        }
    }

    /**
     * Setting a line by resource always resets its colour to the default primary theme attribute;
     * zero hides the line.
     */
    public void setFirstLine(final int textResource) {
        if (textResource != 0) {
            applyFirstLine(getResources().getString(textResource), R.attr.primary_line_text_color);
        } else {
            applyFirstLine(null, R.attr.primary_line_text_color);
        }
    }

    public void setFirstLine(final String text) {
        applyFirstLine(text, R.attr.primary_line_text_color);
    }

    /**
     * Null or empty text hides the line as GONE, but the text and colour are still written.
     */
    private void applyFirstLine(final String text, final int colorResId) {
        final boolean show = !TextUtils.isEmpty(text);
        emptyStatePrimaryTextView.setVisibility(show ? VISIBLE : GONE);
        emptyStatePrimaryTextView.setText(text);
        emptyStatePrimaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), colorResId));
    }

    /**
     * Same as setFirstLine, but with the secondary colour attribute.
     */
    public void setSecondLine(final int textResource) {
        if (textResource != 0) {
            applySecondLine(getResources().getString(textResource), R.attr.secondary_line_text_color);
        } else {
            applySecondLine(null, R.attr.secondary_line_text_color);
        }
    }

    public void setSecondLine(final String text) {
        applySecondLine(text, R.attr.secondary_line_text_color);
    }

    private void applySecondLine(final String text, final int colorResId) {
        final boolean show = !TextUtils.isEmpty(text);
        emptyStateSecondaryTextView.setVisibility(show ? VISIBLE : GONE);
        emptyStateSecondaryTextView.setText(text);
        emptyStateSecondaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), colorResId));
    }
}
