/*
 * Shows a list row with an icon, a title, a toggle label and a description that switches between a
 * collapsed and an expanded text view. bindViewHolder copies a DescriptionItem into a VH, picks
 * the toggle label from the item's expanded flag and cross-fades the two description views. The
 * collapsed view's ellipsize callback hides the toggle when it reports the text is not ellipsized.
 * Header taps go to the item's DescriptionClickListener with the holder's adapter position, but
 * only while the toggle is visible.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.views.EllipsizeTextView;

public final class DescriptionAdapterDelegate extends AdapterDelegate2 {

    public DescriptionAdapterDelegate() {
        // Ties this delegate to DescriptionItem rows and to the details_description layout.
        super(DescriptionItem.class, R.layout.details_description);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        VH vh = new VH(view);

        // The listener removes itself the first time the text fits; bind shows the toggle and
        // registers it again, so a recycled holder does not keep another item's state.
        vh.descriptionCollapsed.setOnEllipsizeListener(ellipsized -> onEllipsizeStateChanged(vh, ellipsized));

        return vh;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH vh = (VH) holder;
        DescriptionItem descriptionItem = ((DescriptionItem) item);

        // An iconRes of 0 or below means no icon: the view is GONE and its image and tint are left
        // untouched. A null iconColor also leaves any color filter from an earlier bind on the
        // recycled view.
        vh.icon.setVisibility(descriptionItem.iconRes > 0 ? View.VISIBLE : View.GONE);
        if (descriptionItem.iconRes > 0) {
            vh.icon.setImageResource(descriptionItem.iconRes);

            if (descriptionItem.iconColor != null) {
                vh.icon.setColorFilter(descriptionItem.iconColor);
            }
        }

        // A titleRes of 0 or below skips setText, so the title keeps whatever text the view held
        // before.
        if (descriptionItem.titleRes > 0) {
            vh.title.setText(descriptionItem.titleRes);
        }

        // The toggle starts visible and stays so unless the collapsed view later reports that the
        // text is not ellipsized.
        vh.other.setVisibility(View.VISIBLE);
        vh.descriptionCollapsed.setOnEllipsizeListener(ellipsized -> onEllipsizeStateChanged(vh, ellipsized));
        // Both views hold the same text; only their visibility and alpha are animated
        vh.descriptionCollapsed.setText(descriptionItem.description);
        // Caps the collapsed view at six lines; whether the text needs more than that decides the
        // ellipsized flag the listener receives.
        vh.descriptionCollapsed.setMaxLines(6);

        vh.descriptionExpanded.setText(descriptionItem.description);

        // With expanded true the label shows otherTextExpanded, the collapsed view fades from
        // alpha 0 to 1 over 300 ms, and the expanded view fades to 0 and is set GONE when its fade
        // ends. The else branch does the same with the two views swapped.
        if (descriptionItem.expanded) {
            vh.other.setText(descriptionItem.otherTextExpanded);

            vh.descriptionExpanded.clearAnimation();
            vh.descriptionCollapsed.clearAnimation();

            // Alpha is reset to 0 and the view made visible before animating, so the fade always
            // starts fully transparent, whatever alpha an earlier bind left it at.
            vh.descriptionCollapsed.setAlpha(0f);
            vh.descriptionCollapsed.setVisibility(View.VISIBLE);
            vh.descriptionCollapsed.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        // If this fade-in is cancelled, the collapsed view is hidden and the
                        // expanded view shown.
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            vh.descriptionCollapsed.setVisibility(View.GONE);
                            vh.descriptionExpanded.setVisibility(View.VISIBLE);
                        }
                    });

            // Setting GONE at the end stops the fully transparent view from still taking layout
            // space.
            vh.descriptionExpanded.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            vh.descriptionExpanded.setVisibility(View.GONE);
                        }
                    });
        } else {
            vh.other.setText(descriptionItem.otherTextCollapsed);

            vh.descriptionExpanded.clearAnimation();
            vh.descriptionCollapsed.clearAnimation();

            // Same sequence with the roles swapped: the expanded view fades in and the collapsed
            // view fades out, becoming GONE when its fade ends.
            vh.descriptionExpanded.setAlpha(0f);
            vh.descriptionExpanded.setVisibility(View.VISIBLE);
            vh.descriptionExpanded.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            vh.descriptionExpanded.setVisibility(View.GONE);
                            vh.descriptionCollapsed.setVisibility(View.VISIBLE);
                        }
                    });

            vh.descriptionCollapsed.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            vh.descriptionCollapsed.setVisibility(View.GONE);
                        }
                    });
        }

        // The click lambda captures this bind's item and holder. Each bind replaces it, so a
        // recycled header never reports the item it showed before.
        vh.header.setOnClickListener(view -> onHeaderClick(descriptionItem, vh, view));
    }

    private static void onHeaderClick(DescriptionItem descriptionItem, VH vh, View v) {
        // Forwards the tap only when a listener exists and the toggle is visible; once the
        // ellipsize callback has set the toggle GONE, header taps do nothing. getAdapterPosition
        // can return RecyclerView.NO_POSITION (-1) while the adapter is updating, and that value
        // is passed on unchanged.
        if (descriptionItem.clickListener != null &&
                vh.other.getVisibility() == View.VISIBLE) {

            descriptionItem.clickListener.onClick(vh.getAdapterPosition(), descriptionItem);

        }
    }

    /**
     * An ellipsized report leaves the toggle as bind set it. Removing the listener after hiding
     * the toggle means later reports are ignored until bind registers the listener again.
     */
    private static void onEllipsizeStateChanged(VH vh, boolean ellipsized) {
        // The text fits without ellipsizing, so the expand toggle is not needed
        if (!ellipsized) {
            vh.other.setVisibility(View.GONE);
            vh.descriptionCollapsed.setOnEllipsizeListener(null);
        }
    }

    /**
     * Holds the row's views. DescriptionAdapterDelegate$VH_ViewBinding fills these fields from the
     * annotated ids and sets them to null in its unbind.
     */
    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title_text)
        TextView title;
        @BindView(R.id.other_text)
        TextView other;
        @BindView(R.id.description_collapsed)
        EllipsizeTextView descriptionCollapsed;
        @BindView(R.id.description_expanded)
        TextView descriptionExpanded;
        @BindView(R.id.row_header)
        LinearLayout header;

        VH(View view) {
            super(view);
        }
    }

    /**
     * Row data with final fields. bind treats iconRes and titleRes of 0 or below as absent, while
     * both otherText ids go to setText as given. expanded picks the label and the fade direction.
     */
    public static class DescriptionItem {
        public final int titleRes;
        public final int iconRes;
        public final Integer iconColor;
        public final int otherTextExpanded;
        public final int otherTextCollapsed;
        public final String description;
        /**
         * Nullable; when null, header taps are ignored.
         */
        public final DescriptionClickListener clickListener;
        public final boolean expanded;

        public DescriptionItem(int titleRes,
                               int iconRes,
                               Integer iconColor,
                               int otherTextExpanded,
                               int otherTextCollapsed,
                               DescriptionClickListener clickListener,
                               String description,
                               boolean expanded) {

            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.iconColor = iconColor;
            this.otherTextExpanded = otherTextExpanded;
            this.otherTextCollapsed = otherTextCollapsed;
            this.description = description;
            this.clickListener = clickListener;
            this.expanded = expanded;
        }

        public final int getTitleRes() { return titleRes; }

        public final int getIconRes() { return iconRes; }

        public final Integer getIconColor() { return iconColor; }

        public final int getOtherTextExpanded() { return otherTextExpanded; }

        public final int getOtherTextCollapsed() { return otherTextCollapsed; }

        public final String getDescription() { return description; }

        public final DescriptionClickListener getClickListener() { return clickListener; }

        public final boolean getExpanded() { return expanded; }
    }

    /**
     * Receives the holder's adapter position at tap time, together with the bound item.
     */
    public interface DescriptionClickListener {
        void onClick(int position, DescriptionItem descriptionItem);
    }
}
