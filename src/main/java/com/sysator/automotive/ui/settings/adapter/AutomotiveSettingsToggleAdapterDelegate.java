/*
 * Renders a settings row with a switch. The switch shows a value read from a ValueSource and
 * reports user changes to a ToggleListener. Builder.setSetting wires both to one
 * BooleanPreference, so the switch reads and writes that preference. Binding detaches the switch
 * listener, sets the current value, then reattaches it. Tapping anywhere on the row flips the
 * switch through the same listener path as touching the switch itself.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.preferences.BooleanPreference;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveSettingsToggleAdapterDelegate extends AdapterDelegate2 {

    /**
     * Read on each bind to get the switch state. It must be set, because bindViewHolder calls it
     * without a null check.
     */
    public interface ValueSource {

        boolean getValue();
    }

    /**
     * Called with the new checked state after each change made by the user or a row click. It may
     * be null, in which case changes are not reported.
     */
    public interface ToggleListener {

        void onToggleChanged(final boolean newValue);
    }

    public static class Item {

        final String title;
        final String subtitle;

        final ValueSource valueSource;

        final boolean enabled;

        final ToggleListener listener;

        protected Item(final String title, final String subtitle, final ValueSource valueSource, final boolean enabled, final ToggleListener listener) {
            this.title = title;
            this.subtitle = subtitle;
            this.valueSource = valueSource;
            this.enabled = enabled;
            this.listener = listener;
        }
    }

    public static final class Builder {

        public ValueSource valueSource = null;

        public String title = null;
        public String subtitle = null;

        public boolean enabled = true;

        public ToggleListener listener = null;

        public Item build() {
            return new Item(title, subtitle, valueSource, enabled, listener);
        }

        /**
         * Reads and writes go to the same preference. For example, a preference holding true shows
         * the switch on, and turning the switch off calls set(false).
         */
        public Builder setSetting(final BooleanPreference value) {
            valueSource = value::get;
            listener = value::set;
            return this;
        }
    }

    public AutomotiveSettingsToggleAdapterDelegate() {
        super(Item.class, R.layout.automotive_settings_toggle_row);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder holder, final Object o) {
        final VH vh = (VH) holder;
        final Item item = (Item) o;
        vh.root.setAlpha(item.enabled ? 1.0f : 0.3f);
        vh.disabledView.setVisibility(item.enabled ? View.GONE : View.VISIBLE);

        vh.title.setText(item.title);
        if (TextUtils.isEmpty(item.subtitle)) {
            vh.subtitle.setVisibility(View.GONE);
        } else {
            vh.subtitle.setVisibility(View.VISIBLE);
            vh.subtitle.setText(item.subtitle);
        }

        // The listener is removed before setChecked so that restoring the stored value on a
        // recycled holder reports no change to the old item's listener or the new one.
        vh.toggle.setOnCheckedChangeListener(null);
        vh.toggle.setChecked(item.valueSource.getValue());
        // The lambda captures this bind's item, so a recycled holder reports to the item it
        // currently shows.
        vh.toggle.setOnCheckedChangeListener((button, checked) -> onToggleChecked(item, button, checked));

        // A row click calls toggle(), which changes the checked state and so fires the
        // checked-change listener set just above.
        vh.root.setOnClickListener(view -> onRowClicked(vh, view));
    }

    @Override
    public final ViewHolder createViewHolder(final View v) {
        return new VH(v);
    }

    /**
     * Ignores button and forwards checked when the item has a listener; otherwise the change is
     * dropped. Either way, the switch keeps showing the new state.
     */
    private static void onToggleChecked(final Item item, final CompoundButton button, final boolean checked) {
        if (item.listener != null) {
            item.listener.onToggleChanged(checked);
        }
    }

    private static void onRowClicked(final VH vh, final View view) {
        vh.toggle.toggle();
    }

    public static class VH extends ViewHolder {
        @BindView(R.id.root) View root;
        @BindView(R.id.title_text) TextView title;
        @BindView(R.id.subtitle_text) TextView subtitle;
        @BindView(R.id.setting_toggle) SwitchCompat toggle;
        @BindView(R.id.disabled_view) View disabledView;

        VH(View v) {
            super(v);
        }
    }
}
