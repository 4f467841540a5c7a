/*
 * Binds SoundControlFragment's views from a layout root and undoes that binding. The constructor
 * looks up both required views, stores them in the fragment and wires button clicks to
 * onSoundButtonClicked$nlife_baseRelease. unbind clears those fields and the listener, and it can
 * run only once.
 */
package com.sysator.ui.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.FloatingSquaredButton;

public final class SoundControlFragment_ViewBinding implements Unbinder {
    private SoundControlFragment target;
    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View soundControlBtnView;

    public SoundControlFragment_ViewBinding(final SoundControlFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and the description text
        // names the field and method in that message.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.sound_control_btn, "field 'soundControlBtn' and method 'onSoundButtonClicked$nlife_baseRelease'");
        target.soundControlBtn = (com.sysator.ui.common.views.FloatingSquaredButton) butterknife.internal.Utils.castView(view, R.id.sound_control_btn, "field 'soundControlBtn'", FloatingSquaredButton.class);
        this.soundControlBtnView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap toggles the
        // sound mode once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onSoundButtonClicked$nlife_baseRelease();
            }
        });
        // The label is looked up and cast in one step and gets no listener.
        target.soundStateTxt = (TextView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sound_state_text, "field 'soundStateTxt'", TextView.class);
    }

    @Override
    public final void unbind() {
        SoundControlFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is set to null first, so a second unbind hits the check above and throws
        // IllegalStateException.
        this.target = null;
        target.soundControlBtn = null;
        target.soundStateTxt = null;
        // Removing the listener drops the anonymous class's reference to the fragment.
        this.soundControlBtnView.setOnClickListener(null);
        this.soundControlBtnView = null;
    }
}
