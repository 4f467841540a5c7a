/*
 * A one-argument function bound to an AlertStateProvider. Each value it is invoked with is cast to
 * an AlertObserverState and passed to the provider's static onObserverUpdate.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.AlertObserverState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AlertUpdateReference extends kotlin.jvm.internal.FunctionReference implements Function1 {
    AlertUpdateReference(AlertStateProvider alertStateProvider) {
        super(1, alertStateProvider, AlertStateProvider.class, "onObserverUpdate",
                "onObserverUpdate(Lcom/sysator/cor3sdk/objects/navigation/objects/AlertObserverState;)V", 0);
    }

    /**
     * The cast fails at run time if any other type is passed. Unit is returned because the
     * function has no result.
     */
    public final Object invoke(Object object) {
        AlertStateProvider.onObserverUpdate((AlertStateProvider) this.receiver, (AlertObserverState) object);
        return Unit.INSTANCE;
    }
}
