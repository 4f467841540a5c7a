/*
 * Builds four independent subscriptions on the alert-state stream, each driving one part of the
 * header view. One turns the alert type into a shown or hidden flag, one forwards the alert type
 * whenever it is not NONE, and two format the restriction and the distance into strings. Each
 * chain drops consecutive repeats both before and after its mapping step. As a result the
 * formatter runs only when the raw value changes, and the view is called only when the output
 * changes. All four are wired in onCreate and share the injected repository and formatter.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;

import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.roadbook.AlertState;
import com.sysator.common.services.roadbook.AlertState.AlertType;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

/**
 * This presenter handles the navigation alert header view.
 */
public final class NavigationHeaderPresenter extends RxFragment<NavigationHeaderPresenter.NavigationHeaderView> {

    public interface NavigationHeaderView {

        void showState(AlertType alertType);

        void showVisible(Boolean showNext);

        void showLongDistance(String distance);

        void showShortDistance(String s);
    }

    @Inject
    AlertRepository navigationService;

    @Inject
    NumberFormatter distanceFormatter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Deduplicating the type first and the boolean again afterwards means a switch between two
        // different non-NONE types does not send true to the view a second time.
        RxConverters.toV1Observable2(navigationService.observeAlertStates())
                .map(AlertState::getType)
                .distinctUntilChanged()
                .map(alertType -> alertType != AlertType.NONE)
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((NavigationHeaderView view, Boolean needed) -> view.showVisible(needed)));

        RxConverters.toV1Observable2(navigationService.observeAlertStates())
                .map(AlertState::getType)
                .filter(alertType -> alertType != AlertType.NONE)
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((NavigationHeaderView view, AlertType alertType) -> view.showState(alertType)));

        RxConverters.toV1Observable2(navigationService.observeAlertStates())
                .map(AlertState::getRestriction)
                .distinctUntilChanged()
                .map(restriction -> {
                    if (restriction != null) {
                        // The restriction is formatted with the boolean flag set to true, unlike
                        // the distance stream below, which uses the single-argument format.
                        return distanceFormatter.format(restriction, true);
                    } else {
                        return "";
                    }
                })
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((NavigationHeaderView view, String distance) -> view.showLongDistance(distance)));

        RxConverters.toV1Observable2(navigationService.observeAlertStates())
                .map(AlertState::getDistance)
                .distinctUntilChanged()
                .map(restriction -> {
                    // A null distance becomes an empty string, and the second distinctUntilChanged
                    // stops repeated empty strings from reaching the view.
                    if (restriction != null) {
                        return distanceFormatter.format(restriction);
                    } else {
                        return "";
                    }
                })
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((NavigationHeaderView view, String s) -> view.showShortDistance(s)));
    }

}
