/*
 * Shows one category row of discover results: a header with the category name and an optional
 * icon, plus up to three result slots filled from the item's SearchResult list. bindViewHolder
 * sets slot visibility from the list size, styles the icon through IconHandlersKt, then calls
 * bindResult for each present result. bindResult formats the rating with the shared
 * NumberFormatter and hands the fields to DiscoverResultItem.bind. Header and result taps go to
 * the item's DiscoverListener, and DiscoverItem compares rows by their category order.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.views.DiscoverResultItem;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.IntCompare;
import com.sysator.util.ViewUtils;

import java.util.List;

public final class DiscoverAdapterDelegate extends AdapterDelegate2 {

    private final ImageLoader imageLoader;
    private final NumberFormatter addressFormatter;
    /**
     * When false, the third slot is set GONE on every bind, whatever the result count.
     */
    private final boolean showThreeResults;

    public DiscoverAdapterDelegate(ImageLoader imageLoader, NumberFormatter addressFormatter, boolean showThreeResults) {
        super(DiscoverItem.class, R.layout.discover_row_item);
        this.imageLoader = imageLoader;
        this.addressFormatter = addressFormatter;
        this.showThreeResults = showThreeResults;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH vh = (VH) holder;
        DiscoverItem discoverItem = ((DiscoverItem) item);

        // Empty slots use INVISIBLE, which keeps their space. For example, with 2 results slots 1
        // and 2 are VISIBLE and slot 3 is INVISIBLE, or GONE when showThreeResults is false.
        vh.result1.setVisibility(discoverItem.results.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        vh.result2.setVisibility(discoverItem.results.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (!showThreeResults) {
            vh.result3.setVisibility(View.GONE);
        } else {
            vh.result3.setVisibility(discoverItem.results.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        }
        // The toggle label and the header click both need more than two results, so with exactly 3
        // results the label is visible and the header is clickable.
        vh.other.setVisibility(discoverItem.results.size() > 2 ? View.VISIBLE : View.INVISIBLE);

        vh.title.setText(discoverItem.category.uppercaseName);

        // The same handler is looked up three times. Its min field is used as the image resource,
        // and a non-zero max field is resolved with ViewUtils.getThemeColor into the tint. A max
        // of 0 clears any tint left from a previous row.
        if (IconHandlersKt.showIconsOnSearch(discoverItem.category.source)) {
            vh.icon.setVisibility(View.VISIBLE);
            vh.icon.setImageResource(IconHandlersKt.mobileSmallIconHandler(discoverItem.category.source).min);

            if (IconHandlersKt.mobileSmallIconHandler(discoverItem.category.source).max != 0) {
                vh.icon.setColorFilter(ViewUtils.getThemeColor(vh.getContext(), IconHandlersKt.mobileSmallIconHandler(discoverItem.category.source).max));
            } else {
                vh.icon.clearColorFilter();
            }
        } else {
            vh.icon.setVisibility(View.GONE);
        }

        // Clearing first removes a listener left by an earlier bind, so a row with two or fewer
        // results, or without a listener, is not clickable.
        vh.header.setOnClickListener(null);
        if (discoverItem.listener != null) {
            if (discoverItem.results.size() > 2) {
                vh.header.setOnClickListener(view -> onHeaderClick(discoverItem, view));
            }
        }

        // Slots past the list size were hidden above but are not rebound, so their old content
        // stays behind INVISIBLE. Results after index 2 are never shown.
        if (discoverItem.results.size() > 0) {
            bindResult(vh.result1, discoverItem.results.get(0), discoverItem.category.fallbackDrawable, discoverItem.listener);
        }
        if (discoverItem.results.size() > 1) {
            bindResult(vh.result2, discoverItem.results.get(1), discoverItem.category.fallbackDrawable, discoverItem.listener);
        }
        if (discoverItem.results.size() > 2) {
            bindResult(vh.result3, discoverItem.results.get(2), discoverItem.category.fallbackDrawable, discoverItem.listener);
        }
    }

    private static void onHeaderClick(DiscoverItem discoverItem, View v) {
        discoverItem.listener.onHeaderClick();
    }

    /**
     * A null entry returns early and leaves the slot with whatever it showed before, although its
     * visibility was already set from the list size.
     */
    private void bindResult(DiscoverResultItem resultItem,
                            SearchResult searchResult,
                            int fallbackDrawableRes,
                            DiscoverListener listener) {
        if (searchResult == null) {
            return;
        }

        // The rating is optional; when it is absent, null goes to DiscoverResultItem.bind, and
        // otherwise the formatter turns it into text.
        String formattedRating = null;
        if (searchResult.getRating() != null) {
            formattedRating = addressFormatter.format(searchResult.getRating());
        }

        resultItem.bind(
                searchResult.getOriginalSource(),
                searchResult.getTitle(),
                searchResult.getOnlinePoiId(),
                searchResult.getRouteInfo(),
                formattedRating,
                searchResult.getImage(),
                fallbackDrawableRes
        );

        // Each bind that has a listener replaces the slot's click listener with one that captures
        // this result.
        if (listener != null) {
            resultItem.setOnClickListener(v -> notifyResultClick(listener, searchResult, v));
        }
    }

    private static void notifyResultClick(DiscoverListener listener, SearchResult searchResult, View v) {
        listener.onResultClick(searchResult);
    }

    static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.title_text)
        TextView title;
        @BindView(R.id.other_text)
        TextView other;
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.results_layout)
        LinearLayout content;

        @BindView(R.id.row_header)
        LinearLayout header;

        @BindView(R.id.discover_result1)
        DiscoverResultItem result1;

        @BindView(R.id.discover_result2)
        DiscoverResultItem result2;

        @BindView(R.id.discover_result3)
        DiscoverResultItem result3;

        VH(View view) {
            super(view);
        }
    }

    /**
     * Implements the raw Comparable, so compareTo casts its argument and throws ClassCastException
     * for anything that is not a DiscoverItem.
     */
    public static class DiscoverItem implements Comparable {

        public final DiscoverData category;
        public final List<SearchResult> results;
        public final DiscoverListener listener;

        public DiscoverItem(DiscoverData category, List<SearchResult> results, DiscoverListener listener) {
            this.category = category;
            this.results = results;
            this.listener = listener;
        }

        @Override
        public int compareTo(Object o) {
            // Compares the two category.order values through IntCompare.
            return IntCompare.compare(category.order, ((DiscoverItem) o).category.order);
        }
    }

    /**
     * onHeaderClick fires only for rows with more than two results; onResultClick receives the
     * SearchResult bound to the tapped slot.
     */
    public interface DiscoverListener {
        void onHeaderClick();

        void onResultClick(SearchResult searchResult);
    }
}
