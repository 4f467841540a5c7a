/*
 * Wires the custom-name screen's views into the fragment. The constructor assigns the toolbar and
 * text box fields and attaches debounced click listeners that forward the clear and save buttons
 * to onClearClicked and onSave. unbind reverses this, nulling the fragment's fields and removing
 * both listeners so the buttons no longer call into the fragment.
 */
package com.sysator.automotive.ui.details;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveMakeFavoriteCustomFragment_ViewBinding implements Unbinder {
    private AutomotiveMakeFavoriteCustomFragment target;

    private View clearTextView;
    private View saveView;

    public AutomotiveMakeFavoriteCustomFragment_ViewBinding(final AutomotiveMakeFavoriteCustomFragment target,
                                                            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view is not of the given
        // class, so a mismatched layout shows up here and not as a later cast error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.textBox = Utils.findRequiredViewAsType(source, R.id.text_box, "field 'textBox'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clear_text_btn, "method 'onClearClicked'");
        clearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSave'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so its view fields can
        // still be nulled after the guard.
        AutomotiveMakeFavoriteCustomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textBox = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        clearTextView.setOnClickListener(null);
        clearTextView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
