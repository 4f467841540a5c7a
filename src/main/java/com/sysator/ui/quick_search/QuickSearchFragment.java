/*
 * Drives a search screen: a text box whose contents flow through RxJava streams to child search
 * fragments, an empty-state panel, a loading spinner and a speech-input button. onCreateView binds
 * the views and adds the child fragments on first creation. It then feeds text changes into the
 * query field at once and into queryRelay after a 500 ms pause, and relay values toggle the
 * empty-state panel while the children's loading streams toggle the spinner. onCreate must run
 * first because it reads the initial tab and keyboard flag from the arguments, and onResume shows
 * the keyboard once. Speech results are written back into the box and re-enter the same text
 * pipeline.
 */
package com.sysator.ui.quick_search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.intent.ActivityLauncher.ActivityResult;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.BundleArgs;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class QuickSearchFragment extends NFragment {

    /**
     * Last text seen in the search box, updated on every change without debounce so saved state
     * holds what was typed; it seeds the box and queryRelay when the view is rebuilt.
     */
    @State
    String query = "";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_box) EditText searchBox;
    @BindView(R.id.microphone) View microphone;
    @BindView(R.id.text_buttons) ViewGroup textButtons;
    @BindView(R.id.empty_text_fragment) ViewGroup emptyTextFragmentContainer;
    @BindView(R.id.waiting_spinner) View waitingSpinner;
    @BindView(R.id.text_fragment) ViewGroup textFragmentContainer;
    @BindView(R.id.nbanner) NBanner nBanner;

    /**
     * Carries the debounced query; as a BehaviorSubject it replays its latest value, starting from
     * query, to each new subscriber. It is recreated on every onCreateView.
     */
    rx.subjects.BehaviorSubject<String> queryRelay;
    /**
     * True while the keyboard is still to be shown automatically; onResume clears it after the
     * first showing.
     */
    @State boolean keyboardFirstTime = true;

    /**
     * Tab handed to EmptyQuickSearchFragment; onCreate replaces this default with the argument
     * value.
     */
    private EmptyQuickSearchFragment.QuickSearchTab emptyStateTab = EmptyQuickSearchFragment.QuickSearchTab.UNDEFINED;

    /**
     * All three factories funnel into createArgumentsWithTab; this one supplies an empty query and
     * the UNDEFINED tab, so the query key is still present and onCreateView writes an empty string
     * into the box on first creation.
     */
    public static Bundle createArguments(boolean keyboardFirstTime) {
        return createArgumentsWithTab("", EmptyQuickSearchFragment.QuickSearchTab.UNDEFINED,keyboardFirstTime);
    }

    public static Bundle createArgumentsWithQuery(final String query, boolean keyboardFirstTime) {
        return createArgumentsWithTab(query, EmptyQuickSearchFragment.QuickSearchTab.UNDEFINED,keyboardFirstTime);
    }

    /**
     * Builds the argument bundle read by onCreate and onCreateView; the keys here must match the
     * literals used there.
     */
    public static Bundle createArgumentsWithTab(String text, EmptyQuickSearchFragment.QuickSearchTab emptyStateInitialTab, boolean keyboardFirstTime) {
        return new BundleArgs.BundleBuilder()
                .putString("query", text)
                .putSerializable("emptyStateTabSelect", emptyStateInitialTab)
                .putBoolean("keyboardFirstTime", keyboardFirstTime)
                .bundle;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyStateTab = (EmptyQuickSearchFragment.QuickSearchTab) getArguments().getSerializable("emptyStateTabSelect");
        // With saved state present the flag is forced false, so a recreated fragment does not
        // reopen the keyboard; otherwise it follows the argument, e.g. createArguments(true) on a
        // fresh launch gives true.
        keyboardFirstTime = savedInstanceState == null && getArguments().getBoolean("keyboardFirstTime");
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.quick_search_fragment, container, false);
        ButterKnife.bind(this, view);

        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        final androidx.appcompat.app.ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        // Puts the remembered text back before the listeners below are attached.
        searchBox.setText(query);


        // Home and work modes, including their set-and-navigate variants, get dedicated hints;
        // every other mode gets the generic hint.
        switch (placeSelector.getMode()) {
            case SET_NAVIGATE_HOME:
            case HOME:
                searchBox.setHint(R.string.favourites_home_search_hint);
                break;
            case SET_NAVIGATE_WORK:
            case WORK:
                searchBox.setHint(R.string.favourites_work_search_hint);
                break;
            default:
                searchBox.setHint(R.string.generic_search_hint);

        }

        // Seeding with query lets subscribers see the current text immediately instead of waiting
        // for the first debounced change.
        queryRelay = rx.subjects.BehaviorSubject.create(query);

        // Undebounced path that keeps query current on every keystroke for state saving.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchBox)
                .map(QuickSearchFragment::textFromEvent)
                .compose(lifecycleTransformer())
                .subscribe(this::setQuery);

        // Debounced text changes feed the query relay
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchBox)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(QuickSearchFragment::textFromEventChange)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(lifecycleTransformer())
                .subscribe((rx.Observer) queryRelay);

        // Children are added only when none exist, because after recreation the child fragment
        // manager already holds the restored ones and adding again would duplicate them.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            // A resource flag chooses which text-search fragment fills the results container.
            Fragment textFragment = resourceReader.getBoolean(R.bool.moca_eniro_enabled) ? new MocaEniroFragment() : new QuickSearchTextFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                    .add(R.id.text_fragment, textFragment, "TEXT_SEARCH");
            switch (placeSelector.getMode()) {
                case HOME:
                case SET_NAVIGATE_HOME:
                case WORK:
                case SET_NAVIGATE_WORK:
                    transaction.add(R.id.empty_text_fragment, new QuickSearchEmptyStateFragment(), "EMPTY_SEARCH");
                    break;
                default:
                    transaction.add(R.id.empty_text_fragment, EmptyQuickSearchFragment.newInstance(emptyStateTab), "EMPTY_SEARCH");
            }

            transaction.commit();
            // Runs the transaction now so findChildFragments below already sees the new children
            // and can collect their loading streams.
            getChildFragmentManager().executePendingTransactions();
        }


        List<rx.Observable<Boolean>> waitingInputs = new ArrayList<>();
        for (final SearchProvider searchProvider : findChildFragments(SearchProvider.class)) {
            waitingInputs.add(searchProvider.loadingStream());
        }

        // The spinner is visible while any child search provider is waiting
        RxUtils.zipWithFunction(waitingInputs, RxUtils.anyTrue)
                .debounce(25, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
                .subscribe(this::setWaitingVisible, this::reportError);


        // Maps each relay value to whether it is empty, so typing "a" into an empty box emits
        // false once and hides the empty panel, while further letters emit nothing. startWith
        // supplies the initial state at once; since the relay also replays its seed,
        // updateEmptyState may run twice with the same value, which is harmless because it only
        // sets visibilities.
        queryRelay.share()
                .map(TextUtils::isEmpty)
                .distinctUntilChanged()
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
                .startWith(Boolean.valueOf(TextUtils.isEmpty(query)))
                .subscribe(this::updateEmptyState);

        // The argument query is applied only on first creation, after the listeners exist, so the
        // text flows through the same pipeline; on recreation the restored query set earlier is
        // kept.
        if (savedInstanceState == null && getArguments() != null && getArguments().containsKey("query")) {
            searchBox.setText(getArguments().getString("query"));
        }

        return view;
    }

    private static String textFromEvent(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        return event.text().toString();
    }

    private void setQuery(String query) {
        this.query = query;
    }

    private static String textFromEventChange(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        return event.text().toString();
    }

    private void setWaitingVisible(Boolean isWaiting) {
        waitingSpinner.setVisibility(isWaiting ? View.VISIBLE : View.GONE);
    }

    private void reportError(Throwable throwable) {
        trackingService.report(throwable, false);
    }

    /**
     * Empty text shows the suggestions panel and the microphone and hides the text buttons; any
     * text reverses all three.
     */
    private void updateEmptyState(Boolean isEmpty) {
        emptyTextFragmentContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        microphone.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        textButtons.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }


    @Override public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.QUICK_SEARCH;
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nBanner.setContainer(this);
    }

    @Override public void onResume() {
        super.onResume();
        // The flag is cleared before showing, so later resumes, such as returning from speech
        // recognition, leave the keyboard alone.
        if (keyboardFirstTime) {
            keyboardFirstTime = false;
            showKeyboard(searchBox, false);
        }
    }

    /**
     * Pushing the empty string straight into the relay shows the empty state at once instead of
     * after the 500 ms debounce; in the empty-state stream, distinctUntilChanged then drops the
     * debounced empty value that follows.
     */
    @OnClick void onClearTextClick() {
        searchBox.setText("");
        queryRelay.onNext("");
    }

    @OnClick void onExtendedSearchBoxAreaClicked() {
        showKeyboard(searchBox, true);
    }

    /**
     * Starts a free-form speech recognition activity in the default locale; showDetails turns the
     * result into text for the box, and the subscription lasts until the fragment is destroyed
     * rather than just its view.
     */
    @OnClick void onMicrophoneClick() {
        trackingService.logSpeechSearch();
        final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getContext().getPackageName());

           activityLauncher.launchIntent(intent).map(QuickSearchFragment::showDetails).toObservable()
               .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY))
               .subscribe(this::setSearchText, this::showSpeechError);
    }

    /**
     * Returns the first recognition candidate when the activity succeeded with data and a
     * non-empty result list; a cancelled activity or an empty list throws, so the error path is
     * taken.
     */
    private static String showDetails(ActivityResult result) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            List<String> thingsYouSaid = result.data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!thingsYouSaid.isEmpty()) {
                return thingsYouSaid.get(0);
            }
        }
        throw new RuntimeException("Unable to get the text");
    }

    /**
     * Setting the text fires the text-change listeners, so the spoken phrase updates query and,
     * after the debounce, the relay.
     */
    private void setSearchText(String thingYouSaid) {
        searchBox.setText(thingYouSaid);
    }

    /**
     * Only a missing recognizer activity shows a toast; other failures, including the exception
     * from showDetails, are ignored silently.
     */
    private void showSpeechError(Throwable throwable) {
        if (throwable instanceof ActivityNotFoundException) {
            Toast.makeText(getContext(), "Oops! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
        }
    }
}
