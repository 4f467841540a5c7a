/*
 * Shows a main-menu tile with an icon, a selector icon and a caption, all bound from the layout
 * that getLayout names. init makes the container visible and tints both icons from theme colors.
 * Callers then supply the icon, the label and the caption color through the setters.
 */
package com.sysator.automotive.ui.common.views;

import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.BaseFrameLayout;
import com.sysator.util.ViewUtils;

public class MainMenuButton extends BaseFrameLayout {
  @BindView(R.id.btn_icon) ImageView btnIcon;
  @BindView(R.id.btn_container) View btnContainer;
  @BindView(R.id.btn_icon_selector) ImageView btnIconSelector;
  @BindView(R.id.btn_text) TextView btnText;

  @SuppressWarnings("unused")
  protected MainMenuButton() {
    super(null);
  }

  @Override public final void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super.init(attrs, defStyleAttr, defStyleRes);
    // The normal icon takes the tile icon color and the selector icon takes the selected color,
    // both resolved from the current theme.
    int colorAttr = ViewUtils.getThemeColor(getContext(), R.attr.automotive_menu_tile_icon_color);
    int iconSelectedColorAttr = ViewUtils.getThemeColor(getContext(), R.attr.automotive_menu_tile_icon_color_selected);
    btnContainer.setVisibility(View.VISIBLE);
    btnIcon.setColorFilter(colorAttr);
    btnIconSelector.setColorFilter(iconSelectedColorAttr);
    // In the layout editor no caller sets an icon, so a sample favourites icon is shown for the
    // preview.
    if (isInEditMode()) {
      setIconResource(R.drawable.ai_menu_favourites);
    }
  }

  public void setIconResource(@DrawableRes int iconResource) {
    btnIcon.setImageResource(iconResource);
  }

  public void setLabel(@StringRes int captionResId) {
    btnText.setText(captionResId);
  }

  /**
   * Colors only the caption text; the icon tints set in init stay unchanged.
   */
  public void setCaptionColor(@ColorInt int color) {
    btnText.setTextColor(color);
  }

  @Override public int getLayout() {
    return R.layout.automotive_main_menu_btn;
  }
}
