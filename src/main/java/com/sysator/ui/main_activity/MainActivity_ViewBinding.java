/*
 * Looks up the three views MainActivity marks with @BindView in the given source view and assigns
 * them to its fields, failing if any is missing or of the wrong type. unbind nulls those fields,
 * and a second unbind throws.
 */
package com.sysator.ui.main_activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.gl.Cor3GLSurfaceView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when the id is absent or
        // the view has another type.
        target.activityLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'activityLayout'", ViewGroup.class);
        target.glView = Utils.findRequiredViewAsType(source, R.id.glView, "field 'glView'", Cor3GLSurfaceView.class);
        target.debugOverlayText = Utils.findRequiredViewAsType(source, R.id.debug_overlay_text, "field 'debugOverlayText'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so any later unbind hits the check
        // above.
        this.target = null;

        target.activityLayout = null;
        target.glView = null;
        target.debugOverlayText = null;
    }
}
