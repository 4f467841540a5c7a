/*
 * Draws roadbook entries, wrapped in ManeuverItem, as rows of the automotive maneuver layout. The
 * constructor passes the item class and the row layout to AdapterDelegate2. createViewHolder wraps
 * each inflated row in VH, and onBindViewHolder fills it from the item's RoadbookEntryOld.
 * Distances and the traffic delay go through the injected NumberFormatter. Each formatted number
 * is then found again inside its localised sentence and tinted with a theme colour. Every view
 * that depends on the entry is set on every bind, so a recycled row keeps nothing from its
 * previous item.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.text.SpannableString;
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

public final class AutomotiveManeuverAdapterDelegate extends AdapterDelegate2 {
    /**
     * Formats the maneuver distance, the traffic distance and the short delay text.
     */
    private final NumberFormatter manager;

    /**
     * Its fields are filled by the matching ViewBinding class, looked up by the ids in the
     * annotations.
     */
    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.maneuver_first_line)
        TextView firstTextLine;
        @BindView(R.id.maneuver_go_to_icon)
        ImageView maneuverGoToIcon;
        @BindView(R.id.maneuver_icon)
        ImageView maneuverIcon;
        @BindView(R.id.maneuver_info)
        ViewGroup maneuverInfo;
        @BindView(R.id.maneuver_toll_text)
        TextView maneuverTollText;
        @BindView(R.id.maneuver_traffic_text)
        TextView maneuverTrafficText;
        @BindView(R.id.maneuver_turn_number)
        TextView maneuverTurnNumber;
        @BindView(R.id.maneuver_row_btn)
        ViewGroup layout;
        @BindView(R.id.maneuver_second_line)
        TextView secondTextLine;

        VH(View view) {
            super(view);
        }
    }

    public AutomotiveManeuverAdapterDelegate(NumberFormatter numberFormatter) {
        super(ManeuverItem.class, R.layout.automotive_maneuver_row);
        this.manager = numberFormatter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        boolean hasInfo;
        VH vh = (VH) holder;
        ManeuverItem maneuverItem = (ManeuverItem) item;
        RoadbookEntryOld info = maneuverItem.info;
        // Removes any listener a recycled row may still hold, so tapping the row does nothing.
        vh.layout.setOnClickListener(null);
        vh.maneuverIcon.setImageResource(ManeuverIconKt.getManeuverIcon(info.maneuver.instruction));
        // If there is a checkpoint, its title goes on the first line and the maneuver text on the
        // second. Otherwise the maneuver text moves up and the second line holds the distance
        // sentence.
        if (info.hasCheckpoint()) {
            vh.firstTextLine.setText(PlaceListItemsKt.formattedTitle(info.checkpoint));
            vh.secondTextLine.setText(info.translatedManeuver);
        } else {
            vh.firstTextLine.setText(info.translatedManeuver);
            String distanceText = manager.format(Float.valueOf(info.distance));
            // The car or the pedestrian template is chosen from isCar, and the formatted distance
            // is inserted into it.
            String string = vh.getContext().getResources().getString(info.isCar ? R.string.navigation_roadbook_next_maneuver_lbl : R.string.navigation_pedestrian_roadbook_next_maneuver_lbl, new Object[]{distanceText});
            SpannableString spannableString = new SpannableString(string);
            // The coloured range is located by searching for the inserted text. For a sentence "In
            // 300 m" with distance "300 m", the span covers 3 to 8. The second indexOf starts at
            // the first match, so it returns the same start.
            int indexOf = string.indexOf(distanceText);
            int length = string.indexOf(distanceText, indexOf) + distanceText.length();
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge would not
            // take the colour.
            spannableString.setSpan(new ForegroundColorSpan(ViewUtils.resolveColorAttr(vh.getContext(), R.attr.automotive_primary_line_text_color)), indexOf, length, 33);
            vh.secondTextLine.setText(spannableString);
        }
        // The traffic line needs both a positive distance and a positive delay. hasInfo records
        // whether any line in the info group is shown.
        if (info.trafficDistance > 0.0f && info.trafficDelay > 0.0f) {
            String trafficDistanceText = manager.format(Float.valueOf(info.trafficDistance));
            String formatShort = manager.formatShort(info.trafficDelay);
            String format = String.format(vh.getContext().getResources().getString(R.string.roadbook_traffic_info_lbl), new Object[]{trafficDistanceText, formatShort});
            SpannableString spannableString2 = new SpannableString(format);
            int distanceStart = format.indexOf(trafficDistanceText);
            int distanceEnd = format.indexOf(trafficDistanceText, distanceStart) + trafficDistanceText.length();
            spannableString2.setSpan(new ForegroundColorSpan(ViewUtils.resolveColorAttr(vh.getContext(), R.attr.automotive_primary_line_text_color)), distanceStart, distanceEnd, 33);
            // The delay span is located in the same way as the distance span, searching from the
            // start of the sentence.
            int delayStart = format.indexOf(formatShort);
            int delayEnd = format.indexOf(formatShort, delayStart) + formatShort.length();
            spannableString2.setSpan(new ForegroundColorSpan(ViewUtils.resolveColorAttr(vh.getContext(), R.attr.automotive_primary_line_text_color)), delayStart, delayEnd, 33);
            vh.maneuverTrafficText.setText(spannableString2);
            vh.maneuverTrafficText.setVisibility(0);
            hasInfo = true;
        } else {
            hasInfo = false;
            // Code 8 is View.GONE and 0 is View.VISIBLE. Clearing the text as well leaves nothing
            // behind for a recycled row.
            vh.maneuverTrafficText.setText("");
            vh.maneuverTrafficText.setVisibility(8);
        }
        // The toll check is separate from traffic. It can only set hasInfo to true, so a shown
        // traffic line keeps the group visible.
        if (info.toll) {
            vh.maneuverTollText.setText(R.string.navigation_roadbook_partial_toll_road_lbl);
            vh.maneuverTollText.setVisibility(0);
            hasInfo = true;
        } else {
            vh.maneuverTollText.setText("");
            vh.maneuverTollText.setVisibility(8);
        }
        // The whole info container is hidden when neither the traffic line nor the toll line is
        // shown.
        vh.maneuverInfo.setVisibility(hasInfo ? 0 : 8);
        // The number is formatted with the default locale, so its digits follow that locale. The
        // text is always set, and only the visibility depends on hasTurnNumber.
        vh.maneuverTurnNumber.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(info.maneuver.turnNumber)}));
        vh.maneuverTurnNumber.setVisibility(info.maneuver.hasTurnNumber() ? 0 : 8);
        // The go-to icon is hidden for every maneuver row.
        vh.maneuverGoToIcon.setVisibility(8);
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    /**
     * The item type this delegate was registered for; it holds the roadbook entry that is drawn.
     */
    public static class ManeuverItem {
        final View.OnClickListener clickListener = null;
        final RoadbookEntryOld info;

        public ManeuverItem(RoadbookEntryOld roadbookEntryOld) {
            this.info = roadbookEntryOld;
        }
    }
}
