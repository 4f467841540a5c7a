/*
 * Extends the base dialog binding with the update popup's title, subtitle and button-container
 * views. unbind clears these three fields before handing over to the base binding.
 */
package com.sysator.automotive.ui.apk_update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;

public final class AutomotiveApkUpdatePopup_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
    private AutomotiveApkUpdatePopup target;

    public AutomotiveApkUpdatePopup_ViewBinding(AutomotiveApkUpdatePopup target, View source) {
        // The base binding runs first, so the dialog's shared views are bound before this subclass
        // looks up its own.
        super(target, source);
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'txtTitle'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_subtitle, "field 'txtSubTitle'", TextView.class);
        target.containerForButtons = Utils.findRequiredViewAsType(source, R.id.dialog_container_for_buttons, "field 'containerForButtons'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        AutomotiveApkUpdatePopup viewFragment = this.target;
        // A second unbind throws here, before super.unbind can run a second time.
        if (viewFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewFragment.txtTitle = null;
            viewFragment.txtSubTitle = null;
            viewFragment.containerForButtons = null;
            // The base bindings are released last, after this subclass has cleared its own fields.
            super.unbind();
        }
    }
}
