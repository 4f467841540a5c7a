/*
 * Maps each SearchProvider value to the icon data used for search results, with separate tables
 * for small and large icons on mobile and automotive layouts, plus three per-provider flags and
 * values. Every method is a pure switch over the enum, with no shared state and no required call
 * order. Each icon handler returns a Bounds built from a drawable resource id and a theme
 * attribute id. A zero in either slot marks the case where that provider has nothing for that
 * variant. Adding a SearchProvider constant means adding a case to every method here, or the
 * default branch throws.
 */
package com.sysator.ui.common.icons;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.Bounds;
import com.sysator.common.services.search2.SearchProvider;

import kotlin.NoWhenBranchMatchedException;

public final class IconHandlersKt {
    /**
     * FAVORITES and HISTORY share one location drawable with no attribute, and CONTACTS gets a
     * drawable with no attribute. FOURSQUARE and YELP are the only providers that pair their
     * drawable with a color attribute, and every other provider yields Bounds(0, 0).
     */
    public static final Bounds mobileSmallIconHandler(SearchProvider searchProvider) {
        switch (searchProvider) {
            case UNKNOWN:
                return new Bounds(0, 0);
            case FAVORITES:
                Bounds bounds = new Bounds(R.drawable.ic_gpslocation, 0);
                return bounds;
            case HISTORY:
                Bounds bounds2 = new Bounds(R.drawable.ic_gpslocation, 0);
                return bounds2;
            case CUSTOM_POIS:
                return new Bounds(0, 0);
            case ADS_POIS:
                return new Bounds(0, 0);
            case ONLINE_POIS:
                return new Bounds(0, 0);
            case ANDROID_GEOCODER:
                return new Bounds(0, 0);
            case FOURSQUARE:
                Bounds bounds3 = new Bounds(R.drawable.ic_foursquare_big, R.attr.foursquare_icon_color);
                return bounds3;
            case YELP:
                Bounds bounds4 = new Bounds(R.drawable.ic_yelp_burst, R.attr.yelp_icon_color);
                return bounds4;
            case CONTACTS:
                Bounds bounds5 = new Bounds(R.drawable.ic_people_tabs_menu_no_photo, 0);
                return bounds5;
            case BRANDING_API:
                return new Bounds(0, 0);
            case COR3:
                return new Bounds(0, 0);
            // Reached only by a constant with no case above. A null argument never gets here,
            // because switching on a null enum throws NullPointerException before any case is
            // tested.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only FOURSQUARE and YELP produce a non-zero drawable in the large variant. YELP uses ic_yelp
     * with attribute 0 here, while the small variant uses ic_yelp_burst with the Yelp color
     * attribute.
     */
    public static final Bounds mobileLargeIconHandler(SearchProvider searchProvider) {
        switch (searchProvider) {
            case UNKNOWN:
                return new Bounds(0, 0);
            case FAVORITES:
                return new Bounds(0, 0);
            case HISTORY:
                return new Bounds(0, 0);
            case CUSTOM_POIS:
                return new Bounds(0, 0);
            case ADS_POIS:
                return new Bounds(0, 0);
            case ONLINE_POIS:
                return new Bounds(0, 0);
            case ANDROID_GEOCODER:
                return new Bounds(0, 0);
            case FOURSQUARE:
                Bounds bounds = new Bounds(R.drawable.ic_foursquare_big, R.attr.foursquare_icon_color);
                return bounds;
            case YELP:
                Bounds bounds2 = new Bounds(R.drawable.ic_yelp, 0);
                return bounds2;
            case CONTACTS:
                return new Bounds(0, 0);
            case BRANDING_API:
                return new Bounds(0, 0);
            case COR3:
                return new Bounds(0, 0);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Follows the mobile small table case for case, but swaps in ai_ drawables for FAVORITES,
     * HISTORY, FOURSQUARE and CONTACTS. YELP keeps the same ic_yelp_burst drawable and color
     * attribute as on mobile.
     */
    public static final Bounds automotiveSmallIconHandler(SearchProvider searchProvider) {
        switch (searchProvider) {
            case UNKNOWN:
                return new Bounds(0, 0);
            case FAVORITES:
                Bounds bounds = new Bounds(R.drawable.ai_gpslocation, 0);
                return bounds;
            case HISTORY:
                Bounds bounds2 = new Bounds(R.drawable.ai_gpslocation, 0);
                return bounds2;
            case CUSTOM_POIS:
                return new Bounds(0, 0);
            case ADS_POIS:
                return new Bounds(0, 0);
            case ONLINE_POIS:
                return new Bounds(0, 0);
            case ANDROID_GEOCODER:
                return new Bounds(0, 0);
            case FOURSQUARE:
                Bounds bounds3 = new Bounds(R.drawable.ai_foursquare_big, R.attr.foursquare_icon_color);
                return bounds3;
            case YELP:
                Bounds bounds4 = new Bounds(R.drawable.ic_yelp_burst, R.attr.yelp_icon_color);
                return bounds4;
            case CONTACTS:
                Bounds bounds5 = new Bounds(R.drawable.ai_people_tabs, 0);
                return bounds5;
            case BRANDING_API:
                return new Bounds(0, 0);
            case COR3:
                return new Bounds(0, 0);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same shape as the mobile large table: only FOURSQUARE and YELP are non-zero, and YELP again
     * carries no color attribute.
     */
    public static final Bounds automotiveLargeIconHandler(SearchProvider searchProvider) {
        switch (searchProvider) {
            case UNKNOWN:
                return new Bounds(0, 0);
            case FAVORITES:
                return new Bounds(0, 0);
            case HISTORY:
                return new Bounds(0, 0);
            case CUSTOM_POIS:
                return new Bounds(0, 0);
            case ADS_POIS:
                return new Bounds(0, 0);
            case ONLINE_POIS:
                return new Bounds(0, 0);
            case ANDROID_GEOCODER:
                return new Bounds(0, 0);
            case FOURSQUARE:
                Bounds bounds = new Bounds(R.drawable.ai_foursquare_big, R.attr.foursquare_icon_color);
                return bounds;
            case YELP:
                Bounds bounds2 = new Bounds(R.drawable.ai_yelp, 0);
                return bounds2;
            case CONTACTS:
                return new Bounds(0, 0);
            case BRANDING_API:
                return new Bounds(0, 0);
            case COR3:
                return new Bounds(0, 0);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns true for YELP alone, so YELP is the one provider whose results default to the large
     * icon form.
     */
    public static final boolean isLargeDefault(SearchProvider searchProvider) {
        switch (searchProvider) {
            case UNKNOWN:
                return false;
            case FAVORITES:
                return false;
            case HISTORY:
                return false;
            case CUSTOM_POIS:
                return false;
            case ADS_POIS:
                return false;
            case ONLINE_POIS:
                return false;
            case ANDROID_GEOCODER:
                return false;
            case FOURSQUARE:
                return false;
            case YELP:
                return true;
            case CONTACTS:
                return false;
            case BRANDING_API:
                return false;
            case COR3:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The case table is currently identical to isLargeDefault, with YELP the only true. The two
     * are separate switches, so editing one leaves the other unchanged.
     */
    public static final boolean showIconsOnSearch(SearchProvider searchProvider) {
        switch (searchProvider) {
            case UNKNOWN:
                return false;
            case FAVORITES:
                return false;
            case HISTORY:
                return false;
            case CUSTOM_POIS:
                return false;
            case ADS_POIS:
                return false;
            case ONLINE_POIS:
                return false;
            case ANDROID_GEOCODER:
                return false;
            case FOURSQUARE:
                return false;
            case YELP:
                return true;
            case CONTACTS:
                return false;
            case BRANDING_API:
                return false;
            case COR3:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a drawable id only for YELP and 0 for every other provider. Android never assigns 0
     * as a resource id, so callers can test for 0 to mean "no fallback".
     */
    public static final int avatarFallback(SearchProvider searchProvider) {
        switch (searchProvider) {
            case UNKNOWN:
                return 0;
            case FAVORITES:
                return 0;
            case HISTORY:
                return 0;
            case CUSTOM_POIS:
                return 0;
            case ADS_POIS:
                return 0;
            case ONLINE_POIS:
                return 0;
            case ANDROID_GEOCODER:
                return 0;
            case FOURSQUARE:
                return 0;
            case YELP:
                return R.drawable.ic_yelp_avatar;
            case CONTACTS:
                return 0;
            case BRANDING_API:
                return 0;
            case COR3:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
