/*
 * Bound function reference to a BehaviorProcessor's onNext: invoking it pushes the given
 * RoutingState into that processor and returns Unit. clearItinerariesCompletable uses it to
 * publish clearing states.
 */
package com.sysator.common.services.routing;

final class ClearedRoutingStateForwarder extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        RoutingState state = (RoutingState) obj;
        ((io.reactivex.processors.BehaviorProcessor) receiver).onNext(state);
        return kotlin.Unit.INSTANCE;
    }

    ClearedRoutingStateForwarder(io.reactivex.processors.BehaviorProcessor subject) {
        super(1, subject, io.reactivex.processors.BehaviorProcessor.class,"onNext","onNext(Ljava/lang/Object;)V", 0);
    }
}
