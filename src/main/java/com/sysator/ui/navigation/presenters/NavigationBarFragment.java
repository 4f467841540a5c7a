/*
 * Shows the bottom navigation bar with distance, remaining time and arrival time, as pushed by
 * NavigationInfoPresenter. The presenter class comes from the RequiresPresenter annotation. The
 * parking and more-options buttons forward their clicks to the parent fragment, which must
 * implement NavigationBarListener. Empty values are shown as "--".
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.PresenterFragment;

@nucleus5.factory.RequiresPresenter(NavigationInfoPresenter.class)
public class NavigationBarFragment extends PresenterFragment<NavigationInfoPresenter> implements NavigationInfoPresenter.NavigationInfoView {

    /**
     * Implemented by the parent fragment and receives the bar's button clicks.
     */
    public interface NavigationBarListener {
        void onParking();

        void onMoreOptions();
    }

    private NavigationBarListener listener;

    @BindView(R.id.current_time_to_destination)
    TextView currentTimeToDestination;
    @BindView(R.id.current_eta)
    TextView currentEta;
    @BindView(R.id.distance_to_destination)
    TextView distanceToDestination;
    @BindView(R.id.parking_navigation)
    View parkingNavigation;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment is cast to the listener here, so a parent that does not implement
        // NavigationBarListener fails during creation.
        listener = (NavigationBarListener) getParentFragment();
    }

    /**
     * The annotation names no id, and the generated binding wires this method to
     * navigation_options.
     */
    @OnClick
    void onMoreOptionsClicked() {
        listener.onMoreOptions();
    }

    @OnClick
    void onParkingClicked() {
        listener.onParking();
    }

    @Override
    public void showDistance(String text) {
        // Empty or null text is replaced by "--" so the field never goes blank. The same rule
        // applies to the two time fields below.
        distanceToDestination.setText(TextUtils.isEmpty(text) ? "--" : text);
    }

    @Override
    public void setParkingButtonVisible(boolean visible) {
        this.parkingNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRemainingTime(String text) {
        // The remaining time is written into the view bound to current_eta.
        currentEta.setText(TextUtils.isEmpty(text) ? "--" : text);
    }

    @Override
    public void showArrivalTime(String text) {
        // The arrival time is written into the view bound to current_time_to_destination.
        currentTimeToDestination.setText(TextUtils.isEmpty(text) ? "--" : text);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.navigation_bottom_bar;
    }
}
