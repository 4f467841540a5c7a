/*
 * Declares the lookup StoreProductsFragment uses to turn a category identifier into its product
 * node.
 */
package com.sysator.ui.store;

import com.sysator.common.services.store.model.ProductNode;

public interface CategoryProvider {
    ProductNode getCategory(long categoryId);
}
