/*
 * Connects the quick search fragment's fields to views in its inflated layout and wires the
 * clear-text button to onClearTextClick; unbind undoes all of it.
 */
package com.sysator.automotive.ui.quick_search;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveQuickSearchFragment_ViewBinding implements Unbinder {

    private AutomotiveQuickSearchFragment target;

    private View clearTextView;


    public AutomotiveQuickSearchFragment_ViewBinding(final AutomotiveQuickSearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all four views plus clear_text_btn.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.textButtons = Utils.findRequiredViewAsType(source, R.id.text_buttons, "field 'textButtons'", ViewGroup.class);
        target.waitingSpinner = Utils.findRequiredView(source, R.id.waiting_spinner, "field 'waitingSpinner'");
        target.textFragmentContainer =
                Utils.findRequiredViewAsType(source, R.id.text_fragment, "field 'textFragmentContainer'", ViewGroup.class);

        clearTextView = Utils.findRequiredView(source, R.id.clear_text_btn, "method 'onClearTextClick'");
        // The debouncing listener drops rapid repeat taps, so a burst of taps clears the text and
        // reopens the keyboard only once.
        clearTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClearTextClick();
            }
        });
    }

    @Override
    public void unbind() {
        AutomotiveQuickSearchFragment target = this.target;
        // A second unbind throws. After the first, the fragment's view fields are null and must
        // not be touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.textButtons = null;
        target.waitingSpinner = null;
        target.textFragmentContainer = null;

        clearTextView.setOnClickListener(null);
        clearTextView = null;
    }
}
