/*
 * Combines navigation mode, not-pedestrian and dashboard mode into the driving flag for
 * observeDrivingMode: true when navigating by car, otherwise the dashboard flag. Example: (true,
 * false, true) gives true through the dashboard, while (true, false, false) gives false.
 */
package com.sysator.common.services.routing;

final class CarModeCombiner<T, R> implements io.reactivex.functions.Function {
    public static final CarModeCombiner INSTANCE = new CarModeCombiner<>();
    @Override
    public final Object apply(Object obj) {
        kotlin.Triple triple = (kotlin.Triple) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(triple, "<name for destructuring parameter 0>");
        boolean navigation = (Boolean) triple.getFirst();
        Boolean car = (Boolean) triple.getSecond();
        boolean dashboard = (Boolean) triple.getThird();
        if (navigation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(car, "car");
            if (car) {
                return true;
            }
        }
        return dashboard;
    }
}
