/*
 * Shows the reviews of a search result as a full-screen list. newArguments stores the result and
 * its provider in a Bundle, and onCreate restores both. onViewCreated draws the header icon, fills
 * a list with the result's sub-results separated by dividers, and wires the toolbar to close the
 * screen. The arguments must exist before onCreate, and dataSet must be non-null by onViewCreated,
 * since getSubResults is called on it there.
 */
package com.sysator.automotive.ui.details.items;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveReviewItemAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.common.services.address.Bounds;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

public class AutomotiveExpandedReviewsFragment extends NFragment {

    /**
     * Both values are stored with putSerializable under the keys onCreate casts back from, so the
     * key strings must match in both places.
     */
    public static Bundle newArguments(SearchResult dataSet, SearchProvider dataSource) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("DATA_SET", dataSet)
                .putSerializable("DATA_SOURCE", dataSource)
                .bundle;
    }

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_icon)
    ImageView titleIcon;

    private SearchResult dataSet;
    private SearchProvider dataSource;

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_expanded_reviews_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSet = (SearchResult) getArguments().getSerializable("DATA_SET");
        dataSource = (SearchProvider) getArguments().getSerializable("DATA_SOURCE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setMainMenuClickListener(v -> requestDismiss());

        // Same header logic as the description screen: min is the image resource, and max is a
        // theme color attribute applied as an SRC_IN tint only when it is non-zero.
        final Bounds iconAndColor = IconHandlersKt.automotiveLargeIconHandler(dataSource);
        titleIcon.setImageResource(iconAndColor.min);
        if (iconAndColor.max != 0) {
            titleIcon.setColorFilter(ViewUtils.getThemeColor(getContext(), iconAndColor.max), PorterDuff.Mode.SRC_IN);
        }

        // Each sub-result becomes one row. The delegate is given the imageLoader inherited from
        // NFragment.
        AutomotiveReviewItemAdapterDelegate delegate = new AutomotiveReviewItemAdapterDelegate(imageLoader);
        SingleDelegateAdapter adapter = new SingleDelegateAdapter<>(delegate);
        adapter.setItems(dataSet.getSubResults());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Dividers use the theme's list divider color and a height of 1dp rounded to whole pixels;
        // for example, at density 2.0 the height is 2px.
        final int color = ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);
        final int height = DisplayUtils.dpToPxRounded(1, getContext());
        DividerDecoration divider = new DividerDecoration(color, height);
        PerItemDecoration.Builder builder = new PerItemDecoration.Builder<>(adapter, divider);
        // drawOnTop is set on the builder before build(), so the decoration it produces is created
        // with that setting.
        builder.drawOnTop = true;
        PerItemDecoration perItemDecoration = builder.build();
        recyclerView.addItemDecoration(perItemDecoration);
    }
}
