/*
 * ObservableTransformer that chains an array of transformers into a single one.
 */
package com.sysator.rx.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class ComposeAllObservable implements ObservableTransformer {
    final ObservableTransformer[] $transformers;

    @Override
    public final ObservableSource apply(Observable upstream) {
        // Transformers apply in array order, each wrapping the previous result; an empty array
        // returns upstream unchanged.
        for (ObservableTransformer compose : this.$transformers) {
            upstream = upstream.compose(compose);
        }
        return (ObservableSource) upstream;
    }

    public ComposeAllObservable(ObservableTransformer[] transformers) {
        this.$transformers = transformers;
    }
}
