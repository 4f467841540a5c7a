/*
 * Holds a place result for the FOURSQUARE provider on top of ConnectorResult, keeping an
 * attribution, a review list, opening hours, a price summary, a description and category names
 * beside the inherited contact, location and image fields. The public constructor fills everything
 * from raw values, and withImageSource copies an existing result through the private constructor
 * with another image reference. Both constructors set imageSource before calling
 * updateImageSource, so the inherited image holder always wraps the current reference. Several
 * overridden getters return fields whose names differ from the getter, so check the return
 * statement rather than the method name.
 */
package com.sysator.common.foursquare;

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

import java.util.ArrayList;
import java.util.List;

public final class FoursquareResult extends ConnectorResult {

    /**
     * Returned as the sort rank; it is boxed and may be null.
     */
    private final Integer score;
    private final ImageRef imageSource;

    private Attribution attribution;
    /**
     * Both lists start empty and are filled with addAll in the public constructor, so passing a
     * null photos or categoryNames list throws a NullPointerException there.
     */
    private List<Review> photos = new ArrayList<>();
    private OpeningHours openingHours;
    private PlaceSummary price;
    private String description;
    private List<String> categoryNames = new ArrayList<>();

    @Override
    public final Integer getSortRank() {
        return score;
    }

    /**
     * Copy constructor used by withImageSource; it shares the photos and categoryNames list
     * objects with the source result instead of copying them, so a change made through one result
     * shows in the other.
     */
    private FoursquareResult(FoursquareResult result, final String sourceId, final String alternateId, final ImageRef image) {
        super(result);
        this.score = result.score;

        this.attribution = result.attribution;
        this.photos = result.photos;
        this.openingHours = result.openingHours;
        this.price = result.price;
        this.description = result.description;
        this.categoryNames = result.categoryNames;

        // sourceId and alternateId are inherited fields and are set explicitly here;
        // withImageSource passes the current values, so the copy keeps the same identity.
        this.sourceId = sourceId;
        this.alternateId = alternateId;
        this.imageSource = image;

        // Must run after imageSource is assigned, otherwise the inherited image would keep the
        // source result's holder.
        updateImageSource();
    }

    public FoursquareResult(final String title, final Integer score, final String description, final GeoPoint geocode, final Float rating,
                     final ConnectorResult.ResultType category, final String recommendationLabel, final int sortOrder,
                     final String sourceId, final String alternateId, final String phone, final String email, final String url,
                     final String locationLabel, final String locationAddress, final List<String> categoryNames,
                     final ImageRef imageSource, final List<ImageRef> imageRefs, final String attributionLegal,
                     final String attributionImageUrl, final List<Review> photos, final OpeningHours openingHours,
                     final PlaceSummary price) {
        super(SearchProvider.FOURSQUARE, title, geocode, rating, category, recommendationLabel, sortOrder);

        this.score = score;

        this.description = description;
        this.sourceId = sourceId;
        this.alternateId = alternateId;

        addEmail(email);
        addPhone(phone);
        addWebsite(url);

        this.placeLabel = locationLabel;
        this.address = locationAddress;

        this.imageSource = imageSource;
        // The extra image references are added first, and then the primary image holder is derived
        // from imageSource.
        addImages(imageRefs);
        updateImageSource();

        this.label = attributionLegal;
        // The attribution wraps only the image URL; the legal text goes into the inherited label
        // field instead.
        this.attribution = new Attribution(attributionImageUrl, false, 0);

        // Elements are copied into this object's own lists, so later changes to the caller's lists
        // do not reach this result.
        this.photos.addAll(photos);
        this.categoryNames.addAll(categoryNames);

        this.openingHours = openingHours;
        this.price = price;
    }

    /**
     * A null imageSource clears the image instead of wrapping null.
     */
    private void updateImageSource() {
        final ImageRef source = imageSource;
        this.image = source != null ? new ImageHolder(source) : null;
    }

    /**
     * The receiver is left unchanged; a new result with the given image is returned.
     */
    public final FoursquareResult withImageSource(final ImageRef imageRef) {
        return new FoursquareResult(this, sourceId, alternateId, imageRef);
    }

    @Override
    public final SearchResultType getKind() {
        return SearchResultType.FOURSQUARE;
    }

    @Override
    public final Attribution getRouteInfo() {
        return attribution;
    }

    @Override
    public final List<Review> getSubResults() {
        return photos;
    }

    /**
     * Returns the opening hours.
     */
    @Override
    public final OpeningHours getMarker() {
        return openingHours;
    }

    /**
     * Returns the price summary, not opening hours.
     */
    @Override
    public final PlaceSummary getOpeningHours() {
        return price;
    }

    /**
     * Returns the description text.
     */
    @Override
    public final String getBrand() {
        return description;
    }

    @Override
    public final List<String> getCategories() {
        return categoryNames;
    }

    @Override
    public final String getAlternateId() {
        return alternateId;
    }

}
