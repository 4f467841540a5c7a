/*
 * A menu tile built on BaseFrameLayout that names automotive_main_menu_btn as its layout and holds
 * four bound child views: an icon, a selected-state icon overlay, an updates dot and a label. On
 * init it tints the icon and the overlay from theme attributes. Callers then adjust the tile
 * through small setters, each acting directly on one bound view.
 */
package com.sysator.automotive.ui.main_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.BaseFrameLayout;
import com.sysator.util.ViewUtils;

public final class MainMenuButton extends BaseFrameLayout {
    /**
     * These fields are filled by MainMenuButton_ViewBinding and set back to null by its unbind;
     * every helper below dereferences them, so calling one after unbind throws
     * NullPointerException.
     */
    @BindView(R.id.btn_icon) public ImageView btnIcon;
    @BindView(R.id.btn_icon_selector) public ImageView btnIconSelector;
    @BindView(R.id.btn_updates_dot) public View btnUpdatesDot;
    @BindView(R.id.btn_text) public TextView btnText;

    // The byte parameter only distinguishes this public constructor from the private one.
    public MainMenuButton(Context context, byte marker) {
        this(context);
    }

    private MainMenuButton(Context context) {
        // Passes a null AttributeSet, so an instance created through these constructors never
        // reads XML attributes.
        super(context, null, (byte) 0);
    }

    public final ImageView getBtnIcon() {
        return btnIcon;
    }

    public final void setBtnIcon(ImageView btnIcon) {
        this.btnIcon = btnIcon;
    }

    public final ImageView getBtnIconSelector() {
        return btnIconSelector;
    }

    public final void setBtnIconSelector(ImageView btnIconSelector) {
        this.btnIconSelector = btnIconSelector;
    }

    public final View getBtnUpdatesDot() {
        return btnUpdatesDot;
    }

    public final void setBtnUpdatesDot(View btnUpdatesDot) {
        this.btnUpdatesDot = btnUpdatesDot;
    }

    public final TextView getBtnText() {
        return btnText;
    }

    public final void setBtnText(TextView btnText) {
        this.btnText = btnText;
    }

    @Override
    public final int getLayout() {
        return R.layout.automotive_main_menu_btn;
    }

    @Override
    public final void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // super.init runs first; the tint calls below read btnIcon and btnIconSelector, so both
        // views must already be bound when it returns.
        super.init(attrs, defStyleAttr, defStyleRes);
        setIconColor(ViewUtils.getThemeColor(getContext(), R.attr.automotive_menu_tile_icon_color));
        // The overlay gets its own selected-state theme color, separate from the base icon tint
        // applied on the line above.
        final int selectedIconColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_menu_tile_icon_color_selected);
        btnIconSelector.setColorFilter(selectedIconColor);
    }

    public final void setIsDotEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so a hidden dot takes up no layout space.
        btnUpdatesDot.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public final void setIconResource(final int iconRes) {
        btnIcon.setImageResource(iconRes);
    }

    public final void setIconColor(final int colorInt) {
        // setColorFilter tints the drawable in place, so a later setIconResource keeps this color.
        btnIcon.setColorFilter(colorInt);
    }

    public final void setLabel(final int stringRes) {
        btnText.setText(stringRes);
    }

    public final void setCaptionColor(final int colorInt) {
        btnText.setTextColor(colorInt);
    }

    public final void showIconSelector() {
        // Uses the inherited View.VISIBLE constant; the overlay shows with the selected tint set
        // in init.
        btnIconSelector.setVisibility(VISIBLE);
    }
}
