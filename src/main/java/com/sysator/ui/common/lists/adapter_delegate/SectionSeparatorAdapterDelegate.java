/*
 * Renders a section separator row. SectionSeparatorData holds a label, whether to show extra
 * padding, and an optional icon resource. bindViewHolder applies all three to the holder on every
 * bind. The two-argument constructor creates a separator without an icon.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class SectionSeparatorAdapterDelegate extends AdapterDelegate2 {

    public SectionSeparatorAdapterDelegate() {
        super(SectionSeparatorData.class, R.layout.section_separator_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        final VH vh = (VH) viewHolder;
        final SectionSeparatorData data = (SectionSeparatorData) item;
        vh.text.setText(data.text);

        // Both visibilities are set in each case, so a recycled holder never keeps the padding or
        // icon of a previous row.
        vh.extraPadding.setVisibility(data.showPadding ? View.VISIBLE : View.GONE);
        // Here only zero means no icon. The image is set only when one is given, and the
        // visibility below follows the same test, so an absent icon is hidden rather than left
        // showing an older image.
        if (data.iconRes != 0) {
            vh.icon.setImageResource(data.iconRes);
        }
        vh.icon.setVisibility(data.iconRes != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The fields are private, but the enclosing delegate can still read them because this is a
     * nested class.
     */
    public static class SectionSeparatorData {
        private final String text;
        private final boolean showPadding;
        private final int iconRes;

        public SectionSeparatorData(final String text, final boolean showPadding) {
            // Passes iconRes 0, which bindViewHolder treats as no icon.
            this(text, showPadding, 0);
        }

        public SectionSeparatorData(final String text, final boolean showPadding, final int iconRes) {
            this.text = text;
            this.showPadding = showPadding;
            this.iconRes = iconRes;
        }
    }

    static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        @BindView(R.id.extra_padding)
        View extraPadding;

        @BindView(R.id.icon)
        ImageView icon;

        VH(final View view) {
            super(view);
        }
    }
}
