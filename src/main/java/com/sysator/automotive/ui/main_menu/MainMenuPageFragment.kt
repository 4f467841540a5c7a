/*
 * Shows one page of main-menu tiles as a grid of MainMenuButton views and reports taps to the
 * parent fragment. The item list and the highlighted item come from the fragment arguments in
 * onCreate. onViewCreated builds the grid once with no notification dots. Each UpdatesListener
 * callback from the presenter rebuilds the whole grid, so the dots on the updates and settings
 * tiles follow the reported state.
 */
package com.sysator.automotive.ui.main_menu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import butterknife.BindView
import com.kartatech.kartaauto.acr.R
import com.sysator.ui.common.fragments.PresenterFragment
import com.sysator.util.getThemeColor
import nucleus5.factory.RequiresPresenter

@RequiresPresenter(UpdatesMenuFragment::class)
class MainMenuPageFragment : PresenterFragment<UpdatesMenuFragment>(), UpdatesMenuFragment.UpdatesListener {

    /**
     * The parent fragment must implement this. Every tile's click handler casts parentFragment to
     * this type, so hosting the page anywhere else throws a ClassCastException on the first tap.
     */
    interface Listener {
        fun onMenuItemClicked(menuItem: MainMenuItem)
    }

    @BindView(com.kartatech.kartaauto.acr.R.id.container_for_slider_child)
    lateinit var containerForSliderChild: LinearLayout

    private lateinit var menuItems: List<MainMenuItem>
    private lateinit var currentItem: MainMenuItem

    private val columnCount: Int
        get() = if (isLandscape) 3 else 2

    override fun getLayoutResId(): Int = R.layout.automotive_main_menu_page_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required, because requireArguments throws if none were set. The
        // unchecked casts assume a serializable list of MainMenuItem under currentPage and one
        // MainMenuItem under currentItem.
        menuItems = requireArguments().getSerializable("currentPage") as List<MainMenuItem>
        currentItem = requireArguments().getSerializable("currentItem") as MainMenuItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row gets weight 1 and zero height. In portrait each row takes a third of the
        // container height, and in landscape a half; with three columns in landscape, six items
        // fill exactly two rows.
        containerForSliderChild.weightSum = if (isLandscape) 2f else 3f
        rebuildMenu()
    }

    override fun onUpdateStateChanged(isUpdatesEnabled: Boolean, isSettingsEnabled: Boolean) {
        rebuildMenu(isUpdatesEnabled, isSettingsEnabled)
    }

    /**
     * The defaults give no dots, which is what the first build from onViewCreated shows. For
     * example, five items in portrait are chunked by two into rows of 2, 2 and 1. Each row has
     * weightSum 2, so the lone button in the last row takes half the width instead of stretching.
     */
    private fun rebuildMenu(isUpdatesEnabled: Boolean = false, isSettingsEnabled: Boolean = false) {
        val rows = menuItems
            .map { MenuButton(it, isDotEnabled = when(it) {
                MainMenuItem.UPDATES -> isUpdatesEnabled
                MainMenuItem.SETTINGS -> isSettingsEnabled
                else -> false
            }) }
            .chunked(columnCount)

        // Clearing first keeps repeated rebuilds from stacking duplicate rows.
        containerForSliderChild.removeAllViews()
        rows.forEach { rowButtons ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                weightSum = columnCount.toFloat()
            }
            containerForSliderChild.addView(
                row,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    1f
                )
            )
            rowButtons.forEach { rowButton ->
                row.addView(createButton(rowButton))
            }
        }
    }

    private fun createButton(menuButton: MenuButton): MainMenuButton {
        return MainMenuButton(requireContext(), 0).apply {
            setLabel(menuButton.menuItem.titleRes)
            setIconResource(menuButton.menuItem.iconRes)
            setIsDotEnabled(menuButton.isDotEnabled)
            // Only the tile equal to the item passed in the arguments gets the selected colours
            // and icon selector.
            if (menuButton.menuItem == currentItem) {
                applySelectedStyle()
            }
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            )
            setOnClickListener {
                (parentFragment as Listener).onMenuItemClicked(menuButton.menuItem)
            }
        }
    }

    private fun MainMenuButton.applySelectedStyle() {
        setIconColor(getThemeColor(requireContext(), R.attr.automotive_menu_tile_icon_color_selected))
        setCaptionColor(getThemeColor(requireContext(), R.attr.automotive_menu_tile_text_selected_color))
        showIconSelector()
    }

    private data class MenuButton(
        val menuItem: MainMenuItem,
        val isDotEnabled: Boolean
    )

    companion object
}
