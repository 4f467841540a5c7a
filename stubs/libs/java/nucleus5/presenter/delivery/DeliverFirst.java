// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.presenter.delivery;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import nucleus5.view.OptionalView;

/**
 * Takes the first value or error of the source and delivers it once, to the first view that is
 * (or becomes) attached.
 */
public class DeliverFirst<View, T> implements ObservableTransformer<T, Delivery<View, T>> {

    private final Observable<OptionalView<View>> view;

    public DeliverFirst(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<Delivery<View, T>> apply(Observable<T> observable) {
        return observable.materialize()
                .take(1)
                .filter(new Predicate<Notification<T>>() {
                    @Override
                    public boolean test(Notification<T> notification) {
                        return !notification.isOnComplete();
                    }
                })
                .switchMap(new Function<Notification<T>, ObservableSource<Delivery<View, T>>>() {
                    @Override
                    public ObservableSource<Delivery<View, T>> apply(final Notification<T> notification) {
                        return view.filter(new Predicate<OptionalView<View>>() {
                            @Override
                            public boolean test(OptionalView<View> current) {
                                return current.view != null;
                            }
                        }).take(1).map(new Function<OptionalView<View>, Delivery<View, T>>() {
                            @Override
                            public Delivery<View, T> apply(OptionalView<View> current) {
                                return new Delivery<>(current.view, notification);
                            }
                        });
                    }
                });
    }
}
