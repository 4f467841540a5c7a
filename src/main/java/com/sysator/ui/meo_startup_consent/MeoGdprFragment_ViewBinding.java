/*
 * Looks up the fragment's views by id in the inflated layout and routes clicks on the two buttons
 * to the fragment's handlers. unbind undoes this work. Each binding object may be unbound only
 * once.
 */
package com.sysator.ui.meo_startup_consent;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class MeoGdprFragment_ViewBinding implements Unbinder {
    private MeoGdprFragment target;

    /**
     * The button views are kept so that unbind can detach their listeners later.
     */
    private View declineView;
    private View acceptView;

    public MeoGdprFragment_ViewBinding(final MeoGdprFragment target, View source) {
        this.target = target;

        // A required lookup fails at bind time if the layout has no view with this id.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ScrollListenerWebView.class);
        View view1 = Utils.findRequiredView(source, R.id.decline, "field 'declineButton' and method 'onDeclineClicked'");
        target.declineButton = Utils.castView(view1, R.id.decline, "field 'declineButton'", Button.class);
        declineView = view1;
        // The debouncing listener drops rapid repeated clicks, so a double tap calls the handler
        // only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onDeclineClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.accept, "field 'acceptButton' and method 'onAcceptClicked'");
        target.acceptButton = Utils.castView(view2, R.id.accept, "field 'acceptButton'", Button.class);
        acceptView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MeoGdprFragment target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.declineButton = null;
        target.acceptButton = null;

        // Detaching the listeners stops the views from keeping references to the unbound fragment.
        declineView.setOnClickListener(null);
        declineView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}
