/*
 * Binds AutomotiveRoutePlannerOptionsDialog to its layout on top of the base dialog binding. The
 * superclass constructor runs first, then the debug_options view is stored in the dialog. The
 * edit_start_point, reverse_direction and start_demo views are then wired to the dialog's three
 * click methods. unbind() undoes this before handing over to the superclass, and a second call
 * throws IllegalStateException.
 */
package com.sysator.automotive.ui.route_planner;

import android.view.View;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;

public class AutomotiveRoutePlannerOptionsDialog_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind(); null here means this binding has already
     * been unbound.
     */
    private AutomotiveRoutePlannerOptionsDialog target;

    private View editStartPointView;

    private View reverseDirectionView;

    private View startDemoView;

    public AutomotiveRoutePlannerOptionsDialog_ViewBinding(final AutomotiveRoutePlannerOptionsDialog target, View source) {
        super(target, source);

        this.target = target;

        target.debugOptions = Utils.findRequiredView(source, R.id.debug_options, "field 'debugOptions'");
        View view;
        // These three views have no dialog fields; they are kept only in this binding so unbind()
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.edit_start_point, "method 'editStartPointClick'");
        editStartPointView = view;
        // Debounced like the fragment's buttons, so a quick double tap delivers the result once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.editStartPointClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.reverse_direction, "method 'reverseDirectionClick'");
        reverseDirectionView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.reverseDirectionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.start_demo, "method 'startDemoClick'");
        startDemoView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.startDemoClick();
            }
        });
    }

    @Override
    public void unbind() {
        AutomotiveRoutePlannerOptionsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.debugOptions = null;

        editStartPointView.setOnClickListener(null);
        editStartPointView = null;
        reverseDirectionView.setOnClickListener(null);
        reverseDirectionView = null;
        startDemoView.setOnClickListener(null);
        startDemoView = null;

        // The superclass is unbound last, after this class's own fields and listeners are cleared,
        // the reverse of the constructor where super() binds first.
        super.unbind();
    }
}
