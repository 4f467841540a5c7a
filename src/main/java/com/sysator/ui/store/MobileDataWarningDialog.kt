/*
 * Asks whether to install products despite the mobile-data warning. createArguments stores the
 * products and an install flag in the dialog bundle. On confirm, that flag decides between two
 * paths. Either the products are queued here, skipping ones already installed, or they are
 * returned to the caller with the warning flag set.
 */
package com.sysator.ui.store

import android.os.Bundle
import com.sysator.common.services.analytics.AnalyticsKeys
import com.sysator.common.services.store.model.Offer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import com.sysator.ui.common.fragments.NDialogMessage
import com.sysator.util.BundleArgs
import java.util.ArrayList

class MobileDataWarningDialog : NDialogMessage() {

    override fun getScreen() = AnalyticsKeys.ViewName.DOWNLOADS_UNINSTALL_WARNING

    override fun onConfirm() {
        @Suppress("UNCHECKED_CAST")
        val products = requireArguments().getSerializable("products_to_install") as ArrayList<Offer>
        val installOnComplete = requireArguments().getBoolean("install_on_confirm")
        if (installOnComplete) {
            products
                    .filter { it.offerState !== ProductOffer.InstallStatus.INSTALLED }
                    .forEach { installationManager.enqueueFirst(it) }
            super.onConfirm()
        } else {
            // hand the products back to the caller together with the warning flag
            val extras = BundleArgs.BundleBuilder().apply {
                putBoolean("popup_mobile_data_warning", true)
                putSerializable("products_to_install", products)
            }.bundle
            deliverResult(extras)
            requestDismiss()
        }
    }

    companion object {

        @JvmStatic
        fun createArguments(title: String?, message: String?, confirmText: String?, cancelText: String?, products: List<Offer>, installOnConfirm: Boolean): Bundle {
            val defaultBundle = NDialogMessage.buildArgs(
                    title,
                    message,
                    confirmText,
                    cancelText,
                    "popup_mobile_data_warning", null)
            // Copied into an ArrayList because Bundle needs a Serializable value, and the List
            // type does not promise one.
            defaultBundle.putSerializable("products_to_install", ArrayList(products))
            defaultBundle.putBoolean("install_on_confirm", installOnConfirm)
            return defaultBundle
        }
    }
}
