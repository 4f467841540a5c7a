/*
 * Butter Knife binding for the restore dialog: it adds the dialog text view on top of the base
 * dialog's bindings and clears that view again on unbind.
 */
package com.sysator.automotive.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;

public class AutomotiveRestoreFragment_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
    private AutomotiveRestoreFragment target;

    public AutomotiveRestoreFragment_ViewBinding(AutomotiveRestoreFragment target, View source) {
        super(target, source);
        this.target = target;
        // Lookup fails if R.id.dialog_text is missing from the layout or is not a TextView.
        target.text = Utils.findRequiredViewAsType(source, R.id.dialog_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        AutomotiveRestoreFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws. This class clears its
        // own field before the base unbind runs.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.text = null;
            super.unbind();
        }
    }
}
