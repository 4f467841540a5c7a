/*
 * Shows a reroute panel whose visibility follows the checked state pushed by a
 * FeatureTogglePresenter. Its cancel button reports to the parent fragment through
 * ReRouteListener. Unlike the other fragments here, it inflates its own layout in onCreateView and
 * binds the views itself.
 */
package com.sysator.automotive.ui.navigation.presenters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.navigation.presenters.FeatureTogglePresenter;

@nucleus5.factory.RequiresPresenter(FeatureTogglePresenter.class)
public class AutomotiveReRouteFragment extends PresenterFragment<FeatureTogglePresenter> implements FeatureTogglePresenter.FeatureToggleView {

    @BindView(R.id.reroute_container)
    View reRouteContainer;

    ReRouteListener listener;

    /**
     * Mirrors the last value passed to setChecked; it starts false.
     */
    boolean isVisible = false;

    public interface ReRouteListener {
        void onCancelRequested();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a parent fragment that implements ReRouteListener; otherwise the cast throws,
        // or the listener stays null when there is no parent.
        listener = (ReRouteListener) getParentFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; the view returned is the one inflated on the next
        // line.
        super.onCreateView(inflater, container, savedInstanceState);
        final View root = inflater.inflate(R.layout.automotive_reroute_fragment, container, false);
        // Binding must happen before setChecked can reach reRouteContainer.
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick
    void onCancelClicked() {
        listener.onCancelRequested();
    }

    @Override
    public void setChecked(boolean checked) {
        // true shows the panel; false removes it from the layout.
        isVisible = checked;
        reRouteContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
