/*
 * Binds the updates screen's views onto AutomotiveUpdatesFragment: toolbar, list, update-all
 * button, empty, no-internet and error views, error text and spinner. It also wires the update-all
 * button to the fragment's updateAllClicked. The button's View is kept in updateAllView so unbind
 * can detach the click listener after clearing the fragment's fields. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.sysator.automotive.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.ui.common.views.NSpinner;

public final class AutomotiveUpdatesFragment_ViewBinding implements Unbinder {
    private AutomotiveUpdatesFragment target;
    private View updateAllView;

    public AutomotiveUpdatesFragment_ViewBinding(final AutomotiveUpdatesFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.updatesList = Utils.findRequiredViewAsType(source, R.id.updates_recycler_view, "field 'updatesList'", AutomotiveRecyclerView.class);
        // The same view serves as both the updateAllBtn field and the click target, so it is
        // looked up once and then cast to Button.
        View view = Utils.findRequiredView(source, R.id.update_all_btn, "field 'updateAllBtn' and method 'updateAllClicked'");
        target.updateAllBtn = Utils.castView(view, R.id.update_all_btn, "field 'updateAllBtn'", Button.class);
        this.updateAllView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // rapid taps do not call updateAllClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.updateAllClicked();
            }
        });
        target.updatesNoResultView = Utils.findRequiredViewAsType(source, R.id.updates_no_result_view, "field 'updatesNoResultView'", AutomotiveEmptyStateView.class);
        target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", AutomotiveEmptyStateView.class);
        // updatesErrorView is kept as a plain View, while the message inside it is bound
        // separately as errorText.
        target.updatesErrorView = Utils.findRequiredView(source, R.id.updates_error_view, "field 'updatesErrorView'");
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorText'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NSpinner.class);
    }

    @Override
    public final void unbind() {
        AutomotiveUpdatesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw before updateAllView, already null,
        // would be dereferenced.
        this.target = null;
        target.toolbar = null;
        target.updatesList = null;
        target.updateAllBtn = null;
        target.updatesNoResultView = null;
        target.noInternetView = null;
        target.updatesErrorView = null;
        target.errorText = null;
        target.spinner = null;
        // Removing the listener stops it from holding the fragment after unbind and from calling
        // updateAllClicked on a fragment whose views are cleared.
        this.updateAllView.setOnClickListener(null);
        this.updateAllView = null;
    }
}
