/*
 * Binds the token-verify fragment's six views by id into its public fields and clears them again
 * in unbind. No click listeners are attached here; the action button gets its listener from
 * onProgress in the fragment.
 */
package com.sysator.automotive.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class AutomotiveTokenVerifyFragment_ViewBinding implements Unbinder {
    private AutomotiveTokenVerifyFragment target;

    public AutomotiveTokenVerifyFragment_ViewBinding(AutomotiveTokenVerifyFragment target, View source) {
        this.target = target;

        // waitingLayout and waitingButton are fetched as plain views with no type check, while the
        // other four are checked against their declared types and throw on a mismatch.
        target.waitingLayout = Utils.findRequiredView(source, R.id.atv_waiting, "field 'waitingLayout'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.atv_image, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.atv_message, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.atv_secondary_text, "field 'subtitle'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.atv_button, "field 'button'", Button.class);
        target.waitingButton = Utils.findRequiredView(source, R.id.atv_loading_map, "field 'waitingButton'");
    }

    @Override
    public final void unbind() {
        AutomotiveTokenVerifyFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.waitingLayout = null;
        target.icon = null;
        target.title = null;
        target.subtitle = null;
        target.button = null;
        target.waitingButton = null;
    }
}
