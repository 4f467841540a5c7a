/*
 * Bound function reference that forwards each RoutingState to the BehaviorProcessor given at
 * construction and returns Unit; calculateRouteObservable uses it to publish every calculation
 * state to routingStateSubject.
 */
package com.sysator.common.services.routing;

final class RoutingStateForwarder extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        RoutingState state = (RoutingState) obj;
        ((io.reactivex.processors.BehaviorProcessor) receiver).onNext(state);
        return kotlin.Unit.INSTANCE;
    }

    RoutingStateForwarder(io.reactivex.processors.BehaviorProcessor subject) {
        super(1, subject, io.reactivex.processors.BehaviorProcessor.class,"onNext","onNext(Ljava/lang/Object;)V", 0);
    }
}
