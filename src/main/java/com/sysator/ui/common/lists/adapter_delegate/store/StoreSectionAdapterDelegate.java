/*
 * Binds a store section header row from SectionData. A section with a group title shows that title
 * in upper case, plus a view-all link when the section is expanded. A section with no title shows
 * the empty-name layout instead. Only expanded sections make the header clickable, and a click
 * passes the section to the listener.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.StoreCatalog.Section;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

import java.util.Locale;

public final class StoreSectionAdapterDelegate extends AdapterDelegate2 {

    public static class VH extends ViewHolder {
        @BindView(R.id.named_category)
        View namedCategory;
        @BindView(R.id.named_category_top_space)
        View namedCategoryTopMargin;
        @BindView(R.id.empty_name_category)
        View emptyNameCategory;
        @BindView(R.id.title_text)
        TextView title;
        @BindView(R.id.view_all)
        TextView viewAll;
        @BindView(R.id.row_header)
        ViewGroup header;

        VH(View v) {
            super(v);
        }
    }

    public interface SectionClickListener {
        void onClick(final Section section);
    }

    public static class SectionData {
        public final boolean noTopMargin;
        public final Section section;

        public SectionData(boolean noTopMargin, Section section) {
            this.noTopMargin = noTopMargin;
            this.section = section;
        }
    }

    private SectionClickListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final VH vh = (VH) holder;
        final SectionData data = (SectionData) item;
        final Section s = data.section;

        // A null or empty group title selects the unnamed layout. For example, a title of "" shows
        // emptyNameCategory and hides namedCategory and the view-all link.
        boolean isEmpty = TextUtils.isEmpty(s.category.group.title);

        // Upper-casing follows the device's default locale, so the same title can come out
        // differently in different locales.
        vh.title.setText(isEmpty ? "" : s.category.group.title.toUpperCase(Locale.getDefault()));
        vh.viewAll.setVisibility(s.expanded && !isEmpty ? View.VISIBLE : View.GONE);
        vh.namedCategory.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        // The spacer depends only on noTopMargin, not on whether the section is named.
        vh.namedCategoryTopMargin.setVisibility(!data.noTopMargin ? View.VISIBLE : View.GONE);
        vh.emptyNameCategory.setVisibility(!isEmpty ? View.GONE : View.VISIBLE);

        if (listener != null) {
            // The listener is set only for expanded sections. setClickable comes after it because
            // setting a click listener also makes the view clickable. A collapsed section
            // therefore ends up not clickable, even if a recycled header still holds an earlier
            // listener.
            if (s.expanded) {
                vh.header.setOnClickListener(v -> onHeaderClicked(s, v));
            }
            vh.header.setClickable(s.expanded);
        }
    }

    public StoreSectionAdapterDelegate(SectionClickListener listener) {
        super(SectionData.class, R.layout.store_section_header);
        this.listener = listener;
    }

    private void onHeaderClicked(Section section, View v) {
        listener.onClick(section);
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }
}
