/*
 * Renders SettingsHeaderItem section headers in the settings list. SettingsHeaderBuilder collects
 * the title and the padding and enabled flags. bind shows the title, fades a disabled header to
 * 30% opacity and hides the extra padding view when hideExtraPadding is set.
 * SettingsFragment.addHeader sets that flag only for a header that starts the list.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class SettingsHeaderAdapterDelegate extends AdapterDelegate2 {

    public SettingsHeaderAdapterDelegate() {
        super(SettingsHeaderItem.class, R.layout.settings_header);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        VH vh = (VH) holder;
        SettingsHeaderItem settingsHeaderItem = (SettingsHeaderItem) item;
        vh.root.setAlpha(settingsHeaderItem.enabled ? 1 : 0.3f);
        vh.extraPadding.setVisibility(settingsHeaderItem.hideExtraPadding ? View.GONE : View.VISIBLE);

        vh.title.setText(settingsHeaderItem.title);
    }

    /**
     * Its defaults give an enabled header with the extra padding shown.
     */
    public static final class SettingsHeaderBuilder {
        public String title = null;
        public int topPadding = 0;
        public boolean hideExtraPadding = false;
        public boolean enabled = true;

        public SettingsHeaderItem build() {
            return new SettingsHeaderItem(title, hideExtraPadding, topPadding, enabled);
        }
    }

    public static class SettingsHeaderItem {
        public final String title;
        final int topPadding;
        final boolean hideExtraPadding;
        final boolean enabled;

        /**
         * In this constructor hideExtraPadding comes before topPadding, which is the reverse of
         * the builder's field order.
         */
        protected SettingsHeaderItem(String title, boolean hideExtraPadding, int topPadding, boolean enabled) {
            this.title = title;
            this.topPadding = topPadding;
            this.hideExtraPadding = hideExtraPadding;
            this.enabled = enabled;
        }
    }

    /**
     * Holds one header's views; its fields are filled by
     * SettingsHeaderAdapterDelegate$VH_ViewBinding.
     */
    public static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.root) View root;
        @BindView(R.id.title_text) TextView title;
        @BindView(R.id.extra_padding) View extraPadding;

        VH(View itemView) {
            super(itemView);
        }
    }

}
