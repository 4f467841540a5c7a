/*
 * Turns each SerializablePair item of a RecyclerView list into one opening-hours row with a day
 * label and an hours text. A pair of a WeekDay and a time-range pair is localized: the day name
 * comes from the locale's weekday symbols, and minute offsets become times in 12- or 24-hour style
 * as the locale provider decides. Any other pair is shown as the text of its two parts. Rows with
 * a non-empty day label get a 20dp top margin.
 */
package com.sysator.ui.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.search2.HoursConverter;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.util.SerializablePair;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class OpeningHoursAdapterDelegate extends AdapterDelegate2 {
    private final Context context;
    private final LocaleProvider settings;

    public OpeningHoursAdapterDelegate(LocaleProvider settings, Context context) {
        // Passes the item class and the row layout to the base delegate.
        super(SerializablePair.class, R.layout.opening_hours_row);
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object dataItem) {
        VH holder = (VH) viewHolder;
        SerializablePair row = (SerializablePair) dataItem;

        if (row.first instanceof HoursConverter.WeekDay && row.second instanceof SerializablePair) {
            holder.day.setText(dayToString((HoursConverter.WeekDay) row.first));

            SerializablePair timeRange = (SerializablePair) row.second;
            String formattedDate = null;

            if (timeRange != null) {
                // Identical bounds: null means closed, anything else means open all day
                if (timeRange.first == timeRange.second) {
                    formattedDate = timeRange.first == null
                            ? context.getString(R.string.details_opening_hours_closed)
                            : context.getString(R.string.details_opening_hours_always_open);
                } else {

                    // If the bounds differ but are not both Integer, formattedDate stays null and
                    // the row shows the closed text.
                    if (timeRange.first instanceof Integer && timeRange.second instanceof Integer) {

                        SimpleDateFormat formatter12 = new SimpleDateFormat("hh:mm a", settings.parseLocale());
                        // The times are built from epoch millis, so formatting in UTC shows the
                        // minute offset as a wall-clock time, e.g. 540 becomes 09:00 AM here and
                        // 09:00 below.
                        formatter12.setTimeZone(TimeZone.getTimeZone("UTC"));

                        SimpleDateFormat formatter24 = new SimpleDateFormat("HH:mm", settings.parseLocale());
                        formatter24.setTimeZone(TimeZone.getTimeZone("UTC"));

                        // Bounds are minutes after midnight, turned into times on the epoch day in UTC
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(0L);
                        calendar.add(Calendar.MINUTE, (Integer) timeRange.first);

                        Date first = new Date(calendar.getTimeInMillis());

                        // Resetting to the epoch makes the second bound an offset from midnight,
                        // not from the first bound. For the range 540 to 1080 this gives 09:00 -
                        // 18:00, and 1440 wraps to 00:00.
                        calendar.setTimeInMillis(0);
                        calendar.add(Calendar.MINUTE, (Integer) timeRange.second);

                        Date second = new Date(calendar.getTimeInMillis());

                        if (settings.uses24HourClock(settings.parseLocale())) {
                            formattedDate = formatter24.format(first) + " - " + formatter24.format(second);
                        } else {
                            formattedDate = formatter12.format(first) + " - " + formatter12.format(second);
                        }
                    }

                }
            }

            // A null result covers both an empty range and unsupported bound types.
            holder.hour.setText(formattedDate == null ? context.getString(R.string.details_opening_hours_closed) : formattedDate);

        } else {
            // Fallback for pairs that are not a weekday with a range: both parts are shown through
            // toString.
            holder.day.setText(row.first.toString());
            holder.hour.setText(row.second.toString());
        }


        // The margin separates rows that start a new day label; rows with empty day text keep
        // their current margins.
        if (!TextUtils.isEmpty(holder.day.getText())) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
            // Converts 20dp to pixels with the screen density, e.g. 40px at density 2.0.
            int marginTop = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
            layoutParams.setMargins(0, marginTop, 0, 0);
            holder.root.setLayoutParams(layoutParams);
            holder.root.requestLayout();
        }
    }

    /**
     * The weekday array is indexed like the Calendar day constants: index 1 is Sunday and 2 to 7
     * are Monday to Saturday, so Sunday maps to 1. If no case matches, an empty string is
     * returned.
     */
    private String dayToString(HoursConverter.WeekDay day) {
        String day_ = "";
        String[] weekdays = DateFormatSymbols.getInstance(settings.parseLocale()).getWeekdays();

        switch (day) {
            case MONDAY:
                day_ = weekdays[2];
                break;
            case TUESDAY:
                day_ = weekdays[3];
                break;
            case WEDNESDAY:
                day_ = weekdays[4];
                break;
            case THURSDAY:
                day_ = weekdays[5];
                break;
            case FRIDAY:
                day_ = weekdays[6];
                break;
            case SATURDAY:
                day_ = weekdays[7];
                break;
            case SUNDAY:
                day_ = weekdays[1];
                break;
        }
        return day_;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    /**
     * The fields are filled by the generated binding class from the row layout.
     */
    static class VH extends ViewHolder {
        @BindView(R.id.hour)
        TextView hour;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.root)
        LinearLayout root;

        VH(View itemView) {
            super(itemView);
        }
	}
}
