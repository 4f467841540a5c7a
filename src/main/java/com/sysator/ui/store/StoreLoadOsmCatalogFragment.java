/*
 * Waits for the presenter to find the first visible store category and then replaces itself with
 * that category's screen. Presenter callbacks toggle the spinner and error view and push the found
 * category into a BehaviorSubject. onResume subscribes to that subject, so a category that arrives
 * while the fragment is paused is still opened once it resumes. The title resource comes from the
 * arguments and is reused as the category screen's title.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.model.ProductNode;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.util.BundleArgs;
import com.sysator.util.ViewUtils;

import rx.subjects.BehaviorSubject;

@nucleus5.factory.RequiresPresenter(value = StoreLoadOsmCatalogPresenter.class)
public class StoreLoadOsmCatalogFragment extends PresenterFragment<StoreLoadOsmCatalogPresenter>
        implements StoreLoadOsmCatalogPresenter.View2, CategoryProvider {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.spinner)
    View spinner;

    @BindView(R.id.error_view)
    View error;

    /**
     * Holds the latest category found and also serves getCategory. It is completed once the
     * category screen has been opened, after which further onNext calls are ignored.
     */
    BehaviorSubject<ProductNode> categoryLoaded = BehaviorSubject.create();

    /**
     * Stays 0 when the title argument is missing, since Bundle.getInt defaults to 0.
     */
    int titleRes = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.store_load_osm_catalog_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.ONBOARDING_CHOOSE_MAP;
    }

    public static Bundle createArguments(@StringRes int titleRes) {
        final Bundle args = new BundleArgs.BundleBuilder().putInt("title", titleRes).bundle;
        return args;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        titleRes = getArguments().getInt("title");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AppCompatActivity activity = ((AppCompatActivity) getActivity());
        activity.setSupportActionBar(toolbar);
        final ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleRes);
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);
    }

    @Override
    public final void showLoading() {
        spinner.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }

    @Override
    public final void showError() {
        spinner.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription is bound to the fragment lifecycle by lifecycleTransformer and is made
        // again on every resume.
        categoryLoaded.compose(lifecycleTransformer())
                .subscribe(c -> openCategory(c));
    }

    private void openCategory(ProductNode node) {
        // The REPLACE policy swaps this screen for the category screen, passing true and this
        // screen's title.
        openFragment(StoreCategoriesFragment.class,
                StoreCategoriesFragment.createArguments(node, true, titleRes),
                FragmentNavigator.BackStackPolicy.REPLACE);
        categoryLoaded.onCompleted();
    }

    @Override
    public final void showCategory(final ProductNode category) {
        spinner.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        categoryLoaded.onNext(category);
    }

    @Override
    public final ProductNode getCategory(final long millis) {
        final ProductNode toolbarCat = categoryLoaded.getValue();
        return toolbarCat;
    }
}
