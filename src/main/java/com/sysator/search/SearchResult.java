/*
 * Base type for search hits, each with a string id set once at construction. The three nested
 * subclasses add, in turn, a wrapped address-layer result, nothing, or a long timestamp. Each one
 * passes its id up through the byte-marker constructor.
 */
package com.sysator.search;

public abstract class SearchResult {

    public final String id;

    private SearchResult(String id) {
        this.id = id;
    }

    // Public entry to the private constructor; the byte parameter is not used.
    public SearchResult(String id, byte marker) {
        this(id);
    }

    public static final class Cor3SearchResult extends SearchResult {
        public final com.sysator.address.place.SearchResult cor3SearchResult;

        public Cor3SearchResult(com.sysator.address.place.SearchResult cor3SearchResult) {
            // The id is read from the wrapped result before the field is set, so a null argument
            // throws NullPointerException here.
            super(cor3SearchResult.getResultId(), (byte) 0);
            this.cor3SearchResult = cor3SearchResult;
        }
    }

    public static final class IdSearchResult extends SearchResult {
        public IdSearchResult(String id) {
            super(id, (byte) 0);
        }
    }

    public static final class IdWithValueSearchResult extends SearchResult {
        public final long timestamp;

        public IdWithValueSearchResult(String id, long timestamp) {
            super(id, (byte) 0);
            this.timestamp = timestamp;
        }
    }
}
