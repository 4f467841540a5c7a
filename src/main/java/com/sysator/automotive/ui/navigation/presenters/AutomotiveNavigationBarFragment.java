/*
 * Shows the bottom navigation bar with arrival time, remaining time and distance, all filled in by
 * a NavigationInfoPresenter. The presenter also controls whether the parking button is shown.
 * Button taps are not acted on here; they are forwarded to the parent fragment through
 * NavigationBarListener. This fragment must therefore be nested in a fragment that implements that
 * interface.
 */
package com.sysator.automotive.ui.navigation.presenters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.navigation.presenters.NavigationInfoPresenter;

@nucleus5.factory.RequiresPresenter(NavigationInfoPresenter.class)
public class AutomotiveNavigationBarFragment extends PresenterFragment<NavigationInfoPresenter> implements NavigationInfoPresenter.NavigationInfoView {

    @BindView(R.id.current_time_to_destination)
    TextView currentTimeToDestination;
    @BindView(R.id.current_eta)
    TextView currentEta;
    @BindView(R.id.distance_to_destination)
    TextView distanceToDestination;
    @BindView(R.id.parking_navigation)
    View parkingNavigation;

    /**
     * Set in onCreate from the parent fragment; the three click handlers dereference it without a
     * null check.
     */
    private NavigationBarListener listener;

    public interface NavigationBarListener {
        void onMoreOptionsRequested();

        void onStopNavigationRequested();

        void onParkingRequested();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parent that does not implement NavigationBarListener makes this cast throw
        // ClassCastException; with no parent the listener stays null and any click then fails.
        listener = (NavigationBarListener) getParentFragment();
    }

    @OnClick
    void onMoreOptionsClicked() {
        listener.onMoreOptionsRequested();
    }

    @OnClick
    void onParkingClicked() {
        listener.onParkingRequested();
    }

    @OnClick
    void onStopNavigationClick() {
        listener.onStopNavigationRequested();
    }

    @Override
    public void showDistance(String distance) {
        // TextUtils.isEmpty treats null and "" alike, so both show the "--" placeholder; the two
        // time fields below follow the same rule.
        distanceToDestination.setText(TextUtils.isEmpty(distance) ? "--" : distance);
    }

    @Override
    public void setParkingButtonVisible(boolean visible) {
        // GONE removes the parking button from the bar's layout instead of leaving a gap.
        parkingNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRemainingTime(String remainingTime) {
        currentEta.setText(TextUtils.isEmpty(remainingTime) ? "--" : remainingTime);
    }

    @Override
    public void showArrivalTime(String arrivalTime) {
        currentTimeToDestination.setText(TextUtils.isEmpty(arrivalTime) ? "--" : arrivalTime);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_navigation_bottom_bar;
    }

}
