/*
 * Forwards the purchases JSON fetched by PurchasesCallable to the license manager's
 * handlePurchases.
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Consumer
import org.json.JSONObject

internal class PurchaseJsonConsumer(private val purchasesCallable: PurchasesCallable) : Consumer<JSONObject> {

  override fun accept(obj: JSONObject) {
    purchasesCallable.licenseManager.handlePurchases(obj)
  }
}
