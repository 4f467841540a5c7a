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

        // Takes only the first OptionalView in presenter.view() whose view is non-null, then pairs it with this
        // notification. Later values are ignored.
        return (Publisher) this.presenter.view().filter((Predicate) PresenterPredicate.INSTANCE).map(PresenterExtractor.INSTANCE).firstElement().toFlowable().map(new NotificationWrapper(notification));
    }

    OneShotDeliveryMapper(BasePresenter presenter) {
        this.presenter = presenter;
    }
}
