/*
 * Base screen for editing quick-search entries. It supplies a toolbar whose navigation button
 * dismisses the screen, a delete action, a list view and a set of selected ids. Subclasses
 * implement deletion and react to selection changes.
 */
package com.sysator.automotive.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.quick_search.QuickSearchPresenter;

import java.util.HashSet;

public abstract class AutomotiveQuickEditFragment extends NFragment {

    @BindView(R.id.toolbar) AutomotiveToolbar toolbar;
    @BindView(R.id.actionbar_delete) View actionbarDelete;
    @BindView(R.id.recycler_view) AutomotiveRecyclerView recyclerView;

    /**
     * Ids the user has marked; a HashSet stores each id at most once.
     */
    HashSet<String> selectedIds = new HashSet<>();

    /**
     * Created with this fragment as the presenter's target when the fragment is constructed.
     */
    protected final QuickSearchPresenter presenter = new QuickSearchPresenter(this);

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_quick_edit_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setMainMenuClickListener(this::onNavigationClicked);
    }

    private void onNavigationClicked(final View view) {
        requestDismiss();
    }

    protected abstract void onDeleteRequested();

    /**
     * Adds the id when absent and removes it when present; it does not call onSelectionChanged, so
     * callers must do that themselves.
     */
    protected final void toggleSelection(final String id) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
    }

    protected abstract void onSelectionChanged();

}
