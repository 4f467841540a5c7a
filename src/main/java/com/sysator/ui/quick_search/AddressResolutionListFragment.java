/*
 * Lists the several matches found by AddressResolutionFragment and lets the user pick one. The
 * original result and the match list come through the bundle from newArguments and are read in
 * onCreate. onCreateView sets the toolbar as the action bar and builds a RecyclerView whose
 * adapter delegate handles a pick. It copies the chosen match's coordinate onto the original
 * result, then either hands it to placeSelector in chained mode or opens its details.
 * onViewCreated then fills the adapter with the stored list.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressResolutionListFragment extends NFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SearchResult searchResult;
    private List<SearchResult> results;
    private SingleDelegateAdapter<SearchResult> adapter;

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.ADDRESS_DISAMBIGUATION;
    }

    /**
     * The list is copied into an ArrayList so the Bundle receives a Serializable value whatever
     * List type the caller passed.
     */
    public static Bundle newArguments(SearchResult searchResult, List<? extends SearchResult> results) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("searchResult", searchResult)
                .putSerializable("resultsList", new ArrayList(results))
                .bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchResult = (SearchResult) getArguments().getSerializable("searchResult");
        // Unchecked cast: the stored list holds whatever was passed to newArguments, and
        // getArguments() must be non-null here.
        results = (List<SearchResult>) getArguments().getSerializable("resultsList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.address_resolution_list_fragment, container, false);
        ButterKnife.bind(this, root);

        // The host activity must be an AppCompatActivity, or this cast throws.
        AppCompatActivity act = (AppCompatActivity) getActivity();
        act.setSupportActionBar(toolbar);
        ActionBar actionBar = act.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        ResultAdapterDelegate adapterDelegate = new ResultAdapterDelegate<SearchResult>(numberFormatter, dialogController, imageLoader) {
            @Override
            public final void placeOnTop(int position, SearchResult item) {
                // The tapped item supplies only its coordinate; the returned value is built from
                // the original searchResult by withCoordinate.
                SearchResult result = searchResult.withCoordinate(item.getCoordinate());
                // in pick mode the chosen result goes back to the caller
                if (placeSelector.getMode().chained) {
                    placeSelector.onPointSelected(result);
                } else {
                    // ON_TOP is used here, while AddressResolutionFragment opens details with
                    // REPLACE.
                    dialogController.showDetails(result, FragmentNavigator.BackStackPolicy.ON_TOP);
                }
            }
        };
        adapter = new SingleDelegateAdapter<>(adapterDelegate);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // One dp, converted to pixels by DisplayUtils.dpToPxRounded for the current context, is
        // the bottom spacing added by the decoration.
        recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1.0F, getContext())));

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Items are set here, after onCreateView has created the adapter; setting them earlier
        // would hit a null adapter field.
        adapter.setItems(results);
    }
}
