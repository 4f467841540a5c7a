/*
 * Adds location warning panels to an NFragment through its lifecycle callbacks. When the
 * fragment's view is created, it injects dependencies, inflates the panels into the
 * location_warnings_layout container, binds them and sets the waiting panel's texts. It then
 * subscribes to two location streams. Each stream shows its own panel while its flag is false, and
 * their combination notifies the listener of changes. The services panel's button asks for
 * location to be enabled. If that fails while permission is held but location is unusable,
 * settingsNavigator.clear() is called. onFragmentPreCreated releases the bindings.
 */
package com.sysator.ui.route_planner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.views.EmptyStateView;

import javax.inject.Inject;

import rx.Observable;

public class LocationWarningsPresenter {

    @BindView(R.id.location_services_empty_state) EmptyStateView locationServicesEmptyStateView;
    @BindView(R.id.waiting_for_location_empty_state) EmptyStateView waitingForLocationEmptyStateView;
    @BindView(R.id.location_services_layout) View locationServicesLayout;
    @BindView(R.id.waiting_for_location_layout) View waitingForLocationLayout;

    /**
     * Kept so each subscription can be tied to the fragment's lifecycle and schedulers.
     */
    final NFragment fragment;
    private final LocationWarningsListener listener;

    /**
     * These injected fields are null until the inject call in onFragmentViewCreated, so nothing
     * may use them before the view exists.
     */
    @Inject RxLocationSource locationStatus;
    @Inject GpsEnableRequester locationAvailability;
    @Inject PremiumManager settingsNavigator;

    /**
     * firstLineRes and secondLineRes are the text resources for the waiting panel; listener may be
     * null, which handleWarningState tolerates.
     */
    public LocationWarningsPresenter(NFragment fragment, final int firstLineRes,
                                     final int secondLineRes,
                                     LocationWarningsListener listener) {
        this.fragment = fragment;
        this.listener = listener;

        fragment.addCallback(new NFragmentCallbacksAdapter() {
            private Unbinder unbinder;

            @Override
            public final void onFragmentViewCreated(NFragment self, View fragmentContentView,
                                              Bundle savedInstanceState) {
                // Injection has to come first, because the subscriptions and button handlers below
                // read the injected fields.
                Application.getInstance().component.inject(LocationWarningsPresenter.this);

                ViewGroup root = fragmentContentView.findViewById(R.id.location_warnings_layout);
                LayoutInflater layoutInflater = LayoutInflater.from(root.getContext());


                // With attachToRoot true, inflate returns root itself, so the binding searches the
                // whole container, which now holds the inflated panels.
                final View locationWarningsLayout =
                        layoutInflater.inflate(R.layout.locations_warnings, root, true);
                unbinder = ButterKnife.bind(LocationWarningsPresenter.this,
                        locationWarningsLayout);

                waitingForLocationEmptyStateView.setFirstLine(firstLineRes);
                waitingForLocationEmptyStateView.setSecondLine(secondLineRes);
                // The handler is the callback object's own method, so it runs with the fields
                // injected above.
                locationServicesEmptyStateView.setEmptyStateBtnListener(
                        this::onEmptyStateButtonClick);

                // Each flag drives its panel on its own, while the combined stream below drives
                // the listener.
                locationStatus
                        .observeLocationAvailable()
                        .compose(LocationWarningsPresenter.this.fragment.applySchedulersWithLifecycle())
                        .subscribe(LocationWarningsPresenter.this::updateWaitingLayout);

                locationStatus
                        .observeListeningEnabled()
                        .compose(LocationWarningsPresenter.this.fragment.applySchedulersWithLifecycle())
                        .subscribe(LocationWarningsPresenter.this::updateServicesLayout);

                // combineLatest pairs the latest value of each stream, so a pair always shows the
                // current state. distinctUntilChanged drops repeated pairs, so the listener sees
                // changes only.
                Observable.combineLatest(
                        locationStatus.observeLocationAvailable(),
                        locationStatus.observeListeningEnabled(),
                        Pair::new
                ).distinctUntilChanged()
                        .compose(LocationWarningsPresenter.this.fragment.applySchedulersWithLifecycle())
                        .subscribe(LocationWarningsPresenter.this::handleWarningState);
            }

            private void onEmptyStateButtonClick(View view) {
                // requestEnable reports through checkLocationSettings whether enabling succeeded.
                locationAvailability.requestEnable(this::checkLocationSettings);
            }

            private void checkLocationSettings(boolean success) {
                // clear runs only when all three hold: the request failed, permission is granted,
                // and location is still not usable; a denied permission never reaches it.
                if (!success && locationStatus.hasPermission() && !locationStatus.isUsable()) {
                    settingsNavigator.clear();
                }
            }

            @Override
            public final void onFragmentPreCreated(NFragment self) {
                // Releases the views bound in onFragmentViewCreated by setting those fields to
                // null.
                unbinder.unbind();
                super.onFragmentPreCreated(self);
            }
        });
    }

    /**
     * The waiting panel is visible exactly while location is unavailable.
     */
    private void updateWaitingLayout(boolean locationAvailable) {
        waitingForLocationLayout.setVisibility(locationAvailable ? View.GONE : View.VISIBLE);
    }

    private void updateServicesLayout(boolean listeningEnabled) {
        // The services panel is visible exactly while listening is disabled.
        locationServicesLayout.setVisibility(listeningEnabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Listening takes priority. (any, false) calls onServicesUnavailable, (false, true) calls
     * onServicesAvailable, and (true, true) calls nothing. For example, with services on but no
     * fix yet, the listener hears onServicesAvailable.
     */
    private void handleWarningState(Pair<Boolean, Boolean> locationAndService) {
        if (listener == null) return;

        boolean locationAvailable = locationAndService.first;
        boolean listeningEnabled = locationAndService.second;

        if (!listeningEnabled) {
            listener.onServicesUnavailable();
        } else if (!locationAvailable) {
            listener.onServicesAvailable();
        }
    }

    /**
     * Receives the listening and location states chosen in handleWarningState.
     */
    public interface LocationWarningsListener {
        void onServicesUnavailable();

        void onServicesAvailable();
    }
}
