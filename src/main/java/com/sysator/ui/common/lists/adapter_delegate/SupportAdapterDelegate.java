/*
 * Renders a support menu row. Callers set the public fields of Builder, call build, and hand the
 * resulting Item to the list. bindViewHolder then dims disabled rows, colors the title and the
 * icon, and attaches the click listener. When no color is given, the theme's primary line text
 * color attribute is resolved against the context passed to the constructor.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.util.ViewUtils;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class SupportAdapterDelegate extends AdapterDelegate2 {
    private final Context context;

    public SupportAdapterDelegate(final Context context) {
        super(Item.class, R.layout.support_row);
        this.context = context;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        final VH vh = (VH) viewHolder;
        final Item data = (Item) item;
        // Disabled rows are drawn at 30% opacity. The click listener is still attached below, so
        // enabled changes only how the row looks.
        vh.root.setAlpha(data.enabled ? 1.0f : 0.3f);

        vh.title.setText(data.title);
        // A null color falls back to the theme attribute. For example, color 0xFFFF0000 turns both
        // the title and the icon red.
        vh.title.setTextColor(data.color != null ? data.color : ViewUtils.getThemeColor(context, R.attr.primary_line_text_color));

        if (data.iconRes > 0) {
            vh.icon.setImageResource(data.iconRes);
            // SRC_IN keeps the icon's shape from its alpha and replaces all of its colors with the
            // chosen one.
            vh.icon.setColorFilter(data.color != null ? data.color : ViewUtils.getThemeColor(context, R.attr.primary_line_text_color),
                    PorterDuff.Mode.SRC_IN);
        }
        // Visibility is set in both cases so that a recycled holder hides an icon left over from a
        // previous row. iconRes 0 or below means no icon.
        vh.icon.setVisibility(data.iconRes > 0 ? View.VISIBLE : View.GONE);

        // A null listener replaces any listener from a previous row. Android still leaves the view
        // clickable afterwards.
        vh.root.setOnClickListener(data.clickListener);
    }

    /**
     * Defaults are enabled, no icon, no color and no listener. build copies the current field
     * values into a new Item, so changing the builder afterwards does not affect items already
     * built.
     */
    public static final class Builder {
        public String title = null;
        public Integer color = null;
        public int iconRes = 0;
        public boolean enabled = true;
        public View.OnClickListener clickListener = null;

        public Builder() {
        }

        public final Item build() {
            return new Item(title, iconRes, color, enabled, clickListener);
        }
    }

    /**
     * Only title is public. The other fields are package-visible so this delegate can read them,
     * and the protected constructor limits creation to Builder, subclasses and this package.
     */
    public static class Item {

        public final String title;
        final int iconRes;
        final Integer color;
        final boolean enabled;
        final View.OnClickListener clickListener;

        protected Item(final String title, final int iconRes, final Integer color, final boolean enabled, final
                       View.OnClickListener clickListener) {
            this.title = title;
            this.iconRes = iconRes;
            this.color = color;
            this.enabled = enabled;
            this.clickListener = clickListener;
        }
    }

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.root)
        View root;

        @BindView(com.batch.android.R.id.icon)
        ImageView icon;

        @BindView(R.id.title_text)
        TextView title;

        VH(final View view) {
            super(view);
        }
    }
}
