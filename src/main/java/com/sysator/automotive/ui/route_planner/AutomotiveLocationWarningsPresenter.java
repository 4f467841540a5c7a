/*
 * Adds location warning panels to a host NFragment: a "waiting for location" empty state, and a
 * location-services panel with a turn-on button. The constructor only registers a fragment
 * callback. Injection, inflation into the host's location_warnings_layout, view binding and two Rx
 * subscriptions all happen once the host's view is created. Each stream drives one panel, which is
 * hidden while its flag is true and shown while it is false. Both subscriptions are composed with
 * the fragment's applySchedulersWithLifecycle.
 */
package com.sysator.automotive.ui.route_planner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;

import javax.inject.Inject;

public class AutomotiveLocationWarningsPresenter {

    @BindView(R.id.als_location_services_layout)
    View locationServicesContainer;
    @BindView(R.id.als_empty_state_image)
    ImageView locationServicesEmptyStateImage;
    @BindView(R.id.alw_waiting_for_location_layout)
    AutomotiveEmptyStateView waitingForLocationEmptyState;
    @Inject
    AutomotiveIllustrations emptyStateStyle;
    @Inject
    PremiumManager settingsNavigator;
    @Inject
    RxLocationSource locationStatus;
    @Inject
    GpsEnableRequester settings;
    /**
     * Host fragment; its lifecycle transformer is applied to both location streams.
     */
    final NFragment fragment;

    @OnClick
    void onTurnOnLocationServices() {
        // The result of the enable request arrives as a Boolean in onLocationChanged.
        settings.requestEnable(this::onLocationChanged);
    }

    private void onLocationChanged(Boolean status) {
        // Acts only when the request reports false while permission is held and the location
        // source is not usable. In every other case nothing happens.
        if (!status && locationStatus.hasPermission()) {
            if (!locationStatus.isUsable()) {
                settingsNavigator.clear();
            }
        }
    }

    /**
     * title1 and title2 are handed unchanged to the waiting-state view's first and second lines
     * once the view exists.
     */
    public AutomotiveLocationWarningsPresenter(NFragment fragment, int title1, int title2) {
        this.fragment = fragment;
        fragment.addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public void onFragmentViewCreated(NFragment ndriveFragment, View view, Bundle savedInstanceState) {
                // Must run before the injected emptyStateStyle and locationStatus are read a few
                // lines below.
                Application.getAppComponent().inject(AutomotiveLocationWarningsPresenter.this);

                final ViewGroup parent = view.findViewById(R.id.location_warnings_layout);
                // With attachToRoot true, inflate returns parent itself, so the binding below
                // looks up the ids across the whole parent.
                final View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.automotive_locations_warnings, parent, true);
                // Kept on the callback so onFragmentPreCreated can release the same bindings.
                unbinder = ButterKnife.bind(AutomotiveLocationWarningsPresenter.this, inflated);

                waitingForLocationEmptyState.setFirstLine(title1);
                waitingForLocationEmptyState.setSecondLine(title2);
                waitingForLocationEmptyState.setImage(emptyStateStyle.getSatelliteIllustration());
                locationServicesEmptyStateImage.setImageResource(emptyStateStyle.getLocationServicesIllustration());

                locationStatus.observeLocationAvailable().compose( fragment.applySchedulersWithLifecycle())
                        .subscribe(locationAvailable -> updateWaitingState(locationAvailable));
                locationStatus.observeListeningEnabled().compose( fragment.applySchedulersWithLifecycle())
                        .subscribe(locationServiceAvailable -> updateServicesVisibility(locationServiceAvailable));

            }

            @Override
            public void onFragmentPreCreated(NFragment fragment) {
                // Nulls the bound view fields and detaches the button listener. Calling unbind
                // again on the same unbinder throws IllegalStateException.
                unbinder.unbind();
                super.onFragmentPreCreated(fragment);
            }

            private Unbinder unbinder;
        });

    }

    private void updateWaitingState(Boolean locationAvailable) {
        // Example: true from observeLocationAvailable hides the waiting panel; false shows it.
        waitingForLocationEmptyState.setVisibility(locationAvailable ? View.GONE : View.VISIBLE);
    }

    private void updateServicesVisibility(Boolean locationServiceAvailable) {
        locationServicesContainer.setVisibility(locationServiceAvailable ? View.GONE : View.VISIBLE);
    }

}
