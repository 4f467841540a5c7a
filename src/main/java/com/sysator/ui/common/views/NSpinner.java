/*
 * An indeterminate progress bar whose spinning drawable is recoloured with SRC_IN. The colour
 * comes from attribute 0 or, when that is absent, the theme's primary colour.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.kartatech.kartaauto.acr.R;
import com.sysator.attributes.AttributeIds;
import com.sysator.util.ViewUtils;

public class NSpinner extends ProgressBar {

	public NSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		setIndeterminate(true);
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, AttributeIds.Styleable.nSpinner, 0, 0);

		// Edit-mode previews keep the drawable's default colour and skip the theme lookup.
		if (!isInEditMode()) {
			int spinnerColor = styledAttributes.getColor(0,
					ViewUtils.getThemeColor(getContext(), R.attr.primary_color));
			styledAttributes.recycle();
			setTint(spinnerColor);
		}
	}

	/**
	 * Only the indeterminate drawable is filtered, and the colour replaces its pixels while
	 * keeping their alpha.
	 */
	public void setTint(int tint) {
		getIndeterminateDrawable().setColorFilter(tint, PorterDuff.Mode.SRC_IN);
	}
}
