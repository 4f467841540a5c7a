/*
 * Binds the code-entry fragment to its layout. ec_button becomes both the enterCodeButton field
 * and the trigger for onSubmitClicked, the toolbar and code input are stored on the fragment, and
 * ec_clear_text_btn triggers onClearClicked. unbind reverses every assignment and removes both
 * click listeners, so the views no longer reach the fragment.
 */
package com.sysator.automotive.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public final class AutomotiveEnterCodeFragment_ViewBinding implements Unbinder {
    private AutomotiveEnterCodeFragment target;
    private View submitView;
    private View clearTextView;

    public AutomotiveEnterCodeFragment_ViewBinding(final AutomotiveEnterCodeFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves two roles, so the description names both the field and the method;
        // castView then checks that the view is a Button and throws if it is not.
        view = Utils.findRequiredView(source, R.id.ec_button, "field 'enterCodeButton' and method 'onSubmitClicked'");
        target.enterCodeButton = Utils.castView(view, R.id.ec_button, "field 'enterCodeButton'", Button.class);
        // The view is kept so that unbind can detach its listener later.
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.ec_toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.ec_code, "field 'codeEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ec_clear_text_btn, "method 'onClearClicked'");
        this.clearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClearClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        AutomotiveEnterCodeFragment target = this.target;
        // Clearing target first makes any repeat call fail here instead of writing into a fragment
        // that has already been released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.enterCodeButton = null;
        target.toolbar = null;
        target.codeEditText = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.clearTextView.setOnClickListener(null);
        this.clearTextView = null;
    }
}
