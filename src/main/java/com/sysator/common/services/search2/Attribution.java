package com.sysator.common.services.search2;

import java.io.Serializable;

/**
 * A provider's rating of a place: the rating text (or, for providers without ratings, the
 * attribution image), whether it is a detailed rating, and how many reviews it stands on.
 */
public final class Attribution implements Serializable {
    public final String rating;
    public final boolean detailed;
    public final int reviewCount;

    public Attribution(String rating, boolean detailed, int reviewCount) {
        this.rating = rating;
        this.detailed = detailed;
        this.reviewCount = reviewCount;
    }
}
