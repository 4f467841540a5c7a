// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import nucleus5.presenter.delivery.DeliverFirst;
import nucleus5.presenter.delivery.DeliverLatestCache;
import nucleus5.presenter.delivery.Delivery;
import nucleus5.view.OptionalView;

/**
 * A presenter that delivers stream results to whichever view is attached. Restartable streams are
 * registered under an id; the ids that were started are saved with the presenter's state and
 * started again when the presenter is recreated. The three fields are read by the app's
 * RxFragment/BasePresenter.
 */
public class RxPresenter<View> extends Presenter<View> {

    private static final String REQUESTED_KEY = RxPresenter.class.getName() + "#requested";

    /** The attached view (OptionalView with null view while none is attached). */
    protected final BehaviorSubject<OptionalView<View>> liveViewUpdates = BehaviorSubject.create();
    /** Restartable factories by id. */
    protected final HashMap<Integer, Factory<Disposable>> subscriptions = new HashMap<>();
    /** Ids of the restartables that were started and not stopped. */
    protected final ArrayList<Integer> loadedKeys = new ArrayList<>();
    private final HashMap<Integer, Disposable> running = new HashMap<>();

    /** Emits the current view at once, then every view change. */
    public Observable<OptionalView<View>> view() {
        return liveViewUpdates;
    }

    /**
     * Registers a stream that is started under restartableId and whose first result (or error) is
     * delivered once to the view, when a view is there. Starts it at once if it was started
     * before the presenter was recreated.
     */
    public <T> void restartableFirst(int restartableId, final Factory<Observable<T>> observableFactory,
                                     final BiConsumer<View, T> onNext) {
        subscriptions.put(restartableId, new Factory<Disposable>() {
            @Override
            public Disposable create() {
                return observableFactory.create()
                        .compose(new DeliverFirst<View, T>(liveViewUpdates))
                        .subscribe(split(onNext, null));
            }
        });
        if (loadedKeys.contains(restartableId)) {
            start(restartableId);
        }
    }

    /** (Re)starts the restartable registered under restartableId; it is started again after recreation. */
    public void start(int restartableId) {
        stop(restartableId);
        loadedKeys.add(restartableId);
        running.put(restartableId, subscriptions.get(restartableId).create());
    }

    private void stop(int restartableId) {
        loadedKeys.remove((Integer) restartableId);
        Disposable disposable = running.remove(restartableId);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Pairs every value and error of the source with the latest attached view; while no view is
     * attached nothing is delivered, and the last item is delivered again to each new view.
     */
    public <T> DeliverLatestCache<View, T> deliverLatestCache() {
        return new DeliverLatestCache<>(liveViewUpdates);
    }

    /** Turns a Delivery into a call of onNext (value) or onError (error; skipped when null). */
    public <T> Consumer<Delivery<View, T>> split(final BiConsumer<View, T> onNext, final BiConsumer<View, Throwable> onError) {
        return new Consumer<Delivery<View, T>>() {
            @Override
            public void accept(Delivery<View, T> delivery) throws Exception {
                delivery.split(onNext, onError);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedState) {
        if (savedState != null) {
            ArrayList<Integer> requested = savedState.getIntegerArrayList(REQUESTED_KEY);
            if (requested != null) {
                loadedKeys.addAll(requested);
            }
        }
    }

    @Override
    protected void onDestroy() {
        liveViewUpdates.onComplete();
        for (Disposable disposable : running.values()) {
            disposable.dispose();
        }
        running.clear();
    }

    @Override
    protected void onSave(Bundle state) {
        for (int i = loadedKeys.size() - 1; i >= 0; i--) {
            Disposable disposable = running.get(loadedKeys.get(i));
            if (disposable != null && disposable.isDisposed()) {
                loadedKeys.remove(i);
            }
        }
        state.putIntegerArrayList(REQUESTED_KEY, loadedKeys);
    }

    @Override
    protected void onTakeView(View view) {
        liveViewUpdates.onNext(new OptionalView<>(view));
    }

    @Override
    protected void onDropView() {
        liveViewUpdates.onNext(new OptionalView<View>(null));
    }
}
