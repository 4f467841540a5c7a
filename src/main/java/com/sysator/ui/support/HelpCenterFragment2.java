/*
 * Drives a help-center screen that shows either help categories or article search results, and
 * loads single articles. Two ActionPipelines do the work: one loads categories from a supplier,
 * and the other searches for each new query pushed into searchSubject. A second subject records
 * whether the current query is non-empty. Combining it with each pipeline's results routes the
 * output, so categories show only when there is no query and search results only when there is
 * one. Each pipeline's busy flag drives its own loading indicator, and a later connectivity change
 * retries a pipeline whose last result was an error.
 */
package com.sysator.ui.support;

import android.os.Bundle;
import android.text.TextUtils;

import com.sysator.common.base.LoadState;
import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.rx.util.ActionPipeline;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.RxFragment;
import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.SearchArticle;
import com.zendesk.sdk.model.helpcenter.help.HelpItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

@SuppressWarnings({"unchecked", "RedundantCast"})
public final class HelpCenterFragment2 extends RxFragment<HelpCenterFragment2.HelpCenterView> {

    // Package-visible input for the search query. As a BehaviorSubject, it replays the latest
    // query to late subscribers such as the article pipeline.
    final rx.subjects.BehaviorSubject<String> searchSubject = rx.subjects.BehaviorSubject.create();
    // Holds whether the current query is non-empty. It gets values only once a query is pushed
    // into searchSubject, so both combined result streams stay silent until then.
    private final rx.subjects.BehaviorSubject<Boolean> refreshSubject = rx.subjects.BehaviorSubject.create();

    @Inject
    HelpCenterService supportService;

    @Inject
    NetworkMonitor helpCenterService;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionPipeline.Builder structureBuilder = ActionPipeline.builderFromSupplier(this::loadCategories);
        structureBuilder.transformer = skipWhileHidden();
        structureBuilder.tag = "HelpCenter StructureTask";
        ActionPipeline structureTask = structureBuilder.build();

        // Because of distinctUntilChanged, pushing the same query twice, such as "wifi" then
        // "wifi", starts only one search.
        ActionPipeline.Builder articleBuilder = ActionPipeline.builder(searchSubject.distinctUntilChanged(), this::searchArticles);
        articleBuilder.transformer = skipWhileHidden();
        articleBuilder.tag = "HelpCenter ArticlesTask";
        ActionPipeline articleTask = articleBuilder.build();

        // The queries "", "wifi" and "wifi 5" map to false, true and true, and the repeated true
        // is dropped. So refreshSubject changes only when the query switches between empty and
        // non-empty.
        searchSubject.map(HelpCenterFragment2::isNotEmpty).distinctUntilChanged().subscribe(refreshSubject);
        structureTask.observeBusy().compose(guardedTransformer()).compose(viewDeliveryTransformer()).subscribe(onNextConsumer(HelpCenterView::setCategoriesLoading));
        articleTask.observeBusy().compose(guardedTransformer()).compose(viewDeliveryTransformer()).subscribe(onNextConsumer(HelpCenterView::setSearchLoading));

        // While a query is present, toCategoryResult yields an empty Optional, which showArticles
        // ignores. Category results therefore reach the view only while the query is empty.
        Observable.combineLatest(refreshSubject, structureTask.observeResults(), HelpCenterFragment2::toCategoryResult)
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(this::showArticles), errorConsumer());

        // Mirrors the category stream: search results reach the view only while the query is
        // non-empty.
        Observable.combineLatest(refreshSubject, articleTask.observeResults(), HelpCenterFragment2::toSearchResult)
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(this::showSearchResults), errorConsumer());

        // skip(1) drops the first connectivity emission, so only later changes act. withLatestFrom
        // emits nothing until the article pipeline has produced a result.
        RxConverters.toV1Observable2(helpCenterService.connectivityChanges())
                .skip(1)
                .withLatestFrom((Observable<LoadState>) articleTask.observeResults(), HelpCenterFragment2::isArticleSuccess)
                .filter(HelpCenterFragment2::passThroughArticles)
                .compose(guardedTransformer())
                .subscribe((e) -> {
                    // Retries the article pipeline when connectivity reports true and its last
                    // result was an error. For example, a search that failed offline runs again
                    // when the network returns, while losing the network triggers nothing.
                    cancelStructureTask(articleTask, e);
                });

        // Applies the same rule to the category pipeline, reading that pipeline's own latest
        // result.
        RxConverters.toV1Observable2(helpCenterService.connectivityChanges())
                .skip(1)
                .withLatestFrom((Observable<LoadState>) structureTask.observeResults(), HelpCenterFragment2::isSearchSuccess)
                .filter(HelpCenterFragment2::negate)
                .compose(guardedTransformer())
                .subscribe((e) -> {
                    cancelArticlesTask(structureTask, e);
                });
    }

    private Observable loadCategories() {
        return supportService.listHelpItems().toObservable();
    }

    // An empty query returns an empty Observable without calling the service.
    private Observable searchArticles(String query) {
        if (TextUtils.isEmpty(query)) {
            return rx.internal.operators.EmptyObservableHolder.instance();
        }
        return supportService.searchArticles(query).toObservable();
    }

    private static Boolean isNotEmpty(String query) {
        return !TextUtils.isEmpty(query);
    }

    private static Optional toCategoryResult(Boolean hasQuery, LoadState loadState) {
        return hasQuery ? Optional.empty() : Optional.of(loadState);
    }

    // Content is shown only for a successful, non-null, non-empty list. Otherwise, connectivity at
    // render time chooses between the offline and no-results states; for example, an empty list
    // while connected gives STATE_NO_RESULTS.
    private void showArticles(HelpCenterView view, Optional loadState) {
        if (loadState.isPresent()) {
            LoadState result = (LoadState) loadState.get();
            int state;
            if (result.isSuccess()
                    && result.getResult() != null
                    && !((List) result.getResult()).isEmpty()) {
                view.showCategories((List) result.getResult());
                state = HelpCenterViewState.STATE_CONTENT;
            } else {
                state = !helpCenterService.isConnected() ? HelpCenterViewState.STATE_OFFLINE : HelpCenterViewState.STATE_NO_RESULTS;
            }

            view.setViewState(state, false);
        }
    }

    private static Optional toSearchResult(Boolean hasQuery, LoadState loadState) {
        return hasQuery ? Optional.of(loadState) : Optional.empty();
    }

    // Follows the same rules as showArticles, but for search items, and animates the state change.
    private void showSearchResults(HelpCenterView view, Optional loadState) {
        if (loadState.isPresent()) {
            LoadState result = (LoadState) loadState.get();
            int state;
            if (result.isSuccess()
                    && result.getResult() != null
                    && !((List) result.getResult()).isEmpty()) {
                //noinspection unchecked
                view.showSearchItems((List) result.getResult());
                state = HelpCenterViewState.STATE_CONTENT;
            } else {
                state = !helpCenterService.isConnected() ? HelpCenterViewState.STATE_OFFLINE : HelpCenterViewState.STATE_NO_RESULTS;
            }
            view.setViewState(state, true);
        }
    }

    // Returns true only when the first argument is true and the latest result is a
    // LoadState.Error. For a false argument or any other state it returns false.
    private static Boolean isSearchSuccess(Boolean aBoolean, LoadState loadState) {
        return aBoolean && loadState instanceof LoadState.Error;
    }

    // Ignores the Boolean and always retries the pipeline it is given.
    private static void cancelArticlesTask(ActionPipeline actionPipeline, Boolean t) {
        actionPipeline.retry();
    }

    private static Boolean isArticleSuccess(Boolean aBoolean, LoadState loadState) {
        return aBoolean && loadState instanceof LoadState.Error;
    }

    private static void cancelStructureTask(ActionPipeline structureTask, Boolean t) {
        structureTask.retry();
    }

    private static Boolean passThroughArticles(Boolean hasError) {
        return hasError;
    }

    private static Boolean negate(Boolean hasError) {
        return hasError;
    }

    // Fetches the article, then sends the five rating values with it and delivers the article
    // paired with the string the rating call returns. A failure in either step goes to
    // showArticleError.
    public final void loadArticle(Long articleId,
                                  int like,
                                  int easy,
                                  int helpful,
                                  int upToDate,
                                  int complete) {
        (supportService
                .getArticle2(articleId)
                .flatMap((article) -> fetchArticleDetails(like, easy, helpful, upToDate, complete, article))).toObservable()
                .compose(guardedTransformer())
                .compose(deliveryTransformer())
                .subscribe(deliveryConsumer(HelpCenterView::showResults,
                        this::showArticleError));
    }

    // Runs the rating call on the io scheduler and keeps the fetched article next to its result.
    private Single fetchArticleDetails(int like, int easy, int helpful, int upToDate, int complete, Article article) {
        return supportService.rateArticle(
                article,
                like,
                easy,
                helpful,
                upToDate,
                complete)
                .map((s) -> toArticlePair(article, s))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private static androidx.core.util.Pair toArticlePair(Article article, String s) {
        return new androidx.core.util.Pair<>(article, s);
    }

    // Any fetch or rating failure shows the offline state without animation and records the
    // exception.
    private void showArticleError(HelpCenterView view, Throwable error) {
        view.setViewState(HelpCenterViewState.STATE_OFFLINE, false);
        dataService.trackException(error, false);
    }

    public interface HelpCenterView {

        void showResults(androidx.core.util.Pair<Article, String> result);

        void showCategories(List<HelpItem> helpItems);

        void setSearchLoading(boolean isLoading);

        void showSearchItems(List<SearchArticle> searchArticles);

        void setCategoriesLoading(boolean isLoading);

        void setViewState(int state, boolean animated);
    }

    public static final class HelpCenterViewState {
        public static final int STATE_CONTENT = 1;
        public static final int STATE_NO_RESULTS = 2;
        public static final int STATE_OFFLINE = 3;
        /**
         * values() returns a copy, so callers cannot change this shared array.
         */
        private static final int[] VALUES = {STATE_CONTENT, STATE_NO_RESULTS, STATE_OFFLINE};

        public static int[] values() {
            return VALUES.clone();
        }

        protected HelpCenterViewState() {
        }
    }
}
