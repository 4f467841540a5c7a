/*
 * Renders SettingsRowItem objects as rows of the settings list: a title, an optional subtitle, an
 * optional switch, an enabled or disabled look, and a click behavior. SettingsRowBuilder collects
 * the options, and bind reads the built item into a reused holder. On toggle rows, a tap on the
 * row flips the stored state and the switch, and the switch's change listener updates the item and
 * calls its clickListener. On plain rows, clickListener fires on a click or, when useTouchListener
 * is set, on touch. The item's toggleChecked is mutable state shared by these listeners and by
 * later rebinds.
 */
package com.sysator.ui.settings;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.util.ViewUtils;

public final class SettingsAdapterDelegate extends AdapterDelegate2 {

    public SettingsAdapterDelegate() {
        // Registers the item class this delegate handles and the layout that is inflated for it.
        super(SettingsRowItem.class, R.layout.settings_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        final VH vh = (VH) holder;
        final SettingsRowItem settingsRowItem = (SettingsRowItem) item;
        // A disabled row is drawn at 30% opacity with disabledView shown; an enabled row is fully
        // opaque with disabledView gone.
        vh.root.setAlpha(settingsRowItem.enabled ? 1 : 0.3f);
        vh.disabledView.setVisibility(settingsRowItem.enabled ? View.GONE : View.VISIBLE);

        vh.extraPaddingTop.setVisibility(settingsRowItem.showExtraPadding ? View.VISIBLE : View.GONE);

        vh.title.setText(settingsRowItem.title);
        // A null titleColor falls back to the theme's primary line text color.
        vh.title.setTextColor(settingsRowItem.titleColor != null ? settingsRowItem.titleColor : ViewUtils.getThemeColor(vh.getContext(), R.attr.primary_line_text_color));
        // A null subtitle and an empty subtitle both hide the subtitle view.
        if (TextUtils.isEmpty(settingsRowItem.subtitle)) {
            vh.subtitle.setVisibility(View.GONE);
        } else {
            vh.subtitle.setVisibility(View.VISIBLE);
            vh.subtitle.setText(settingsRowItem.subtitle);
        }
        // clear previous bound event listeners
        vh.root.setOnClickListener(null);
        // Holders are reused across rows, so old listeners must go first. Otherwise setChecked on
        // a recycled switch would call the previous row's listener, and a stale click listener
        // would act on the wrong item.
        vh.root.setOnTouchListener(null);
        vh.toggle.setOnCheckedChangeListener(null);
        if (settingsRowItem.hasToggle) { // we have a toggle
            vh.toggle.setVisibility(View.VISIBLE);
            // The switch state is set before the new listener is attached, so binding a row never
            // fires its callback.
            vh.toggle.setChecked(settingsRowItem.toggleChecked);
            vh.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(settingsRowItem, buttonView, isChecked));
            // A tap anywhere on the row flips the switch, which runs onToggleChanged, so the
            // callback fires once.
            vh.root.setOnClickListener(view -> onRowClicked(settingsRowItem, vh, view));
        } else { // no toggle
            vh.toggle.setVisibility(View.GONE);
            if (settingsRowItem.clickListener != null) {
                if (settingsRowItem.useTouchListener) {
                    vh.root.setOnTouchListener((view, event) -> onRowTouched(settingsRowItem, view, event));
                } else {
                    vh.root.setOnClickListener(settingsRowItem.clickListener);
                }
            }
            // The row is clickable only when it has a plain click listener; touch-driven rows and
            // rows without a listener stay non-clickable.
            vh.root.setClickable((settingsRowItem.clickListener != null) && !settingsRowItem.useTouchListener);
        }
    }

    /**
     * Runs on every switch change, whether the user moved the switch or onRowClicked did. Toggle
     * rows need a clickListener, since it is called here with the switch as its view.
     */
    private static void onToggleChanged(SettingsRowItem settingsRowItem, CompoundButton ignoredView, boolean ignoredChecked) {
        // keep the stored state in step with the switch
        settingsRowItem.toggleChecked = ignoredChecked;
        // trigger callback
        settingsRowItem.clickListener.onClick(ignoredView);
    }

    /**
     * Changes only the item and the switch; the callback comes from the switch's change listener,
     * which setChecked triggers.
     */
    private static void onRowClicked(SettingsRowItem settingsRowItem, VH vh, View view) {
        // toggle the toggle
        settingsRowItem.toggleChecked = !settingsRowItem.toggleChecked;
        vh.toggle.setChecked(settingsRowItem.toggleChecked);
    }

    /**
     * Calls the callback for each touch event delivered to the row and returns false, so the event
     * is not consumed.
     */
    private static boolean onRowTouched(SettingsRowItem settingsRowItem, View view, MotionEvent ignoredEvent) {
        // trigger callback
        settingsRowItem.clickListener.onClick(view);
        return false;
    }

    /**
     * Its defaults give a plain, enabled row with no subtitle, toggle, color or listener. Set the
     * fields directly, then call build.
     */
    public static final class SettingsRowBuilder {

        public String title = null;
        public String subtitle = null;
        public Integer titleColor = null;
        public boolean hasToggle = false;
        public boolean toggleChecked = false;
        public boolean enabled = true;
        public View.OnClickListener clickListener = null;
        public boolean showExtraPadding;
        public boolean useTouchListener = false;        // if the onclick listener event has to be triggered by touch event rather than clicking event

        /**
         * Marks the row as a switch row with the given initial state; returns this so calls can be
         * chained.
         */
        public SettingsRowBuilder withToggle(boolean isChecked) {
            hasToggle = true;
            toggleChecked = isChecked;
            return this;
        }

        public SettingsRowItem build() {
            return new SettingsRowItem(title, subtitle, titleColor, hasToggle, toggleChecked, enabled, clickListener, showExtraPadding, useTouchListener);
        }
    }

    /**
     * toggleChecked is the only non-final field; the listeners above keep it in step with the
     * switch.
     */
    public static class SettingsRowItem {
        public final String title;
        final String subtitle;
        final Integer titleColor;
        final boolean hasToggle;
        boolean toggleChecked;
        public final boolean enabled;
        final View.OnClickListener clickListener;
        final boolean showExtraPadding;
        final boolean useTouchListener;

        protected SettingsRowItem(String title, String subtitleText, Integer titleColor, boolean hasToggle, boolean toggleChecked, boolean enabled, View.OnClickListener clickListener, boolean showExtraPadding, boolean useTouchListener) {
            this.title = title;
            this.subtitle = subtitleText;
            this.titleColor = titleColor;
            this.hasToggle = hasToggle;
            this.toggleChecked = toggleChecked;
            this.enabled = enabled;
            this.clickListener = clickListener;
            this.showExtraPadding = showExtraPadding;
            this.useTouchListener = useTouchListener;
        }
    }


    /**
     * Holds one row's views; its fields are filled by SettingsAdapterDelegate$VH_ViewBinding.
     */
    public static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.root) View root;
        @BindView(R.id.title_text) TextView title;
        @BindView(R.id.subtitle_text) TextView subtitle;
        @BindView(R.id.setting_toggle) SwitchCompat toggle;
        @BindView(R.id.extra_padding_top) View extraPaddingTop;
        @BindView(R.id.disabled_view) View disabledView;

        VH(View itemView) {
            super(itemView);
        }
    }
}
