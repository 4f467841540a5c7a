/*
 * Shows or hides the reroute banner according to the checked state pushed by
 * FeatureTogglePresenter. Its cancel button forwards to the parent fragment, which must implement
 * ReRouteListener.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.PresenterFragment;

@nucleus5.factory.RequiresPresenter(FeatureTogglePresenter.class)
public class ReRouteFragment extends PresenterFragment<FeatureTogglePresenter> implements FeatureTogglePresenter.FeatureToggleView {

    public interface ReRouteListener {
        void onCancel();
    }
    
    @BindView(R.id.reroute_container)
    View reRouteContainer;
    ReRouteListener listener;

    /**
     * Records the last state passed to setChecked, starting as hidden.
     */
    boolean isVisible = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parent that does not implement ReRouteListener makes this cast fail during creation.
        listener = (ReRouteListener) getParentFragment();
    }

    /**
     * Wired to reroute_cancel_btn by the generated binding.
     */
    @OnClick
    void onCancelClicked() {
        listener.onCancel();
    }

    @Override
    public final void setChecked(boolean checked) {
        isVisible = checked;
        // A true checked state shows the banner and false removes it from layout.
        reRouteContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.reroute_fragment;
    }
}
