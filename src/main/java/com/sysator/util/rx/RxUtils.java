package com.sysator.util.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Rx helpers under the name the automotive settings screens use; see {@link com.sysator.rx.util}.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Applies the transformers in array order; see {@link com.sysator.rx.util.ComposeAllObservable}.
     */
    public static final class ComposeAllObservable implements ObservableTransformer {
        private final com.sysator.rx.util.ComposeAllObservable composeAll;

        public ComposeAllObservable(ObservableTransformer[] transformers) {
            this.composeAll = new com.sysator.rx.util.ComposeAllObservable(transformers);
        }

        @Override
        public final ObservableSource apply(Observable upstream) {
            return composeAll.apply(upstream);
        }
    }
}
