/*
 * Binds search results of type E into search_result_row rows and routes taps on them. A click
 * opens the result's details through the Navigator on top of the back stack, and a long click goes
 * to onLongPressItem. bindViewHolder casts its arguments and hands off to bindResult. bindResult
 * loads the icon through the ImageLoader, sets the title, the subtitle and an optional right text,
 * resets the row background and attaches listeners for this result. Subclasses can change
 * placeOnTop and onLongPressItem, and can call highlightMatches after binding to colour query
 * matches.
 */
package com.sysator.ui.common.lists.adapter_delegate;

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

public class ResultAdapterDelegate<E extends SearchResult> extends AdapterDelegate2 {

    private final NumberFormatter distanceFormatter;
    private final Navigator navigator;
    private final ImageLoader imageLoader;

    public ResultAdapterDelegate(NumberFormatter distanceFormatter, Navigator navigator, ImageLoader imageLoader) {
        // Passes SearchResult.class, not E, to the superclass. E is erased at runtime, so the
        // casts to E in this class are unchecked.
        super(SearchResult.class, R.layout.search_result_row);
        this.distanceFormatter = distanceFormatter;
        this.navigator = navigator;
        this.imageLoader = imageLoader;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        bindResult((VH) viewHolder, (E) item);
    }

    public void bindResult(VH holder, E result) {
        imageLoader.loadImage(holder.icon, PlaceListItemsKt.listIcon(result));

        holder.title.setText(PlaceListItemsKt.formattedTitle(result));
        // The subtitle is hidden when the source id value is null or empty.
        holder.subtitle.setVisibility(TextUtils.isEmpty(result.getSourceIdValue())
                ? View.GONE : View.VISIBLE);
        holder.subtitle.setText(result.getSourceIdValue());
        // rightText is shown only when the rating is not null, and then holds that rating
        // formatted by distanceFormatter. When hidden, its old text is left in place.
        holder.rightText.setVisibility(result.getRating() != null ? View.VISIBLE : View.GONE);
        if (result.getRating() != null) {
            holder.rightText.setText(distanceFormatter.format(result.getRating()));
        }

        // The background is reapplied from the theme on each bind, which replaces any drawable set
        // on a recycled row.
        ViewCompat.setBackground(holder.root, ViewUtils.getThemeDrawable(holder.getContext(), R.attr.selector_default_row));

        // Only home or work favourites change the subtitle colour: the highlight colour when they
        // have no coordinate, otherwise the secondary line colour.
        if (result instanceof FavoritePoint && ((FavoritePoint) result).isHomeOrWork()) {
            int colorAttr = result.getCoordinate() == null
                    ? R.attr.highlight_text_color : R.attr.secondary_line_text_color;
            holder.subtitle.setTextColor(ViewUtils.getThemeColor(holder.getContext(), colorAttr));
        }

        // Listeners are replaced on every bind and capture this holder and result, so a tap acts
        // on the result shown now.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, result, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(holder, result, view));
    }

    private void onItemClick(VH holder, SearchResult result, View view) {
        // Passes the holder's current adapter position to placeOnTop. RecyclerView reports
        // NO_POSITION (-1) if the row has been removed.
        placeOnTop(holder.getAdapterPosition(), (E) result);
    }

    /**
     * Returns the value from onLongPressItem, so the long click counts as consumed only when that
     * method returns true.
     */
    private boolean onItemLongClick(VH holder, SearchResult result, View view) {
        holder.getAdapterPosition();
        // Returns what onLongPressItem returns, so a handled long click is reported as
        // consumed.
        return onLongPressItem((E) result);
    }

    /**
     * The default opens the result's details with BackStackPolicy.ON_TOP. It does not use
     * position, which is there for overrides.
     */
    protected void placeOnTop(int position, E result) {
        navigator.showDetails(result, FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    /**
     * The default reports every long click as unhandled.
     */
    protected boolean onLongPressItem(E result) {
        return false;
    }

    /**
     * Does nothing for a null or empty query. It reads the text already in the title, and in the
     * subtitle for CONTACTS results, so bindResult must run first.
     */
    protected static void highlightMatches(VH holder, SearchResult result, String query, int color) {
        if (!TextUtils.isEmpty(query)) {
            highlightText(holder.title, query, color);
            if (result.getOriginalSource() == SearchProvider.CONTACTS) {
                highlightText(holder.subtitle, query, color);
            }
        }
    }

    private static CharacterStyle highlightSpan(int color) {
        return new ForegroundColorSpan(color);
    }

    private static void highlightText(TextView view, String query, int color) {
        // Passes a factory so that TextHelper.highlightMatches can create a new
        // ForegroundColorSpan whenever it needs one, instead of sharing a single instance.
        view.setText(
                TextHelper.highlightMatches(view.getText().toString(), query, () -> highlightSpan(color))
        );
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    /**
     * Public so that subclasses and callers of bindResult and highlightMatches can reach the row
     * views. ResultAdapterDelegate$VH_ViewBinding assigns these fields from the same ids.
     */
    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.root) public View root;
        @BindView(com.batch.android.R.id.icon) public ImageView icon;
        @BindView(R.id.title_text) public TextView title;
        @BindView(R.id.subtitle_text) public TextView subtitle;
        @BindView(R.id.right_text) public TextView rightText;

        VH(View view) {
            super(view);
        }
    }
}
