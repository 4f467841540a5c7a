/*
 * Declares adding products by SKU and URI, which yields a stream of the added SKUs, and removing
 * SKUs synchronously. Product is the value pair sent for each addition.
 */
package com.sysator.licensing;

import com.sysator.json.JsonNamedValue;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Objects;

public interface ProductLicensing extends JsonNamedValue {
    Flowable<String> addProducts(List<Product> products);

    List<String> removeProducts(List<String> skus);

    /**
     * The fields are package-private and final and are read directly by LicensingClient. Equality
     * covers both fields, and a null field counts as 0 in the hash, so a product with both fields
     * null hashes to 0.
     */
    final class Product {
        final String sku;
        final String uri;

        public Product(String sku, String uri) {
            this.sku = sku;
            this.uri = uri;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Product) {
                    Product other = (Product) o;
                    if (Objects.equals(sku, other.sku) && Objects.equals(uri, other.uri)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = (sku != null ? sku.hashCode() : 0) * 31;
            return result + (uri != null ? uri.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Product(sku=" + sku + ", uri=" + uri + ")";
        }
    }
}
