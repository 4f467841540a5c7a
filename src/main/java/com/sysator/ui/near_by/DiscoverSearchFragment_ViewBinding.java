/*
 * Looks up the eight views of the discover search layout, assigns them to DiscoverSearchFragment's
 * fields and sends clicks on the clear-text button to onClearTextClick. unbind reverses this: it
 * nulls each field and detaches the click listener. unbind may run only once, because a second
 * call finds target already null and throws.
 */
package com.sysator.ui.near_by;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.NSpinner;

public class DiscoverSearchFragment_ViewBinding implements Unbinder {

    private DiscoverSearchFragment target;

    /**
     * Held only so unbind can remove the listener later.
     */
    private View clearTextButton;

    public DiscoverSearchFragment_ViewBinding(final DiscoverSearchFragment target, final View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail here during binding,
        // rather than later as a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discover_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.categories_empty_view, "field 'emptyView'", EmptyStateView.class);
        target.noInternetEmptyView = Utils.findRequiredViewAsType(source, R.id.no_internet_empty_view, "field 'noInternetEmptyView'", EmptyStateView.class);
        target.searchEditLayout = Utils.findRequiredView(source, R.id.search_edit_layout, "field 'searchEditLayout'");
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", EditText.class);
        target.textButtons = Utils.findRequiredViewAsType(source, R.id.text_buttons, "field 'textButtons'", ViewGroup.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NSpinner.class);
        {
            final View view = Utils.findRequiredView(source, R.id.clear_text_btn, "method 'onClearTextClick'");
            clearTextButton = view;
            // The debouncing listener ignores a click that arrives before the previous one has
            // been handled, so a double tap does not run the clear logic twice.
            clearTextButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View p0) {
                    target.onClearTextClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        final DiscoverSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null before clearing the fields marks this binding as spent for the
        // check above.
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
        target.emptyView = null;
        target.noInternetEmptyView = null;
        target.searchEditLayout = null;
        target.searchBox = null;
        target.textButtons = null;
        target.spinner = null;
        // Detaching the listener drops its captured reference to target, so the button view cannot
        // keep the fragment alive.
        clearTextButton.setOnClickListener(null);
        clearTextButton = null;
    }
}
