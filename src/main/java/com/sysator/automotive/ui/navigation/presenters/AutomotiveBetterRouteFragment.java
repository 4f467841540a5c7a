/*
 * Shows a suggested alternative route as a panel with the time it saves and its itinerary name.
 * The panel is backed by a BetterRoutePresenter that the fragment builds in AUTO_DISMISS mode. The
 * presenter pushes a SuggestionState through showRoute and a countdown value through
 * setDismissProgress. The cancel and navigate buttons call back into the presenter to clear or
 * dismiss the suggestion.
 */
package com.sysator.automotive.ui.navigation.presenters;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.route.profile.SuggestionState;
import com.sysator.ui.common.NCircularProgress;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.navigation.presenters.BetterRoutePresenter;

@nucleus5.factory.RequiresPresenter(BetterRoutePresenter.class)
public class AutomotiveBetterRouteFragment extends PresenterFragment<BetterRoutePresenter> implements BetterRoutePresenter.BetterRouteView {

    @BindView(R.id.better_route_container) View betterRouteContainer;
    @BindView(R.id.better_route_detour_txt) TextView routeNameTxt;
    @BindView(R.id.better_route_time_txt) TextView saveTimeTxt;
    @BindView(R.id.better_route_cancel_pb) NCircularProgress betterRouteCountdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory replaces default presenter creation so every presenter this fragment gets
        // starts in AUTO_DISMISS mode; it is installed right after the superclass onCreate.
        setPresenterFactory(new PresenterFactory() {
            @Override
            public final BasePresenter newPresenter() {
                return new BetterRoutePresenter(BetterRoutePresenter.DismissMode.AUTO_DISMISS);
            }
        });
    }

    @OnClick
    void onCancelClicked() {
        // Cancel only tells the presenter to clear the suggestion; the panel is hidden later, when
        // the presenter reports a null or disabled state through showRoute.
        getPresenter().clearBetterRoute();
    }

    @OnClick
    void onNavigateClicked() {
        getPresenter().dismissRoute();
    }

    @Override
    public void showRoute(SuggestionState suggestionState) {
        // A null state and a disabled state are handled alike: the panel is hidden and the two
        // labels keep their previous text.
        if (suggestionState == null || !suggestionState.enabled) {
            setBetterRouteVisible(false);
        } else {
            // timeImprovement is formatted with numberFormatter before it goes into the localized
            // label; both labels are filled before the panel is made visible.
            saveTimeTxt.setText(getString(R.string.new_route_suggestion_time_lbl, numberFormatter.formatLong(suggestionState.timeImprovement)));
            routeNameTxt.setText(getString(R.string.new_route_suggestion_route_lbl, suggestionState.itineraryName));
            setBetterRouteVisible(true);
        }

    }

    @Override
    public void setDismissProgress(float progress) {
        // The presenter drives this circular indicator as the countdown toward automatic
        // dismissal.
        betterRouteCountdown.setProgress(progress);
    }

    private void setBetterRouteVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        betterRouteContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_better_route_fragment;
    }

}
