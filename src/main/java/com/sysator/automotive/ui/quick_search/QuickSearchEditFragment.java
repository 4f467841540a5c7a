/*
 * Shows stored history entries as a checkable list so the user can pick some and delete them. Rows
 * are ToggleItems built from historyStore and pre-checked from the inherited selectedIds set.
 * Tapping a row flips the row and passes its key to toggleSelection, and onDeleteRequested then
 * rewrites the toolbar title and the delete button's visibility from the selection count. The
 * delete button opens a confirmation dialog whose result comes back through onPendingResult, which
 * starts the deletion in onSelectionChanged; the screen is dismissed once that deletion completes.
 */
package com.sysator.automotive.ui.quick_search;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveDialogMessage;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.common.services.history.HistoryItem;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.lists.model.ToggleItem;
import com.sysator.ui.quick_search.QuickSearchPresenter;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

import java.util.List;

import rx.functions.Action1;

public class QuickSearchEditFragment extends AutomotiveQuickEditFragment {

    private SingleDelegateAdapter<ToggleItem<HistoryItem>> listAdapter;

    @Override
    public final void onPendingResult(Bundle results) {
        super.onPendingResult(results);

        // Set by the confirmation dialog when the user chose to delete
        if (results.containsKey("delete_confirm")) {
            onSelectionChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionbarDelete.setOnClickListener(this::onDeleteClicked);
        // A tap on a row toggles it instead of opening it, keeping the row's ToggleItem, the key
        // passed to toggleSelection and the toolbar in step. The cast assumes every SearchResult
        // in this list is a HistoryItem. listAdapter is read only when a tap arrives, so its
        // assignment further down has already happened by then.
        final AutomotiveResultAdapterDelegate delegate = new AutomotiveResultAdapterDelegate(numberFormatter, dialogController, imageLoader) {
            @Override
            public final void openItem(int position, SearchResult item) {
                HistoryItem historyItem = (HistoryItem) item;
                listAdapter.setItem(listAdapter.getItem(position).toggled(), position);
                toggleSelection(historyItem.getKey());
                onDeleteRequested();
            }
        };
        AutomotiveCheckboxDelegate<HistoryItem> restrictedDelegate = new AutomotiveCheckboxDelegate<>(delegate);
        listAdapter = new SingleDelegateAdapter<>(restrictedDelegate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);
        // The divider is 1dp rounded to whole pixels, e.g. 2 px at a display density of 2.0.
        int height = DisplayUtils.dpToPxRounded(1.0F, getContext());
        DividerDecoration decoration = new DividerDecoration(dividerColor, height);
        PerItemDecoration.Builder<ToggleItem<HistoryItem>> decorationBuilder = new PerItemDecoration.Builder<>(listAdapter, decoration);
        decorationBuilder.drawOnTop = true;
        PerItemDecoration<ToggleItem<HistoryItem>> perItemDecoration = decorationBuilder.build();
        recyclerView.addItemDecoration(perItemDecoration);

        // createItemsObservable is passed as a supplier, so the history query is built only when
        // the presenter calls it.
        QuickSearchPresenter.ResultSource source =
                presenter.createResults(listAdapter, () -> createItemsObservable());

        // onLoaded ignores the rows and only refreshes the toolbar, because the all-selected check
        // compares against the adapter's current row count.
        source.onLoaded = (Action1<List>) items -> onItemsLoaded(items);

        source.load();
    }

    private void onDeleteClicked(View view) {
        AutomotiveDialogMessage.MessageArgs.Builder builder = AutomotiveDialogMessage.builder();
        builder.titleRes = R.string.delete_items_confirmation_title;
        builder.subtitleRes = R.string.delete_items_confirmation_msg;
        // Only the delete option carries the "delete_confirm" key, so cancelling returns no key
        // and onPendingResult leaves the items untouched.
        openFragment(AutomotiveDialogMessage.class,
                AutomotiveDialogMessage.onProgress(builder.addOption(getString(R.string.cancel_btn_uppercase))
                        .addOption(getString(R.string.delete_btn_uppercase), "delete_confirm")
                        .build()));
    }


    private rx.Observable<List<ToggleItem<HistoryItem>>> createItemsObservable() {
        return historyStore.search(applyRxSchedulers.getLocation())
                .map(this::toggleItemFor)
                .compose(RxUtils.<ToggleItem<HistoryItem>>collectToList());
    }

    private ToggleItem<HistoryItem> toggleItemFor(HistoryItem historyItem) {
        // Rows whose key is already selected start checked, so reloading the list keeps the user's
        // choices.
        return new ToggleItem<>(historyItem, selectedIds.contains(historyItem.getKey()));
    }

    private void onItemsLoaded(final List<ToggleItem<HistoryItem>> items) {
        onDeleteRequested();
    }

    @Override
    protected final void onDeleteRequested() {
        Resources resources = getResources();

        // The title depends on the count and the row count. With 3 rows, 1 selected shows
        // one_item_selected, 2 shows several_items_selected with 2, and 3 shows
        // all_items_selected. With a single row, one selection already counts as all. Zero hides
        // the delete button.
        switch (selectedIds.size()) {
            case 0:
                actionbarDelete.setVisibility(View.GONE);
                toolbar.setTitle(resources.getString(R.string.select_items_hint));
                break;
            case 1:
                actionbarDelete.setVisibility(View.VISIBLE);
                if (selectedIds.size() == listAdapter.items.size()) {
                    toolbar.setTitle(resources.getString(R.string.all_items_selected));
                } else {
                    toolbar.setTitle(resources.getString(R.string.one_item_selected));
                }
                break;
            default:
                actionbarDelete.setVisibility(View.VISIBLE);
                if (selectedIds.size() == listAdapter.items.size()) {
                    toolbar.setTitle(resources.getString(R.string.all_items_selected));
                } else {
                    toolbar.setTitle(resources.getString(R.string.several_items_selected, selectedIds.size()));
                }
                break;

        }
    }

    @Override
    protected final void onSelectionChanged() {
        if (selectedIds.size() > 0) {
            // Deletes the selected items, then closes the screen
            rx.Observable.from(listAdapter.getItems()).filter(ToggleItem::isSelected)
                    .map(ToggleItem::getItem)
                    .toList()
                    .flatMapCompletable(this::deleteItems)
                    .compose(this.<List<HistoryItem>>applySchedulersWithLifecycle())
                    .subscribe(QuickSearchEditFragment::onDeleteSuccess, QuickSearchEditFragment::onDeleteError, this::requestDismiss);
        }
    }

    private static void onDeleteSuccess(List<HistoryItem> items) {
        //no-op
    }

    private static void onDeleteError(Throwable error) {
        throw new RuntimeException(error);
    }

    private rx.Completable deleteItems(List<HistoryItem> items) {
        // andThen subscribes to clearDeleted only after saveAll completes, and an error from
        // saveAll skips it.
        return historyStore.saveAll(items).andThen(historyStore.clearDeleted());
    }
}
