/*
 * Holds the identifying fields of a server push message and renders them for log output.
 */
package com.c.a.a.push.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Push data message from server
 */
public final class PushData {
    public String driveId;
    public String uniqueId;
    public String event;
    public String timeGenerated;
    /**
     * Starts as an empty list, so a message without tags gives an empty list rather than null
     * unless null is assigned later.
     */
    public List<String> tags = new ArrayList<>();

    @Override
    public final String toString() {
        return "Data{" +
                "driveId='" + driveId + '\'' +
                ", uniqueId='" + uniqueId + '\'' +
                ", event='" + event + '\'' +
                ", timeGenerated='" + timeGenerated + '\'' +
                ", tags=" + tags +
                '}';
    }
}
