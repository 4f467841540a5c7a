/*
 * Knowledge-base screen that lists help categories, searches articles and opens a chosen article.
 * The presenter drives it through the HelpCenterView callbacks. showCategories and showSearchItems
 * fill one shared adapter, setViewState and the two loading setters switch the empty, offline and
 * spinner views, and showResults opens the article fragment. Typed text flows from searchBox,
 * debounced, into searchTextSubject, which feeds the presenter's searchSubject and toggles
 * textButtons. Both isSearchBoxVisible and searchTextSubject survive recreation through the state
 * saver, and the options menu shows the search action only while the search row is closed.
 */
package com.sysator.ui.support;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.SupportArticleAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.SupportSectionAdapterDelegate;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;
import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.SearchArticle;
import com.zendesk.sdk.model.helpcenter.help.HelpItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@nucleus5.factory.RequiresPresenter(value = HelpCenterFragment2.class)
public class HelpCenterFragment extends PresenterFragment<HelpCenterFragment2> implements HelpCenterFragment2.HelpCenterView {

    /**
     * Created in onViewCreated; showCategories and showSearchItems both call setItems on it, so
     * they need onViewCreated to have run first.
     */
    private DelegationAdapter adapter;

    @BindView(R.id.search_empty_view)
    EmptyStateView emptyView;

    @BindView(R.id.main_spinner)
    NSpinner mainSpinner;

    @BindView(R.id.no_net_view)
    EmptyStateView noNetView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.search_box)
    EditText searchBox;

    @BindView(R.id.search_edit_layout)
    View searchEditLayout;

    @BindView(R.id.spinner)
    NSpinner searchSpinner;

    @BindView(R.id.structure_empty_view)
    EmptyStateView structureEmptyView;

    @BindView(R.id.text_buttons)
    ViewGroup textButtons;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Whether the search edit row is open. It is saved across recreation and read by onViewCreated
     * and onCreateOptionsMenu to restore the row and hide the search action.
     */
    boolean isSearchBoxVisible = false;

    /**
     * Holds the current search text, starting empty. As a BehaviorSubject it replays its latest
     * value to each new subscriber, so onViewCreated can read it and subscribe again after
     * recreation.
     */
    rx.subjects.BehaviorSubject<String> searchTextSubject = rx.subjects.BehaviorSubject.create("");

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SUPPORT_KNOWLEDGE_BASE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        final androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        // setSupportActionBar must run before the action bar is read back; the options menu and up
        // arrow are enabled only if one exists.
        activity.setSupportActionBar(toolbar);
        final androidx.appcompat.app.ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            setHasOptionsMenu(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }
        toolbar.setTitle(R.string.support_knowledge_base_header);
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);
        // After recreation the row reappears from the saved flag, but the keyboard is hidden
        // rather than reopened.
        searchEditLayout.setVisibility(isSearchBoxVisible ? View.VISIBLE : View.GONE);
        if (isSearchBoxVisible) {
            hideKeyboard();
        }

        adapter = new DelegationAdapter.Builder()
                .addDelegate(new SupportArticleAdapterDelegate(getContext()))
                .addDelegate(new SupportSectionAdapterDelegate(getContext()))
                .build();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        final DividerDecoration divider = new DividerDecoration(
                ViewUtils.getThemeColor(getContext(), R.attr.list_cells_divider_color),
                DisplayUtils.dpToPxRounded(1.0F, getContext())
        );

        final PerItemDecoration.Builder decorationBuilder = new PerItemDecoration.Builder<>(adapter, divider);
        decorationBuilder.drawOnTop = true;
        final PerItemDecoration decoration = decorationBuilder.build();
        recyclerView.addItemDecoration(decoration);

        // Refills the box from the saved text. The text listener below echoes it back into the
        // subject, and distinctUntilChanged in the next chain drops that repeat.
        searchBox.setText(searchTextSubject.getValue());
        // Each distinct text value goes to the presenter's searchSubject; a string equal to the
        // previous one is not searched again.
        searchTextSubject.distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::searchArticles);

        // Keystrokes are debounced by 500 ms: typing "wifi" quickly yields one value, "wifi", half
        // a second after the last key instead of four partial strings.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchBox)
                .map(HelpCenterFragment::textOf)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .compose(lifecycleTransformer())
                .subscribe(this::setSearchText);

        // Maps the text to emptiness, so textButtons hide for "" and show otherwise. startWith
        // seeds the current emptiness so the buttons are set at once, and distinctUntilChanged
        // skips repeated states.
        searchTextSubject.share()
                .map(TextUtils::isEmpty)
                .distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .startWith(TextUtils.isEmpty(searchTextSubject.getValue()))
                .subscribe(this::setButtonsVisible);
    }

    private void onNavigationClicked(View view) {
        requestDismiss();
    }

    private void searchArticles(String text) {
        getPresenter().searchSubject.onNext(text);
    }

    private static String textOf(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        return event.text().toString();
    }

    private void setSearchText(String text) {
        searchTextSubject.onNext(text);
    }

    /**
     * The argument is true when the text is empty, so true hides the buttons.
     */
    private void setButtonsVisible(Boolean hide) {
        textButtons.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showCategories(List<HelpItem> helpItems) {
        final List adaptables = new ArrayList<>(helpItems.size());
        for (HelpItem item : helpItems) {
            // view type 3 is listed as an article, 2 as a section header; others are skipped
            switch (item.getViewType()) {
                case 3:
                    final SupportArticleAdapterDelegate.Builder articleBuilder = new SupportArticleAdapterDelegate.Builder();
                    articleBuilder.title = item.getName();
                    articleBuilder.clickListener = view -> openHelpItem(item, view);
                    adaptables.add(articleBuilder.build());
                    break;
                case 2:
                    final SupportSectionAdapterDelegate.Builder sectionBuilder = new SupportSectionAdapterDelegate.Builder();
                    // Section headers are upper-cased in the default locale, e.g. "Getting
                    // started" becomes "GETTING STARTED". Only article rows get a click listener.
                    sectionBuilder.title = item.getName().toUpperCase(Locale.getDefault());
                    adaptables.add(sectionBuilder.build());
                    break;
                default:
                    break;
            }
        }
        adapter.setItems(adaptables);
    }

    private void openHelpItem(HelpItem item, View view) {
        // Resolves the five article colors from the theme at click time. openSearchArticle passes
        // the same five colors for search hits, so both must change together.
        getPresenter().loadArticle(
                item.getId(),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_body_text),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_title_text),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_background),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_link_text),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_link_highlight)
        );
    }

    @Override
    public void showResults(Pair<Article, String> pair) {
        final Context context = getContext();
        // A result that arrives while the fragment is not resumed or has no context is dropped,
        // not queued.
        if (isResumed() && context != null) {
            final HelpCenterFragment2 presenter = getPresenter();
            final Long sectionId = pair.first.getSectionId();
            // The URL comes from the article's section id through the presenter's supportService,
            // not from the article id.
            openFragment(KnowledgeBaseArticleFragment.class, KnowledgeBaseArticleFragment.createArguments(
                    presenter.supportService.getArticleUrl(sectionId),
                    pair.second
            ));
        }
    }

    @Override
    public final void showSearchItems(List<SearchArticle> searchResults) {
        final List adaptables = new ArrayList<>(searchResults.size());
        for (SearchArticle result : searchResults) {
            final SupportArticleAdapterDelegate.Builder builder = new SupportArticleAdapterDelegate.Builder();
            builder.title = result.getArticle().getTitle();
            builder.subtitle = result.getSection().getName();
            // Every row highlights the current search text in the theme highlight color. Both
            // values are read inside the loop, once per row, and are the same each time.
            final String highlightText = searchTextSubject.getValue();
            final Integer highlightColor = ViewUtils.getThemeColor(getContext(), R.attr.highlight_text_color);
            builder.highlightText = highlightText;
            builder.highlightColor = highlightColor;
            builder.clickListener = view -> openSearchArticle(result, view);
            adaptables.add(builder.build());
        }
        adapter.setItems(adaptables);
    }

    private void openSearchArticle(SearchArticle article, View view) {
        getPresenter().loadArticle(
                article.getArticle().getId(),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_body_text),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_title_text),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_background),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_link_text),
                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_link_highlight)
        );
    }

    @Override
    public final void setViewState(int state, boolean hasData) {
        // Only the three listed states change visibility; any other state value leaves the views
        // as they are.
        if (state == HelpCenterFragment2.HelpCenterViewState.STATE_CONTENT) {
            emptyView.setVisibility(View.GONE);
            structureEmptyView.setVisibility(View.GONE);
            noNetView.setVisibility(View.GONE);
        } else if (state == HelpCenterFragment2.HelpCenterViewState.STATE_OFFLINE) {
            emptyView.setVisibility(View.GONE);
            structureEmptyView.setVisibility(View.GONE);
            noNetView.setVisibility(View.VISIBLE);
            // The offline state is reported to trackingService each time it is set, not only on
            // the first change.
            trackingService.showOffline();
        } else if (state == HelpCenterFragment2.HelpCenterViewState.STATE_NO_RESULTS) {
            // With data, the search-empty view is shown and the current search is handed to
            // trackingService. Without data, the structure-empty view is shown and categories are
            // handed to trackingService.
            emptyView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            structureEmptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
            noNetView.setVisibility(View.GONE);
            if (hasData) {
                trackingService.searchArticles(searchTextSubject.getValue());
            } else {
                trackingService.loadCategories();
            }
        }
    }

    @Override
    public void setSearchLoading(boolean loading) {
        // Search loading drives searchSpinner, the R.id.spinner view, not mainSpinner.
        searchSpinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCategoriesLoading(boolean loading) {
        mainSpinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.clear_text_btn)
    void onClearTextClick() {
        // Clearing both the box and the subject empties the search at once instead of waiting out
        // the 500 ms debounce. The debounced echo later repeats "" and is filtered out.
        searchBox.setText("");
        searchTextSubject.onNext("");
        searchEditLayout.setVisibility(View.GONE);
        hideKeyboard();
        isSearchBoxVisible = false;
        // Invalidating the menu re-runs onCreateOptionsMenu, which shows the search action again
        // now that the flag is false.
        final androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) getActivity()).getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.invalidateOptionsMenu();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_support_help_center, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        if (item != null) {
            // The search action is shown only while the search row is closed.
            item.setVisible(!isSearchBoxVisible);
        }
        ViewUtils.tintMenuIcons(menu, getContext(), R.attr.app_bar_icon_color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening search hides the tapped item directly. Other items return false without calling
        // super and are left to other handlers.
        if (item.getItemId() == R.id.action_search) {
            isSearchBoxVisible = true;
            searchEditLayout.setVisibility(View.VISIBLE);
            showKeyboard(searchBox, false);
            item.setVisible(!isSearchBoxVisible);
            return true;
        }
        return false;
    }

    @Override
    public final int getViewLayout() {
        return R.layout.help_center_fragment;
    }

}
