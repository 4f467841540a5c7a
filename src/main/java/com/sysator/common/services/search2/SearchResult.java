/*
 * Base for search results. It holds the provider, key and title, plus optional fields that
 * subclass constructors fill in directly as protected state. The phone, email, website and image
 * lists are final ArrayLists owned by each instance; subclasses append to them, and the getters
 * hand out the live lists. Most other getters return null, false or a fresh empty list until a
 * subclass overrides them. Identity rests on the key and the source alone.
 */
package com.sysator.common.services.search2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class SearchResult implements Serializable {
    protected final SearchProvider source;
    private final String key;
    protected String title;
    protected String address = null;
    protected GeoPoint coordinate = null, displayCoordinate = null;
    protected Float rating = null;
    protected Float distance = null;
    protected ImageHolder image = null;
    protected String label = null;
    protected String sourceId = null, alternateId = null, note = null;
    protected Long timestamp = null;
    protected final List<String> phones = new ArrayList<>();
    protected final List<String> emails = new ArrayList<>();
    protected final List<String> websites = new ArrayList<>();
    protected final List<ImageRef> images = new ArrayList<>();

    protected SearchResult(final SearchProvider source, final String key, final String title) {
        this.source = source;
        this.key = key;
        this.title = title;
    }

    /**
     * Copies fields from another result. The four lists are copied element by element into this
     * instance's own lists, so the two results do not share list objects, though the elements are
     * shared. alternateId is not copied and keeps its null initial value.
     */
    protected SearchResult(SearchResult left) {
        source = left.source;
        address = left.address;
        key = left.key;
        coordinate = left.coordinate;
        displayCoordinate = left.displayCoordinate;
        rating = left.rating;
        distance = left.distance;
        title = left.title;
        sourceId = left.sourceId;
        image = left.image;
        label = left.label;
        phones.addAll(left.phones);
        emails.addAll(left.emails);
        websites.addAll(left.websites);
        images.addAll(left.images);
        note = left.note;
        timestamp = left.timestamp;
    }

    public final SearchProvider getSource() {
        return source;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Both name getters delegate to getName2, so they are null unless a subclass overrides it.
     */
    public String getFullName() {
        return getName2();
    }

    public String getDisplayName() {
        return getName2();
    }

    public String getKeyAlias() {
        return getKey();
    }

    /**
     * Null values are skipped, so these helpers never add null to a list; duplicates are still
     * kept.
     */
    protected final void addEmail(final String found) {
        if (null != found) {
            emails.add(found);
        }
    }

    protected final void addWebsite(final String found) {
        if (null != found) {
            websites.add(found);
        }
    }

    protected final void addPhone(final String found) {
        if (null != found) {
            phones.add(found);
        }
    }

    protected final void addImages(final List<ImageRef> value) {
        if (null != value) {
            images.addAll(value);
        }
    }

    /**
     * Returns the live list, so a caller that changes it changes this result and any later
     * getContacts output.
     */
    public List<String> getPhones() {
        return this.phones;
    }

    public List<String> getEmails() {
        return this.emails;
    }

    public List<String> getWebsites() {
        return this.websites;
    }

    public List<ImageRef> getImages() {
        return this.images;
    }

    /**
     * Builds a new list on every call, ordered as all phones, then all emails, then all websites.
     * For example, two phones and one email give [Phone, Phone, Email].
     */
    public List<SearchContact> getContacts() {
        final List<SearchContact> contacts = new ArrayList<>();
        for (final String phone : this.phones) {
            contacts.add(new SearchContact.Phone(phone));
        }
        for (final String email : this.emails) {
            contacts.add(new SearchContact.Email(email));
        }
        for (final String website : this.websites) {
            contacts.add(new SearchContact.Website(website));
        }
        return contacts;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * A new empty list is returned on each call unless a subclass overrides this.
     */
    public List<Review> getSubResults() {
        return new ArrayList<>();
    }

    public GeoPoint getCoordinate() {
        return this.coordinate;
    }

    public String getAddress() {
        return this.address;
    }

    public List<String> getCategories() {
        return new ArrayList<>();
    }

    public final Float getRating() {
        return this.rating;
    }

    public final Float getDistance() {
        return this.distance;
    }

    public final GeoPoint getDisplayCoordinate() {
        // Falls back to getCoordinate(), which a subclass may override; when both are null the
        // result is null.
        if (null == this.displayCoordinate) {
            return this.getCoordinate();
        }
        return this.displayCoordinate;
    }

    public String getTitle() {
        return this.title;
    }

    public FavoriteType getFavoriteState() {
        return FavoriteType.NOT_FAVORITE;
    }

    public String getDisplayTitle() {
        return getTitle();
    }

    public String getSourceIdValue() {
        return this.sourceId;
    }

    /**
     * By default the alternate id is whatever getSourceIdValue answers, which is sourceId unless
     * overridden.
     */
    @Nullable
    public String getAlternateId() {
        return getSourceIdValue();
    }

    public ImageHolder getImage() {
        return this.image;
    }

    public String getNote() {
        return this.note;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public List<String> getPaymentTypes() {
        return new ArrayList<>();
    }

    /**
     * Throws for every class that does not override it.
     */
    public SearchResult withCoordinate(final GeoPoint coordinate) {
        throw new UnsupportedOperationException(
                "This search result doesn't support coordinate updates:" + this.getClass().getName());
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResult)) {
            return false;
        }

        final SearchResult that = (SearchResult) obj;

        // Keys are compared null-safely and sources by reference, so title, coordinates and the
        // other details play no part. Two results with the same key from the same provider are
        // equal even across subclasses.
        if (this.getKey() != null ? !this.getKey().equals(that.getKey()) : that.getKey() != null) {
            return false;
        }
        return this.source == that.source;
    }

    @Override
    public int hashCode() {
        // Uses the same two inputs as equals, with 0 for a null key; source must be non-null here
        // because its hashCode is called directly.
        int result = this.getKey() != null ? this.getKey().hashCode() : 0;
        result = 31 * result + this.source.hashCode();
        return result;
    }

    /**
     * Defaults to the source given to the constructor; CustomSearchResult returns a separately
     * stored value instead.
     */
    public SearchProvider getOriginalSource() {
        return source;
    }

    public boolean isPromoted() {
        return false;
    }

    public String getMiddleLabel() {
        return null;
    }

    public boolean isFeatured() {
        return false;
    }

    public String getExtraInfo() {
        return null;
    }

    @NonNull
    public abstract Category getFilterGroup();

    @Nullable
    public String getOnlinePoiId() {
        return null;
    }

    public abstract SearchResultType getKind();

    public Integer getSortRank() {
        return null;
    }

    @Nullable
    public Attribution getRouteInfo() {
        return null;
    }

    @Nullable
    public OpeningHours getMarker() {
        return null;
    }

    @Nullable
    public PlaceSummary getOpeningHours() {
        return null;
    }

    @Nullable
    public String getBrand() {
        return null;
    }

    @Nullable
    public String getPhone() {
        return null;
    }

    @Nullable
    public String getSubtitle() {
        return null;
    }

    @Nullable
    public String getCategory() {
        return null;
    }

    @Nullable
    public String getName2() {
        return null;
    }

    @Nullable
    public String getDescription() {
        return null;
    }

    /**
     * The group a result is filed under; subclasses must supply one through getFilterGroup, and
     * NOT_SET is their default.
     */
    public enum Category {
        ADDRESS, PLACE, ONLINE_PLACE, FAVOURITE, PEOPLE, NOT_SET
    }
}
