/*
 * Shows recent history items in a multi-select list and deletes the selected ones with an undo
 * step. Tapping a row flips its selection, and refreshMenu then sets the delete actions and the
 * header text. deleteSelectedItems passes the selected items to historyStore.saveAll. When that
 * completes, clearSelection leaves selection mode, shows the undo snackbar, empties selectedIds
 * and notifies the presenter. Committing the snackbar calls clearDeleted; undoing calls purgeOld
 * and notifies the presenter again once it completes.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.history.HistoryItem;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.lists.model.ToggleItem;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

import java.util.List;

import rx.Completable;
import rx.Observable;

public class RecentsSelectFragment extends QuickEditFragment<HistoryItem, RecentsSelectPresenter> {

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.RECENTS_SELECT_ITEMS;
    }

    /**
     * The presenter receives the fragment's selectedIds set as its initial selection.
     */
    private RecentsSelectPresenter createPresenter() {
        return new RecentsSelectPresenter(selectedIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showResults(this::createPresenter);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // placeOnTop is overridden to toggle the tapped row instead of its inherited behaviour.
        // The adapter is rebuilt each time the view is created.
        adapter = new SingleDelegateAdapter<>(new MultiSelectionDelegate(new ResultAdapterDelegate(numberFormatter, dialogController, imageLoader) {
            @Override
            public final void placeOnTop(int position, SearchResult result) {
                // Every result in this adapter is assumed to be a HistoryItem; anything else
                // throws ClassCastException.
                final HistoryItem item = (HistoryItem) result;
                // The row's toggled state and toggleSelection are updated for the same item
                // together, and refreshMenu runs last so it sees the new count.
                adapter.setItemSelected(adapter.getItem(position).toggled(), position);
                toggleSelection(item.getKey());
                refreshMenu();
            }
        }));
        recyclerView.setAdapter(adapter);
        // The divider uses the theme colour and a height of 1 dp rounded to whole pixels.
        int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.list_cells_divider_color);
        DividerDecoration divider = new DividerDecoration(dividerColor, DisplayUtils.dpToPxRounded(1.0f, getContext()));
        PerItemDecoration.Builder builder = new PerItemDecoration.Builder<>(adapter, divider);
        // drawOnTop is set on the builder before build, so the built decoration carries it.
        builder.drawOnTop = true;
        PerItemDecoration decoration = builder.build();
        recyclerView.addItemDecoration(decoration);

        // Texts and image shown when the list has no rows.
        emptyStateView.setFirstLine(getString(R.string.recents_no_results));
        emptyStateView.setSecondLine(getString(R.string.recents_no_results_call_to_action));
        emptyStateView.setImage(R.drawable.empty_recents_small_list);
    }

    @Override
    protected final void refreshMenu() {
        int selectedClicks = selectedIds.size();

        // Example with five rows: no selection shows select_items_hint with only delete-all
        // visible. One selected shows one_item_selected. Three selected shows
        // several_items_selected with 3, and all five shows all_items_selected.
        switch (selectedClicks) {
            case 0:
                // With no selection and an empty list, both actions are hidden and the plain
                // header text is shown.
                if (adapter.items.size() == 0) {
                    menu.findItem(R.id.action_delete).setVisible(false);
                    menu.findItem(R.id.action_delete_all).setVisible(false);
                    textViewSelectedItemsCounter.setText(getResources().getString(R.string.recents_header));
                } else {
                    menu.findItem(R.id.action_delete).setVisible(false);
                    menu.findItem(R.id.action_delete_all).setVisible(true);
                    textViewSelectedItemsCounter.setText(getResources().getString(R.string.select_items_hint));
                }
                break;
            case 1:
                menu.findItem(R.id.action_delete).setVisible(true);
                menu.findItem(R.id.action_delete_all).setVisible(true);

                // With a single-row list, selecting that row counts as all items selected.
                if (selectedIds.size() == adapter.items.size()) {
                    textViewSelectedItemsCounter.setText(getResources().getString(R.string.all_items_selected));
                } else {
                    textViewSelectedItemsCounter.setText(getResources().getString(R.string.one_item_selected));
                }
                break;
            // Menu visibility is not touched here, so it keeps whatever the last case set. When
            // selections are added one tap at a time, the one-item case has already shown both
            // actions.
            default:
                if (selectedIds.size() == adapter.items.size()) {
                    textViewSelectedItemsCounter.setText(getResources().getString(R.string.all_items_selected));
                } else {
                    textViewSelectedItemsCounter.setText(getResources().getString(R.string.several_items_selected, selectedIds.size()));
                }

        }
    }

    @Override
    protected final void deleteSelectedItems() {
        // Does nothing while pendingOperation is set or the selection is empty.
        if (pendingOperation != null || selectedIds.isEmpty()) {
            return;
        }

        // Deletes the selected items; the selection is cleared once the deletion completes
        Observable.from(adapter.getItems())
                .filter(ToggleItem::isSelected)
                .map(ToggleItem::getItem)
                .toList()
                .flatMapCompletable(this::deleteItems)
                .compose(this.<List<HistoryItem>>lifecycleTransformer())
                .subscribe(
                        RecentsSelectFragment::handleResult,
                        RecentsSelectFragment::handleError,
                        this::clearSelection
                );
    }

    private static void handleResult(List<HistoryItem> items) {
    }

    /**
     * Errors are swallowed here. Because onCompleted does not follow an error, clearSelection does
     * not run and the selection stays as it was.
     */
    private static void handleError(Throwable throwable) {
    }

    /**
     * Completion of this Completable is what lets the chain in deleteSelectedItems reach
     * clearSelection.
     */
    private Completable deleteItems(List<HistoryItem> items) {
        return historyStore.saveAll(items);
    }

    private void clearSelection() {
        exitSelectionMode();
        // Offers undo; the delete is committed when the snackbar times out.
        showDeleteSnackbar();
        // selectedIds is emptied before notifyCleared, so the presenter is notified only after the
        // selection is gone.
        selectedIds.clear();
        getPresenter().notifyCleared();
    }

    @Override
    protected final void onDeleteCommitted() {
        // Removes the entries marked deleted. Errors are ignored and it is not tied to the fragment
        // lifecycle, so it can still run after the view is gone.
        historyStore
                .clearDeleted()
                .toObservable()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .compose(RxUtils.emptyOnError())
                .subscribe();
    }

    @Override
    protected final void onDeleteUndone() {
        // purgeOld clears the deleted mark again. Only its completion leads to finishDeletion.
        historyStore.purgeOld()
               .<Boolean>toObservable()
               .compose(this.<Boolean>lifecycleTransformer())
               .compose(RxUtils.<Boolean>emptyOnError())
               .doOnCompleted(this::finishDeletion)
               .subscribe();
    }

    /**
     * Runs only after purgeOld completes, so the presenter is notified after the undo has finished
     * in the store.
     */
    private void finishDeletion() {
        getPresenter().notifyCleared();
    }
}
