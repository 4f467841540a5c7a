/*
 * Serves as the base for search results that can wrap another SearchResult: the forwarding getters
 * return the inner result's value when inner is set, and this object's own SearchResult data
 * otherwise. Subclasses create wrappers through wrap. The final getters always forward this way,
 * so for them the wrapper's own data is seen only when inner is null. The non-final ones may be
 * overridden to read a subclass's own fields instead.
 */
package com.sysator.common.services.search2;

import java.util.List;

public abstract class DelegatingPlace2 extends SearchResult {

    /**
     * Null means no wrapped result. The field is not final, so a subclass may reassign it after
     * construction, which switches every forwarding getter at once.
     */
    protected SearchResult inner;
    /**
     * Builds an unwrapped place, the same as passing a null inner.
     */
    protected DelegatingPlace2(SearchProvider src, String category, String key) {
        this(src, category, key, null);
    }

    protected DelegatingPlace2(SearchProvider src, String category, String key, SearchResult inner) {
        super(src, category, key);
        this.inner = inner;
    }

    /**
     * Copies parent's SearchResult state through the superclass and then wraps inner;
     * FavoritePoint's copy constructor goes through this one.
     */
    protected DelegatingPlace2(SearchResult parent, SearchResult inner) {
        super(parent);
        this.inner = inner;
    }

    /**
     * Implementations return a new wrapper around p. FavoritePoint's version keeps its own stored
     * fields and replaces the inner result.
     */
    public abstract DelegatingPlace2 wrap(SearchResult p);

    public final SearchResult getInner() {
        return inner;
    }

    /**
     * Each getter checks inner on every call rather than caching, so a later change to inner shows
     * at once.
     */
    @Override
    public String getFullName() {
        return inner != null ? inner.getFullName() : super.getFullName();
    }

    @Override
    public String getDisplayName() {
        return inner != null ? inner.getDisplayName() : super.getDisplayName();
    }

    @Override
    public String getName2() {
        return inner != null ? inner.getName2() : super.getName2();
    }

    @Override
    public final List<String> getPhones() {
        return inner != null ? inner.getPhones() : super.getPhones();
    }

    @Override
    public final List<String> getEmails() {
        return inner != null ? inner.getEmails() : super.getEmails();
    }

    @Override
    public final List<String> getWebsites() {
        return inner != null ? inner.getWebsites() : super.getWebsites();
    }

    @Override
    public final List<ImageRef> getImages() {
        return inner != null ? inner.getImages() : super.getImages();
    }

    @Override
    public final List<SearchContact> getContacts() {
        return inner != null ? inner.getContacts() : super.getContacts();
    }

    @Override
    public String getOnlinePoiId() {
        return inner != null ? inner.getOnlinePoiId() : super.getOnlinePoiId();
    }

    @Override
    public final String getLabel() {
        return inner != null ? inner.getLabel() : super.getLabel();
    }

    @Override
    public final String getAddress() {
        return inner != null ? inner.getAddress() : super.getAddress();
    }

    @Override
    public final Attribution getRouteInfo() {
        return inner != null ? inner.getRouteInfo() : super.getRouteInfo();
    }

    @Override
    public final List<Review> getSubResults() {
        return inner != null ? inner.getSubResults() : super.getSubResults();
    }

    @Override
    public final List<String> getCategories() {
        return inner != null ? inner.getCategories() : super.getCategories();
    }

    @Override
    public final OpeningHours getMarker() {
        return inner != null ? inner.getMarker() : super.getMarker();
    }

    @Override
    public final PlaceSummary getOpeningHours() {
        return inner != null ? inner.getOpeningHours() : super.getOpeningHours();
    }

    @Override
    public final String getBrand() {
        return inner != null ? inner.getBrand() : super.getBrand();
    }

    @Override
    public String getSubtitle() {
        return inner != null ? inner.getSubtitle() : super.getSubtitle();
    }

    @Override
    public String getCategory() {
        return inner != null ? inner.getCategory() : super.getCategory();
    }

    @Override
    public String getAlternateId() {
        return inner != null ? inner.getAlternateId() : super.getAlternateId();
    }

    @Override
    public String getPhone() {
        return inner != null ? inner.getPhone() : super.getPhone();
    }

    @Override
    public FavoriteType getFavoriteState() {
        return inner != null ? inner.getFavoriteState() : super.getFavoriteState();
    }

    @Override
    public final ImageHolder getImage() {
        return inner != null ? inner.getImage() : super.getImage();
    }

    /**
     * With inner set, the returned place comes from inner.withCoordinate alone and is not
     * re-wrapped by this object.
     */
    @Override
    public final SearchResult withCoordinate(GeoPoint c) {
        return inner != null ? inner.withCoordinate(c) : super.withCoordinate(c);
    }

    @Override
    public SearchProvider getOriginalSource() {
        return inner != null ? inner.getOriginalSource() : super.getOriginalSource();
    }

    @Override
    public String getKeyAlias() {
        return inner != null ? inner.getKeyAlias() : super.getKeyAlias();
    }

    @Override
    public String getDescription() {
        return inner != null ? inner.getDescription() : super.getDescription();
    }

    @Override
    public final boolean isPromoted() {
        return inner != null ? inner.isPromoted() : super.isPromoted();
    }

    @Override
    public String getNote() {
        return inner != null ? inner.getNote() : super.getNote();
    }

    @Override
    public Long getTimestamp() {
        return inner != null ? inner.getTimestamp() : super.getTimestamp();
    }

    @Override
    public String getDisplayTitle() {
        return inner != null ? inner.getDisplayTitle() : super.getDisplayTitle();
    }

    @Override
    public String getMiddleLabel() {
        return inner != null ? inner.getMiddleLabel() : super.getMiddleLabel();
    }

    @Override
    public final List<String> getPaymentTypes() {
        return inner != null ? inner.getPaymentTypes() : super.getPaymentTypes();
    }
    
}
