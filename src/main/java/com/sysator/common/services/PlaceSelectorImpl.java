/*
 * Routes a selected place to the right screen according to the selection mode now in effect. A
 * stack of (mode, fragment depth id) pairs starts with (DESTINATION, 0). push adds entries,
 * onResult from FragmentNavigator pops them when a fragment at or below that depth returns, and
 * reset restores the single base entry. onPointSelected reads the top entry. Routing modes write
 * origin, destination or stop into RoutingView and reveal or open the planner or navigation
 * fragment. HOME and WORK resolve a favourite on the io scheduler, then return to the fragment
 * that started the selection on the main thread. An activity-lifecycle callback saves the stack
 * into the instance-state Bundle and restores it.
 */
package com.sysator.common.services;

import static com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM;
import static com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT;
import static com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy.ON_TOP;

import android.app.Activity;
import android.os.Bundle;

import com.sysator.app.Application;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lifecycle.LifecycleAwareActivity;
import com.sysator.ui.main.MapViewerFragment;
import com.sysator.ui.quick_search.AddressResolutionFragment;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.util.SerializablePair;
import com.sysator.rx.util.RxConverters;
import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

public final class PlaceSelectorImpl implements PlaceSelector, FragmentNavigator.ResultCallback {

  /**
   * Stores a serializable snapshot of the stack, copied bottom-to-top into an ArrayList, under the
   * key "placeSelectionState".
   */
  static final class SavedStack implements Serializable {
    final List<SerializablePair<SelectionMode, Integer>> entries;

    public SavedStack(Stack<SerializablePair<SelectionMode, Integer>> entries) {
      this.entries = new ArrayList<>(entries);
    }
  }

  /**
   * A PublishProcessor does not replay, so only subscribers present when a point is selected
   * receive it.
   */
  private final io.reactivex.processors.PublishProcessor<SearchResult> selectionSubject = io.reactivex.processors.PublishProcessor.create();
  private final FragmentNavigator navigator;
  private final FavoritesService favorites;
  private final RoutingView routePlanner;
  private final HistoryStore history;
  private final TrackingService homeWorkBar;
  private final LocationSource locationHelper;
  private final GestureHandler gestureHandler;
  private final ResourceReader settings;
  private Navigator intentNavigator;

  /**
   * onResult pops only while more than one entry remains, so the base entry pushed by the
   * constructor or reset stays at the bottom.
   */
  final Stack<SerializablePair<SelectionMode, Integer>> modeStack = new Stack<>();

  public PlaceSelectorImpl(Navigator intentNavigator, FragmentNavigator navigator, FavoritesService favorites, RoutingView route, HistoryStore history, TrackingService homeWorkBar, LocationSource locationHelper, GestureHandler gestureHandler, ResourceReader settings) {
    this.intentNavigator = intentNavigator;
    this.navigator = navigator;
    this.gestureHandler = gestureHandler;
    // Registering here makes the navigator call onResult on this instance whenever a fragment
    // level returns.
    navigator.addResultCallback(this);
    this.favorites = favorites;
    this.routePlanner = route;
    this.history = history;
    this.homeWorkBar = homeWorkBar;
    this.locationHelper = locationHelper;
    this.settings = settings;
    modeStack.push(new SerializablePair<>(SelectionMode.DESTINATION, 0));

    // The callback is registered for every activity in the application, but it saves and restores
    // state only for LifecycleAwareActivity ones.
    Application.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (activity instanceof LifecycleAwareActivity) {
          outState.putSerializable("placeSelectionState", new SavedStack(modeStack));
        }
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        if (activity instanceof LifecycleAwareActivity && savedInstanceState != null) {
          SavedStack savedStack = (SavedStack)savedInstanceState.getSerializable("placeSelectionState");

          if (savedStack != null) {

            // A restore replaces the whole stack; addAll pushes the saved entries in bottom-to-top
            // order, so the top entry is the same one that was saved.
            modeStack.clear();
            Stack<SerializablePair<SelectionMode, Integer>> stack = new Stack<>();
            stack.addAll(savedStack.entries);
            modeStack.addAll(stack);
          }
        }
      }
    });
  }

  @Override
  public final SelectionMode getMode() {
    // peek throws EmptyStackException if the stack is empty.
    return modeStack.peek().first;
  }

  @Override
  public final void push(SelectionMode mode, int fragmentId) {
    modeStack.push(new SerializablePair<>(mode, fragmentId));
  }

  @Override
  public final void push(SelectionMode mode, NFragment fragment) {
    // Converts the fragment to its navigator depth id by way of its tag, then records that id with
    // the mode.
    push(mode, navigator.getIdForTag(navigator.getTag(fragment)));
  }

  @Override
  public final Flowable<SearchResult> pointSelections() {
    return selectionSubject;
  }

  @Override
  public final void onPointSelected(SearchResult point) {

    // points without a coordinate are resolved in AddressResolutionFragment first
    if (point != null && point.getCoordinate() == null) {
      // The early return skips publishing and every mode action for this call.
      navigator.openFragment(AddressResolutionFragment.class, AddressResolutionFragment.newArguments(point));
      return;
    }

    // A null point still goes on to mode handling, so the routing setters can receive null.
    if (point != null) {
      selectionSubject.onNext(point);
    }

    SelectionMode mode = modeStack.peek().first;

    if (mode.routing) {
      gestureHandler.cancelSearch();

      if (point != null) {
        history.addResult(point);
      }

      // The chained modes, CHOOSE_DESTINATION and ORIGIN, act only if the route planner is already
      // open. The branch returns either way, so the saveToPlace handling below is skipped.
      if (mode.chained) {
        NFragment chainedFragment = navigator.findFragment(intentNavigator.getRoutePlannerFragmentClass());
        if (chainedFragment != null) {
          homeWorkBar.trackPlannerPointSelected();
          // ORIGIN mode writes the point as the destination, and CHOOSE_DESTINATION mode writes it
          // as the origin.
          if (mode == SelectionMode.ORIGIN) {
            routePlanner.setDestination(point);
          }
          else if (mode == SelectionMode.CHOOSE_DESTINATION)  {
            routePlanner.setOrigin(point);
          }

          Bundle pe = new Bundle();
          // The planner gets a pending-result bundle with recalculate set to true before it is
          // added back on top.
          pe.putBoolean("recalculate", true);
          chainedFragment.setPendingResult(pe);

          navigator.addFragment(chainedFragment);
        }
        return;
      }
      else {
        // QUICK_ROUTE and CHOOSE_STOP both stop routing, then bring back an existing navigation
        // fragment or else open one with DISMISS_ALL_BUT_BOTTOM.
        if (mode == SelectionMode.QUICK_ROUTE) {
          routePlanner.setDestination(null);
          routePlanner.setOrigin(point);
          routePlanner.stopRouting();
          NFragment navFragment = navigator.findFragment(intentNavigator.getNavigationFragmentClass())  ;
          if (navFragment != null) {
            navigator.addFragment(navFragment);
          }
          else {
            navigator.openFragment(intentNavigator.getNavigationFragmentClass(), null, DISMISS_ALL_BUT_BOTTOM);
          }
        }
        else if (mode == SelectionMode.CHOOSE_STOP) {
          routePlanner.setDestination(null);
          routePlanner.setStop(point);
          routePlanner.stopRouting();
          NFragment navFragment = navigator.findFragment(intentNavigator.getNavigationFragmentClass())  ;
          if (navFragment != null) {
            navigator.addFragment(navFragment);
          }
          else {
            navigator.openFragment(intentNavigator.getNavigationFragmentClass(), null, DISMISS_ALL_BUT_BOTTOM);
          }
        }
        else if (mode == SelectionMode.SET_NAVIGATE_HOME || mode == SelectionMode.SET_NAVIGATE_WORK) {

          // SET_NAVIGATE_HOME looks the point up with getFavoriteFor and SET_NAVIGATE_WORK with
          // resolveFavorite. The RxJava 2 result is converted to an RxJava 1 Single, fetched on
          // the io scheduler and delivered on the main thread. Errors are swallowed, so a failed
          // lookup leaves the screens unchanged.
          rx.Single<FavoritePoint> future =
                  mode == SelectionMode.SET_NAVIGATE_HOME ? RxConverters.toV1Single2(favorites.getFavoriteFor(point)) : RxConverters.toV1Single2(favorites.resolveFavorite(point));

          future.subscribeOn(rx.schedulers.Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(this::selectDestinationOnly, throwable -> { });
        }
        else if (mode == SelectionMode.DESTINATION) {
          // if the navigation or route planner fragment is already open,
          // dismiss down to the lower of them and show the planner again.
          // otherwise, open the planner fragment, with a ON_TOP policy

          NFragment navFragment = navigator.findFragment(intentNavigator.getNavigationFragmentClass());

          // This holds the lower depth of the navigation and planner fragments. For example, with
          // navigation at 3 and the planner at 2 it becomes 2, so the stack is dismissed to level
          // 1 and the planner is shown on top. With only the planner, at 4, the stack is dismissed
          // to level 3.
          Integer bringToTopNavigFragmentDepth = null;

          if (navFragment != null) {
            bringToTopNavigFragmentDepth = navigator.getIdForTag(navFragment.getTag());
          }

          NFragment routePlannerFragment = navigator.findFragment(intentNavigator.getRoutePlannerFragmentClass());

          if (routePlannerFragment != null) {
            int plannerDepth = navigator.getIdForTag(routePlannerFragment.getTag());

            if (bringToTopNavigFragmentDepth != null) {
              bringToTopNavigFragmentDepth = Math.min(bringToTopNavigFragmentDepth, plannerDepth);
            }
            else {
              bringToTopNavigFragmentDepth = plannerDepth;
            }
          }

          // Clears the destination and stop, then sets the selected point as the origin.
          routePlanner.setDestination(null);
          routePlanner.setStop(null);
          routePlanner.setOrigin(point);

          if (bringToTopNavigFragmentDepth == null) {
            navigator.openFragment(intentNavigator.getRoutePlannerFragmentClass(), null, ON_TOP);
          }
          else {
            navigator.performTransactions(Arrays.asList(new FragmentTransitions.Transition[]{
                    new FragmentTransitions.DismissToLevelTransition(bringToTopNavigFragmentDepth - 1, true),
                    new FragmentTransitions.ShowTransition(intentNavigator.getRoutePlannerFragmentClass(), null, ON_TOP)}),
                    bringToTopNavigFragmentDepth - 1);
          }
        }
        else {
          // Every routing, non-chained mode in SelectionMode has a branch above, so this is
          // reached only by a mode without one.
          throw new RuntimeException("Don't know how to select point with mode " + mode);
        }
      }
    }

    // SET_NAVIGATE_HOME and SET_NAVIGATE_WORK also reach here, but they fall to the plain return,
    // since only HOME and WORK have a save action.
    if (mode.saveToPlace) {

      rx.Single<FavoritePoint> future;

      if (mode == SelectionMode.HOME) {
        homeWorkBar.trackHomeSelected();
        future = RxConverters.toV1Single2(favorites.getFavoriteFor(point));
      }
      else if (mode == SelectionMode.WORK) {
        homeWorkBar.trackWorkSelected();
        future = RxConverters.toV1Single2(favorites.resolveFavorite(point));
      }
      else {
        return;
      }

      // This subscribe passes no error callback, so in RxJava 1 a failed lookup is raised as
      // OnErrorNotImplementedException.
      future.subscribeOn(rx.schedulers.Schedulers.io())
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(this::reloadPreviousFragment);
    }
  }

  private void selectDestinationOnly(FavoritePoint favoritePoint) {
    routePlanner.setDestination(null);
    routePlanner.setOrigin(favoritePoint);
    navigator.openFragment(intentNavigator.getRoutePlannerFragmentClass(), null, DISMISS_ALL_BUT_BOTTOM);
  }

  private void reloadPreviousFragment(FavoritePoint favoritePoint) {
    // A depth id of 1 or less just commits the navigator. Otherwise, with a top entry of (HOME,
    // 3), the fragment at id 3 gets needsToReload and the stack is popped back to it.
    if (modeStack.peek().second <= 1) {
      navigator.commit();
    }
    else {
      NFragment fragment = navigator.findFragmentByTag(navigator.getTagForId(modeStack.peek().second));
      Bundle bundle = new Bundle();
      bundle.putBoolean("needsToReload", true);
      fragment.setPendingResult(bundle);
      navigator.popFragments(modeStack.peek().second, true);
    }
  }

  // drops the mode pushed for a fragment at or above the given depth
  @Override
  public final void onResult(int depth) {
    // The top entry is popped when the returning depth is at or below its id. With a top entry of
    // (HOME, 3), onResult(2) pops it and onResult(4) keeps it.
    if (depth <= modeStack.peek().second && !modeStack.isEmpty() && modeStack.size() > 1) {
      modeStack.pop();
    }
  }

  @Override
  public final void onDismiss() {

  }

  @Override
  public final void reset() {
    // Clears the route, puts the map viewer on top by committing pending changes or by opening it
    // with DISMISS_EVERY_FRAGMENT, then resets the stack to its base entry.
    routePlanner.clearRoute();

    if (navigator.getTopFragment() instanceof MapViewerFragment) {
      navigator.commitPending();
    } else {
      navigator.openFragment(MapViewerFragment.getFragmentClass(), null, DISMISS_EVERY_FRAGMENT);
    }

    modeStack.clear();
    modeStack.push(new SerializablePair<>(SelectionMode.DESTINATION, 0));
  }
}
