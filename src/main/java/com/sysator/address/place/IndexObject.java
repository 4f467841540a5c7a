/*
 * Represents an index search result by id and rank alone. Rank starts at Long.MAX_VALUE and
 * changes only when withRank returns a new object, and equals and hashCode use both values.
 */
package com.sysator.address.place;

import androidx.annotation.NonNull;
import java.util.Objects;

/**
 * An index search result.
 */
public final class IndexObject extends SearchResult {

    public final String id;
    private final long rank;

    /**
     * Construct an IndexObject object with the lowest rank.
     *
     * @param id the result id generated during search
     */
    public IndexObject(@NonNull String id) {
        // The public path fixes rank at Long.MAX_VALUE; any other rank comes only through withRank
        // and the private constructor.
        this(id, Long.MAX_VALUE);
    }

    private IndexObject(String id, long rank) {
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
        return new IndexObject(id, rank);
    }

    @Override
    public String toString() {
        return "IndexObject(id=" + id + ", rank=" + rank + ")";
    }

    @Override
    public int hashCode() {
        // With the default rank, Long.hashCode gives Integer.MIN_VALUE, so the result is 31 times
        // the id's hash plus that value, wrapping on overflow.
        return Objects.hashCode(id) * 31 + Long.hashCode(rank);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexObject)) {
            return false;
        }
        IndexObject other = (IndexObject) o;
        return Objects.equals(id, other.id) && rank == other.rank;
    }
}
