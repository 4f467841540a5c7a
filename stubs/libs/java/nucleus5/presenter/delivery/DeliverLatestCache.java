// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.presenter.delivery;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import nucleus5.view.OptionalView;

/**
 * Pairs the latest value or error of the source with the latest view. Nothing is delivered while
 * the view is missing; the latest event is delivered again to each newly attached view.
 */
public class DeliverLatestCache<View, T> implements ObservableTransformer<T, Delivery<View, T>> {

    private final Observable<OptionalView<View>> view;

    public DeliverLatestCache(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<Delivery<View, T>> apply(Observable<T> observable) {
        Observable<Notification<T>> events = observable.materialize()
                .filter(new Predicate<Notification<T>>() {
                    @Override
                    public boolean test(Notification<T> notification) {
                        return !notification.isOnComplete();
                    }
                });
        return Observable.combineLatest(view, events,
                new BiFunction<OptionalView<View>, Notification<T>, Observable<Delivery<View, T>>>() {
                    @Override
                    public Observable<Delivery<View, T>> apply(OptionalView<View> current, Notification<T> notification) {
                        return current.view == null
                                ? Observable.<Delivery<View, T>>empty()
                                : Observable.just(new Delivery<>(current.view, notification));
                    }
                })
                .concatMap(new Function<Observable<Delivery<View, T>>, ObservableSource<Delivery<View, T>>>() {
                    @Override
                    public ObservableSource<Delivery<View, T>> apply(Observable<Delivery<View, T>> delivery) {
                        return delivery;
                    }
                });
    }
}
