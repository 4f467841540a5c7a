/*
 * Represents a map object search result by id and rank alone. The public constructor sets rank to
 * Long.MAX_VALUE, and withRank returns a new instance instead of changing this one; both fields
 * drive equality and hashing.
 */
package com.sysator.address.place;

import androidx.annotation.NonNull;
import java.util.Objects;

/**
 * A map object search result.
 */
public final class MapObject extends SearchResult {

    public final String id;
    private final long rank;

    /**
     * Construct a MapObject object with the lowest rank.
     *
     * @param id the result id generated during search
     */
    public MapObject(@NonNull String id) {
        this(id, Long.MAX_VALUE);
    }

    /**
     * Reached only from the public constructor and withRank, so every rank other than the default
     * enters here.
     */
    private MapObject(String id, long rank) {
        this.id = id;
        this.rank = rank;
    }


    @NonNull
    @Override
    public String getResultId() {
        return id;
    }

    @NonNull
    @Override
    public SearchResult withRank(long rank) {
        return new MapObject(id, rank);
    }

    @Override
    public String toString() {
        return "MapObject(id=" + id + ", rank=" + rank + ")";
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id) * 31 + Long.hashCode(rank);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapObject)) {
            return false;
        }
        MapObject other = (MapObject) o;
        // An IndexObject with the same id and rank is still unequal, because the instanceof test
        // admits only MapObject.
        return Objects.equals(id, other.id) && rank == other.rank;
    }
}
