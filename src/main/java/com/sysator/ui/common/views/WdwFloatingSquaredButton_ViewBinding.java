/*
 * ButterKnife binding for WdwFloatingSquaredButton: the constructor assigns the required icon
 * view, found by id and checked as AppCompatImageView, to the target's field, and unbind clears it
 * once, throwing on a second call.
 */
package com.sysator.ui.common.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public final class WdwFloatingSquaredButton_ViewBinding implements Unbinder {
	private WdwFloatingSquaredButton target;

	public WdwFloatingSquaredButton_ViewBinding(WdwFloatingSquaredButton target, View source) {
		this.target = target;
		target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", AppCompatImageView.class);
	}

	@Override
	public final void unbind() {
		WdwFloatingSquaredButton target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.iconView = null;
		}
	}
}
