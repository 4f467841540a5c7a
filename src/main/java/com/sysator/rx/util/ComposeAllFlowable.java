/*
 * FlowableTransformer that chains an array of transformers into a single one.
 */
package com.sysator.rx.util;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class ComposeAllFlowable implements FlowableTransformer {
    final FlowableTransformer[] $transformers;

    @Override
    public final Publisher apply(Flowable upstream) {
        // Transformers apply in array order, each wrapping the previous result; an empty array
        // returns upstream unchanged.
        for (FlowableTransformer compose : this.$transformers) {
            upstream = upstream.compose(compose);
        }
        return (Publisher) upstream;
    }

    public ComposeAllFlowable(FlowableTransformer[] transformers) {
        this.$transformers = transformers;
    }
}
