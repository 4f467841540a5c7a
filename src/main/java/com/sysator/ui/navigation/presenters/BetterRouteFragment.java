/*
 * Fragment view for a better-route suggestion. Its presenter pushes a SuggestionState into
 * showRoute and a countdown fraction into setDismissProgress. The two buttons call back into the
 * presenter to clear or dismiss the suggestion. Views are bound by
 * BetterRouteFragment_ViewBinding, and the presenter is built by a factory in USER_DISMISS mode.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.route.profile.SuggestionState;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.views.NCircularProgressButton;

public class BetterRouteFragment extends PresenterFragment<BetterRoutePresenter> implements
    BetterRoutePresenter.BetterRouteView {

  @BindView(R.id.better_route_container) View betterRouteContainer;
  @BindView(R.id.better_route_time_txt) TextView saveTimeTxt;
  @BindView(R.id.better_route_detour_txt) TextView routeNameTxt;
  @BindView(R.id.better_route_cancel_pb) NCircularProgressButton betterRouteCountdown;

  @Override
  public final int getLayoutResId() {
    return R.layout.better_route_fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setPresenterFactory(new PresenterFactory() {
      @Override
      public final BetterRoutePresenter newPresenter() {
        return new BetterRoutePresenter(BetterRoutePresenter.DismissMode.USER_DISMISS);
      }
    });
    super.onCreate(savedInstanceState);
  }

  @OnClick void onCancelClicked() {
    getPresenter().clearBetterRoute();
  }

  @OnClick void onNavigateClicked() {
    getPresenter().dismissRoute();
  }

  @Override
  public final void showRoute(SuggestionState state) {
    // A null state and a disabled state both hide the container; only an enabled state fills in
    // the texts.
    if (state != null && state.enabled) {
      // timeImprovement passes through numberFormatter.formatLong before it is substituted into
      // the localized label.
      saveTimeTxt.setText(getString(R.string.new_route_suggestion_time_lbl, numberFormatter.formatLong(state.timeImprovement)));
      routeNameTxt.setText(getString(R.string.new_route_suggestion_route_lbl, state.itineraryName));
      setContainerVisible(true);
    } else {
      setContainerVisible(false);
    }
  }

  @Override
  public void setDismissProgress(float progress) {
    betterRouteCountdown.setProgress(progress);
  }

  private void setContainerVisible(boolean visible) {
    // Hiding uses GONE rather than INVISIBLE, so the container gives up its layout space.
    int visibility = View.GONE;
    if (visible) {
      visibility = View.VISIBLE;
    }

    betterRouteContainer.setVisibility(visibility);
  }
}
