/*
 * Immutable snapshot of a place's name, rating, visibility, distance, count and enabled flag,
 * created through PlaceInfoBuilder. Its build copies the builder's current values, so later
 * builder changes do not alter a PlaceInfo that is already built.
 */
package com.sysator.common.services.search2;

public final class PlaceInfo {
    public final String name;
    public final Float rating;
    public final boolean visible;
    public final Integer distance;
    public final int count;
    public final boolean enabled;

    private PlaceInfo(String name, Float rating, boolean visible, Integer distance, int count, boolean enabled) {
        this.name = name;
        this.rating = rating;
        this.visible = visible;
        this.distance = distance;
        this.count = count;
        this.enabled = enabled;
    }

    public static final class PlaceInfoBuilder {
        /**
         * Public, so callers set it directly rather than through a builder method.
         */
        public Float rating;
        private String name;
        private boolean visible;
        private Integer distance;
        private int count;
        private boolean enabled;

        /**
         * Starts visible and enabled with count set to placesToPreload; name, rating and distance
         * start as null.
         */
        public PlaceInfoBuilder(int placesToPreload) {
            this.visible = true;
            int i = 0;
            this.count = i;
            this.enabled = true;
            this.count = placesToPreload;
            this.enabled = true;
        }

        /**
         * Name and visibility are set together; returning this lets calls chain into build.
         */
        public final PlaceInfoBuilder withName(String name, boolean visible) {
            this.name = name;
            this.visible = visible;
            return this;
        }

        public final PlaceInfo build() {
            String name = this.name;
            Float rating = this.rating;
            boolean visible = this.visible;
            Integer distance = this.distance;
            int count = this.count;
            boolean enabled = this.enabled;
            return new PlaceInfo(name, rating, visible, distance, count, enabled);
        }
    }
}
