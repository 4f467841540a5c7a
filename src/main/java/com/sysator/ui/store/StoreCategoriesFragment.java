/*
 * Shows one store category as a set of tabbed pages built from its subcategory tree. A category
 * without subcategories gets a single products page. Otherwise each child becomes either a nested
 * StoreCategoriesFragment or a products page, so deeper levels repeat the same layout inside the
 * pager. All state comes from the arguments bundle, which loadArguments reads into fields before
 * other code uses them. Only the root instance owns the toolbar, the search menu and the
 * storage-usage panel. Navigation away is held back while an installation is running, and a
 * confirmation dialog is shown instead.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.ProductNode;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.TabPagerAdapter;
import com.sysator.util.BundleArgs;
import com.sysator.util.ViewUtils;

public class StoreCategoriesFragment extends NFragment implements CategoryProvider {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;

    private ProductNode category;
    private boolean onboarding;
    /**
     * A string resource id; 0 means the category's own group title is used.
     */
    private int customTitle;

    /**
     * Nested pages are created with customTitle 0, so they show their child's group title.
     */
    public static Bundle createArguments(ProductNode category, boolean onboarding, int customTitle) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("category", category)
                .putBoolean("onboarding", onboarding)
                .putInt("custom_title", customTitle)
                .bundle;
    }

    private void loadArguments() {
        // The category comes back from the bundle's serialized entry.
        category = (ProductNode) getArguments().get("category");
        onboarding = getArguments().getBoolean("onboarding");
        customTitle = getArguments().getInt("custom_title");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so the fields are already set during the base
        // class's creation.
        loadArguments();
        super.onCreate(savedInstanceState);

        // The storage panel is added once, on first creation, only to a root fragment showing a
        // visible category outside onboarding.
        if (savedInstanceState == null && isRootFragment() && category.isVisible() && !onboarding) {
            final MemoryUsageFragment memoryUsageFragment = new MemoryUsageFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.memory_usage_fragment, memoryUsageFragment, "mem_usage")
                    .commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the root instance sets the toolbar as the activity's action bar; nested pages hide
        // theirs.
        if (isRootFragment()) {
            final androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            final androidx.appcompat.app.ActionBar actionBar = activity.getDelegate().getSupportActionBar();
            if (actionBar != null) {
                // Example: customTitle 0 sets the category's group title; any other value is used
                // as a string resource.
                if (customTitle==0) {
                    actionBar.setTitle(category.group.title);
                } else {
                    actionBar.setTitle(customTitle);
                }
                // The search menu is enabled only when an action bar was obtained.
                setHasOptionsMenu(true);
            }
        } else {
            toolbar.setVisibility(View.GONE);
        }
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        // Keeps up to two pages on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(2);

        final TabPagerAdapter adapter = new TabPagerAdapter(this);

        // A category without subcategories becomes a single page listing its own products.
        if (category.subNodes.isEmpty()) {
            // just show store products of this category
            if (category.isVisible()) {
                // Visible categories use StoreOsmProductsFragment; the rest use
                // StoreOtherProductsFragment.
                adapter.addPage(
                        StoreOsmProductsFragment.class,
                        StoreOsmProductsFragment.newArguments(category.group.id, onboarding),
                        category.group.title);
            } else {
                adapter.addPage(
                        StoreOtherProductsFragment.class,
                        StoreOtherProductsFragment.newArguments(category.group.id, onboarding),
                        category.group.title);
            }
        }

        else {
            // add a page for each subcategory
            for (final ProductNode child : category.subNodes) {
                // A child with its own subcategories gets a nested categories page, which builds
                // its own tabs in the same way.
                if (!child.subNodes.isEmpty()) {
                    adapter.addPage(
                            StoreCategoriesFragment.class,
                            createArguments(child, onboarding, 0),
                            child.group.title);
                } else {
                    // The products page type for leaf children is chosen by this category's
                    // isVisible, not the child's.
                    if (category.isVisible()) {
                        adapter.addPage(
                                StoreOsmProductsFragment.class,
                                StoreOsmProductsFragment.newArguments(child.group.id, onboarding),
                                child.group.title);
                    } else {
                        adapter.addPage(
                                StoreOtherProductsFragment.class,
                                StoreOtherProductsFragment.newArguments(child.group.id, onboarding),
                                child.group.title);
                    }
                }
            }
        }

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Example: three children give three tabs; a single page hides the tab strip.
        tabLayout.setVisibility(adapter.getPageCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reached only when setHasOptionsMenu(true) was called, which happens only for a root with
        // an action bar.
        inflater.inflate(R.menu.menu_store_search, menu);
        ViewUtils.tintMenuIcons(menu, getContext(), R.attr.app_bar_icon_color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                if (category.isVisible()) {
                    // Search opens one flat product list covering the whole current category.
                    openFragment(StoreOsmProductsFragment.class, StoreProductsFragment.createFlatCategoryBundle(category.group.id, onboarding));
                } else {
                    openFragment(StoreOtherProductsFragment.class, StoreProductsFragment.createFlatCategoryBundle(category.group.id, onboarding));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean shouldHandleNavigation(FragmentTransitions.Transition transition) {
        // Navigation proceeds normally unless an installation is running.
        if (!installationManager.isRunning()) {
            return true;
        }
        // The pending transition is passed to the confirmation dialog, and false tells the caller
        // not to navigate now.
        openFragment(StopDownloadDialog.class, StopDownloadDialog.newInstance(
                transition,
                getString(R.string.stop_download_confirmation_msg),
                getString(R.string.yes_btn_uppercase)
        ));
        return false;
    }

    @Override
    public final void clearChildren() {
        super.clearChildren();
        installationManager.clear();
        installationManager.clear();
    }

    @Override
    public final ProductNode getCategory(final long categoryId) {
        // Arguments are re-read so lookups work even if this is called before onCreate has set the
        // fields.
        loadArguments();
        // Searches only this category and its direct children. Example: with id 5 and children 7
        // and 9, id 9 returns that child, while a grandchild id throws.
        if (category.group.id == categoryId) {
            return category;
        }
        for (final ProductNode child : category.subNodes) {
            if (child.group.id == categoryId) {
                return child;
            }
        }
        throw new RuntimeException("Category id=" +  categoryId + " not found!");
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.store_categories_fragment;
    }

}
