/*
 * Resolves a SearchResult into a result with a coordinate through an address search, shown over a
 * blurred background. The result arrives through the bundle built by newArguments and is read in
 * onCreate. onCreateView then starts a device sync and an address search keyed by the current
 * location and the result's alternate id, collects every match, and routes by count: none shows a
 * failure message, one opens details, several open AddressResolutionListFragment. Any error also
 * ends in the failure message, and the cancel button dismisses the screen.
 */
package com.sysator.ui.quick_search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.cor3search.AddressSearch;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.blur.BlurBackgroundFragment;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.BundleArgs;
import com.sysator.rx.util.RxUtils;

public class AddressResolutionFragment extends NFragment implements NFragment.Marker {

    @BindView(R.id.resolution_progressbar)
    View resolutionProgressbar;
    @BindView(R.id.resolution_notfound_image)
    View resolutionNotFoundImage;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.subtitle_text)
    TextView subtitleText;
    private SearchResult searchResult;

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.ADDRESS_RESOLUTION;
    }

    /**
     * The key must match the one read in onCreate, and the fragment needs this bundle, since
     * onCreate reads getArguments() without a null check.
     */
    public static Bundle newArguments(SearchResult searchResult) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("searchResult", searchResult)
                .bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchResult = (SearchResult) getArguments().getSerializable("searchResult");
        // Skipped on restore because the child FragmentManager brings back the blur fragment
        // itself; replacing again would create a fresh copy.
        if (savedInstanceState == null) {
            FragmentTransaction childFragmentManager = getChildFragmentManager().beginTransaction();
            // add blur background
            NFragment blurBackgroundFragment = new BlurBackgroundFragment();
            blurBackgroundFragment.setArguments(BlurBackgroundFragment.createArguments());
            childFragmentManager.replace(R.id.blur_place_holder, blurBackgroundFragment, null);
            childFragmentManager.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.address_resolution_fragment, container, false);
        ButterKnife.bind(this, root);

        hideKeyboard();

        // Both sources are combined through RxUtils.flatMapWith, and toList gathers all emitted
        // matches into one list, so the subscriber decides once, after the search completes.
        RxUtils.flatMapWith(
                rx.Single.fromCallable(() -> {
                    sessionService.syncDevice();
                    return null;
                }),
                new AddressSearch(geocodingService, applyRxSchedulers.getLocation(), searchResult.getAlternateId()).search()
        )
                .toList()
                .compose(applySchedulersWithLifecycle())
                .subscribe(searchResults -> {
                    if (searchResults.isEmpty()) {
                        showFailure();
                    } else if (searchResults.size() == 1) {
                        // Only the coordinate is taken from the single match; withCoordinate
                        // applies it to the original searchResult, and REPLACE is used as the
                        // back-stack policy.
                        GeoPoint coordinate = ((SearchResult) searchResults.get(0)).getCoordinate();
                        SearchResult result = searchResult.withCoordinate(coordinate);
                        dialogController.showDetails(result, FragmentNavigator.BackStackPolicy.REPLACE);
                    } else {
                        // several matches: let the user choose
                        openFragment(
                                AddressResolutionListFragment.class,
                                AddressResolutionListFragment.newArguments(searchResult, searchResults),
                                FragmentNavigator.BackStackPolicy.REPLACE);
                    }
                }, error -> {
                    // Errors from either source end the same way as an empty result list.
                    showFailure();
                })
        ;

        return root;
    }

    private void showFailure() {
        // In landscape the not-found image is hidden and in portrait it is shown; the progress bar
        // goes away in both cases.
        boolean isLandscape = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        resolutionProgressbar.setVisibility(View.GONE);
        resolutionNotFoundImage.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        titleText.setText(getString(R.string.address_resolution_failed));
        subtitleText.setText(getString(R.string.address_resolution_failed_call_to_action));
    }

    @OnClick
    public void onCancelPressed() {
        requestDismiss();
    }
}
