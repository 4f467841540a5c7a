/*
 * Groups the meta, data and location parts of one server message; any part may be null, and
 * toString then prints null for it.
 */
package com.c.a.a.push.model;

/**
 * Representation of push data message from server
 */
public final class ServerMessage {
    public Meta meta;
    public PushData data;
    public EvaluationLocation location;

    @Override
    public final String toString() {
        return "ServerMessage{" +
                "meta=" + meta +
                ", data=" + data +
                ", location=" + location +
                '}';
    }
}
