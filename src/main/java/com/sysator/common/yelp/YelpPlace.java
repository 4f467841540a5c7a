/*
 * Holds a Yelp search result on top of ConnectorResult. The public constructor validates its
 * inputs, stores the Yelp-specific fields and copies images, the category label and the contact
 * lists into inherited state. The copy constructors derive a new place from an existing one with
 * replacement reviews, emails, websites and phones. The thumbnail source is kept as image2 and
 * wrapped in an ImageHolder by updateThumbnail at the end of each construction. The getters expose
 * these fields under the inherited accessor names, for example the review count as the sort rank
 * and the attributes summary through getOpeningHours.
 */
package com.sysator.common.yelp;

import com.sysator.common.category.ConnectorResult;
import com.sysator.common.services.search2.Attribution;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.OpeningHours;
import com.sysator.common.services.search2.PlaceSummary;
import com.sysator.common.services.search2.Review;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResultType;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class YelpPlace extends ConnectorResult {
    /**
     * May be null; getSortRank returns it as is.
     */
    private final Integer reviewCount;
    private final List<Review> reviews;
    private final List<String> categories;
    private Attribution priceRange;
    private String url;
    private final OpeningHours openingHours;
    private final PlaceSummary attributes;
    private ImageRef image2;

    /**
     * Parameters without a checkNotNullParameter call, such as image, reviewCount, url and
     * priceRange, may be null. reviews always starts empty here, so review data only comes in
     * through the copy constructors.
     */
    public YelpPlace(String originalId, Integer reviewCount, GeoPoint coordinate, Float averageRating, ResultType resultType, String title, int distance, ImageRef image,
                     List<? extends ImageRef> images, String sourceId, String detailedAddress, Attribution priceRange, String url, OpeningHours openingHours, PlaceSummary attributes,
                     List<String> categories, List<String> phones, List<String> emails, List<String> websites) {
        super(SearchProvider.YELP, originalId, coordinate, averageRating, resultType, title, distance);
        Intrinsics.checkNotNullParameter(originalId, "originalId");
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        Intrinsics.checkNotNullParameter(resultType, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(phones, "phones");
        Intrinsics.checkNotNullParameter(emails, "emails");
        Intrinsics.checkNotNullParameter(websites, "websites");
        this.sourceId = sourceId;
        this.detailedAddress = detailedAddress;
        this.priceRange = priceRange;
        this.url = url;
        this.defaultImage = null;
        this.image2 = image;
        this.reviewCount = reviewCount;
        this.reviews = (List) EmptyList.INSTANCE;
        this.openingHours = openingHours;
        this.attributes = attributes;
        this.categories = categories;
        // placeLabel is set from the first category only when the list is non-empty; otherwise it
        // keeps whatever the superclass set.
        if (!categories.isEmpty()) {
            this.placeLabel = categories.get(0);
        }
        addImages((List<ImageRef>) images);
        updateThumbnail();
        this.phones.addAll(phones);
        this.emails.addAll(emails);
        this.websites.addAll(websites);
    }

    /**
     * Starts from the superclass copy of other, then replaces the phone, email and website lists
     * wholesale by clearing and refilling them, so any entries the superclass copy brought are
     * dropped.
     */
    private YelpPlace(YelpPlace other, List<? extends Review> reviews, List<String> emails, List<String> websites, List<String> phones) {
        super((ConnectorResult) other);
        Intrinsics.checkNotNullParameter(other, "other");
        Intrinsics.checkNotNullParameter(reviews, "reviews");
        Intrinsics.checkNotNullParameter(emails, "emails");
        Intrinsics.checkNotNullParameter(websites, "websites");
        Intrinsics.checkNotNullParameter(phones, "phones");
        this.priceRange = other.priceRange;
        this.url = other.url;
        this.reviewCount = other.reviewCount;
        this.reviews = (List<Review>) reviews;
        this.url = other.url;
        this.sourceId = other.sourceId;
        this.detailedAddress = other.detailedAddress;
        this.image2 = other.image2;
        this.openingHours = other.openingHours;
        this.attributes = other.attributes;
        this.categories = other.categories;
        this.placeLabel = other.placeLabel;
        this.phones.clear();
        this.phones.addAll(phones);
        this.emails.clear();
        this.emails.addAll(emails);
        this.websites.clear();
        this.websites.addAll(websites);
        updateThumbnail();
    }

    /**
     * Each mask bit keeps the matching value from other and ignores the argument: 2 for reviews, 4
     * for emails, 8 for websites and 16 for phones. For example, mask 6 keeps other's reviews and
     * emails and uses the given websites and phones.
     */
    public YelpPlace(YelpPlace other, List reviews, List emails, List websites, List phones, int mask) {
        this(other, (mask & 2) != 0 ? other.reviews : reviews, (mask & 4) != 0 ? other.emails : emails, (mask & 8) != 0 ? other.websites : websites, (mask & 16) != 0 ? other.phones : phones);
    }

    /**
     * A null image2 leaves image null rather than an empty holder.
     */
    private final void updateThumbnail() {
        ImageRef source = this.image2;
        this.image = source != null ? new ImageHolder(source) : null;
    }

    @Override
    public final String getDetailedAddress() {
        boolean empty;
        CharSequence charSequence = (CharSequence) this.detailedAddress;
        // Falls back to the superclass address when detailedAddress is null or has length 0; any
        // other value is returned unchanged.
        if (charSequence == null || charSequence.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }
        if (empty) {
            String address = super.getDetailedAddress();
            Intrinsics.checkNotNullExpressionValue(address, "super.getDetailedAddress()");
            return address;
        }
        String str = this.detailedAddress;
        Intrinsics.checkNotNullExpressionValue((Object) str, "detailedAddress");
        return str;
    }

    @Override
    public final Integer getSortRank() {
        return this.reviewCount;
    }

    @Override
    public final SearchResultType getKind() {
        return SearchResultType.YELP;
    }

    @Override
    public final Attribution getRouteInfo() {
        return this.priceRange;
    }

    @Override
    public final String getBrand() {
        return this.url;
    }

    @Override
    public final List<String> getCategories() {
        return this.categories;
    }

    @Override
    public final List<Review> getSubResults() {
        return this.reviews;
    }

    /**
     * getMarker returns the opening hours and getOpeningHours returns the attributes summary, so
     * callers must pick the accessor by the value it returns here.
     */
    @Override
    public final OpeningHours getMarker() {
        return this.openingHours;
    }

    @Override
    public final PlaceSummary getOpeningHours() {
        return this.attributes;
    }
}
