/*
 * Engine-backed observer that keeps at most one distance marker and emits it after every data
 * message. observe sends Start, drops status replies with DistanceMarkerFilter, and folds each
 * remaining Add or Delete message into an Optional with reduceDistanceMarker. Stop is sent on
 * cancellation. Malformed messages throw inside scan, which ends the stream with an error.
 */
package com.sysator.navigation.instruction;

import com.sysator.common.base.optional.Optional;
import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonObject;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.b.c.traffic.Cor3DistanceUnit;
import com.sysator.b.c.traffic.DistanceMarkerState;

import io.reactivex.Flowable;

import kotlin.NoWhenBranchMatchedException;

import java.util.NoSuchElementException;

public final class DistanceMarkerObserverImpl extends ServiceBase implements DistanceMarkerObserver {

    public DistanceMarkerObserverImpl(JsonNamedValue parent, String name,
            Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
    }

    @Override
    public Flowable<Optional<DistanceMarkerState>> observe() {
        return send("Start")
                .doOnCancel(() -> callForSuccess("Stop"))
                .filter(DistanceMarkerFilter.INSTANCE)
                .scan(Optional.absent(), (previousState, cMessage) -> {
                    return reduceDistanceMarker((Optional) previousState, (ConfigParser) cMessage);
                })
                .skip(1);
    }

    // Applies an "Add" or "Delete" message to the current marker; status messages leave it unchanged.
    public static final Optional reduceDistanceMarker(Optional previousState, ConfigParser message) {
        if (message.isSuccess()) {
            // In observe the filter has already dropped these, so this branch matters only for
            // direct callers.
            return previousState;
        }
        // The message must be a list whose element 0 is the command name and whose getObject()
        // dictionary holds the marker fields.
        JsonArray array = message.asList();
        String command = array.getString(0);
        if (command == null) {
            throw new RuntimeException("Unexpected message");
        }
        JsonObject dictionary = array.getObject();
        if (dictionary == null) {
            throw new RuntimeException("Unexpected message");
        }
        String id = dictionary.getString("id");
        if (id == null) {
            throw new RuntimeException("missing key id");
        }
        if ("Delete".equals(command)) {
            // Delete clears the marker only when the ids match; Delete b while a is held keeps a,
            // and Delete on an empty state stays empty.
            if (previousState.isPresent() && id.equals(((DistanceMarkerState) previousState.get()).id)) {
                return Optional.absent();
            }
            return previousState;
        }
        // Only Delete and Add are accepted; Add replaces whatever marker is held, whatever its id.
        if (!"Add".equals(command)) {
            throw new RuntimeException("Unexpected message");
        }
        String distanceValue = dictionary.getString("distance_value");
        if (distanceValue == null) {
            throw new RuntimeException("missing key distance_value");
        }
        String unitOfMeasure = dictionary.getString("unit_of_measure");
        if (unitOfMeasure == null) {
            throw new RuntimeException("missing key unit_of_measure");
        }
        // Add with id m1, distance_value 12 and unit_of_measure MetricKilometres yields a KM
        // marker m1 with value 12.
        for (Cor3DistanceUnit unit : Cor3DistanceUnit.values()) {
            String cor3Name;
            switch (unit) {
                case MILES:
                    cor3Name = "EnglishMiles";
                    break;
                case KM:
                    cor3Name = "MetricKilometres";
                    break;
                default:
                    // Reaching a constant with no case here throws, so a unit added to
                    // Cor3DistanceUnit needs an engine name.
                    throw new NoWhenBranchMatchedException();
            }
            if (cor3Name.equals(unitOfMeasure)) {
                return Optional.of(new DistanceMarkerState(id, distanceValue, unit));
            }
        }
        // Reached when unit_of_measure names no known unit.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public static final class Companion {
        private Companion() {}
    }

    public static final Companion companion = new Companion();
}
