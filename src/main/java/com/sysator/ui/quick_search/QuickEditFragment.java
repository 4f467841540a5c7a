/*
 * Base for list screens where rows are toggled into a selection and deleted with an undo snackbar.
 * The keys of selected rows live in selectedIds, which onCreate seeds once from the arguments. The
 * presenter pushes list states through onLoaded, which fills the adapter, switches the empty-state
 * view and redraws the menu. Both delete menu actions hand off to the subclass's
 * deleteSelectedItems, and showDeleteSnackbar later reports the outcome through onDeleteCommitted
 * or onDeleteUndone. The menu field stays null until onCreateOptionsMenu runs, so outside that
 * method each refreshMenu call here checks it first.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.h.log.AppLogger;
import com.sysator.util.log.Logger;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.model.ToggleItem;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class QuickEditFragment<T extends DelegatingPlace2, P extends SelectionPresenter> extends PresenterFragment<P> implements SelectionPresenter.ListCallback<T> {

    private static final Logger LOG = AppLogger.tag(QuickEditFragment.class).logger();

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.textview_selected_items_counter) TextView textViewSelectedItemsCounter;
    @BindView(R.id.empty_state_view) EmptyStateView emptyStateView;

    /**
     * Returned from onCreateView; the delete snackbar is anchored to it.
     */
    protected View rootView;
    /**
     * Holds the rows, each carrying its own selected flag; the callback registered in
     * onViewCreated sets it back to null.
     */
    protected SingleDelegateAdapter<ToggleItem<T>> adapter;
    /**
     * Package-private and created only while still null in onCreate, so an instance that runs
     * onCreate again keeps its selection.
     */
    HashSet<String> selectedIds;

    protected Menu menu;
    /**
     * The delete snackbar currently shown, or null; its own dismiss callback resets it.
     */
    protected Snackbar snackbar;
    /**
     * A delete still in progress; the subclasses start no new delete while it is set.
     */
    protected rx.Subscription pendingOperation;


    /**
     * Stores the id under the key that onCreate reads; a null or empty id leaves the selection
     * empty.
     */
    public static Bundle newArguments(final String predefinedItemId) {
        final Bundle arguments = new Bundle();
        arguments.putString("SELECTED_ITEM_ID", predefinedItemId);
        return arguments;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Arguments seed the set only the first time. getArguments() is used without a check, so
        // the fragment must be given arguments, such as those from newArguments.
        if (selectedIds == null) {
            selectedIds = new HashSet<>();

            if (!TextUtils.isEmpty(getArguments().getString("SELECTED_ITEM_ID"))) {
                selectedIds.add(getArguments().getString("SELECTED_ITEM_ID"));
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        final ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        // The options menu is enabled only when an action bar exists; otherwise
        // onCreateOptionsMenu never runs and menu stays null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        }
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs once: on its first onFragmentPreCreated it drops the adapter and unregisters
        // itself.
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public void onFragmentPreCreated(final NFragment nFragment) {
                adapter = null;
                removeCallback(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Snackbar.dismiss reports DISMISS_EVENT_MANUAL, so a delete still open to undo is
        // committed through onDeleteCommitted.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        this.menu = menu;

        inflater.inflate(R.menu.menu_edit_fragment, menu);
        ViewUtils.tintMenuIcons(menu, getContext(), R.attr.app_bar_icon_color);

        refreshMenu();
    }

    /**
     * Called after inflation, from exitSelectionMode and from each onLoaded, whenever menu is set.
     */
    protected abstract void refreshMenu();

    protected abstract void deleteSelectedItems();

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every branch returns false, so the selection is never reported as consumed.
        switch (item.getItemId()) {
            case R.id.action_delete:
                deleteSelectedItems();
                return false;
            case R.id.action_delete_all:
                // Selects every unselected row that has a non-empty key by swapping in its toggled
                // copy and toggling its key. Because toggleSelection flips membership, this relies
                // on selectedIds matching the rows' flags. Example: rows a (selected), b, c and
                // one keyless row give the set {a, b, c}, and the keyless row is left as it is.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (!adapter.getItem(i).isSelected() && !TextUtils.isEmpty(adapter.getItem(i).getItem().getKey())) {
                        adapter.replaceItem(adapter.getItem(i).toggled(), i);
                        toggleSelection(adapter.getItem(i).getItem().getKey());
                    }
                }
                deleteSelectedItems();
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * Called when the snackbar ends by timeout, swipe or manual dismiss, including the dismiss in
     * onDestroy.
     */
    protected abstract void onDeleteCommitted();

    protected abstract void onDeleteUndone();

    /**
     * Leaves selection mode: the header and menu are redrawn for the current selection.
     */
    protected final void exitSelectionMode() {
        if (menu != null) {
            refreshMenu();
        }
    }

    protected final void showDeleteSnackbar() {
        // Shared with the undo handler so that repeated taps on undo call onDeleteUndone only
        // once.
        final AtomicBoolean undoPressed = new AtomicBoolean(false);

        final View rootViewSnackbar = rootView;
        String snackbarText;
        // With 5 rows, 5 selected gives the all-deleted text, 2 selected gives the plural text
        // with count 2, and an empty selection gives the single-item text.
        if (!selectedIds.isEmpty()) {
            if (selectedIds.size() == adapter.items.size())
                snackbarText = getResources().getString(R.string.snackbar_all_items_deleted);
            else
                snackbarText = getResources().getString(R.string.snackbar_items_deleted, selectedIds.size());
        } else
            snackbarText = getResources().getString(R.string.snackbar_item_deleted);

        final Snackbar deleteSnackbar = Snackbar.make(rootViewSnackbar, snackbarText, Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.snackbar_undo_btn), view -> onUndoClicked(undoPressed, view))
                .setActionTextColor(ViewUtils.getThemeColor(getContext(), R.attr.android_snackbar_text_button_color));
        final Snackbar.Callback dismissCallback = new Snackbar.Callback() {
            @Override
            public void onDismissed(final Snackbar transientBottomBar, final int event) {
                super.onDismissed(transientBottomBar, event);
                // A timeout, a manual dismiss or a swipe commits the delete. The undo action and a
                // replacing snackbar leave it uncommitted; the replacing snackbar's commit or undo
                // covers these items too. The field is reset in every case.
                switch (event) {
                    case DISMISS_EVENT_TIMEOUT:
                    case DISMISS_EVENT_MANUAL:
                    case DISMISS_EVENT_SWIPE:
                        onDeleteCommitted();
                        break;
                }
                snackbar = null;
            }
        };
        // Replace the previously set callback with the dismiss callback
        deleteSnackbar.setCallback(dismissCallback);
        // Set before show so that onDestroy can dismiss it, which commits the delete.
        snackbar = deleteSnackbar;
        deleteSnackbar.show();


    }

    private void onUndoClicked(final AtomicBoolean undoPressed, final View view) {
        if (!undoPressed.getAndSet(true)) {
            onDeleteUndone();
        }
    }

    /**
     * Adds a key that is absent and removes one that is present, so two calls with the same key
     * restore the set.
     */
    protected final void toggleSelection(final String key) {
        if (selectedIds.contains(key)) {
            selectedIds.remove(key);
        } else {
            selectedIds.add(key);
        }
    }

    @Override
    public void onLoaded(final LoadState<List<ToggleItem<T>>> newList) {
        // Loading only hides the empty view and keeps the current rows.
        if (newList instanceof LoadState.Loading) {
            emptyStateView.setVisibility(View.GONE);
        } else if (newList.isContent()) {
            // The empty view shows only for an empty list.
            emptyStateView.setVisibility(newList.getContent().isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setItems(newList.getContent());

        } else {
            // Any state other than loading or content counts as a failure: it is logged, the empty
            // view is shown and the rows are cleared.
            LOG.warn("Loading items failed!");
            emptyStateView.setVisibility(View.VISIBLE);
            adapter.clear();
        }
        if (menu != null) {
            refreshMenu();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.quick_edit_fragment;
    }
}
