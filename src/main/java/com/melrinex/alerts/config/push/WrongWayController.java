/*
 * Contract for feeding trips and server messages into wrong-way detection, managing listeners, and
 * starting or stopping it.
 */
package com.melrinex.alerts.config.push;

import com.c.a.a.push.model.ServerMessage;
import com.melrinex.alerts.config.tracking.TripId;

public interface WrongWayController {

    void addTrip(TripId tripId);

    void addMessage(ServerMessage message);

    void addListener(WrongWayListener eventListener);

    void removeListener(WrongWayListener eventListener);
    void start();
    void stop();

}
