/*
 * RxJava consumer that refreshes a held Roadbook from each calculation outcome that is a
 * CalculationResult and not an error, and ignores every other outcome.
 */
package com.sysator.common.services.roadbook;

import com.sysator.route.profile.CalculationOutcome;
import com.sysator.route.profile.CalculationResult;

import io.reactivex.functions.Consumer;

public final class OptionsUpdater<T> implements Consumer {

    final Roadbook roadbook;

    @Override
    public final void accept(Object t) {

        // Unchecked cast, so emitting a value that is not a CalculationOutcome throws
        // ClassCastException.
        CalculationOutcome itinerary = (CalculationOutcome) t;
        if ((itinerary instanceof CalculationResult) && !itinerary.isError()) {
            Roadbook.updateFromItinerary(this.roadbook, (CalculationResult) itinerary);
        }
    }

    public OptionsUpdater(Roadbook Roadbook) {
        this.roadbook = Roadbook;
    }
}
