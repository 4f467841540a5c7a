/*
 * Runs when a route calculation stream is subscribed: it drops the renderer to the SLOW frame rate
 * mode, which CalculationEndAction later restores, and flushes the tagging service unless the
 * request is a quick route.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.engine.render.RenderController;

 final class CalculationStartConsumer<T> implements io.reactivex.functions.Consumer {
    final CalculationStarter starter;

    @Override
    public final void accept(Object obj) {
        RouteManager.getCor3GlRenderer(starter.routeManager).setFrameRateMode(RenderController.FrameRateMode.SLOW);
        if (!starter.parameters.quickRoute) {
            RouteManager.getTaggingService(starter.routeManager).flush();
        }
    }

    CalculationStartConsumer(CalculationStarter calculationStarter) {
        this.starter = calculationStarter;
    }
}
