/*
 * Tab icon built on BaseFrameLayout, which inflates icon_tab and binds the base icon and warning
 * badge during construction, so the setters work as soon as the view exists. setColors tints the
 * base icon with SRC_IN.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.TintableImageView;

public class TabIconWithBadge extends BaseFrameLayout {

	@BindView(R.id.base_icon) TintableImageView baseIcon;
	@BindView(R.id.warning_icon) protected ImageView warningIcon;

	public TabIconWithBadge(final Context context) {
		super(context);
	}

	public void setColors(final ColorStateList colorStateList) {
		baseIcon.setTint(colorStateList, PorterDuff.Mode.SRC_IN);
	}

	public void setIcon(final int imageResource) {
		baseIcon.setImageResource(imageResource);
	}

	public void setWarning(final boolean visible) {
		// INVISIBLE rather than GONE keeps the badge's space in the layout.
		warningIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected int getLayout() {
		return R.layout.icon_tab;
	}
}
