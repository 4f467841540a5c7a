/*
 * Lists recent history items that arrive page by page through onPageLoaded. A tap runs the default
 * handling and then tracks the position. A long press always opens RecentsSelectFragment for the
 * row's key. The empty-state view's text and visibility come from the page flag and the row count.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.history.HistoryItem;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.util.DisplayUtils;

import java.util.List;

@nucleus5.factory.RequiresPresenter(value = ResultsPageFragment.class)
public class QuickRecentsFragment extends PresenterFragment<ResultsPageFragment> implements ResultsPageFragment.PageCallback {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.quick_recents_empty_view) EmptyStateView quickRecentsEmptyView;

    private SingleDelegateAdapter<HistoryItem> adapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.quick_recents_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new SingleDelegateAdapter<>(new ResultAdapterDelegate<HistoryItem>(numberFormatter, dialogController, imageLoader) {
            @Override
            public void placeOnTop(final int position, final HistoryItem item) {
                // Default tap handling runs before the click is tracked.
                super.placeOnTop(position, item);
                trackingService.recentClicked(position);
            }

            @Override
            public boolean onLongPressItem(final HistoryItem item) {
                openFragment(RecentsSelectFragment.class, RecentsSelectFragment.newArguments(item.getKey()));
                return true;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1.0F, getContext())));

    }

    @Override
    public final void onPageLoaded(final List<HistoryItem> recentItems, final boolean first) {
        adapter.setItems(recentItems);

        // Both text lines get 0 instead of the welcome strings only when the first page has rows,
        // and visibility follows its own rule. Example: a first page with 1 row shows the view
        // with 0 lines, 0 rows shows it with the welcome texts, and 2 or more rows or any later
        // page hide it.
        quickRecentsEmptyView.setFirstLine(first && !recentItems.isEmpty() ? 0 : R.string.recents_no_results_welcome_title);
        quickRecentsEmptyView.setSecondLine(first && !recentItems.isEmpty() ? 0 : R.string.recents_no_results_welcome_msg);
        quickRecentsEmptyView.setVisibility(first && recentItems.size() < 2 ? View.VISIBLE : View.GONE);
    }
}
