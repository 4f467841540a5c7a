/*
 * Shows one category's search results inside a tab of the text search fragment. The parent must
 * implement TabResultsProvider: the tab subscribes to the parent's result stream for its category
 * and shares the parent's view pool. A result either fills the list or shows its message in the
 * empty state; a null result shows a blank empty area. Matches of the current query are
 * highlighted in the primary colour.
 */
package com.sysator.automotive.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import rx.Observable;

import java.util.Collections;

public class AutomotiveQuickSearchTextTabFragment extends NFragment {

    private DelegationAdapter adapter;


    /**
     * Implemented by the parent fragment: search supplies the result stream for one category, and
     * getRecycledViewPool returns a pool shared by all tabs.
     */
    public interface TabResultsProvider {

        Observable<AutomotiveQuickSearchTextFragment.SectionResult> search(SearchResult.Category group);

        RecyclerView.RecycledViewPool getRecycledViewPool();

    }

    public static Bundle createArguments(SearchResult.Category filterGroup) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("filterGroup", filterGroup)
                .bundle;
    }

    @BindView(R.id.recycler_view)
    AutomotiveRecyclerView recyclerView;
    @BindView(R.id.empty_state_container)
    View emptyStateContainer;
    @BindView(R.id.empty_state_view)
    AutomotiveEmptyStateView emptyStateView;

    private TabResultsProvider callbacks;
    private SearchResult.Category filterGroup;

    private AutomotiveQuickSearchTextFragment.SectionResult currentResult;

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_quick_search_text_tab_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException unless the parent implements TabResultsProvider, and the
        // arguments must carry filterGroup as set by createArguments.
        callbacks = (TabResultsProvider) getParentFragment();
        filterGroup = (SearchResult.Category) getArguments().getSerializable("filterGroup");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset so that a recreated view does not compare its first new result against one shown
        // in an earlier view.
        currentResult = null;

        adapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveResultAdapterDelegate<SearchResult>(numberFormatter, dialogController,
                        imageLoader) {

                    // Resolved once, when the delegate is built, from this fragment's theme.
                    private int primaryColor = ViewUtils.getThemeColor(
                            AutomotiveQuickSearchTextTabFragment.this.getContext(),
                            R.attr.automotive_primary_color);

                    @Override
                    public final void bind(VH holder, SearchResult object) {
                        super.bind(holder, object);

                        // Reads currentResult at bind time, so rows highlight the query of the
                        // result now shown; before any result arrives, a null query is passed.
                        String search = currentResult == null ? null : currentResult.params.query;

                        highlightMatches(holder, object, search, primaryColor);
                    }

                })
                .build();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Sharing the parent's pool lets the tabs reuse row views instead of each inflating their
        // own.
        recyclerView.setRecycledViewPool(callbacks.getRecycledViewPool());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        int margin = DisplayUtils.dpToPxRounded(1, getContext());
        BottomSpacingDecoration bottomSpacingDecoration = new BottomSpacingDecoration(margin);
        recyclerView.addItemDecoration(bottomSpacingDecoration);

        final AutomotiveQuickSearchTextTabFragment fragment = this;

        // The subscription ends with the fragment's lifecycle, so a destroyed view is not updated.
        callbacks.search(filterGroup)
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(lifecycleSubjectHolder.lifecycleSubject))
                .subscribe(fragment::showResult);
    }

    private void showResult(AutomotiveQuickSearchTextFragment.SectionResult result) {
        // True only when both the new and the previous result exist and their params differ. For
        // example, going from query "ca" to "car" scrolls to the top, while a repeat result for
        // the same params keeps the scroll position.
        final boolean firstResult = result != null && this.currentResult != null &&
                !result.params.equals(this.currentResult.params);

        currentResult = result;

        // A null result leaves an empty container with the message view hidden, and clears the
        // list.
        if (result == null) {
            emptyStateContainer.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            adapter.setItems(Collections.emptyList());
        } else if (result.message != null) {
            emptyStateContainer.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.VISIBLE);
            emptyStateView.setImage(result.message.iconRes);
            emptyStateView.setFirstLine(result.message.text);
            emptyStateView.setSecondLine(result.message.actionText);
            recyclerView.setVisibility(View.GONE);
            adapter.setItems(Collections.emptyList());
        } else {
            emptyStateContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(result.results);
        }

        if (firstResult) {
            recyclerView.scrollToPosition(0);
        }
    }

}
