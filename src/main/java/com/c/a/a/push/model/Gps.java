/*
 * Holds one position fix carried in a server message; toString renders every field in a fixed
 * order for log output.
 */
package com.c.a.a.push.model;

/**
 * Gps data from server
 */
public final class Gps {
    /**
     * All fields are boxed, so a value the message leaves out stays null rather than becoming
     * zero.
     */
    public Double latitude;
    public Double longitude;
    public Integer altitude;
    public Integer horizontalAccuracy;
    public Integer verticalAccuracy;
    public Double heading;
    public Double speed;

    @Override
    public final String toString() {
        return "Gps{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", horizontalAccuracy=" + horizontalAccuracy +
                ", verticalAccuracy=" + verticalAccuracy +
                ", heading=" + heading +
                ", speed=" + speed +
                '}';
    }
}
