/*
 * Restores the renderer's DEFAULT frame rate mode; CalculationStarter attaches it with doFinally,
 * so it runs when a route calculation completes, fails or is cancelled.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.engine.render.RenderController;

 final class CalculationEndAction implements io.reactivex.functions.Action {
    final CalculationStarter starter;

    @Override
    public final void run() {
        RouteManager.getCor3GlRenderer(starter.routeManager).setFrameRateMode(RenderController.FrameRateMode.DEFAULT);
    }

    CalculationEndAction(CalculationStarter calculationStarter) {
        this.starter = calculationStarter;
    }
}
