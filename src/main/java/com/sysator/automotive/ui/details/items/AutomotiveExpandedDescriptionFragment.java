/*
 * Shows a full-screen description text for a details item. newArguments packs the text and its
 * SearchProvider into a Bundle, onCreate reads both back into fields, and onViewCreated uses them
 * to draw the header icon and fill a one-row list. The fragment must be created with those
 * arguments, because onCreate reads getArguments() without a null check. The provider must be
 * restored before onViewCreated, since the header icon is derived from it.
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
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveExpandedDescriptionAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.common.services.address.Bounds;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.util.BundleArgs;
import com.sysator.util.ViewUtils;

public class AutomotiveExpandedDescriptionFragment extends NFragment {

    /**
     * Text is stored with putString and the provider with putSerializable, under the same keys
     * onCreate reads back, so renaming a key here means renaming it there too.
     */
    public static Bundle newArguments(String dataSet, SearchProvider dataSource) {
        return new BundleArgs.BundleBuilder()
                .putString("DATA_SET", dataSet)
                .putSerializable("DATA_SOURCE", dataSource)
                .bundle;
    }

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_icon)
    ImageView titleIcon;

    private String dataSet;
    private SearchProvider dataSource;

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_expanded_description_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSet = getArguments().getString("DATA_SET");
        dataSource = (SearchProvider) getArguments().getSerializable("DATA_SOURCE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar's main menu button closes this screen through requestDismiss.
        toolbar.setMainMenuClickListener(v -> requestDismiss());

        // The returned Bounds carries the drawable resource in min and a theme color attribute in
        // max. A max of 0 skips the tint, so the icon keeps its own colors; otherwise it is tinted
        // with SRC_IN.
        final Bounds iconAndColor = IconHandlersKt.automotiveLargeIconHandler(dataSource);
        titleIcon.setImageResource(iconAndColor.min);
        if (iconAndColor.max != 0) {
            titleIcon.setColorFilter(ViewUtils.getThemeColor(getContext(), iconAndColor.max), PorterDuff.Mode.SRC_IN);
        }

        // The whole text goes in as a single ExpandedDescriptionItem, so the list always holds
        // exactly one row.
        AutomotiveExpandedDescriptionAdapterDelegate delegate = new AutomotiveExpandedDescriptionAdapterDelegate();
        SingleDelegateAdapter adapter = new SingleDelegateAdapter<>(delegate);
        adapter.addItem(new AutomotiveExpandedDescriptionAdapterDelegate.ExpandedDescriptionItem(dataSet));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
