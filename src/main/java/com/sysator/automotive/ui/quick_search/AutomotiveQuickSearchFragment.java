/*
 * Hosts a search toolbar and a text-search child fragment, and turns keystrokes into a debounced
 * query stream that child search providers can observe. Every text change updates the query field
 * at once. querySubject only gets the text after a one-second pause, or at once when the clear
 * button is pressed. The child providers' loading streams drive a spinner, and whether the query
 * is empty decides if the text buttons show. The keyboard opens automatically only on the first
 * resume of a fresh instance that asked for it.
 */
package com.sysator.automotive.ui.quick_search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.quick_search.SearchProvider;
import com.sysator.util.BundleArgs;
import com.sysator.rx.util.RxUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AutomotiveQuickSearchFragment extends NFragment {

    private static final String TAG = "AutomotiveQuickSearchFragment";
    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.text_buttons)
    ViewGroup textButtons;
    @BindView(R.id.waiting_spinner)
    View waitingSpinner;
    @BindView(R.id.text_fragment)
    ViewGroup textFragmentContainer;

    /**
     * Seeded with the current query in onViewCreated, so a late subscriber gets the latest settled
     * text at once; it is recreated with each view.
     */
    BehaviorSubject<String> querySubject;

    String query = "";

    boolean keyboardFirstTime = true;

    public static Bundle createArguments(boolean keyboardFirstTime) {
        return createArguments("", keyboardFirstTime);
    }

    public static Bundle createArguments(String query, boolean keyboardFirstTime) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("query", query)
                .putBoolean("keyboardFirstTime", keyboardFirstTime)
                .bundle;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_quick_search_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.QUICK_SEARCH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are required unless the fragment is being restored, because getArguments() is
        // only read when savedInstanceState is null. A restored fragment never reopens the
        // keyboard.
        if (savedInstanceState != null || !getArguments().getBoolean("keyboardFirstTime")) {
            keyboardFirstTime = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        final AutomotiveQuickSearchFragment fragment = this;

        toolbar.setMainMenuClickListener(this::onNavigationClicked);
        toolbar.setSearchBoxText(query);
        // Picks the hint from the place selector's mode; any mode other than HOME or WORK gets the
        // generic hint.
        switch (placeSelector.getMode()) {
            case HOME:
                toolbar.setSearchBoxHint(R.string.favourites_home_call_to_action);
                break;
            case WORK:
                toolbar.setSearchBoxHint(R.string.favourites_work_call_to_action);
                break;
            default:
                toolbar.setSearchBoxHint(R.string.generic_search_hint);
                break;

        }
        querySubject = BehaviorSubject.create(query);
        // Not debounced, so query always matches the box, and query is what the state saver
        // stores.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(toolbar.getSearchBox())
                .map(AutomotiveQuickSearchFragment::getSearchText)
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(this.lifecycleSubjectHolder.lifecycleSubject))
                .subscribe(fragment::setQuery);

        // Because of the 1000 ms debounce, typing "abc" quickly pushes only "abc" to querySubject,
        // one second after the last key.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(toolbar.getSearchBox())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(AutomotiveQuickSearchFragment::getSearchText2)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(this.lifecycleSubjectHolder.lifecycleSubject))
                .subscribe(querySubject);

        // Adds the text child only when no child exists, so after recreation the restored child is
        // reused. Executing the pending transaction at once lets findChildFragments below see the
        // new child.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.text_fragment, new AutomotiveQuickSearchTextFragment(), "TEXT_SEARCH")
                    .commit();
            getChildFragmentManager().executePendingTransactions();
        }

        final List<Observable<Boolean>> observables = new ArrayList<>();
        for (SearchProvider searchProvider : findChildFragments(SearchProvider.class)) {
            observables.add(searchProvider.loadingStream());
        }

        // The spinner shows while any provider reports loading. The 25 ms debounce swallows brief
        // flips, and distinctUntilChanged skips repeated visibility updates.
        RxUtils.zipWithFunction(observables, RxUtils.anyTrue)
                .debounce(25, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .compose(this.<Boolean>applySchedulersWithLifecycle())
                .subscribe(fragment::showSpinner, fragment::handleError);

        // An empty query hides the text buttons and any text shows them; startWith applies the
        // state for the current query right away.
        querySubject.asObservable()
                .map(TextUtils::isEmpty)
                .distinctUntilChanged()
                .compose(this.<Boolean>applySchedulersWithLifecycle())
                .startWith(TextUtils.isEmpty(query))
                .subscribe(fragment::setTextButtonsVisible);

        // The argument query goes into the box only on first creation; the resulting text change
        // then flows through both streams above like typed input.
        if (savedInstanceState == null && getArguments() != null) {
            if (getArguments().containsKey("query")) {
                toolbar.setSearchBoxText(getArguments().getString("query"));
            }
        }

    }

    private void onNavigationClicked(View bottomNavigationItemView) {
        requestDismiss();
    }

    private static String getSearchText2(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent txtChangeEvent) {
        return txtChangeEvent.text().toString();
    }


    private void setQuery(String query) {
        this.query = query;
    }


    private static String getSearchText(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent txtChangeEvent) {
        return txtChangeEvent.text().toString();
    }


    private void showSpinner(Boolean show) {
        waitingSpinner.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    private void handleError(Throwable throwable) {
        trackingService.report(throwable, false);
    }

    private void setTextButtonsVisible(Boolean hidden) {
        textButtons.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared before the keyboard is shown, so later resumes, such as returning from another
        // screen, leave the keyboard closed.
        if (keyboardFirstTime) {
            keyboardFirstTime = false;
            showKeyboard(toolbar.getSearchBox(), true);
        }
    }

    @OnClick
    void onClearTextClick() {
        // Pushes "" straight into querySubject, skipping the one-second debounce, so results for
        // the empty query come without delay; the debounced stream may deliver "" again a second
        // later.
        toolbar.setSearchBoxText("");
        querySubject.onNext("");
        showKeyboard(toolbar.getSearchBox(), true);
    }

}
