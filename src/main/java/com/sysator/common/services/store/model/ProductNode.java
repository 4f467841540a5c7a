/*
 * Pairs a ProductGroup with its child nodes and offers to form a tree; visibility comes from the
 * group, so the group must not be null.
 */
package com.sysator.common.services.store.model;

import java.io.Serializable;
import java.util.List;

public final class ProductNode implements Serializable {
    public final List<ProductNode> subNodes;
    public final List<Offer> offers;
    public final ProductGroup group;

    public ProductNode(ProductGroup group, List<ProductNode> subNodes, List<Offer> offers) {
        this.subNodes = subNodes;
        this.offers = offers;
        this.group = group;
    }

    public final boolean isVisible() {
        return group.visible;
    }
}
