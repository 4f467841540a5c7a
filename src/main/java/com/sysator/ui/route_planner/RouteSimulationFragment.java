/*
 * Shows a route simulation: a pager of maneuvers, a start/stop button, a speed button and a
 * toolbar over the map. Arguments come from newInstance, and onCreate reads the maneuvers and
 * hands a presenter factory built on the same arguments to the base class. The visible area of the
 * layout goes to the presenter's boxSubject, and touches and drags stop a running demo. The
 * userInteraction flag, shared with the row adapter and page listener, decides whether page
 * changes go back to the presenter, which drives this view through setProgress and
 * setSelectedIndex.
 */
package com.sysator.ui.route_planner;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.roadbook.RoadbookEntryOld;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.ListPagerAdapter;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.util.BundleArgs;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.schedulers.Schedulers;

public class RouteSimulationFragment extends PresenterFragment<RouteSimulationPresenter> implements
                                                                                        RouteSimulationPresenter.RouteSimulationView {
  /**
   * Argument keys shared by newInstance and createPresenter.
   */
  static final String EXTRA_INITIAL_INDEX = "ROADBOOK_INITIAL_INDEX";
  static final String EXTRA_MANEUVERS = "ROADBOOK_ENTRIES";
  static final String EXTRA_START_DEMO = "START_DEMO_ON_CREATE";

  /**
   * Returns only the argument bundle; the maneuvers are copied into an ArrayList so they can be
   * stored as Serializable.
   */
  public static Bundle newInstance(List<RoadbookEntryOld> maneuvers, int initialIndex, boolean startDemoOnCreate) {
    return new BundleArgs.BundleBuilder()
        .putInt(EXTRA_INITIAL_INDEX, initialIndex)
        .putSerializable(EXTRA_MANEUVERS, new ArrayList(maneuvers))
        .putBoolean(EXTRA_START_DEMO, startDemoOnCreate)
        .bundle;
  }

  @BindView(R.id.route_simulation_toolbar) Toolbar toolbar;
  @BindView(R.id.route_simulation_maneuver_view_pager) ManeuversViewPager maneuverViewPager;
  @BindView(R.id.demo_control_btn) View demoControlBtn;
  @BindView(R.id.demo_control_iv) ImageView demoControlIcon;
  @BindView(R.id.demo_control_txt) TextView demoControlTxt;
  @BindView(R.id.demo_speed_btn) View demoSpeedBtn;
  @BindView(R.id.demo_speed_txt) TextView demoSpeedTxt;

  private List<RoadbookEntryOld> maneuvers;
  /**
   * Set by a tap or drag on the pager and cleared by setSelectedIndex; page selections are
   * forwarded only while it is true.
   */
  boolean userInteraction = false;

  @Override
  public final AnalyticsKeys.ViewName getScreenType() {
    return AnalyticsKeys.ViewName.ROUTE_SIMULATION;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Read before the factory is set, so createPresenter sees the list.
    maneuvers = (List<RoadbookEntryOld>) getArguments().getSerializable(EXTRA_MANEUVERS);
    setPresenterFactory(this::createPresenter);
    super.onCreate(savedInstanceState);
  }

  /**
   * Throws when the arguments held no maneuvers.
   */
  private RouteSimulationPresenter createPresenter() {
    if (maneuvers == null) {
      throw new RuntimeException("launching route simulation with null maneuvers!");
    }
    return new RouteSimulationPresenter(maneuvers,
                                        getArguments().getInt(EXTRA_INITIAL_INDEX),
                                        getArguments().getBoolean(EXTRA_START_DEMO));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.route_simulation_fragment, container, false);
    ButterKnife.bind(this, view);
    // Only changed, non-empty rectangles reach the presenter.
    ViewUtils.visibleRects(view)
             .distinctUntilChanged()
             .filter(RouteSimulationFragment::isNonEmpty)
             .subscribeOn(Schedulers.io())
             .subscribe(this::publishViewport);

    AppCompatActivity activity = (AppCompatActivity) getActivity();
    activity.setSupportActionBar(toolbar);
    ActionBar supActionBar = activity.getSupportActionBar();
    if (supActionBar != null) {
      supActionBar.setDisplayHomeAsUpEnabled(true);
      supActionBar.show();
    }
    toolbar.setTitle(R.string.route_simulation_header);
    ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);
    return view;
  }

  private static Boolean isNonEmpty(Rect rect) {
    return rect.height() > 0 && rect.width() > 0;
  }

  private void publishViewport(Rect rect) {
    // Rect is mutable, so a copy keeps later changes to the emitted instance out of the
    // presenter's value.
    getPresenter().boxSubject.onNext(new Rect(rect));
  }

  @Override
  public final List<TouchListener> getTouchHandlers() {
    return createDefaultTouchHandlers();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    maneuverViewPager.setAdapter(new ListPagerAdapter<>(
        maneuvers,
        new RouteSimulationFragment$1(this, getContext(), numberFormatter)));
    maneuverViewPager.addOnPageChangeListener(new RouteSimulationFragment$2(this));
    // Any touch on the screen stops a running demo, handled on the main thread.
    touchEvents()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onUserTouch);
  }

  private void onUserTouch(MotionEvent motionEvent) {
    getPresenter().stopDemoIfRunning();
  }

  @Override
  public void onResume() {
    super.onResume();
    isPhone.showInterstitial(AdvertisementService.InterstitialAdUnit.EXIT_SIMULATION);
  }

  /**
   * Toggles from the current running value: logs start or stop, then sets the new state.
   */
  @OnClick void onStartStopClicked() {
    RouteSimulationPresenter p = getPresenter();
    boolean start = !p.demoRunningBehaviorSubject.getValue();
    if (start) {
      p.dataService.logDemoStart();
    } else {
      p.dataService.logDemoStop();
    }
    p.setDemoRunning(start);
  }

  /**
   * Steps to the next speed by ordinal and wraps: from the last value, (last + 1) % length gives
   * 0, the first.
   */
  @OnClick void controlSpeedClicked() {
    RouteSimulationPresenter p = getPresenter();
    RouteSimulationPresenter.SimulationSpeed speed = RouteSimulationPresenter.SimulationSpeed.values()[
        (p.multiplierEnumBehaviorSubject.getValue().ordinal() + 1) % RouteSimulationPresenter.SimulationSpeed.values().length
        ];
    p.dataService.logSpeed(speed.ordinal());
    p.multiplierEnumBehaviorSubject.onNext(speed);
  }

  @Override
  public final void setProgress(float progress, boolean isRunning) {
    demoControlTxt.setText(getString(isRunning ? R.string.route_simulation_stop_btn
                                         : R.string.route_simulation_start_btn));
    demoControlIcon.setImageResource(isRunning ? R.drawable.ic_stop_control : R.drawable.ic_play_control);
    demoSpeedTxt.setText(getResources().getString(
        R.string.route_simulation_speed_lbl, Math.round(progress)));

    if (getView() != null) getView().setKeepScreenOn(isRunning);
  }

  @Override
  public void setSelectedIndex(int selectedManeuver) {
    userInteraction = false;
    if (maneuverViewPager.getCurrentItem() != selectedManeuver) {
      maneuverViewPager.setCurrentItem(selectedManeuver);
    }
  }

  @Override
  public final void clearChildren() {
    super.clearChildren();
    getPresenter().stopDemoIfRunning();
    isPhone.loadInterstitial(AdvertisementService.InterstitialAdUnit.EXIT_SIMULATION);
  }

  @Override
  public final Observable<MapStyle> observeMapStyle() {
    return rx.Observable.just(
        new MapStyle.MapStyleBuilder(DefaultLicenseProvider.createDefaultState())
            .setNavigationStyle(true)
            .setVisiblePois(routingView.getOptions().isPedestrian
                            ? MapStyle.VisiblePois.PEDESTRIAN : MapStyle.VisiblePois.CAR)
            .build());
  }

  @Override
  public final boolean allowsDismiss() {
    return false;
  }
}
