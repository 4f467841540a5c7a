/*
 * Stand-in for the app store's billing service (not available here). It answers as a store with
 * no purchases: purchases() is empty, findPurchase() finds nothing, skuDetails() knows no SKU and
 * a launched purchase ends with code 1 (cancelled) and no purchase. Only a test's own call to
 * addPurchase() puts a purchase in it.
 */
package com.sysator.common.services.billing;

import android.content.Context;

import com.sysator.common.services.billing.model.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

public final class StoreBillingClient implements BillingClient {

    private final List<Purchase> purchases = new ArrayList<>();

    @Override
    public Observable<Connection> connect(Context context) {
        return Observable.just(new StoreConnection());
    }

    /**
     * For tests: the store then holds this purchase for the user.
     */
    public void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    private final class StoreConnection implements Connection {

        @Override
        public Map<String, SkuDetails> skuDetails(List<String> skus) {
            return Collections.emptyMap();
        }

        @Override
        public List<Purchase> purchases() {
            return new ArrayList<>(purchases);
        }

        @Override
        public Purchase findPurchase(String sku) {
            for (Purchase purchase : purchases) {
                if (purchase.sku.equals(sku)) {
                    return purchase;
                }
            }
            return null;
        }

        @Override
        public Single<PurchaseResult> launchPurchase(boolean isRental, String sku) {
            return Single.just(new PurchaseResult(new Result(1, ResponseCodes.describe(1)), null));
        }
    }
}
