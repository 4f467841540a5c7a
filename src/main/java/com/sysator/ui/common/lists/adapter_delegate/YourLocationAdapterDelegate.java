/*
 * Binds a fixed "my current location" row. The icon and first line are always set from resources,
 * a second line shows optional text, and an optional listener is put on the row container.
 * YourLocationData has no constructor taking values, so only code in this package can fill its
 * package-private fields.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

/**
 * Row with "your location" message
 */
public final class YourLocationAdapterDelegate extends AdapterDelegate2 {

    public static class YourLocationData {
        View.OnClickListener onClickListener;
        String secondText;
    }

    public YourLocationAdapterDelegate() {
        super(YourLocationData.class, R.layout.maneuver_row);
    }

    @Override
    public final ViewHolder createViewHolder(View row) {
        return new VH(row);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        final VH vh = (VH) holder;
        final YourLocationData yourLocationData = (YourLocationData) data;

        // A null listener leaves the container's listener as it was.
        if (yourLocationData.onClickListener != null) {
            vh.layout.setOnClickListener(yourLocationData.onClickListener);
        }

        vh.maneuverIcon.setImageResource(R.drawable.ic_my_location);
        vh.firstTextLine.setText(vh.getContext().getString(R.string.my_current_location_lbl));

        // Empty or null text hides the second line. Otherwise the text is set and the line is
        // shown again, which matters when an earlier bind hid it on a reused row.
        if (TextUtils.isEmpty(yourLocationData.secondText)) {
            vh.secondTextLine.setVisibility(View.GONE);
        } else {
            vh.secondTextLine.setText(yourLocationData.secondText);
            vh.secondTextLine.setVisibility(View.VISIBLE);
        }
    }

    static class VH extends ViewHolder {
        @BindView(R.id.maneuver_row_btn) ViewGroup layout;
        @BindView(R.id.maneuver_icon) ImageView maneuverIcon;
        @BindView(R.id.maneuver_first_line) TextView firstTextLine;
        @BindView(R.id.maneuver_second_line) TextView secondTextLine;

        VH(View itemView) {
            super(itemView);
        }
    }
}
