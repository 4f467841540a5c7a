/*
 * Shows a modal list for picking a sub-category filter: an "all" row first, then one row for each
 * category passed in, with the current choice drawn in the primary colour. Tapping a row delivers
 * a result under resultCategory and closes the dialog. The "all" row sends null, and the search
 * fragment reads the result in onPendingResult. The arguments from createArguments are read in
 * onCreate, and onViewCreated builds the rows from them.
 */
package com.sysator.automotive.ui.nearby;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveCategoryFilterAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutomotiveCategorySelectionDialog extends AutomotiveAbstractDialog {

  private ArrayList<PoiCategory> categories;
  private PoiCategory selectedCategory;

  @BindView(com.kartatech.kartaauto.acr.R.id.recycler_view) AutomotiveRecyclerView recyclerView;

  /**
   * Keys must match those read in onCreate. The list is an ArrayList, which is Serializable, so it
   * can be stored as it is.
   */
  public static Bundle createArguments(ArrayList<PoiCategory> items, PoiCategory selectedPoiCategory) {
    return new BundleArgs.BundleBuilder()
        .putSerializable("cor3PoiCategories", items)
        .putSerializable("selectedPoiCategory", selectedPoiCategory)
        .bundle;
  }

  @Override
  public final int getContentLayoutId() {
    return com.kartatech.kartaauto.acr.R.layout.automotive_category_search_dialog;
  }

  @Override
  public final boolean isScrollable() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.categories = (ArrayList<PoiCategory>) getArguments().getSerializable("cor3PoiCategories");
    this.selectedCategory = (PoiCategory) getArguments().getSerializable("selectedPoiCategory");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final String cancel = getString(com.kartatech.kartaauto.acr.R.string.cancel_btn_uppercase);
    // Adds one cancel option button below the list.
    final List<Option> options = Collections.singletonList(new Option(cancel));
    addOptionButtons(options);

    final AutomotiveCategoryFilterAdapterDelegate itemAdapterDelegate = new AutomotiveCategoryFilterAdapterDelegate();
    final SingleDelegateAdapter<AutomotiveCategoryFilterAdapterDelegate.CategoryItem> adapter =
        new SingleDelegateAdapter<>(itemAdapterDelegate);

    getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Draws a one-dp divider between rows in the modal divider colour. skipLast leaves the last
    // row without a divider.
    PerItemDecoration.Builder decorationBuilder = new PerItemDecoration.Builder<>(
        adapter,
        new DividerDecoration(
            ViewUtils.getThemeColor(getContext(), com.kartatech.kartaauto.acr.R.attr.automotive_modal_divider_color),
            DisplayUtils.dpToPxRounded(1.0F, getContext())
        )
    );
    decorationBuilder.skipLast = true;
    recyclerView.addItemDecoration(decorationBuilder.build());

    final List<AutomotiveCategoryFilterAdapterDelegate.CategoryItem> items = new ArrayList<>();
    final String libAll = getString(com.kartatech.kartaauto.acr.R.string.places_filter_all_lbl);
    // The "all" row gets the primary colour only when the selection's selectable flag is set.
    // Otherwise its colour is null, like a non-selected category row.
    final Integer primaryColor = selectedCategory.selectable ? ViewUtils.getThemeColor(getContext(), com.kartatech.kartaauto.acr.R.attr.automotive_modal_primary_color) : null;
    items.add(new AutomotiveCategoryFilterAdapterDelegate.CategoryItem(
        libAll,
        primaryColor,
        v -> onNavigationClicked(v)
    ));

    // Category rows follow the "all" row in the order given. With the "all" row added first, three
    // categories make four rows.
    for (PoiCategory category : categories) {
      final String categoryString = category.getTitle();
      // A row is coloured when its key equals the selected key. For example, with a selection
      // keyed "food", only the row keyed "food" is coloured.
      final Integer color = (TextUtils.equals(category.getKey(), selectedCategory.getKey())) ? ViewUtils.getThemeColor(getContext(), com.kartatech.kartaauto.acr.R.attr.automotive_modal_primary_color) : null;
      items.add(new AutomotiveCategoryFilterAdapterDelegate.CategoryItem(
          categoryString,
          color,
          v -> onCategoryClick(category, v)
      ));
    }

    adapter.setItems(items);
  }

  /**
   * Delivers a null resultCategory, which the search fragment replaces with its base selection,
   * then dismisses.
   */
  private void onNavigationClicked(View view) {
    deliverResult(new BundleArgs.BundleBuilder()
        .putSerializable("resultCategory", (Serializable) null)
        .bundle);
    requestDismiss();
  }

  /**
   * Delivers the tapped category before dismissing, so the result is sent while the dialog is
   * still attached.
   */
  private void onCategoryClick(PoiCategory category, View view) {
    deliverResult(new BundleArgs.BundleBuilder()
        .putSerializable("resultCategory", category)
        .bundle);

    requestDismiss();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}
