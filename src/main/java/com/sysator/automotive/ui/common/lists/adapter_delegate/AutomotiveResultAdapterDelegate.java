/*
 * Draws SearchResult items as automotive search rows and opens a result's details when its row is
 * tapped. onBindViewHolder casts the item to E and hands it to bind. bind fills the icon, title,
 * optional subtitle and rating, and a background that marks home or work favourites. A tap calls
 * bindClick, which reads the row's current position and calls openItem; by default that asks the
 * Navigator to show the details on top of the back stack. highlightMatches is a separate static
 * step that reads the texts already set, so it only has an effect after bind.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.text.TextHelper;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.ViewUtils;

public class AutomotiveResultAdapterDelegate<E extends SearchResult> extends AdapterDelegate2 {
    private final NumberFormatter manager;
    private final Navigator navigator;
    private final ImageLoader imageLoader;

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(com.batch.android.R.id.icon)
        public ImageView icon;
        @BindView(R.id.right_text)
        public TextView rightText;
        @BindView(R.id.root)
        public View root;
        @BindView(R.id.subtitle_text)
        public TextView subtitle;
        @BindView(R.id.title_text)
        public TextView title;

        VH(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The cast to E is unchecked. The base class is registered with SearchResult.class, so an
        // item of another subtype is only caught where it is used.
        bind((AutomotiveResultAdapterDelegate.VH) holder, (E) item);
    }

    public void bind(final VH vh, final E result) {
        // The icon is loaded with a tint taken from the theme's list icon colour attribute.
        this.imageLoader.loadImageWithTint(vh.icon, PlaceListItemsKt.listIconAutomotive(result), ViewUtils.resolveColorAttr(vh.getContext(), R.attr.automotive_list_cell_icon_color));
        vh.title.setText(PlaceListItemsKt.formattedTitle(result));
        // The subtitle is hidden when the source id is null or empty. Its text is still set, so an
        // old value is not shown.
        vh.subtitle.setVisibility(TextUtils.isEmpty(result.getSourceIdValue()) ? 8 : 0);
        vh.subtitle.setText(result.getSourceIdValue());
        // The rating text is updated only when a rating exists; when the view is hidden, its old
        // text stays on it.
        vh.rightText.setVisibility(result.getRating() != null ? 0 : 8);
        if (result.getRating() != null) {
            vh.rightText.setText(this.manager.format(result.getRating()));
        }
        // The default background is set on every bind, so a recycled row loses a highlight it had
        // before.
        ViewCompat.setBackground(vh.root, ViewUtils.resolveDrawableAttr(vh.getContext(), R.attr.automotive_selector_default_row));
        // Home and work favourites get the highlight background. If such a favourite has no
        // coordinate, the subtitle is forced visible and shows a call to action instead of the
        // source id.
        if ((result instanceof FavoritePoint) && ((FavoritePoint) result).isHomeOrWork()) {
            ViewCompat.setBackground(vh.root, ViewUtils.resolveDrawableAttr(vh.getContext(), R.attr.automotive_selector_highlight_row));
            if (result.getCoordinate() == null) {
                vh.subtitle.setVisibility(0);
                vh.subtitle.setText(R.string.tap_to_add_call_to_action);
            }
        }
        vh.itemView.setOnClickListener(view -> bindClick(vh, result, view));
    }

    public AutomotiveResultAdapterDelegate(NumberFormatter numberFormatter, Navigator navigator, ImageLoader imageLoader) {
        super(SearchResult.class, R.layout.automotive_search_result_row);
        this.manager = numberFormatter;
        this.navigator = navigator;
        this.imageLoader = imageLoader;
    }

    /**
     * The position is read when the row is tapped, not when it was bound, so it reflects any later
     * changes to the list.
     */
    private void bindClick(VH vh, SearchResult searchResult, View view) {
        openItem(vh.getAdapterPosition(), (E) searchResult);
    }

    /**
     * Subclasses can override this to react differently; the position argument is not used here.
     */
    protected void openItem(int position, E result) {
        this.navigator.showDetails(result, FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    /**
     * Does nothing for a null or empty query. The title is always highlighted, and the subtitle
     * only for results whose original source is CONTACTS.
     */
    protected static void highlightMatches(VH vh, SearchResult result, String query, final int colorHighlight) {
        if (!TextUtils.isEmpty(query)) {
            highlightText(vh.title, query, colorHighlight);
            if (result.getOriginalSource() == SearchProvider.CONTACTS) {
                highlightText(vh.subtitle, query, colorHighlight);
            }
        }
    }

    private static CharacterStyle createHighlight(int color) {
        return new ForegroundColorSpan(color);
    }

    /**
     * The view's current text is replaced with a highlighted copy. The factory builds a new
     * ForegroundColorSpan on each call, so every match can get its own span.
     */
    private static void highlightText(TextView view, String query, final int colorHighlight) {
        view.setText(TextHelper.highlight(view.getText().toString(), query, () -> createHighlight(colorHighlight)));
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }
}
