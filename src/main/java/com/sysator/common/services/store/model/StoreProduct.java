/*
 * Holds a store product parsed from server JSON, together with its sale options, previews and
 * country codes. fromJson reads the required type, id and name from the "info" object, and returns
 * null if any of these cannot be read. It then fills each optional section inside its own try
 * block, so a malformed section keeps its default and the product is still built. Builder collects
 * the values. The private constructor turns null lists into empty lists and a null group into
 * UNKNOWN, and equals and hashCode rely on that. Builder(StoreProduct) starts from an existing
 * product so that fields can be changed and the product rebuilt.
 */
package com.sysator.common.services.store.model;

import android.text.TextUtils;

import com.sysator.util.JsonUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreProduct implements Serializable {
    private static final Logger2 log;
    public final long id;
    public final ProductType productType;
    public final ProductGroup group;
    public final String name;
    public final String description;
    /**
     * Only Builder.subtitle sets this, and fromJson never assigns it, so parsed products have a
     * null subtitle.
     */
    private final String subtitle;
    public final boolean managed;
    public final List<OfferDetails> saleOptions;
    public final String icon;
    public final String url;
    public final List<Manifest> previews;
    /**
     * Every element is built with a second argument of (byte) 0 in fromJson.
     */
    final List<Item> countryCodes;
    /**
     * Neither cached nor trial is read from JSON; they stay false unless a Builder sets them.
     */
    private final boolean cached;
    private final boolean trial;
    public final long size;
    public final boolean hidden;

    static {
        final AppLogger.Builder logBuilder = AppLogger.tag(StoreProduct.class);
        logBuilder.enabled = false;
        log = logBuilder.build();
    }

    private StoreProduct(final Builder builder) {
        this.id = builder.id;
        this.productType = builder.productType;
        this.name = builder.name;
        this.description = builder.description;
        this.subtitle = builder.subtitle;
        this.managed = builder.managed;
        // An absent list becomes Collections.emptyList(), so equals, hashCode and
        // getFirstSaleOption can call list methods without null checks.
        this.saleOptions = builder.saleOptions == null ? Collections.emptyList() : builder.saleOptions;
        this.icon = builder.icon;
        this.url = builder.url;
        this.previews = builder.previews == null ? Collections.emptyList() : builder.previews;
        this.countryCodes = builder.countryCodes == null ? Collections.emptyList() : builder.countryCodes;
        this.cached = builder.cached;
        this.trial = builder.trial;
        this.size = builder.size;
        // A null group becomes UNKNOWN, which is why hashCode can call group.hashCode() with no
        // null test.
        this.group = builder.group == null ? ProductGroup.UNKNOWN : builder.group;
        this.hidden = builder.hidden;
    }

    @Override
    public String toString() {
        return this.id + " - " + this.name;
    }

    /**
     * Gives the first option in JSON order, or null when the list is empty. The list itself is
     * never null.
     */
    public final OfferDetails getFirstSaleOption() {
        if (this.saleOptions.size() > 0) {
            return this.saleOptions.get(0);
        } else {
            return null;
        }
    }

    /**
     * Parses with hidden set to false.
     */
    public static StoreProduct fromJson(final JSONObject jsonProduct) {
        return StoreProduct.fromJson(jsonProduct, false);
    }

    /**
     * Returns null for a null argument, a missing or non-object "info", a missing "type", or an
     * "id" that cannot be read as a long. A "type" value it does not recognise becomes UNKNOWN and
     * does not abort parsing.
     */
    public static StoreProduct fromJson(final JSONObject jsonProduct, final boolean hidden) {
        if (jsonProduct == null) {
            return null;
        }
        final JSONObject info = jsonProduct.optJSONObject("info");
        if (info == null) {
            return null;
        }

        Builder builder;
        try {
            ProductType productType = ProductType.fromValue(info.getString("type"));
            long id = info.getLong("id");
            String name = JsonUtils.optNullableString(info, "name");
            builder = new Builder(productType, id, name);
        } catch (Exception e1) {
            return null;
        }

        // hidden comes from the caller, not from the JSON.
        builder.hidden = hidden;

        // Any group string that is not an exact match, for example "traffic", maps to UNKNOWN
        // through fromValue.
        final String productGroup = JsonUtils.optNullableString(info, "group");
        if (productGroup != null) {
            try {
                builder.group = ProductGroup.fromValue(productGroup);
            } catch (IllegalArgumentException ignore) { // Unknown product group is not a fatal error
            }
        }

        builder.description = JsonUtils.optNullableString(info, "description");

        builder.icon = JsonUtils.optNullableString(info, "icon");

        // A missing "size" gives 0.
        builder.size = info.optLong("size", 0);

        // Any JSONException discards every preview parsed so far and leaves the list empty. Causes
        // include a missing "previews" array, or an entry without "url" or "url_type".
        try {
            final List<Manifest> previews = new ArrayList<>();
            for (final JSONObject preview : JsonUtils.objectsOf(info.getJSONArray("previews"))) {
                final String url = preview.getString("url");
                final PreviewUrlType urlType = PreviewUrlType.fromValue(preview.getString("url_type"));
                final Manifest.ManifestBuilder previewBuilder = new Manifest.ManifestBuilder(url, urlType);
                // "thumbnail_url" is stored in the builder's checksum field.
                previewBuilder.checksum = JsonUtils.optNullableString(preview, "thumbnail_url");
                previewBuilder.name = JsonUtils.optNullableString(preview, "name");
                previews.add(previewBuilder.build());
            }
            // An empty array leaves builder.previews null, which the constructor then turns into
            // an empty list.
            if (!previews.isEmpty()) {
                builder.previews = previews;
            }
        } catch (final JSONException e) {
            log.debug(e);
        }

        // True only when "manage" is present, not JSON null, and reads as true. For example,
        // {"manage": null} and a missing key both give false.
        builder.managed = !info.isNull("manage") && info.optBoolean("manage", false);

        try {
            // Sale options are read from the top-level object, not from "info". If the array is
            // missing, saleOptions stays null and ends up as an empty list.
            final JSONArray allSaleOptions = jsonProduct.getJSONArray("sale_options");
            final int count = allSaleOptions.length();
            if (count > 0) {
                final List<OfferDetails> saleOptions = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    // A failure in one entry skips only that entry. Failures include a missing
                    // field, or a "type" or "install_type" that is not the exact name of an enum
                    // constant, which makes valueOf throw. If every entry fails, an empty list is
                    // still assigned.
                    try {
                        final JSONObject option = allSaleOptions.getJSONObject(i);
                        final OfferDetails.OfferDetailsBuilder saleOptionBuilder = new OfferDetails.OfferDetailsBuilder(
                                OfferDetails.LicenseType.valueOf(option.getString("type")),
                                option.getString("id"),
                                JsonUtils.optNullableString(option, "description"),
                                JsonUtils.optNullableString(option, "hint")
                                                                                                                       );
                        saleOptionBuilder.inAppProductId = JsonUtils.optNullableString(option, "inapp_product_id");
                        saleOptionBuilder.priceType = OfferDetails.PriceType.valueOf(option.getString("install_type"));
                        // A missing "duration" gives 0.
                        saleOptionBuilder.duration = option.optLong("duration", 0);
                        saleOptions.add(saleOptionBuilder.build());
                    } catch (Exception ignore) { // in case of something is wrong with sale option we just skip it
                    }
                }
                builder.saleOptions = saleOptions; // attach it to product builder
            }
        } catch (final JSONException ignored) {
        }

        try {
            // A missing "country_codes" array, or any entry that cannot be read as a long, throws.
            // All codes collected so far are then dropped, and countryCodes ends up empty.
            final JSONArray codes = info.getJSONArray("country_codes");
            if (codes != null) {
                final List<Item> items = new ArrayList<>();
                for (int i = 0; i < codes.length(); ++i) {
                    final long code = codes.getLong(i);
                    items.add(new Item(code, (byte) 0));
                }
                builder.countryCodes = items;
            }
        } catch (JSONException ignore) {
        }

        return builder.build();
    }

    /**
     * Each value is the exact "type" string in "info". fromValue is package-private, and any
     * string it does not match gives UNKNOWN.
     */
    public enum ProductType {
        UNKNOWN(""),
        VOICE("voice"),
        MAP_PACKAGE("map_package"),
        MAP("map"),
        ADD_ON("add_on"),
        RESOURCE("resource"),
        SERVICE("service"),
        ADS("ads"),
        LOCATOR("locator"),
        MIXED("mixed");

        public final String value;

        ProductType(String value) {
            this.value = value;
        }

        static ProductType fromValue(final String value) {
            for (final ProductType type : values()) {
                if (TextUtils.equals(value, type.value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Values are upper-case and matched case-sensitively, so "speed_camera" resolves to UNKNOWN.
     */
    public enum ProductGroup {
        UNKNOWN(""),
        TRAFFIC("TRAFFIC"),
        SPEED_CAMERA("SPEED_CAMERA");

        public final String value;

        ProductGroup(String value) {
            this.value = value;
        }

        static ProductGroup fromValue(final String value) {
            for (final ProductGroup group : values()) {
                if (TextUtils.equals(value, group.value)) {
                    return group;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * id, name and type are fixed when the builder is created. Every other field keeps its null,
     * false or 0 default unless set, and build() normalises the null lists and the null group.
     */
    public static final class Builder {
        final long id;
        final String name;
        final ProductType productType;
        public boolean hidden;
        ProductGroup group = null;
        String description = null;
        String subtitle = null;
        boolean managed = false;
        public List<OfferDetails> saleOptions = null;
        public String icon = null;
        public String url = null;
        List<Manifest> previews = null;
        List<Item> countryCodes = null;
        public boolean cached = false;
        boolean trial = false;
        long size = 0;

        public Builder(ProductType type, long id, String name) {
            this.id = id;
            this.name = name;
            this.productType = type;
        }

        /**
         * The lists are shared by reference with the source product, not copied.
         */
        public Builder(final StoreProduct product) {
            this.id = product.id;
            this.productType = product.productType;
            this.group = product.group;
            this.name = product.name;
            this.description = product.description;
            this.subtitle = product.subtitle;
            this.managed = product.managed;
            this.saleOptions = product.saleOptions;
            this.icon = product.icon;
            this.url = product.url;
            this.previews = product.previews;
            this.countryCodes = product.countryCodes;
            this.cached = product.cached;
            this.trial = product.trial;
            this.size = product.size;
            this.hidden = product.hidden;
        }

        public final StoreProduct build() {
            return new StoreProduct(this);
        }
    }

    /**
     * Compares every field, including hidden, cached and trial. Enums are compared by identity and
     * lists with List.equals, which depends on element order.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final StoreProduct that = (StoreProduct) o;

        if (this.id != that.id) {
            return false;
        }
        if (this.managed != that.managed) {
            return false;
        }
        if (this.cached != that.cached) {
            return false;
        }
        if (this.trial != that.trial) {
            return false;
        }
        if (this.size != that.size) {
            return false;
        }
        if (this.hidden != that.hidden) {
            return false;
        }
        if (this.productType != that.productType) {
            return false;
        }
        if (this.group != that.group) {
            return false;
        }
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
            return false;
        }
        if (this.description != null ? !this.description.equals(that.description) : that.description != null) {
            return false;
        }
        if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) {
            return false;
        }
        // No null check is needed here because the constructor replaces absent lists with empty
        // ones.
        if (!this.saleOptions.equals(that.saleOptions)) {
            return false;
        }
        if (this.icon != null ? !this.icon.equals(that.icon) : that.icon != null) {
            return false;
        }
        if (this.url != null ? !this.url.equals(that.url) : that.url != null) {
            return false;
        }
        if (!this.previews.equals(that.previews)) {
            return false;
        }
        return this.countryCodes.equals(that.countryCodes);

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int. For id = (1L << 32) | 5, the low 32 bits of id ^ (id
        // >>> 32) are 5 ^ 1 = 4.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + (this.productType != null ? this.productType.hashCode() : 0);
        // group is never null after construction, so this call needs no guard.
        result = 31 * result + this.group.hashCode();
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = 31 * result + (this.managed ? 1 : 0);
        result = 31 * result + this.saleOptions.hashCode();
        result = 31 * result + (this.icon != null ? this.icon.hashCode() : 0);
        result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
        result = 31 * result + this.previews.hashCode();
        result = 31 * result + this.countryCodes.hashCode();
        result = 31 * result + (this.cached ? 1 : 0);
        result = 31 * result + (this.trial ? 1 : 0);
        result = 31 * result + (int) (this.size ^ (this.size >>> 32));
        // Hashes the same fields that equals compares, so equal products get equal hash codes.
        result = 31 * result + (this.hidden ? 1 : 0);
        return result;
    }
}
