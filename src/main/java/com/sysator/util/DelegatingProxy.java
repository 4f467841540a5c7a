/*
 * Builds a dynamic proxy for an interface that passes each void method call on to every object in
 * the listeners list, in list order. Callers add listeners to the public list and hand out proxy
 * as if it were a single listener.
 */
package com.sysator.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class DelegatingProxy<E> {
    public final List<E> listeners = new ArrayList<>();
    public final E proxy;

    /**
     * @noinspection unchecked
     */
    public DelegatingProxy(Class<E> eClass) {
        // newProxyInstance accepts only interfaces, so eClass must be an interface type.
        proxy = (E) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {eClass},
                new ForwardingHandler());
    }

    // Forwards void calls to every listener; equals compares with the proxy, other calls go to the
    // handler itself
    final class ForwardingHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Void.TYPE is the class object for a void return, so this branch takes every method
            // that returns a value.
            if (!method.getReturnType().equals(Void.TYPE)) {
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
            }
            for (E listener : listeners) {
                method.invoke(listener, args);
            }
            return null;
        }
    }
}
