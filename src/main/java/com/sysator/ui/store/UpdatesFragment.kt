/*
 * Shows products that have updates and lets the user update one of them or all of them. It narrows
 * the store list through its state sets: only INSTALLED counts as installed, and every status
 * except UPDATE_AVAILABLE is excluded. Clicks on products and update-all requests go to the
 * presenter. Opening the screen dismisses the updates notification, and the search action reopens
 * the screen with the same offers and search on.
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
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductInstallOrUpdateAllAdapterDelegate
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductUpdateAdapterDelegate
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductUpdateAllAdapterDelegate
import com.sysator.util.tintToolbarIcons
import java.util.EnumSet

class UpdatesFragment() : StoreProductsFragment() {

    override fun getScreen() = AnalyticsKeys.ViewName.DOWNLOADS_UPDATES

    override fun createProductDelegate(): StoreProductAD = StoreProductUpdateAdapterDelegate(imageLoader, licensingApi, this)

    override fun createInstallAllDelegate(): StoreProductInstallOrUpdateAllAdapterDelegate = StoreProductUpdateAllAdapterDelegate(this)

    override fun isUninstallAllowed() = false

    /**
     * The double-bang only converts the platform type, since EnumSet.of never returns null.
     */
    override fun getInstalledStates() = EnumSet.of(ProductOffer.InstallStatus.INSTALLED)!!

    /**
     * complementOf yields every InstallStatus other than UPDATE_AVAILABLE, so any status added
     * later is excluded too.
     */
    override fun getExcludedStates() = EnumSet.complementOf(EnumSet.of(ProductOffer.InstallStatus.UPDATE_AVAILABLE))!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as AppCompatActivity
        val supportActionBar = activity.supportActionBar
        supportActionBar?.setTitle(R.string.updates_header)
        tintToolbarIcons(toolbar, R.attr.app_bar_icon_color)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen also clears the notification.
        updatesService.cancelNotification()
    }

    override fun onProductClicked(product: Offer, select: Boolean) {
        when {
            select -> presenter.removeProduct(product)
            // A click on an installed product does nothing here, because neither branch matches.
            ProductOffer.InstallStatus.INSTALLED != product.offerState -> presenter.refreshProducts(listOf(product))
        }
    }

    override fun onInstallOrUpdateAll(offersToDownload: List<Offer>) {
        presenter.refreshProducts(offersToDownload)
    }

    override fun getAdConfig() = AdvertisementService.InterstitialAdUnit.AFTER_UPDATE

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                val products = offers
                // Passes the full offers list, unlike the downloads screen, which keeps only the
                // first offer.
                openFragment(UpdatesFragment::class.java, createArguments(products, true))
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showInstallAll(): Boolean {
        return true
    }

    companion object {


        /**
         * Search is off by default. The menu action uses createArguments with true.
         */
        @JvmStatic
        fun argumentsFor(products: List<Offer>) = createArguments(products, false)

        fun createArguments(offersToUpdate: List<Offer>, searchEnabled: Boolean): Bundle {
            return StoreProductsFragment.createOffersBundle(offersToUpdate, searchEnabled)
        }
    }
}
