/*
 * Supplies list rows for section headers: a HeaderModel carries a title string and a VH holds the
 * one TextView that shows it. The constructor hands the base class HeaderModel as the model type
 * and the header row layout. createViewHolder wraps the inflated row, and bindViewHolder copies
 * the model's title into it. DividerDecoration checks for this VH type to leave header rows
 * without a divider.
 */
package com.sysator.automotive.ui.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

import kotlin.jvm.internal.Intrinsics;

public final class AutomotiveHeaderAdapterDelegate extends AdapterDelegate2 {

    /**
     * Value object for one header; two models with the same title are equal, which matters to
     * anything that compares list items.
     */
    public static final class HeaderModel {
        final String title;

        public HeaderModel(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof HeaderModel)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.title, (Object) ((HeaderModel) other).title);
        }

        @Override
        public final int hashCode() {
            // The constructor rejects a null title, so the 0 branch is only reached if the field
            // is set some other way.
            String str = this.title;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public final String toString() {
            return "Model(title=" + this.title + ")";
        }
    }

    public static final class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.title_text)
        public TextView title;

        public VH(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public AutomotiveHeaderAdapterDelegate() {
        // The row layout given here is the one whose view is passed to createViewHolder, so it
        // must contain title_text for the binding to succeed.
        super(HeaderModel.class, R.layout.automotive_updates_header_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        return new VH(inflatedView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object model) {
        // The casts assume the base class only calls this with holders made by createViewHolder
        // and HeaderModel items; any other type throws ClassCastException.
        VH vh = (VH) viewHolder;
        HeaderModel headerModel = (HeaderModel) model;
        Intrinsics.checkNotNullParameter(vh, "viewHolder");
        Intrinsics.checkNotNullParameter(headerModel, "model");
        TextView textView = vh.title;
        // A null title means the view was never bound, and this raises Kotlin's
        // uninitialized-property exception rather than a bare NullPointerException.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }
        textView.setText(headerModel.title);
    }
}
