/*
 * Toolbar view that names its layout through getLayout and reaches that layout's children through
 * @BindView fields. Public setters write into those views, and the two click hooks forward to
 * listeners stored by their setters, doing nothing while none is set.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.BaseFrameLayout;

/**
 * App bar of the automotive screens: the main menu (or back) icon, then either the title or the
 * search box, then the screen's own buttons.
 */
public class AutomotiveToolbar extends BaseFrameLayout {
    @BindView(R.id.main_menu_image) AutomotiveToolbarIcon mainMenuIcon;
    @BindView(R.id.title_container) ViewGroup titleContainer;
    @BindView(com.batch.android.R.id.title) TextView title;
    @BindView(R.id.custom_title_container) ViewGroup customTitleContainer;
    @BindView(R.id.search_box) EditText searchBox;
    @BindView(R.id.custom_buttons) ViewGroup customButtons;

    private View.OnClickListener mainMenuClickListener;
    private View.OnClickListener titleClickListener;

    public AutomotiveToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public int getLayout() {
        return R.layout.automotive_toolbar;
    }

    /**
     * The listener always receives titleContainer as its view; with no listener set the click is
     * ignored.
     */
    void onTitleClicked() {
        if (titleClickListener != null) {
            titleClickListener.onClick(titleContainer);
        }
    }

    /**
     * The listener always receives mainMenuIcon as its view; with no listener set the click is
     * ignored.
     */
    void onMainMenuClicked() {
        if (mainMenuClickListener != null) {
            mainMenuClickListener.onClick(mainMenuIcon);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the menu click into a no-op.
     */
    public void setMainMenuClickListener(View.OnClickListener listener) {
        this.mainMenuClickListener = listener;
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        this.titleClickListener = listener;
    }

    public void setMainMenuIcon(@DrawableRes int iconRes) {
        mainMenuIcon.setIcon(iconRes);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitle(@StringRes int textRes) {
        title.setText(textRes);
    }

    /**
     * In search mode the search box stands where the title is.
     */
    public void setSearchMode(boolean searchMode) {
        // The two containers always get opposite visibilities, so exactly one is visible after the
        // call, and GONE also frees the hidden one's space.
        titleContainer.setVisibility(searchMode ? View.GONE : View.VISIBLE);
        customTitleContainer.setVisibility(searchMode ? View.VISIBLE : View.GONE);
    }

    public void setSearchBoxHint(@StringRes int hintRes) {
        searchBox.setHint(hintRes);
    }

    public void setSearchBoxText(String text) {
        searchBox.setText(text);
        // The cursor moves to text.length(), after the last character; for "abc" the selection
        // becomes 3. Null is skipped because it has no length.
        if (text != null) {
            searchBox.setSelection(text.length());
        }
    }

    public EditText getSearchBox() {
        return searchBox;
    }
}
