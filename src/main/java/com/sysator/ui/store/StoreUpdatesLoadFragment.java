/*
 * Placeholder screen while updates load, with UpdatesFragment2 as its presenter. onViewCreated
 * makes its toolbar the activity's support action bar and sets the updates title. showResults
 * receives each LoadState. Non-empty content is handed to UpdatesFragment, replacing this screen;
 * otherwise the spinner, error view and no-results view reflect loading, error and empty content.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.util.ViewUtils;

import java.util.List;

@nucleus5.factory.RequiresPresenter(value = UpdatesFragment2.class)
public class StoreUpdatesLoadFragment extends PresenterFragment<UpdatesFragment2> implements UpdatesFragment2.UpdatesView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.spinner) View spinner;
    @BindView(R.id.update_error_view) View updateErrorView;
    @BindView(R.id.update_no_results_view) View updateNoResultsView;

    @Override
    public final int getLayoutId() {
        return R.layout.store_updates_load_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        final ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.updates_header);
        }
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);
    }

    /**
     * For a Loading, Error or empty-content state the matching view is shown and the other two are
     * hidden; a state matching none of these hides all three.
     */
    @Override
    public void showResults(LoadState<List<Offer>> resultState) {
        // Content is checked first, so a non-empty list never reaches the visibility toggles
        // below.
        if (resultState.isContent() && !resultState.getContent().isEmpty()) {
            openFragment(UpdatesFragment.class,
                    UpdatesFragment.argumentsFor(resultState.getContent()), FragmentNavigator.BackStackPolicy.REPLACE);
        } else {
            spinner.setVisibility(resultState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
            updateErrorView.setVisibility(resultState instanceof LoadState.Error ? View.VISIBLE : View.GONE);
            updateNoResultsView.setVisibility(resultState.isContent() && resultState.getContent().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
