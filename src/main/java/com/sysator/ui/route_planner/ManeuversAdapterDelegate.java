/*
 * An adapter delegate for RoadbookEntryOld rows using the route_simulation_maneuver layout. Every
 * row gets a maneuver icon. A checkpoint entry shows the checkpoint title above the maneuver text.
 * Any other entry shows its turn number when it has one, the maneuver text, and a "next maneuver"
 * line whose distance part is coloured with a theme colour resolved once in the constructor.
 */
package com.sysator.ui.route_planner;

import android.content.Context;
import android.text.Spannable;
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

public class ManeuversAdapterDelegate extends AdapterDelegate2 {

    private final NumberFormatter distanceFormatter;
    /**
     * Resolved once from the constructor's context, so a later theme change does not reach rows
     * bound by this delegate.
     */
    final private int detailColor;

    public ManeuversAdapterDelegate(Context context, NumberFormatter distanceFormatter) {
        // Registers the data class this delegate handles and the layout its rows inflate.
        super(RoadbookEntryOld.class, R.layout.route_simulation_maneuver);
        this.distanceFormatter = distanceFormatter;

        this.detailColor = ViewUtils.getThemeColor(context, R.attr.roadbook_maneuver_detail_distance_text_color);
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        // The casts require the holder to come from createViewHolder and the data to be a
        // RoadbookEntryOld, which the class passed to super is there to ensure.
        bindManeuver((VH) holder, (RoadbookEntryOld) data);
    }

    public void bindManeuver(VH holder, RoadbookEntryOld data) {
        holder.maneuverIcon.setImageResource(ManeuverIconKt.getManeuverIcon(data.maneuver.instruction));

        // A checkpoint entry takes the checkpoint's formatted title as its first line, with the
        // maneuver text below.
        if (data.hasCheckpoint()) {
            holder.firstLine.setText(PlaceListItemsKt.formattedTitle(data.checkpoint));
            holder.secondLine.setText(data.translatedManeuver);
        } else {
            // The number text is always set, but it is shown only when hasTurnNumber is true.
            holder.turnNumber.setText(String.format(Locale.getDefault(), "%d", data.maneuver.turnNumber));
            holder.turnNumber.setVisibility(data.maneuver.hasTurnNumber() ? View.VISIBLE : View.GONE);

            holder.firstLine.setText(data.translatedManeuver);

            final String distanceString = distanceFormatter.format(data.distance);
            // Car and pedestrian entries use different templates; both receive the formatted
            // distance as their argument.
            final int nextManeuverStringTemplateResId = data.isCar
                    ? R.string.navigation_roadbook_next_maneuver_lbl
                    : R.string.navigation_pedestrian_roadbook_next_maneuver_lbl;
            String nextManeuverString = holder.getContext().getResources()
                    .getString(nextManeuverStringTemplateResId, distanceString);
            SpannableString colorSpannable = new SpannableString(nextManeuverString);
            // The distance is located inside the finished sentence so only that part is coloured.
            // If the sentence is "In 250 m" and the distance is "250 m", the start is 3 and the
            // end is 3 + 5 = 8. indexOf from start finds the same spot, so the end is always start
            // plus the distance's length.
            int distanceStart = nextManeuverString.indexOf(distanceString);
            int distanceEnd = nextManeuverString.indexOf(distanceString, distanceStart) + distanceString.length();
            colorSpannable.setSpan(new ForegroundColorSpan(detailColor), distanceStart, distanceEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.secondLine.setText(colorSpannable);
        }
    }


    /**
     * Row holder whose fields are filled by its _ViewBinding class from the row view.
     */
    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.maneuver_icon) ImageView maneuverIcon;
        @BindView(R.id.maneuver_first_line) TextView firstLine;
        @BindView(R.id.maneuver_second_line) TextView secondLine;
        @BindView(R.id.maneuver_turn_number) TextView turnNumber;
        @BindView(R.id.touchable_surface) ViewGroup touchableSurface;

        VH(View itemView) {
            super(itemView);
        }
    }

}
