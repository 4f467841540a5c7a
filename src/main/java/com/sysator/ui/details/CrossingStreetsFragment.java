/*
 * Screen listing the streets that cross a selected street, with that street's title under a
 * toolbar that serves as the activity's action bar. newArguments packs the street and its
 * crossings into a Bundle. onViewCreated reads them back, sets up the toolbar and fills a
 * RecyclerView through a single-delegate adapter, and the navigation button dismisses the screen.
 */
package com.sysator.ui.details;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.geocoding.model.Crossing;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CrossingStreetsFragment extends NFragment {

  @BindView(R.id.crossing_streets_recycler_view) RecyclerView recyclerView;
  @BindView(R.id.street_name_text) TextView streetName;
  @BindView(R.id.toolbar) Toolbar toolbar;

  public static Bundle newArguments(SearchResult searchResult, List<Crossing> crossings) {
    return new BundleArgs.BundleBuilder()
        .putSerializable("streets", searchResult)
        .putSerializable("crossingStreets", new ArrayList<>(crossings))
        .bundle;
  }

  @Override
  public final AnalyticsKeys.ViewName getStartupPolicy() {
    return AnalyticsKeys.ViewName.DETAILS_INTERSECTION;
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.crossing_streets_fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbar.setNavigationOnClickListener(this::onNavigationClicked);

    // The host activity must be an AppCompatActivity, or this cast throws.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    activity.setSupportActionBar(toolbar);
    ActionBar ab = activity.getDelegate().getSupportActionBar();
    // Up navigation and the options menu are enabled only if the activity actually exposes a
    // support action bar.
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.show();
      setHasOptionsMenu(true);
    }

    // Unchecked cast; newArguments stored the value as an ArrayList of Crossing.
    List<Crossing> crossingStreets = (List<Crossing>) getArguments().getSerializable("crossingStreets");
    SearchResult searchResult = (SearchResult) getArguments().getSerializable("streets");

    streetName.setText(searchResult.getTitle());

    ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

    // numberFormatter, dialogController and imageLoader are inherited fields passed to the item
    // delegate.
    SingleDelegateAdapter adapter = new SingleDelegateAdapter<>(
        new ResultAdapterDelegate<>(numberFormatter, dialogController, imageLoader));
    adapter.setItems(crossingStreets);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Tells RecyclerView that item changes do not resize the list view itself, so it can skip
    // relayout of the view.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1, getContext())));
  }

  private void onNavigationClicked(View view) {
    requestDismiss();
  }
}
