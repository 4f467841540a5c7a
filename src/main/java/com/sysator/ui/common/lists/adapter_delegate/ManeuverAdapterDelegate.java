/*
 * Renders roadbook maneuver rows in a RecyclerView. The constructor passes ManeuverItem.class and
 * the maneuver_row layout to AdapterDelegate2, createViewHolder wraps each row view in VH, and
 * bindViewHolder fills it from the item's RoadbookEntryOld. Binding chooses between a checkpoint
 * title and a maneuver line with a distance line under it. It colours the distance and traffic
 * figures with theme colours through spans, and shows or hides the traffic, toll, turn-number and
 * go-to parts for each entry. distanceFormatter and hideGoToIcon are fixed at construction and
 * apply to every row.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.roadbook.RoadbookEntryOld;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.navigation.ManeuverIconKt;
import com.sysator.util.ViewUtils;

import java.util.Locale;

public final class ManeuverAdapterDelegate extends AdapterDelegate2 {

    private final NumberFormatter distanceFormatter;
    /**
     * When true, no row is clickable and the go-to icon is made INVISIBLE, which keeps its space,
     * even if an item carries a listener.
     */
    private final boolean hideGoToIcon;

    public ManeuverAdapterDelegate(NumberFormatter distanceFormatter, boolean hideGoToIcon) {
        super(ManeuverItem.class, R.layout.maneuver_row);
        this.distanceFormatter = distanceFormatter;
        this.hideGoToIcon = hideGoToIcon;

    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        VH holder = (VH) viewHolder;
        ManeuverItem item = (ManeuverItem) object;
        RoadbookEntryOld entry = item.entry;

        // A row takes clicks only when it has a listener and the go-to icon is shown. The listener
        // and the clickable flag are both set on every bind, so a recycled view does not keep the
        // listener of a previous item.
        boolean clickable = item.listener != null && !hideGoToIcon;
        holder.layout.setOnClickListener(clickable ? item.listener : null);
        holder.layout.setClickable(clickable);

        // The icon depends only on the maneuver instruction, through
        // ManeuverIconKt.getManeuverIcon.
        holder.maneuverIcon.setImageResource(ManeuverIconKt.getManeuverIcon(entry.maneuver.instruction));

        // && binds tighter than ||. The checkpoint title is used when hasCheckpoint() is true, or
        // when the instruction is flagged as a checkpoint and the entry's checkpoint object is not
        // null.
        if (entry.hasCheckpoint() || entry.maneuver.instruction.checkpoint && entry.checkpoint != null) {
            holder.firstTextLine.setText(PlaceListItemsKt.formattedTitle(entry.checkpoint));
            holder.secondTextLine.setText(entry.translatedManeuver);
        } else {
            holder.firstTextLine.setText(entry.translatedManeuver);
            String distance = distanceFormatter.format(entry.distance);
            // Car and pedestrian entries use different label strings, and each is formatted with
            // the distance text as its argument.
            String maneuverAndDistance = holder.getContext().getResources().getString(
                    (entry.isCar ? R.string.navigation_roadbook_next_maneuver_lbl :
                            R.string.navigation_pedestrian_roadbook_next_maneuver_lbl), distance);

            SpannableString maneuverDetail = new SpannableString(maneuverAndDistance);
            // Finds the distance text inside the formatted label so that only that substring gets
            // the colour. indexOf(distance, distanceStart) finds the same occurrence again, so
            // distanceEnd is distanceStart plus distance.length(). For example, "Turn in 200 m"
            // with distance "200 m" gives 8 to 13.
            int distanceStart = maneuverAndDistance.indexOf(distance);
            int distanceEnd = maneuverAndDistance.indexOf(distance, distanceStart) + distance.length();

            // The colour is read from a theme attribute, so it follows the theme that is active.
            maneuverDetail.setSpan(new ForegroundColorSpan(ViewUtils.getThemeColor(holder.getContext(), R.attr.roadbook_maneuver_detail_distance_text_color)),
                    distanceStart, distanceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.secondTextLine.setText(maneuverDetail);
        }

        // Becomes true when either the traffic line or the toll line is shown, and decides whether
        // the maneuverInfo container is visible.
        boolean justText = false;
        // Traffic info needs both a positive distance and a positive delay. Zero or a negative
        // value in either one hides the line.
        if (entry.trafficDistance > 0 && entry.trafficDelay > 0) {
            
            String length = distanceFormatter.format(entry.trafficDistance);
            String time = distanceFormatter.formatShort(entry.trafficDelay);
            // The template takes the length first and then the time. Each is found afterwards with
            // indexOf so it can be coloured on its own.
            String trafficDetail = String.format(holder.getContext().getResources().getString(R.string.roadbook_traffic_info_lbl), length, time);
            SpannableString detail = new SpannableString(trafficDetail);

            int lengthStart = trafficDetail.indexOf(length);
            int lengthEnd = trafficDetail.indexOf(length, lengthStart) + length.length();

            detail.setSpan(new ForegroundColorSpan(ViewUtils.getThemeColor(holder.getContext(), R.attr.roadbook_maneuver_detail_distance_text_color)),
                    lengthStart, lengthEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int timeStart = trafficDetail.indexOf(time);
            int timeEnd = trafficDetail.indexOf(time, timeStart) + time.length();

            
            // The delay uses its own time colour attribute, while the length uses the same
            // distance colour as the maneuver distance.
            detail.setSpan(new ForegroundColorSpan(ViewUtils.getThemeColor(holder.getContext(), R.attr.roadbook_maneuver_detail_time_text_color)),
                    timeStart, timeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.maneuverTrafficText.setText(detail);
            holder.maneuverTrafficText.setVisibility(View.VISIBLE);

            justText = true;
        } else {
            // The text is cleared as well as hidden, so a recycled row keeps no stale traffic
            // text.
            holder.maneuverTrafficText.setText("");
            holder.maneuverTrafficText.setVisibility(View.GONE);
        }

        if (entry.toll) {
            holder.maneuverTollText.setText(R.string.navigation_roadbook_partial_toll_road_lbl);
            holder.maneuverTollText.setVisibility(View.VISIBLE);

            justText = true;
        } else {
            holder.maneuverTollText.setText("");
            holder.maneuverTollText.setVisibility(View.GONE);
        }

        holder.maneuverInfo.setVisibility(justText ? View.VISIBLE : View.GONE);
        // The turn number is always written as text in the default locale, but it is shown only
        // when hasTurnNumber() is true.
        holder.maneuverTurnNumber.setText(String.format(Locale.getDefault(), "%d", entry.maneuver.turnNumber));
        holder.maneuverTurnNumber.setVisibility(
            entry.maneuver.hasTurnNumber() ? View.VISIBLE : View.GONE
        );
        holder.maneuverGoToIcon.setVisibility(hideGoToIcon ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Row model holding the roadbook entry to show and an optional click listener. A null listener
     * leaves the row unclickable.
     */
    public static class ManeuverItem {
        final RoadbookEntryOld entry;
        final View.OnClickListener listener;

        public ManeuverItem(RoadbookEntryOld entry, View.OnClickListener listener) {
            this.listener = listener;
            this.entry = entry;
        }
    }

    /**
     * Holds the row's views. The matching ManeuverAdapterDelegate$VH_ViewBinding assigns these
     * fields from the same ids.
     */
    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.maneuver_row_btn) ViewGroup layout;
        @BindView(R.id.maneuver_icon) ImageView maneuverIcon;
        @BindView(R.id.maneuver_first_line) TextView firstTextLine;
        @BindView(R.id.maneuver_second_line) TextView secondTextLine;
        @BindView(R.id.maneuver_info) ViewGroup maneuverInfo;
        @BindView(R.id.maneuver_traffic_text) TextView maneuverTrafficText;
        @BindView(R.id.maneuver_toll_text) TextView maneuverTollText;
        @BindView(R.id.maneuver_turn_number) TextView maneuverTurnNumber;
        @BindView(R.id.maneuver_go_to_icon) ImageView maneuverGoToIcon;

        VH(View view) {
            super(view);
        }
    }

}
