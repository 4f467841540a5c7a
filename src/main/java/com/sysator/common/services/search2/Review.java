/*
 * Holds one review as an immutable value: the constructor stores its seven arguments in public
 * final fields, and Serializable lets reviews pass through Java serialization.
 */
package com.sysator.common.services.search2;

import java.io.Serializable;
import java.util.Date;

/**
 * One user review of a place, as a search provider returns it.
 */
public final class Review implements Serializable {
    public final SearchProvider source;
    public final String url;
    public final String userName;
    public final Date date;
    public final String text;
    public final String userPhotoUrl;
    public final String ratingImageUrl;

    /**
     * Arguments are stored without checks, so any may be null, and date keeps the caller's own
     * Date instance.
     */
    public Review(SearchProvider source, String url, String userName, Date date, String text,
                  String userPhotoUrl, String ratingImageUrl) {
        this.source = source;
        this.url = url;
        this.userName = userName;
        this.date = date;
        this.text = text;
        this.userPhotoUrl = userPhotoUrl;
        this.ratingImageUrl = ratingImageUrl;
    }
}
