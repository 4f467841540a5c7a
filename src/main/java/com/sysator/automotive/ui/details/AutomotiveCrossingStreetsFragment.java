/*
 * Shows the streets crossing a given street as a divided list under that street's title.
 * newArguments stores the primary search result under "streets" and the crossings under
 * "crossingStreets". onViewCreated reads both back, fills the header, and feeds the crossings to a
 * single-delegate adapter whose rows are drawn by the automotive result delegate. The toolbar's
 * menu button closes the screen.
 */
package com.sysator.automotive.ui.details;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.geocoding.model.Crossing;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AutomotiveCrossingStreetsFragment extends NFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.street_name_text)
    TextView streetName;

    /**
     * The list is copied into an ArrayList so the bundle holds a Serializable value whatever List
     * type the caller passes.
     */
    public static Bundle newArguments(final SearchResult primarySearchResult, final List<Crossing> crossingStreets) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("streets", primarySearchResult)
                .putSerializable("crossingStreets", new ArrayList<>(crossingStreets))
                .bundle;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.DETAILS_INTERSECTION;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_crossing_streets_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar's main menu button acts as back and dismisses this screen.
        this.toolbar.setMainMenuClickListener(this::onNavigationClicked);

        // Both arguments must be present, and the casts assume the types written by newArguments.
        final List<Crossing> crossingStreets = (List<Crossing>) getArguments().getSerializable("crossingStreets");
        final SearchResult searchResult = (SearchResult) getArguments().getSerializable("streets");

        this.streetName.setText(searchResult.getTitle());

        // numberFormatter, dialogController and imageLoader are not declared in this class and
        // come from the parent fragment.
        final AutomotiveResultAdapterDelegate delegate = new AutomotiveResultAdapterDelegate(numberFormatter, dialogController, imageLoader);

        final SingleDelegateAdapter adapter = new SingleDelegateAdapter(delegate);
        adapter.setItems(crossingStreets);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size tells RecyclerView that item changes don't alter its own size, so it can skip
        // relayout of the whole view.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(adapter);

        // Dividers are 1 dp thick, rounded to whole pixels, in the theme's list divider color.
        final PerItemDecoration.Builder decorationBuilder = new PerItemDecoration.Builder(adapter,
                new DividerDecoration(
                        ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color),
                        DisplayUtils.dpToPxRounded(1, getContext())));
        decorationBuilder.drawOnTop = true;
        final PerItemDecoration decoration = decorationBuilder.build();

        this.recyclerView.addItemDecoration(decoration);
    }

    /**
     * Target of the toolbar listener's method reference; the clicked view is not used.
     */
    private void onNavigationClicked(View v) {
        requestDismiss();
    }

}
