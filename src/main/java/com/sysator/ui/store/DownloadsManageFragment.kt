/*
 * Lists installed downloads and lets the user uninstall or reinstall them. A click on a product
 * can drop it from the current selection. If the product is installed or has an update, the click
 * opens an uninstall confirmation for that product alone; otherwise it asks the presenter to
 * refresh it. The options menu can confirm uninstalling every listed offer, or open another copy
 * of this screen with search on for the first offer. The companion builds the argument bundle for
 * one offer, with or without search.
 */
package com.sysator.ui.store

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kartatech.kartaauto.acr.R
import com.sysator.common.services.advertisement.AdvertisementService
import com.sysator.common.services.analytics.AnalyticsKeys
import com.sysator.common.services.store.model.Offer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import com.sysator.ui.common.lists.adapter_delegate.store.StoreInstalledProductAD
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductInstallAllAdapterDelegate
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductInstallOrUpdateAllAdapterDelegate
import com.sysator.util.tintToolbarIcons

class DownloadsManageFragment : StoreProductsFragment() {

    override fun getScreen() = AnalyticsKeys.ViewName.DOWNLOADS_MANAGE

    override fun createProductDelegate(): StoreProductAD = StoreInstalledProductAD(imageLoader, licensingApi, this, onboarding)

    override fun createInstallAllDelegate(): StoreProductInstallOrUpdateAllAdapterDelegate = StoreProductInstallAllAdapterDelegate(this)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The dialog receives every offer shown here, unlike the single-product case in
            // onProductClicked.
            R.id.action_uninstall_all -> {
                openFragment(UninstallWarningDialog::class.java,
                        UninstallWarningDialog.createArguments(
                                getString(R.string.uninstall_confirmation_msg),
                                getString(R.string.uninstall_btn_uppercase),
                                getString(R.string.cancel_btn_uppercase),
                                offers))
                return true
            }
            R.id.action_search -> {
                // Needs offers to be non-empty. Only the first offer is passed on, so the new
                // screen opens for that single product with search enabled.
                val product = offers[0]
                openFragment(DownloadsManageFragment::class.java, createArguments(product, true))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the host activity is an AppCompatActivity, because the cast throws otherwise.
        // The title is set only when an action bar exists.
        val activity = activity as AppCompatActivity
        val supportActionBar = activity.supportActionBar
        supportActionBar?.setTitle(R.string.downloads_manage_header)
        tintToolbarIcons(toolbar, R.attr.app_bar_icon_color)
    }

    override fun onProductClicked(product: Offer, select: Boolean) {
        // Branches are tried in order, so a selected product is removed even if it is installed.
        // An offer in any other state, for example one not installed, is refreshed instead.
        when {
            select -> presenter.removeProduct(product)
            ProductOffer.InstallStatus.INSTALLED == product.offerState || ProductOffer.InstallStatus.UPDATE_AVAILABLE == product.offerState ->
                openFragment(UninstallWarningDialog::class.java,
                        UninstallWarningDialog.createArguments(
                                getString(R.string.uninstall_confirmation_msg),
                                getString(R.string.uninstall_btn_uppercase),
                                getString(R.string.cancel_btn_uppercase),
                                listOf(product)))
            else -> presenter.refreshProducts(listOf(product))
        }
    }

    override fun onInstallOrUpdateAll(offersToDownload: List<Offer>) {
        presenter.refreshProducts(offersToDownload)
    }

    override fun getAdConfig() = AdvertisementService.InterstitialAdUnit.AFTER_DOWNLOAD

    override fun showInstallAll(): Boolean {
        return true
    }

    companion object {

        /**
         * Opens the screen for one offer with search off. The menu uses createArguments(offer,
         * true) for the search variant.
         */
        @JvmStatic
        fun argumentsFor(offer: Offer) = createArguments(offer, false)

        fun createArguments(offer: Offer, searchEnabled: Boolean): Bundle {
            return StoreProductsFragment.createOffersBundle(listOf(offer), searchEnabled)
        }
    }
}
