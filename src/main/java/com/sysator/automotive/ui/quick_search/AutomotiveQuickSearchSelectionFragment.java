/*
 * Lists the user's favourite points as toggleable rows for multi-select deletion. Tapping a row
 * flips its check mark and its key in selectedIds, and the toolbar title and delete button follow
 * the selection count. The delete button opens a confirmation dialog whose delete option returns
 * "delete_confirm". That result collects the checked rows and hands them to the favourites
 * service, then clears the selection, refreshes the presenter and closes the screen.
 */
package com.sysator.automotive.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveDialogMessage;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.lists.model.ToggleItem;
import com.sysator.ui.quick_search.QuickSearchPresenter;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import rx.Completable;
import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AutomotiveQuickSearchSelectionFragment extends AutomotiveQuickEditFragment {

    protected SingleDelegateAdapter<ToggleItem<FavoritePoint>> adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AutomotiveQuickSearchSelectionFragment fragment = this;

        // The delete action only asks for confirmation; the work itself starts from
        // onPendingResult.
        actionbarDelete.setOnClickListener(fragment::onNavigationClicked);
        AutomotiveCheckboxDelegate<FavoritePoint> restriction = new AutomotiveCheckboxDelegate<>(
                new AutomotiveResultAdapterDelegate(numberFormatter,
                        dialogController, imageLoader) {

                    @Override
                    public final void openItem(int position, SearchResult searchResult) {
                        // The cast holds because loadItems only produces FavoritePoint rows.
                        FavoritePoint searchResult2 = (FavoritePoint) searchResult;
                        // Replaces the row with a toggled copy, then flips its key in selectedIds
                        // and recomputes the title. Row state and selectedIds must change
                        // together, because deletion reads the rows while the title reads
                        // selectedIds.
                        adapter.setItem( adapter
                                .getItem(position).toggled(), position);
                        toggleSelection(searchResult2.getKey());
                        onDeleteRequested();
                    }

                });
        adapter = new SingleDelegateAdapter<>(restriction);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        int dividerColor = ViewUtils
                .getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);
        int dividerHeight = DisplayUtils.dpToPxRounded(1, getContext());
        DividerDecoration divider = new DividerDecoration(dividerColor, dividerHeight);
        PerItemDecoration.Builder<ToggleItem<FavoritePoint>> decorationBuilder = new PerItemDecoration
                .Builder<>(adapter, divider);
        decorationBuilder.drawOnTop = true;
        PerItemDecoration decoration = decorationBuilder.build();
        recyclerView.addItemDecoration(decoration);

        // loadItems feeds the adapter through the presenter; onLoaded is assigned before load()
        // starts so that completed loads reach onItemsLoaded.
        QuickSearchPresenter.ResultSource source = presenter.createResults(adapter, fragment::loadItems);

        source.onLoaded = fragment::onItemsLoaded;

        source.load();
    }

    @Override
    public final void onPendingResult(Bundle args) {
        super.onPendingResult(args);

        // Only the delete option carries "delete_confirm", so cancelling the dialog leaves the
        // selection untouched.
        if (args.containsKey("delete_confirm")) {
            onSelectionChanged();
        }
    }

    private void onNavigationClicked(View view) {
        AutomotiveDialogMessage.MessageArgs.Builder builder = AutomotiveDialogMessage.builder();
        builder.titleRes = R.string.delete_items_confirmation_title;
        builder.subtitleRes = R.string.delete_items_confirmation_msg;
        openFragment(AutomotiveDialogMessage.class, AutomotiveDialogMessage.onProgress(builder
                .addOption(getString(R.string.cancel_btn_uppercase))
                .addOption(getString(R.string.delete_btn_uppercase), "delete_confirm")
                .build()));
    }

    private Observable loadItems() {
        AutomotiveQuickSearchSelectionFragment fragment = this;
        // Both favourites queries use the same location and their items are merged into one list;
        // the 25 ms debounce keeps only the last list from a quick burst.
        return Observable.merge(
                RxConverters.toV1Observable2(favoritesService.getFavoritesNear(false, applyRxSchedulers.getLocation())),
                RxConverters.toV1Observable2(favoritesService.getFavoritesAt(applyRxSchedulers.getLocation())))
                .compose(RxUtils.<FavoritePoint>collectToList())
                .debounce(25, TimeUnit.MILLISECONDS)
                .map(fragment::sortAndMarkSelected);
    }

    private List sortAndMarkSelected(List items) {
        // Sorts the incoming list in place, then wraps each item with its check state taken from
        // selectedIds, so a reload keeps the user's selection.
        Collections.sort(items, RowComparators.typeFirstComparator());

        final List<ToggleItem<FavoritePoint>> result = new ArrayList<>(items.size());

        for (FavoritePoint item : (List<FavoritePoint>) items) {
            result.add(new ToggleItem<>(item, selectedIds.contains(item.getKey())));
        }

        return result;
    }

    private void onItemsLoaded(Object items) {
        // Ignores the items and only refreshes the title and delete button, since the adapter's
        // item count used for the "all selected" check may have changed.
        onDeleteRequested();
    }

    @Override
    protected final void onDeleteRequested() {
        final int selected = selectedIds.size();
        // With 3 rows: none selected shows the hint and hides delete, 1 shows one_item_selected, 2
        // shows several_items_selected with 2, and 3 shows all_items_selected. With a single row,
        // selecting it already counts as all.
        if (selected == 0) {
            actionbarDelete.setVisibility(View.GONE);
            toolbar.setTitle(getResources().getString(R.string.select_items_hint));

        }
        else if (selected == 1) {
            actionbarDelete.setVisibility(View.VISIBLE);
            if (selectedIds.size() == adapter.items.size()) {
                toolbar.setTitle(getResources().getString(R.string.all_items_selected));
            } else {
                toolbar.setTitle(getResources().getString(R.string.one_item_selected));
            }
        }
        else {
            actionbarDelete.setVisibility(View.VISIBLE);
            if (selectedIds.size() == adapter.items.size()) {
                toolbar.setTitle(getResources().getString(R.string.all_items_selected));
            } else {
                toolbar.setTitle(getResources().getString(R.string.several_items_selected, selectedIds.size()));
            }
        }
    }

    @Override
    protected final void onSelectionChanged() {
        final AutomotiveQuickSearchSelectionFragment fragment = this;

        // Deletes the rows whose ToggleItem is selected, not the ids in selectedIds, so it relies
        // on openItem keeping the two in step.
        if (!selectedIds.isEmpty()) {
            Observable.from(adapter.getItems())
                    .filter(ToggleItem::isSelected)
                    .map(ToggleItem::getItem)
                    .toList()
                    .flatMapCompletable(fragment::deleteItems)
                    .compose(this.<List<FavoritePoint>>applySchedulersWithLifecycle())
                    .subscribe(AutomotiveQuickSearchSelectionFragment::onDeleteSuccess, AutomotiveQuickSearchSelectionFragment::onDeleteError,
                            fragment::onDeleteFinished);
        }
    }

    private Completable deleteItems(List items) {
        // The sync call starts only after the first call completes, and an error in either call
        // ends the chain.
        return RxConverters.toV1Completable2(favoritesService.addFavorites(items).andThen(favoritesService.syncFavorites()));
    }

    private void onDeleteFinished() {
        // Runs only on successful completion; on error the selection is kept and the screen stays
        // open.
        selectedIds.clear();

        presenter.refresh();

        requestDismiss();

    }

    private static void onDeleteSuccess(List favoritePoints) {

    }

    private static void onDeleteError(Throwable error) {

    }

}
