/*
 * Binds the gallery fragment's views and three clicks: previous and next go to onPreviousClick and
 * onNextClick, and the close view, which has no field, goes to requestDismiss. The clicked views
 * are also kept here so unbind can remove their listeners after clearing the fragment's fields.
 */
package com.sysator.automotive.ui.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.details.NViewPager;

public class AutomotiveFullScreenImageFragment_ViewBinding implements Unbinder {
    private AutomotiveFullScreenImageFragment target;

    /**
     * Private copies of the clickable views; previous and next are also assigned to the fragment,
     * but close is kept only here.
     */
    private View previousView;
    private View nextView;
    private View closeView;

    public AutomotiveFullScreenImageFragment_ViewBinding(final AutomotiveFullScreenImageFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type, so the layout
        // must hold every one of these.
        target.fullScreenLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_layout, "field 'fullScreenLayout'", ViewGroup.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.source_icon, "field 'icon'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NViewPager.class);
        target.screenNumber = Utils.findRequiredViewAsType(source, R.id.screen_number, "field 'screenNumber'", TextView.class);
        // previous and next are typed as plain View, so no cast check applies.
        view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onPreviousClick'");
        target.previous = view;
        previousView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap moves at most one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
        target.next = view;
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fullscreen_close, "method 'requestDismiss'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestDismiss();
            }
        });
    }

    @Override
    public void unbind() {
        AutomotiveFullScreenImageFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullScreenLayout = null;
        target.icon = null;
        target.viewPager = null;
        target.screenNumber = null;
        target.previous = null;
        target.next = null;

        // Listeners are detached through the private copies, which also drops the anonymous
        // listeners' reference to the fragment.
        previousView.setOnClickListener(null);
        previousView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
