package com.sysator.common.intent;

import android.net.Uri;

import com.sysator.common.services.search2.SearchResult;

import java.util.Calendar;

/**
 * originalId, title and type come in the same order on requestPurchase, tryPurchase and
 * tryPurchaseWithLink.
 */
public interface PremiumManager {
    io.reactivex.Completable requestPurchase(String originalId, String title, String type);

    void registerListener(String fragmentArgs, SearchResult listener);

    void setExpiry(String name, Calendar calendar);

    boolean isPremium();

    boolean hasFeature(String featureName);

    boolean tryPurchase(String originalId, String title, String type, CharSequence backstackTransaction);

    boolean tryPurchaseWithLink(String originalId, String title, String type, final CharSequence message, final Uri link);

    void clear();

    void unregisterListener(String id,  SearchResult listener);

    void deregisterListener(String id,  SearchResult listener);

    /**
     * Opens the website; the same as {@link #registerListener(String, SearchResult)}.
     */
    default void openWebsite(String address, SearchResult result) {
        registerListener(address, result);
    }

    /**
     * Opens the dialer; the same as {@link #unregisterListener(String, SearchResult)}.
     */
    default void openPhone(String phoneNumber, SearchResult result) {
        unregisterListener(phoneNumber, result);
    }

    /**
     * Opens the mail app; the same as {@link #deregisterListener(String, SearchResult)}.
     */
    default void openEmail(String recipient, SearchResult result) {
        deregisterListener(recipient, result);
    }
}
