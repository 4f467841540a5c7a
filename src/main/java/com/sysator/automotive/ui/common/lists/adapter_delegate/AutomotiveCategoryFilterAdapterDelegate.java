/*
 * Binds CategoryItem values to single-line rows. Each bind sets the text and uses the item's
 * colour, or the theme's primary line text colour when the item has none. It then puts the item's
 * click listener on the row root.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.util.ViewUtils;

/**
 * Renders a single-line category filter row ({@link CategoryItem}).
 */
public final class AutomotiveCategoryFilterAdapterDelegate extends AdapterDelegate2 {

	public static class CategoryItem {
		private final String text;
		private final View.OnClickListener onClick;
		private final Integer color;

		/**
		 * The colour comes before the listener here, unlike the field order. A null colour means
		 * the theme default is used.
		 */
		public CategoryItem(String text, Integer color, View.OnClickListener onClick) {
			this.text = text;
			this.onClick = onClick;
			this.color = color;
		}
	}

	static class VH extends ViewHolder {
		@BindView(R.id.root) ViewGroup dialogRoot;
		@BindView(R.id.title_text) TextView text;

		VH(View view) {
			super(view);
		}
	}

	public AutomotiveCategoryFilterAdapterDelegate() {
		super(CategoryItem.class, R.layout.automotive_single_line_text_row_item);
	}

	@Override public final ViewHolder createViewHolder(View view) {
		return new VH(view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
		VH vh = (VH) holder;
		CategoryItem item = (CategoryItem) object;
		final Context ctx = vh.getContext();
		vh.text.setText(item.text);
		vh.text.setTextColor(item.color != null ? item.color : ViewUtils.getThemeColor(ctx, R.attr.automotive_primary_line_text_color));
		// The listener goes on the whole row, not just the text, and a null listener replaces any
		// earlier one.
		vh.dialogRoot.setOnClickListener(item.onClick);
	}
}
