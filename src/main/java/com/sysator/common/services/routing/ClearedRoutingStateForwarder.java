package com.sysator.common.services.routing;

/**
 * Used by clearItinerariesCompletable to push each clearing state into routingStateSubject.
 */
final class ClearedRoutingStateForwarder extends e.f.b.h implements e.f.a.b_2 {
    @Override
    public final Object invoke(Object obj) {
        RoutingState state = (RoutingState) obj;
        ((io.a.i.b_2) b).onNext(state);
        return e.u.a;
    }

    ClearedRoutingStateForwarder(io.a.i.b_2 subject) {
        super(1, subject, io.a.i.b_2.class,"onNext","onNext(Ljava/lang/Object;)V");
    }
}
