/*
 * Butter Knife binding for the theme dialog. It finds the three mode buttons, stores them on the
 * fragment, and wires each one to its click handler through a debouncing listener. The clicked
 * views are kept so unbind can detach every listener and drop each reference before handing off to
 * the base dialog binding.
 */
package com.sysator.automotive.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;

public class AutomotiveSettingsThemeFragment_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
    private AutomotiveSettingsThemeFragment target;
    /**
     * Kept only so unbind can remove each button's click listener.
     */
    private View automaticBtnView;
    private View dayBtnView;
    private View nightBtnView;

    public AutomotiveSettingsThemeFragment_ViewBinding(AutomotiveSettingsThemeFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView fails with this description if the id is missing; castView then checks
        // that the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.automatic_btn, "field 'automaticBtn' and method 'onAutoClick'");
        target.automaticBtn = Utils.castView(view, R.id.automatic_btn, "field 'automaticBtn'", TextView.class);
        this.automaticBtnView = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // does not call onAutoClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onAutoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.day_btn, "field 'dayBtn' and method 'onDayClick'");
        target.dayBtn = Utils.castView(view, R.id.day_btn, "field 'dayBtn'", TextView.class);
        this.dayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onDayClick();
            }
        });
        // The source parameter is reused for the night button. The base binding already received
        // the original source through super, and nothing later needs it.
        source = Utils.findRequiredView(source, R.id.night_btn, "field 'nightBtn' and method 'onNightClick'");
        target.nightBtn = Utils.castView(source, R.id.night_btn, "field 'nightBtn'", TextView.class);
        this.nightBtnView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onNightClick();
            }
        });
    }

    @Override
    public void unbind() {
        AutomotiveSettingsThemeFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.automaticBtn = null;
            target.dayBtn = null;
            target.nightBtn = null;
            // Listeners are removed before the view references are dropped; each listener captures
            // the fragment, and removing it stops the buttons from holding it.
            this.automaticBtnView.setOnClickListener(null);
            this.automaticBtnView = null;
            this.dayBtnView.setOnClickListener(null);
            this.dayBtnView = null;
            this.nightBtnView.setOnClickListener(null);
            this.nightBtnView = null;
            // The base binding is unbound last, after this subclass has cleared its own fields.
            super.unbind();
        }
    }
}
