package com.sysator.common.services.navigation.model;

import com.sysator.ui.main.RouteOrigin;

/**
 * One request for a route: where it starts, whether it is the active (navigated) route, and how
 * the user travels. Built through {@link Builder}.
 */
public final class RouteRequest {

    public enum TransportMode {
        CAR,
        PEDESTRIAN
    }

    public final RouteOrigin origin;
    public final boolean active;
    public final TransportMode transportMode;

    private RouteRequest(Builder builder) {
        this.origin = builder.origin;
        this.active = builder.active;
        this.transportMode = builder.transportMode;
    }

    /**
     * Starts inactive and by car until told otherwise.
     */
    public static final class Builder {
        private final RouteOrigin origin;
        private boolean active;
        private TransportMode transportMode = TransportMode.CAR;

        public Builder(RouteOrigin origin) {
            this.origin = origin;
        }

        public Builder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public Builder setTransportMode(TransportMode transportMode) {
            this.transportMode = transportMode;
            return this;
        }

        public RouteRequest build() {
            return new RouteRequest(this);
        }
    }
}
