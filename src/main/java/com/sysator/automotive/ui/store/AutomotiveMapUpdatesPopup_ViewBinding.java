/*
 * Extends the base dialog's binding to attach the popup's title, subtitle and button container
 * views. It clears them again on unbind, after which the base binding releases its own views.
 */
package com.sysator.automotive.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;

public final class AutomotiveMapUpdatesPopup_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
    private AutomotiveMapUpdatesPopup target;

    public AutomotiveMapUpdatesPopup_ViewBinding(AutomotiveMapUpdatesPopup target, View source) {
        // The base binding runs first, so base dialog views are bound before the popup's own
        // fields.
        super(target, source);
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'txtTitle'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_subtitle, "field 'txtSubTitle'", TextView.class);
        target.containerForButtons = Utils.findRequiredViewAsType(source, R.id.dialog_container_for_buttons, "field 'containerForButtons'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        AutomotiveMapUpdatesPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw instead of clearing fields twice.
        this.target = null;
        target.txtTitle = null;
        target.txtSubTitle = null;
        target.containerForButtons = null;
        // The base unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
