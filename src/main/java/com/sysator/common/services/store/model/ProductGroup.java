/*
 * A node of the product catalog tree: id, title, visibility flag, child groups, store products
 * (licenses), offer ids and items. Groups are made through ProductGroupBuilder, started either
 * from an id and a title or from an existing group, whose lists it copies. Equality and hash cover
 * all seven fields, and comparing the children lists compares child groups recursively.
 */
package com.sysator.common.services.store.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ProductGroup implements Serializable {
    public final long                     id;
    /**
     * Package-private; ProductNode.isVisible reads it.
     */
    final        boolean                  visible;
    public final String                   title;
    public final List<ProductGroup>       children;
    public final List<StoreProduct>       licenses;
    public final List<Long>               offerIds;
    /**
     * Has no getter; it is filled through addLicense and read only by equals and hashCode.
     */
    private final List<Item>              items;

    /**
     * The lists are stored as given, not copied.
     */
    private ProductGroup(long id, boolean visible, String title, List<ProductGroup> children, List<Item> items, List<StoreProduct> licenses, List<Long> offerIds) {
        this.id = id;
        this.visible = visible;
        this.title = title;
        this.children = children;
        this.items = items;
        this.licenses = licenses;
        this.offerIds = offerIds;
    }

    public static ProductGroupBuilder builderOf(long id, String title) {
        return new ProductGroupBuilder(id, title);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        ProductGroup that = (ProductGroup) o;
        if (id != that.id) {
            return false;
        }
        if (visible != that.visible) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (children != null ? !children.equals(that.children) : that.children != null) {
            return false;
        }
        if (items != null ? !items.equals(that.items) : that.items != null) {
            return false;
        }
        if (licenses != null ? !licenses.equals(that.licenses) : that.licenses != null) {
            return false;
        }
        return offerIds != null ? offerIds.equals(that.offerIds) : that.offerIds == null;
    }

    @Override
    public final int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (licenses != null ? licenses.hashCode() : 0);
        result = 31 * result + (offerIds != null ? offerIds.hashCode() : 0);
        return result;
    }

    public static final class ProductGroupBuilder {
        private long id;
        private String title;
        /**
         * The builder starts invisible with empty lists. These fields are public, so callers can
         * set visible or replace a list directly.
         */
        public  boolean                  visible   = false;
        public  List<ProductGroup>       children  = new ArrayList<>();
        public  List<Item>               items     = new ArrayList<>();
        public  List<StoreProduct>       licenses  = new ArrayList<>();
        public  List<Long>               offerIds  = new ArrayList<>();

        public ProductGroupBuilder(long id, String title) {
            this.id = id;
            this.title = title;

        }

        /**
         * Each list is copied into a new ArrayList, so edits through this builder leave the source
         * group unchanged; the source's lists must be non-null.
         */
        public ProductGroupBuilder(ProductGroup product) {
            this.id = product.id;
            this.title = product.title;
            this.visible = product.visible;
            this.children = new ArrayList<>(product.children);
            this.items = new ArrayList<>(product.items);
            this.licenses = new ArrayList<>(product.licenses);
            this.offerIds = new ArrayList<>(product.offerIds);
        }

        public final ProductGroupBuilder addChildren(List<ProductGroup> group) {
            children.addAll(group);
            return this;
        }

        /**
         * Adds the license to licenses and its countryCodes to items without removing duplicates,
         * so adding the same license twice doubles both entries.
         */
        public final ProductGroupBuilder addLicense(StoreProduct license) {
            items.addAll(license.countryCodes);
            licenses.add(license);
            return this;
        }

        /**
         * Hands the builder's own lists to the group, so later changes through this builder also
         * appear in every group it has already built.
         */
        public final ProductGroup build() {
            return new ProductGroup(id, visible, title, children, items, licenses, offerIds);
        }
    }
}
