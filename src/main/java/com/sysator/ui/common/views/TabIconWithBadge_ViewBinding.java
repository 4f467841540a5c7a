/*
 * ButterKnife binding for TabIconWithBadge: the constructor finds both required views by id and
 * expected type and assigns them to the target's fields, and unbind clears those fields.
 */
package com.sysator.ui.common.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.TintableImageView;

public class TabIconWithBadge_ViewBinding implements Unbinder {
	private TabIconWithBadge target;

	public TabIconWithBadge_ViewBinding(TabIconWithBadge target, View source) {
		this.target = target;

		target.baseIcon = Utils.findRequiredViewAsType(source, R.id.base_icon, "field 'baseIcon'", TintableImageView.class);
		target.warningIcon = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'warningIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		TabIconWithBadge target = this.target;
		// A second call throws because the first cleared the target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.baseIcon = null;
		target.warningIcon = null;
	}
}
