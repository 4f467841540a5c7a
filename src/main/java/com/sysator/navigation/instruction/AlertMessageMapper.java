/*
 * Turns each engine message from an alert observer stream into a Flowable of zero or one
 * AlertObserverState, for use with concatMap. Status replies (isSuccess true) yield nothing when
 * isErrNone holds and an error Flowable otherwise, which ends the whole observed stream. Every
 * other message becomes one state built from the raw message and three dictionary fields.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonObject;
import com.sysator.b.c.traffic.AlertObserverState;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class AlertMessageMapper<T, R> implements Function {

    public static final AlertMessageMapper INSTANCE = new AlertMessageMapper();

    @Override
    public final Object apply(Object obj) {
            ConfigParser configParser = (ConfigParser) obj;
            if (configParser.isSuccess()) {
                if (configParser.isErrNone()) {
                    return Flowable.empty();
                }
                return Flowable.error(new Exception(configParser.rawMessage));
            }
            JsonObject dictionary = configParser.getDictionary();
            return Flowable.just(
                    new AlertObserverState(
                            configParser.rawMessage,
                            dictionary.getString("alert_instruction"),
                            dictionary.getFloat("speed_camera_distance"),
                            dictionary.getFloat("speed_camera_restriction")
                    )
            );
        }
}
