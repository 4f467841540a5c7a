/*
 * Implements the tracker interface with empty bodies, so every event report is accepted and
 * discarded. Each call does nothing, keeps no state and has no side effects.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.ZendeskTracker;

/**
 * Tracker that ignores all events.
 */
final class NoOpZendeskTracker implements ZendeskTracker {

    @Override
    public void rateMyAppRated() {
    }

    @Override
    public void rateMyAppFeedbackSent() {
    }

    @Override
    public void helpCenterLoaded() {
    }

    @Override
    public void helpCenterSearched(String query) {
    }

    @Override
    public void helpCenterArticleViewed() {
    }

    @Override
    public void requestCreated() {
    }

    @Override
    public void requestUpdated() {
    }
}
