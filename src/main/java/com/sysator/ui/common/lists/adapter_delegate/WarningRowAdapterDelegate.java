/*
 * Shows a warning as one or two text lines, optionally clickable. WarningRowData carries the lines
 * and the listener, and its one-argument constructor gives a single line with no click handling.
 * bindViewHolder shows each line only when its text is non-empty.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class WarningRowAdapterDelegate extends AdapterDelegate2 {

    public static class WarningRowData {

        final String firstLine;
        final String secondLine;
        final View.OnClickListener onClickListener;

        public WarningRowData(String firstLine) {
            this(firstLine, null, null);
        }

        public WarningRowData(String firstLine, String secondLine, View.OnClickListener onClickListener) {
            this.firstLine = firstLine;
            this.secondLine = secondLine;
            this.onClickListener = onClickListener;
        }
    }

    public WarningRowAdapterDelegate() {
        super(WarningRowData.class, R.layout.warning_row);
    }

    @Override
    public final ViewHolder createViewHolder(View row) {
        return new VH(row);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        final VH vh = (VH) holder;
        final WarningRowData rowData = (WarningRowData) data;

        // Visibility is set on every bind, so a reused row hides a line whose new text is null or
        // empty rather than keeping the old one visible.
        vh.firstLine.setVisibility(TextUtils.isEmpty(rowData.firstLine) ? View.GONE : View.VISIBLE);
        vh.firstLine.setText(rowData.firstLine);

        vh.secondLine.setVisibility(TextUtils.isEmpty(rowData.secondLine) ? View.GONE : View.VISIBLE);
        vh.secondLine.setText(rowData.secondLine);

        vh.itemView.setOnClickListener(rowData.onClickListener);
        // Clickability follows the listener. A null listener also makes the row non-clickable,
        // since setOnClickListener alone marks the view clickable even when passed null.
        vh.itemView.setClickable(rowData.onClickListener != null);
    }

    static class VH extends ViewHolder {

        @BindView(R.id.first_line) TextView firstLine;
        @BindView(R.id.second_line) TextView secondLine;

        VH(View itemView) {
            super(itemView);
        }
    }
}
