/*
 * Shows recent places in a list, with an empty-state illustration when there are none. The toolbar
 * mode is chosen from how deep the screen sits in the fragment stack. The presenter calls
 * showResults, which fills the adapter and, for the history tab, also toggles the empty view and
 * the edit button.
 */
package com.sysator.automotive.ui.quick_search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.main_menu.MainMenuItem;
import com.sysator.common.services.history.HistoryItem;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * The presenter delivers history items through ResultsListener.
 */
@nucleus5.factory.RequiresPresenter(QuickSearchResultsFragment.class)
public class AutomotiveQuickRecentsFragment extends PresenterFragment<QuickSearchResultsFragment> implements QuickSearchResultsFragment.ResultsListener {

    @BindView(R.id.recycler_view) AutomotiveRecyclerView recyclerView;
    @BindView(R.id.toolbar) AutomotiveToolbar toolbar;
    @BindView(R.id.quick_recents_empty_view_container) View quickRecentsEmptyViewContainer;
    @BindView(R.id.quick_recents_empty_view) AutomotiveEmptyStateView quickRecentsEmptyView;
    @BindView(R.id.actionbar_edit) View btnOpenEditMode;

    /**
     * Set in onViewCreated from the stack position; it selects the menu icon and controls whether
     * the edit button can appear.
     */
    private boolean mainMenuMode = true;

    private SingleDelegateAdapter<HistoryItem> adapter;
    /**
     * Injected in onAttach, before showResults can need it for the empty illustration.
     */
    @Inject AutomotiveIllustrations automotiveIllustrations;

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_quick_recents_fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Injection happens in onAttach so the field is set before any view callback runs.
        Application.getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stack positions up to 2 count as main-menu mode, which gives the menu icon and a visible
        // edit button; deeper positions show a back arrow and hide the button.
        mainMenuMode = nFragmentManager.getStackPosition(getTag()) <= 2;
        toolbar.setMainMenuIcon(mainMenuMode ? R.drawable.ai_action_menu : R.drawable.ai_action_arrow_back);
        toolbar.setMainMenuClickListener(this::onMainMenuClicked);
        btnOpenEditMode.setVisibility(mainMenuMode ? View.VISIBLE : View.INVISIBLE);
        btnOpenEditMode.setOnClickListener(this::onNavigationClicked);

        // Uses the default delegate, so tapping an entry opens it directly.
        final AutomotiveResultAdapterDelegate delegate = new AutomotiveResultAdapterDelegate<>(numberFormatter, dialogController, imageLoader);
        adapter = new SingleDelegateAdapter<>(delegate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        final int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);
        final int dividerHeight = DisplayUtils.dpToPxRounded(1, getContext());
        final DividerDecoration dividerDecoration = new DividerDecoration(dividerColor, dividerHeight);
        final PerItemDecoration.Builder builder = new PerItemDecoration.Builder<>(adapter, dividerDecoration);
        // Dividers are drawn over the item content.
        builder.drawOnTop = true;
        final PerItemDecoration perItemDecoration = builder.build();
        recyclerView.addItemDecoration(perItemDecoration);
    }


    /**
     * In main-menu mode this opens the main menu with Recent Places marked; otherwise it dismisses
     * the screen.
     */
    private void onMainMenuClicked(final View view) {
        if (mainMenuMode) {
            openFragment(MainMenuFragment.class, MainMenuFragment.createArguments(MainMenuItem.RECENT_PLACES));
        } else {
            requestDismiss();
        }
    }

    private void onNavigationClicked(final View view) {
        openFragment(QuickSearchEditFragment.class, null);
    }
    /**
     * Only history-tab results change the empty view and the edit button; other calls just replace
     * the list items.
     */
    @Override
    public final void showResults(final List<HistoryItem> results, final boolean historyTab) {
        if (historyTab) {
            // With no items the illustration is shown and editing is hidden, because there is
            // nothing to edit.
            if (results.isEmpty()) {
                quickRecentsEmptyView.setImage(automotiveIllustrations.getNoResultsIllustration());
                quickRecentsEmptyViewContainer.setVisibility(View.VISIBLE);
                btnOpenEditMode.setVisibility(View.INVISIBLE);
            } else {
                quickRecentsEmptyViewContainer.setVisibility(View.GONE);
                btnOpenEditMode.setVisibility(mainMenuMode ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // Items are set in every case, so an empty list also clears earlier rows.
        adapter.setItems(results);
    }
}
