package com.sysator.common.services.billing;

import android.content.Context;

import com.sysator.common.services.billing.model.Purchase;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

/**
 * The app store's billing service as the store catalogue uses it: a connection gives product
 * details, the purchases the store holds for the user, and launches a purchase.
 */
public interface BillingClient {

    /**
     * Emits one connection once the billing service is bound.
     */
    Observable<Connection> connect(Context context);

    interface Connection {

        /**
         * Details of the given SKUs, keyed by SKU; SKUs the store does not know are left out.
         */
        Map<String, SkuDetails> skuDetails(List<String> skus);

        /**
         * Purchases the store holds for the signed-in user.
         */
        List<Purchase> purchases();

        /**
         * The purchase of sku, or null when the user holds none.
         */
        Purchase findPurchase(String sku);

        /**
         * Starts the store's purchase flow for sku and emits its outcome.
         */
        Single<PurchaseResult> launchPurchase(boolean isRental, String sku);
    }

    /**
     * Store response code with its description.
     */
    final class Result {
        public final int code;
        public final String message;

        public Result(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "Result(code=" + code + ", message=" + message + ")";
        }
    }

    /**
     * Outcome of a purchase flow: the response and, for code 0, the new purchase.
     */
    final class PurchaseResult {
        private final Result result;
        private final Purchase purchase;

        public PurchaseResult(Result result, Purchase purchase) {
            this.result = result;
            this.purchase = purchase;
        }

        public Result result() {
            return result;
        }

        public Purchase purchase() {
            return purchase;
        }
    }
}
