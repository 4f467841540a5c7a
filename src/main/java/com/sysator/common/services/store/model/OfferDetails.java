/*
 * Immutable sale option for an offer: licence type, name, price, currency, billing period, price
 * type, duration, trial flag, summary and billing sku. It is built only through
 * OfferDetailsBuilder, which starts either from licence type, name, price and currency, or as a
 * full copy via builderOf, and is then edited and built. Equality and hash cover every field
 * except sku.
 */
package com.sysator.common.services.store.model;

import java.io.Serializable;

public final class OfferDetails implements Serializable {

    /**
     * duration and trial have no getters; they are read only by equals, hashCode and the copying
     * builder constructor.
     */
    private final long                 duration;
    private final boolean              trial;
    public final  PriceType            priceType;
    public final  String               summary;
    private final String               period;
    private final String               currency;
    private final String               price;
    public final  String               name;
    public final  LicenseType          licenseType;
    /**
     * The billing product id of this sale option; null when it is not sold through billing.
     */
    private final String               sku;

    private OfferDetails(OfferDetailsBuilder builder) {
        this.duration = builder.duration;
        this.trial = builder.trial;
        this.priceType = builder.priceType;
        this.summary = builder.summary;
        this.period = builder.period;
        this.currency = builder.currency;
        this.price = builder.price;
        this.name = builder.name;
        this.licenseType = builder.licenseType;
        // The builder's inAppProductId becomes the sku.
        this.sku = builder.inAppProductId;
    }

    public final String getSku() {
        return sku;
    }

    /**
     * Returns a builder with every field copied, so changing one field and calling build yields an
     * altered copy while the original stays unchanged.
     */
    public static OfferDetailsBuilder builderOf(OfferDetails clone) {
        return new OfferDetailsBuilder(clone);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        OfferDetails that = (OfferDetails) o;
        if (trial != that.trial) {
            return false;
        }
        if (duration != that.duration) {
            return false;
        }
        if (licenseType != that.licenseType) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (price != null ? !price.equals(that.price) : that.price != null) {
            return false;
        }
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
            return false;
        }
        if (period != null ? !period.equals(that.period) : that.period != null) {
            return false;
        }
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            return false;
        }
        return priceType == that.priceType;
    }

    @Override
    public final int hashCode() {
        int result = (licenseType != null ? licenseType.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (period != null ? period.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (priceType != null ? priceType.hashCode() : 0);
        result = 31 * result + (trial ? 1 : 0);
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        return result;
    }

    public final String getPeriod() {
        return period;
    }

    public enum LicenseType {
        LIFE_TIME,
        TRIAL,
        RENTAL,
        UPGRADE
    }

    public enum PriceType {
        NOT_SET,
        FREE,
        PAID
    }

    public static final class OfferDetailsBuilder {
        /**
         * licenseType, name and currency are fixed when the builder is made. priceType, duration,
         * trial and period can be changed only by code in this package. price and summary are public.
         */
        final          LicenseType licenseType;
        final          String      name;
        final          String      currency;
        /**
         * Defaults: price type NOT_SET, duration 0, not a trial, and no period, summary or sku.
         */
        PriceType priceType = PriceType.NOT_SET;
        long      duration  = 0L;
        boolean   trial     = false;
        public String price = null;
        String    period    = null;
        public String summary = null;
        public String inAppProductId = null;

        public OfferDetailsBuilder(LicenseType licenseType, String name, String price, String currency) {
            this.licenseType = licenseType;
            this.name = name;
            this.price = price;
            this.currency = currency;
        }

        /**
         * Copies sku back into inAppProductId, so a round trip through the builder keeps the
         * billing id.
         */
        public OfferDetailsBuilder(OfferDetails clone) {
            this.duration = clone.duration;
            this.trial = clone.trial;
            this.priceType = clone.priceType;
            this.summary = clone.summary;
            this.period = clone.period;
            this.currency = clone.currency;
            this.price = clone.price;
            this.name = clone.name;
            this.licenseType = clone.licenseType;
            this.inAppProductId = clone.sku;
        }

        public final OfferDetails build() {
            // Any price type other than PAID clears the period. For example, FREE with period
            // "P1M" builds with a null period, and so does the NOT_SET default. The builder's own
            // field is cleared too, so setting PAID later and building again keeps null.
            if (this.priceType != PriceType.PAID) period = null;
            return new OfferDetails(this);
        }
    }
}
