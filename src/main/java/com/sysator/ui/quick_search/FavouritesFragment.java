/*
 * Lists the user's favourite points in a multi-select list, with the toolbar menu and the header
 * text following how many rows are selected. The fragment and its FavouritesPresenter share one
 * selectedIds set. Tapping a row toggles both the row and the set, and refreshMenu then recomputes
 * the icons and the header. Deleting gathers the selected rows into one list for favoritesService,
 * then clears the selection and signals the presenter, whose clear signal reloads the list. The
 * snackbar outcome later calls onDeleteCommitted or onDeleteUndone.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.model.ToggleItem;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;

public class FavouritesFragment extends QuickEditFragment<FavoritePoint, FavouritesPresenter> {

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.FAVOURITES_SELECT_ITEMS;
    }

    @Override
    public void onCreate(Bundle savedState) {
        showResults(this::createPresenter);
        super.onCreate(savedState);
    }

    /**
     * Passes the fragment's own selectedIds set, not a copy, so the presenter sees selections made
     * here when it rebuilds rows.
     */
    private FavouritesPresenter createPresenter() {
        return new FavouritesPresenter(selectedIds);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        adapter = new SingleDelegateAdapter<>(new MultiSelectionDelegate<>(new ResultAdapterDelegate(numberFormatter, dialogController, imageLoader) {

            // The adapter row is replaced with its toggled copy so it redraws, and then its key is
            // flipped in selectedIds. The menu is refreshed last because refreshMenu reads
            // selectedIds.size().
            @Override
            public final void placeOnTop(int i, SearchResult result) {
                FavoritePoint item = (FavoritePoint) result;
                adapter.setItem(adapter.getItem(i).toggled(), i);
                toggleSelection(item.getKey());
                refreshMenu();
            }
        }));

        recyclerView.setAdapter(adapter);

        DividerDecoration divider = new DividerDecoration(
                ViewUtils.getThemeColor(getContext(), R.attr.list_cells_divider_color),
                DisplayUtils.dpToPxRounded(1.0F, getContext()));

        PerItemDecoration.Builder<ToggleItem<FavoritePoint>> decorationBuilder =
                new PerItemDecoration.Builder<>(adapter, divider);
        decorationBuilder.drawOnTop = true;
        PerItemDecoration decoration = decorationBuilder.build();

        recyclerView.addItemDecoration(decoration);

        emptyStateView.setFirstLine(getString(R.string.favourites_empty));
        emptyStateView.setSecondLine(getString(R.string.favourites_empty_call_to_action));
        emptyStateView.setImage(R.drawable.empty_favourites_small_list);
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    protected final void refreshMenu() {
        MenuItem deleteIcon = menu.findItem(R.id.action_delete);
        MenuItem deleteAllIcon = menu.findItem(R.id.action_delete_all);
        // Chosen by selection count. With nothing selected, delete-all shows only when the list
        // has rows. With one selected, both icons show. With two or more, icon visibility stays as
        // an earlier call left it. For example, 3 of 5 selected gives the several-items text with
        // 3, while 5 of 5 gives the all-selected text.
        switch (selectedIds.size()) {
            case 0: {
                if (adapter.items.size() == 0) {
                    deleteIcon.setVisible(false);
                    deleteAllIcon.setVisible(false);
                    textViewSelectedItemsCounter.setText(
                            getResources().getString(R.string.favourites_header)
                    );
                } else {
                    deleteIcon.setVisible(false);
                    deleteAllIcon.setVisible(true);
                    textViewSelectedItemsCounter.setText(
                            getResources().getString(R.string.select_items_hint)
                    );
                }
                break;
            }
            case 1: {
                deleteIcon.setVisible(true);
                deleteAllIcon.setVisible(true);
                // A single selection counts as all selected when the list holds exactly one row.
                if (selectedIds.size() == adapter.items.size())
                    textViewSelectedItemsCounter.setText(
                            getResources().getString(R.string.all_items_selected)
                    );
                else
                    textViewSelectedItemsCounter.setText(
                            getResources().getString(R.string.one_item_selected)
                    );
                break;
            }
            default: {
                if (selectedIds.size() == adapter.items.size())
                    textViewSelectedItemsCounter.setText(getResources()
                            .getString(R.string.all_items_selected));
                else
                    textViewSelectedItemsCounter.setText(getResources()
                            .getString(R.string.several_items_selected, selectedIds.size()));
                break;
            }
        }
    }

    @Override
    protected final void deleteSelectedItems() {
        // Runs only when no other operation is pending and at least one row is selected; otherwise
        // the call does nothing.
        if (pendingOperation == null && !selectedIds.isEmpty()) {
            // The selection is read from the adapter rows' flags rather than from selectedIds, and
            // toList gathers the rows so the service gets one call. ignoreError swallows errors,
            // and clearSelection runs only on completion, so a failed call leaves the selection in
            // place.
            rx.Observable.from(adapter.getItems())
                    .filter(ToggleItem::isSelected)
                    .map(ToggleItem::getItem)
                    .toList()
                    .flatMapCompletable(this::deleteFavourites)
                    .compose(lifecycleTransformer())
                    .subscribe(FavouritesFragment::ignoreList, FavouritesFragment::ignoreError, this::clearSelection);
        }
    }

    private static void ignoreList(List<FavoritePoint> favoritePoints) {
    }

    private static void ignoreError(Throwable throwable) {
    }

    private rx.Completable deleteFavourites(List<FavoritePoint> favorites) {
        // Wraps favoritesService.addFavorites for the given list as an RxJava 1 Completable.
        return RxConverters.toV1Completable(favoritesService.addFavorites(favorites));
    }

    private void clearSelection() {
        exitSelectionMode();
        // Offers undo; the delete is committed when the snackbar times out.
        showDeleteSnackbar();
        // The shared set is emptied before notifyCleared, so the reload builds every row
        // unselected.
        selectedIds.clear();
        getPresenter().notifyCleared();
    }

    @Override
    protected final void onDeleteCommitted() {
        // Runs syncFavorites on the computation scheduler, with errors turned into an empty
        // stream; unlike the other calls here, it is not composed with lifecycleTransformer.
        RxConverters.toV1Completable(favoritesService.syncFavorites()).toObservable().subscribeOn(rx.schedulers.Schedulers.computation()).compose(RxUtils.emptyOnError()).subscribe();
    }

    @Override
    protected final void onDeleteUndone() {
        // Calls favoritesService.deleteAll and, once the stream completes, reloads the list
        // through refreshList; the stream is bound to the fragment lifecycle.
        RxConverters.toV1Completable(favoritesService.deleteAll()).toObservable().compose(lifecycleTransformer()).compose(RxUtils.emptyOnError()).doOnCompleted(this::refreshList).subscribe();

    }

    private void refreshList() {
        // Emitting on the presenter's clear signal makes it load the favourites again.
        getPresenter().notifyCleared();
    }
}
