/*
 * Binds wdwButton for WdwButtonFragment and sends its clicks to wdwButtonClicked through a
 * debounced listener; unbind undoes both. The view reference is kept separately so that the
 * listener can still be removed after the target field is cleared.
 */
package com.sysator.ui.wdw;

import android.view.View;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.WdwFloatingSquaredButton;

public final class WdwButtonFragment_ViewBinding implements Unbinder {
    private WdwButtonFragment target;

    private View wdwButtonView;

    public WdwButtonFragment_ViewBinding(WdwButtonFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method; a missing view fails here with
        // that description.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.wdw_button, "field 'wdwButton' and method 'wdwButtonClicked'");
        // Fails if the view found is not a WdwFloatingSquaredButton.
        target.wdwButton = butterknife.internal.Utils.castView(view, R.id.wdw_button, "field 'wdwButton'", WdwFloatingSquaredButton.class);
        wdwButtonView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession after one
        // that was handled.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.wdwButtonClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        WdwButtonFragment target = this.target;
        // A second unbind call is rejected, because the target field is the bound flag.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wdwButton = null;

        // Removing the listener stops further clicks from reaching the fragment that was unbound.
        wdwButtonView.setOnClickListener(null);
        wdwButtonView = null;
    }
}
