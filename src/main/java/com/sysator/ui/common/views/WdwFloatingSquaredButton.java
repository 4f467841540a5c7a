/*
 * Frame that inflates its own layout holding one icon, binds it with ButterKnife, and applies an
 * icon resource and tint read from XML attributes. In edit mode or without attributes both stay 0,
 * so the icon is given resource 0 and no colour filter.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;

public final class WdwFloatingSquaredButton extends FrameLayout {
	@BindView(R.id.icon)
	public AppCompatImageView iconView;

	public final AppCompatImageView getIconView() {
		return this.iconView;
	}

	public final void setIconView(AppCompatImageView iconView) {
		this.iconView = iconView;
	}

	public WdwFloatingSquaredButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.wdw_floating_squared_button, this);
		ButterKnife.bind(this);
		int tint = 0;
		int icon;
		if (attrs != null && !this.isInEditMode()) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, com.sysator.resources.R.styleable.WdwFloatingSquaredButton, 0, 0);
			tint = typedArray.getColor(2, 0);
			icon = typedArray.getResourceId(1, 0);
			typedArray.recycle();
		} else {
			icon = 0;
		}

		this.setTint(tint);
		this.setIcon(icon);
	}

	public final void setIcon(int resId) {
		this.getIconView().setImageResource(resId);
	}

	public final void setTint(int color) {
		// A tint of 0 means no tint: the colour filter is cleared rather than colour 0 being
		// applied as a filter.
		if (color == 0) {
			this.getIconView().clearColorFilter();
		} else {
			this.getIconView().setColorFilter(color);
		}

	}
}
