package com.sysator.ui.common.fragments;

import io.reactivex.Notification;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.reactivestreams.Publisher;

final class OneShotDeliveryMapper<T, R> implements Function {
    final BasePresenter presenter;

    @Override
    public final Object apply(Object obj) {
        Notification notification = (Notification) obj;

        // Takes only the first a_2 in presenter.x whose a is non-null, then pairs it with this
        // notification. Later values of x are ignored.
        return (Publisher) this.presenter.x.filter((Predicate) PresenterPredicate.INSTANCE).map(PresenterExtractor.INSTANCE).firstElement().c().e(new NotificationWrapper(notification));
    }

    OneShotDeliveryMapper(BasePresenter presenter) {
        this.presenter = presenter;
    }
}
