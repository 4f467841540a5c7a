/*
 * Reactive consumer that behaves like OptionsUpdater: each successful CalculationResult it
 * receives updates the held Roadbook through updateFromItinerary.
 */
package com.sysator.common.services.roadbook;

import com.sysator.route.profile.CalculationOutcome;
import com.sysator.route.profile.CalculationResult;

import io.reactivex.functions.Consumer;

public final class OptionsUpdaterAlt<T> implements Consumer {

    final Roadbook roadbook;

    @Override
    public final void accept(Object t) {

        CalculationOutcome itinerary = (CalculationOutcome) t;
        // Error results and other outcome types leave the roadbook untouched, including its loaded
        // flag.
        if ((itinerary instanceof CalculationResult) && !itinerary.isError()) {
            Roadbook.updateFromItinerary(this.roadbook, (CalculationResult) itinerary);
        }
    }

    public OptionsUpdaterAlt(Roadbook roadbook) {
        this.roadbook = roadbook;
    }
}
