/*
 * Renders an offer description row whose body can collapse. Each bind writes the title and text,
 * then takes the line limit and button label from the DescriptionItem's expanded flag. In
 * collapsed mode an ellipsize callback can hide the button when the text fits. Clicking the button
 * passes the item's current expanded flag to its ReadMoreListener. The delegate never flips that
 * final flag itself, so a changed state has to arrive as a new item.
 */
package com.sysator.ui.common.lists.adapter_delegate.store.offer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.views.EllipsizeTextView;

public final class OfferDescriptionAdapterDelegate extends AdapterDelegate2 {
    public OfferDescriptionAdapterDelegate() {
        super(OfferDescriptionAdapterDelegate.DescriptionItem.class, R.layout.offer_product_description_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH viewHolder = (VH) holder;
        DescriptionItem model = (DescriptionItem) item;
        viewHolder.offerDescriptionTitle.setText(model.title);
        viewHolder.offerDescription.setText(model.description);
        // Expanded mode allows up to 100 lines and removes the ellipsize callback, so a holder
        // reused from collapsed mode stops reacting to truncation.
        if (model.expanded) {
            viewHolder.offerDescription.setMaxLines(100);
            viewHolder.offerDescriptionReadMoreLessBtn.setText(viewHolder.getContext().getText(R.string.downloads_details_see_less_btn));
            viewHolder.offerDescription.setOnEllipsizeListener(null);
        } else {
            // Collapsed mode caps the text at 3 lines. The callback set below then decides whether
            // the see-more button is still needed.
            viewHolder.offerDescription.setMaxLines(3);
            viewHolder.offerDescriptionReadMoreLessBtn.setText(viewHolder.getContext().getText(R.string.downloads_details_see_more_btn));
            viewHolder.offerDescription.setOnEllipsizeListener(hasMoreLines -> OfferDescriptionAdapterDelegate.onEllipsizeChanged(viewHolder, hasMoreLines));
        }
        // showButton is applied after the mode branch. A callback that fires later with false can
        // still hide the button when the text fits in 3 lines.
        viewHolder.offerDescriptionReadMoreLessBtn.setVisibility(model.showButton ? View.VISIBLE : View.GONE);
        viewHolder.offerDescriptionReadMoreLessBtn.setOnClickListener(v -> OfferDescriptionAdapterDelegate.onReadMoreClick(model, v));
    }

    private static void onEllipsizeChanged(VH viewHolder, boolean newValue) {
        // Only a false value acts: it hides the button and removes the callback, so it takes
        // effect at most once per bind. A true value leaves the button as bind left it.
        if (!newValue) {
            viewHolder.offerDescriptionReadMoreLessBtn.setVisibility(View.GONE);
            viewHolder.offerDescription.setOnEllipsizeListener(null);
        }
    }

    private static void onReadMoreClick(OfferDescriptionAdapterDelegate.DescriptionItem item, View view) {
        item.listener.onReadMoreLessClicked(item.expanded);
    }

    /**
     * Immutable row model. Its listener is called without a null check when the button is clicked,
     * so the listener must be set.
     */
    public static class DescriptionItem {
        private final String title;
        private final CharSequence description;
        private final boolean expanded;
        private final boolean showButton;
        private final OfferDescriptionAdapterDelegate.ReadMoreListener listener;

        public DescriptionItem(String title, CharSequence description, boolean expanded, boolean showButton, OfferDescriptionAdapterDelegate.ReadMoreListener listener) {
            this.title = title;
            this.description = description;
            this.expanded = expanded;
            this.showButton = showButton;
            this.listener = listener;
        }
    }

    public interface ReadMoreListener {
        void onReadMoreLessClicked(boolean isExpanded);
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.offer_description)
        EllipsizeTextView offerDescription;
        @BindView(R.id.offer_description_read_more)
        TextView offerDescriptionReadMoreLessBtn;
        @BindView(R.id.offer_description_title)
        TextView offerDescriptionTitle;

        VH(View view) {
            super(view);
        }
    }
}
