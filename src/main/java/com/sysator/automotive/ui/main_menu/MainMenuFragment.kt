/*
 * Shows the main menu as swipeable pages of up to six items, built from a string array of item
 * codes, and sends item clicks to other screens. The highlighted item arrives in the arguments
 * under "currentItem", which the companion helpers create; onCreate reads it, and it decides which
 * page opens first. When the items do not fit on one page, MORE_MENUS entries are inserted, and
 * each of them advances the pager. The back button steps the pager back and is visible only away
 * from the first page.
 */
package com.sysator.automotive.ui.main_menu

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.kartatech.kartaauto.acr.R
import com.sysator.app.Application
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations
import com.sysator.automotive.ui.nearby.AutomotiveNearbyFragment
import com.sysator.automotive.ui.quick_search.AutomotiveQuickFavoritesFragment
import com.sysator.automotive.ui.quick_search.AutomotiveQuickRecentsFragment
import com.sysator.automotive.ui.store.AutomotiveUpdatesFragment
import com.sysator.ui.common.fragments.FragmentNavigator
import com.sysator.ui.common.fragments.NFragment
import com.sysator.ui.common.lists.TabPagerAdapter
import com.sysator.ui.store.StoreFragment
import com.sysator.util.BundleArgs
import java.io.Serializable
import javax.inject.Inject

class MainMenuFragment : NFragment(), MainMenuPageFragment.Listener {

    /**
     * Must appear on one of the pages, or building the view throws.
     */
    private lateinit var currentItem: MainMenuItem

    @BindView(com.kartatech.kartaauto.acr.R.id.automotive_mainmenu_slider_pager)
    lateinit var pager: ViewPager

    @BindView(com.kartatech.kartaauto.acr.R.id.btn_menu_back)
    lateinit var btnMenuBack: View

    @BindView(com.kartatech.kartaauto.acr.R.id.logo_img)
    lateinit var logoImg: ImageView

    @Inject
    lateinit var automotiveIllustrations: AutomotiveIllustrations

    override fun getLayoutResId(): Int {
        return R.layout.automotive_main_menu_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, and the cast fails if the key is
        // absent, so the fragment must be created with newArguments or createArguments.
        currentItem = requireArguments().getSerializable("currentItem") as MainMenuItem
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection runs here, before onViewCreated reads automotiveIllustrations.
        Application.component().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TabPagerAdapter(this)
        // Entries whose fromCode result is null are dropped before paging.
        val pages = resourceReader.getStringArray2().toList()
            .map { MainMenuItem.Companion.fromCode(it) }
            .filterNotNull()
            .toMutableList()

        // every page but the last ends with a MORE_MENUS entry
        val extraPages = (pages.size - 2) / 5
        // Pages other than the last hold five real items, so n items need ceil((n - 6) / 5) extra
        // entries, written as (n - 2) / 5. With 12 items that is 2, inserted at 5 and 11, giving
        // pages of 6, 6 and 2. Six or fewer items give 0 and a single page.
        for (i in 1..extraPages) {
            // Indices are taken in the growing list, so each insert accounts for the earlier ones.
            pages.add(i * 6 - 1, MainMenuItem.MORE_MENUS)
        }

        val chunked = pages.chunked(6)
        chunked.forEach {
            // Each page receives its slice of items together with the highlighted item.
            val args = BundleArgs.BundleBuilder()
                .putSerializable("currentPage", it as Serializable)
                .putSerializable("currentItem", currentItem)
                .bundle
            adapter.addPage(MainMenuPageFragment::class.java, args, null)
        }
        pager.adapter = adapter
        pager.currentItem = findCurrentItemIndex(chunked)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                btnMenuBack.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
            }
        })
        // The listener was added after the starting page was set, so it never saw that change;
        // visibility is set here for the starting page.
        btnMenuBack.visibility =
            if (pager.currentItem > 0) View.VISIBLE else View.INVISIBLE

        logoImg.setImageResource(automotiveIllustrations.getMenuLogo())
    }

    /**
     * indexOfFirst returns -1 when no page holds currentItem, and that case becomes a Throwable
     * naming the item's code.
     */
    private fun findCurrentItemIndex(chunked: List<List<MainMenuItem>>) =
        chunked.indexOfFirst { currentItem in it }
            .takeIf { it >= 0 }
            ?: throw Throwable("Menu Item not found. Active item was ${currentItem.code}")

    /**
     * Most items open their screen with DISMISS_ALL_BUT_BOTTOM. MORE_MENUS moves forward one page,
     * which always exists because that entry is inserted only on pages other than the last. Items
     * without a branch do nothing.
     */
    override fun onMenuItemClicked(menuItem: MainMenuItem) {
        when (menuItem) {
            MainMenuItem.MAP -> nFragmentManager.commit()
            MainMenuItem.FAVORITES -> openFragment(
                AutomotiveQuickFavoritesFragment::class.java,
                null,
                FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM
            )
            MainMenuItem.RECENT_PLACES -> openFragment(
                AutomotiveQuickRecentsFragment::class.java,
                null,
                FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM
            )
            MainMenuItem.NEARBY_PLACES -> openFragment(
                AutomotiveNearbyFragment::class.java,
                null,
                FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM
            )
            MainMenuItem.UPDATES -> openFragment(
                AutomotiveUpdatesFragment::class.java,
                null,
                FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM
            )
            MainMenuItem.STORE -> openFragment(
                StoreFragment::class.java,
                null,
                FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM
            )
            MainMenuItem.MORE_MENUS -> pager.currentItem = pager.currentItem + 1
            MainMenuItem.SETTINGS -> dialogController.showCarSettings()
            else -> Unit
        }
    }

    @OnClick
    fun onCloseClicked() {
        requestDismiss()
    }

    @OnClick
    fun onBackClicked() {
        // Clamped so the pager never goes below the first page.
        val backPageIndex = pager.currentItem - 1
        pager.currentItem = if (backPageIndex > 0) backPageIndex else 0
    }

    companion object {

        /**
         * Java-callable alias of newArguments.
         */
        @JvmStatic
        fun createArguments(item: MainMenuItem): Bundle {
            return newArguments(item)
        }

        fun newArguments(item: MainMenuItem): Bundle {
            // The key must match the one read in onCreate.
            return BundleArgs.BundleBuilder().putSerializable("currentItem", item).bundle
        }
    }
}
