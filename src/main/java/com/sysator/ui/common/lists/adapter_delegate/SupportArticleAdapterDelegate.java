/*
 * Renders a support article row with an optional subtitle and highlighted search matches. Builder
 * collects the values into an Item. bindViewHolder sets the title, subtitle, opacity and click
 * handling, and then, when both highlight text and a highlight color are present, replaces the
 * title with a styled copy produced by TextHelper.highlightMatches. The span factory passed there
 * returns a new ForegroundColorSpan on every call, since one span object can mark only one range
 * of a given text.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.text.TextHelper;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class SupportArticleAdapterDelegate extends AdapterDelegate2 {

    private final Context context;

    public SupportArticleAdapterDelegate(final Context context) {
        super(Item.class, R.layout.support_article_row);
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
        vh.root.setAlpha(data.enabled ? 1.0f : 0.3f);

        vh.title.setText(data.title);
        // With a subtitle, the title is limited to one line. With an empty or null subtitle, the
        // title may wrap and the subtitle view is hidden.
        vh.title.setSingleLine(!TextUtils.isEmpty(data.subtitle));
        vh.subtitle.setText(data.subtitle);
        vh.subtitle.setVisibility(TextUtils.isEmpty(data.subtitle) ? View.GONE : View.VISIBLE);

        vh.root.setOnClickListener(data.clickListener);

        if (!TextUtils.isEmpty(data.highlightText) && data.highlightColor != null) {
            // Runs after the plain title is set and reads it back as a String, so matches are
            // marked on the plain text. If either highlight value is missing, the plain title set
            // above stays as it is.
            vh.title.setText(TextHelper.highlightMatches(vh.title.getText().toString(), data.highlightText, () -> highlightSpan(data)));
        }
    }

    /**
     * Builds the span for one highlighted range. highlightColor cannot be null here because
     * bindViewHolder checks it before passing this factory.
     */
    private static CharacterStyle highlightSpan(final Item data) {
        return new ForegroundColorSpan(data.highlightColor);
    }

    public static final class Builder {
        public String title = null;
        public String subtitle = null;
        public Integer highlightColor = null;
        public String highlightText = null;
        /**
         * Unlike the other builder fields, enabled is package-private, so callers outside this
         * package who use Builder always get enabled rows.
         */
        boolean enabled = true;
        public View.OnClickListener clickListener = null;

        public Builder() {
        }

        public final Item build() {
            return new Item(title, subtitle, highlightColor, highlightText, enabled, clickListener);
        }
    }

    /**
     * Values that bindViewHolder reads directly. Only title is public; the protected constructor
     * leaves Builder, subclasses and this package as the only creators.
     */
    public static class Item {

        public final String title;
        final String subtitle;
        final Integer highlightColor;
        final String highlightText;
        final boolean enabled;
        final View.OnClickListener clickListener;

        protected Item(final String title, final String subtitle, final Integer highlightColor, final
        String highlightText, final boolean enabled, final
                       View.OnClickListener clickListener) {
            this.title = title;
            this.subtitle = subtitle;
            this.highlightColor = highlightColor;
            this.highlightText = highlightText;
            this.enabled = enabled;
            this.clickListener = clickListener;
        }
    }

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.root)
        View root;

        @BindView(R.id.title_text) TextView title;

        @BindView(R.id.subtitle_text) TextView subtitle;

        VH(final View view) {
            super(view);
        }
    }
}
