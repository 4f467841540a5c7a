/*
 * A vertical, centred empty-state panel with an image and two text lines, inflated from a layout
 * and bound through ButterKnife. XML attributes supply the image, both strings, their colour
 * attributes and whether the image stays visible in landscape. The public setters later replace
 * the image or a line, using the default colour attribute for that line. A line is hidden when its
 * text is null or empty. The image is hidden when its resource is 0, or in landscape unless
 * showImageInLandscape is set.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.attributes.AttributeIds;
import com.sysator.util.ViewUtils;

@Deprecated public class OldEmptyStateView extends LinearLayout {

	@BindView(R.id.empty_state_image) ImageView emptyStateImage;
	@BindView(R.id.empty_state_primary_text) TextView emptyStatePrimaryTextView;
	@BindView(R.id.empty_state_secondary_text) TextView emptyStateSecondaryTextView;

	/**
	 * Read by setImage, so the constructor assigns it from attributes before it calls setImage.
	 */
	private boolean showImageInLandscape = false;

	public OldEmptyStateView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);

		LayoutInflater.from(context).inflate(R.layout.old_empty_state_layout, this);
		ButterKnife.bind(this);

		if (attrs != null) {
			TypedArray styledAttributes = context.obtainStyledAttributes(attrs, AttributeIds.Styleable.oldEmptyStateView, 0, 0);

			int imageRes = styledAttributes.getResourceId(7,
					0);
			String primaryString = styledAttributes.getString(2);
			String secondaryString = styledAttributes.getString(9);
			// Colours are read as resource ids and later resolved through getThemeColor, with the
			// primary-line and secondary-line theme attributes as defaults.
			int primaryTextColor = styledAttributes.getResourceId(3,
					R.attr.primary_line_text_color);
			int secondaryTextColor = styledAttributes.getResourceId(10,
					R.attr.secondary_line_text_color);

			showImageInLandscape = styledAttributes.getBoolean(4, showImageInLandscape);

			styledAttributes.recycle();

			setImage(imageRes);
			// Edit-mode previews skip the text lines and their theme colour lookups. The image is
			// still applied.
			if (!isInEditMode()) {
				applyFirstLine(primaryString, primaryTextColor);
				applySecondLine(secondaryString, secondaryTextColor);
			}
		}
	}

	/**
	 * Orientation is read at call time. In portrait a non-zero image is shown; in landscape it is
	 * shown only if showImageInLandscape is true.
	 */
	public void setImage(int image) {
		boolean isLandscape = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		emptyStateImage.setVisibility((!isLandscape || showImageInLandscape) && image != 0 ? VISIBLE : GONE);
		emptyStateImage.setImageResource(image);
	}

	/**
	 * A resource id of 0 clears and hides the line instead of looking up a string.
	 */
	public void setFirstLine(int text) {
		if (text != 0) {
			applyFirstLine(getContext().getResources().getString(text), R.attr.primary_line_text_color);
		} else {
			applyFirstLine(null, R.attr.primary_line_text_color);
		}
	}

	public void setFirstLine(String text) {
		applyFirstLine(text, R.attr.primary_line_text_color);
	}

	private void applyFirstLine(String text, int textColor) {
		emptyStatePrimaryTextView.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
		emptyStatePrimaryTextView.setText(text);
		emptyStatePrimaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), textColor));
	}

	/**
	 * An id of 0 is handled the same way as in setFirstLine(int): the line is cleared and hidden.
	 */
	public void setSecondLine(int text) {
		if (text != 0) {
			applySecondLine(getContext().getResources().getString(text), R.attr.secondary_line_text_color);
		} else {
			applySecondLine(null, R.attr.secondary_line_text_color);
		}
	}

	public void setSecondLine(String text) {
		applySecondLine(text, R.attr.secondary_line_text_color);
	}

	private void applySecondLine(String text, int textColor) {
		emptyStateSecondaryTextView.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
		emptyStateSecondaryTextView.setText(text);
		emptyStateSecondaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), textColor));
	}

}
