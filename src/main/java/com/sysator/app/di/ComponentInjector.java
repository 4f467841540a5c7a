/*
 * Routes an object to the one-argument method of a component that accepts it, using reflection
 * instead of compile-time calls. The constructor builds, or reuses, a map from parameter class to
 * method for the component class. inject then looks up the target's class and its superclasses in
 * that map and invokes the match on the held component.
 */
package com.sysator.app.di;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentInjector<T> {
    /**
     * Shared by all instances and keyed by component class, so the reflection scan runs once per
     * component class.
     */
    private static final ConcurrentHashMap<Class<?>, Map<Class<?>, Method>> injectMethodCache = new ConcurrentHashMap<>();

    private final Class<? extends T> componentClass;
    private final T component;
    private final Map<Class<?>, Method> injectMethods;

    public ComponentInjector(Class<? extends T> componentClass, T component) {
        this.componentClass = componentClass;
        this.component = component;
        injectMethods = findInjectMethods(componentClass);
    }

    public final void inject(Object target) {
        Class<?> targetType = target.getClass();
        Method injectMethod = injectMethods.get(targetType);
        // Tries the exact class first, then each superclass. Object.getSuperclass() returns null,
        // HashMap.get(null) returns null, and the loop stops. For example, an NFragment subclass
        // with no entry resolves to inject(NFragment). Interfaces are never tried.
        while (injectMethod == null && targetType != null) {
            targetType = targetType.getSuperclass();
            injectMethod = injectMethods.get(targetType);
        }
        if (injectMethod == null) {
            throw new RuntimeException(String.format("No %s injecting method exists in %s component",
                    target.getClass(), componentClass));
        } else {
            try {
                injectMethod.invoke(component, target);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static Map<Class<?>, Method> findInjectMethods(Class componentClass) {
        Map<Class<?>, Method> methods = injectMethodCache.get(componentClass);
        if (methods == null) {
            // Double-checked: the map is filled completely before it is put into the
            // ConcurrentHashMap, so the unlocked get above never sees a half-built map.
            synchronized (injectMethodCache) {
                methods = injectMethodCache.get(componentClass);
                if (methods == null) {
                    methods = new HashMap<>();
                    for (Method method : componentClass.getMethods()) {
                        Class<?>[] params = method.getParameterTypes();
                        if (params.length == 1) {
                            // Any public one-parameter method is collected. If two methods share a
                            // parameter type, the one getMethods returns later replaces the
                            // earlier one.
                            methods.put(params[0], method);
                        }
                    }
                    injectMethodCache.put(componentClass, methods);
                }
            }
        }
        return methods;
    }


}
