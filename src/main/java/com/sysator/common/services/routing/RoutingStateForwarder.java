package com.sysator.common.services.routing;

/**
 * Sends each state to the processor given at construction and returns nothing useful.
 */
final class RoutingStateForwarder extends e.f.b.h implements e.f.a.b_2 {
    @Override
    public final Object invoke(Object obj) {
        RoutingState state = (RoutingState) obj;
        ((io.a.i.b_2) b).onNext(state);
        return e.u.a;
    }

    RoutingStateForwarder(io.a.i.b_2 subject) {
        super(1, subject, io.a.i.b_2.class,"onNext","onNext(Ljava/lang/Object;)V");
    }
}
