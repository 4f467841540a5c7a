/*
 * Wires the title, status icon and loading spinner of SimpleVoiceAdapterDelegate.VH to their views
 * in the row passed in and sets them back to null on unbind. Each lookup fails at once if the ID
 * is missing or has the wrong view type.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NSpinner;

public class SimpleVoiceAdapterDelegate$VH_ViewBinding implements Unbinder {
    private SimpleVoiceAdapterDelegate.VH target;

    public SimpleVoiceAdapterDelegate$VH_ViewBinding(SimpleVoiceAdapterDelegate.VH target, View view) {
        this.target = target;

        target.voiceTitle = Utils.findRequiredViewAsType(view, R.id.gallery_only_voice_title, "field 'voiceTitle'", TextView.class);
        target.voicePlayStatusIcon = Utils.findRequiredViewAsType(view, R.id.gallery_only_voice_icon, "field 'voicePlayStatusIcon'", ImageView.class);
        target.spinner = Utils.findRequiredViewAsType(view, R.id.gallery_only_voice_loading_spinner, "field 'spinner'", NSpinner.class);
    }

    @Override
    public void unbind() {
        SimpleVoiceAdapterDelegate.VH target = this.target;
        // Unbinding twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceTitle = null;
        target.voicePlayStatusIcon = null;
        target.spinner = null;
    }
}
