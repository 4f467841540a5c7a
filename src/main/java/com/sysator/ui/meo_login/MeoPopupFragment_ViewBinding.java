/*
 * Butter Knife binding for the sign-in dialog: the constructor looks up the message view and
 * confirm button in the inflated layout and wires the button to onConfirm, and unbind undoes both
 * before handing off to the parent binding.
 */
package com.sysator.ui.meo_login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.batch.android.R;
import com.sysator.ui.common.fragments.NDialogFragment_ViewBinding;

public class MeoPopupFragment_ViewBinding extends NDialogFragment_ViewBinding {
    private MeoPopupFragment target;
    /**
     * Kept so unbind can remove the click listener.
     */
    private View confirmButton;

    public MeoPopupFragment_ViewBinding(MeoPopupFragment target, View source) {
        super(target, source);
        this.target = target;
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        View view = Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.confirm_button, "method 'onConfirm'");
        this.confirmButton = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap does not call onConfirm twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        MeoPopupFragment target = this.target;
        // A second unbind throws instead of clearing the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.message = null;
        this.confirmButton.setOnClickListener(null);
        this.confirmButton = null;
        super.unbind();
    }
}
