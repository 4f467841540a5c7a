/*
 * Renders each opening-hours entry as a row with a day label and an hours label. Items are
 * SerializablePair values. When the first element is a HoursConverter.WeekDay and the second an
 * inner pair, the day is named through DateFormatSymbols and the pair becomes "closed", "always
 * open" or a time range in 12- or 24-hour form, as the LocaleProvider decides. Any other pair
 * shows both elements through toString. Rows with a non-empty day label get a top margin.
 */
package com.sysator.automotive.ui.details;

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

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class AutomotiveOpenHoursAdapterDelegate extends AdapterDelegate2 {

    private final LocaleProvider settings;
    private final Context context;

    public AutomotiveOpenHoursAdapterDelegate(LocaleProvider settings, Context context) {
        // Declares SerializablePair as the item class this delegate handles and the row layout it
        // inflates.
        super(SerializablePair.class, R.layout.automotive_opening_hours_row);
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final ViewHolder createViewHolder(View item) {
        return new VH(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH vh = (VH) holder;
        SerializablePair pair = (SerializablePair)item;
        if (pair.first instanceof HoursConverter.WeekDay && pair.second instanceof SerializablePair) {
            SerializablePair<Serializable, Serializable> innerTimes = (SerializablePair) pair.second;
            String stringTime = null;
            vh.day.setText(getTranslationForWeekday((HoursConverter.WeekDay)pair.first));
            if (innerTimes != null) {
                // Identical references mark the whole-day cases: both null means closed, and any
                // other shared value means always open.
                if (innerTimes.first == innerTimes.second) {
                    // closed all day or open all day
                    stringTime = this.context.getString(innerTimes.first == null ?
                            R.string.details_opening_hours_closed : R.string.details_opening_hours_always_open);
                } else if (innerTimes.first instanceof Integer && innerTimes.second instanceof Integer) {
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", settings.parseLocale());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm", settings.parseLocale());
                    DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(0);
                    calendar.add(Calendar.MINUTE, (Integer) innerTimes.first);
                    Date start = new Date(calendar.getTimeInMillis());

                    calendar.setTimeInMillis(0);
                    calendar.add(Calendar.MINUTE, (Integer) innerTimes.second);
                    Date end = new Date(calendar.getTimeInMillis());

                    // Both formatters are built, but only the one matching the locale's clock
                    // preference is used.
                    if (settings.uses24HourClock(settings.parseLocale())) {
                        stringTime = DATE_FORMAT.format(start) + " - " + DATE_FORMAT.format(end);
                    } else {
                        stringTime = sdf.format(start) + " - " + sdf.format(end);
                    }
                }
            }
            // Reached for a null inner pair, or for values that are neither identical nor both
            // Integers, all of which read as closed.
            if (stringTime == null) {
                stringTime = this.context.getString(R.string.details_opening_hours_closed);
            }
            vh.hour.setText(stringTime);
        } else {
            // Entries that are not weekday schedules show both elements as plain text; a null
            // element here throws NullPointerException.
            vh.day.setText(pair.first.toString());
            vh.hour.setText(pair.second.toString());
        }
        // Only rows with a day label get a top margin.
        if (!TextUtils.isEmpty(vh.day.getText())) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vh.root.getLayoutParams();
            // 20dp is converted to pixels for the current display and rounded, e.g. 40 px at
            // density 2.0. The left, right and bottom margins are set to 0.
            layoutParams.setMargins(0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, this.context.getResources().getDisplayMetrics())), 0, 0);
            vh.root.setLayoutParams(layoutParams);
            vh.root.requestLayout();
        }
    }

    private String getTranslationForWeekday(HoursConverter.WeekDay day) {
        // getWeekdays is indexed by Calendar constants, Sunday 1 through Saturday 7, with index 0
        // empty, so each enum value is mapped explicitly to its Calendar constant and not by its
        // position.
        String[] overdueFormattedWeekDays = DateFormatSymbols.getInstance(this.settings.parseLocale()).getWeekdays();
        switch (day) {
            case MONDAY:
                return overdueFormattedWeekDays[Calendar.MONDAY];
            case TUESDAY:
                return overdueFormattedWeekDays[Calendar.TUESDAY];
            case WEDNESDAY:
                return overdueFormattedWeekDays[Calendar.WEDNESDAY];
            case THURSDAY:
                return overdueFormattedWeekDays[Calendar.THURSDAY];
            case FRIDAY:
                return overdueFormattedWeekDays[Calendar.FRIDAY];
            case SATURDAY:
                return overdueFormattedWeekDays[Calendar.SATURDAY];
            case SUNDAY:
                return overdueFormattedWeekDays[Calendar.SUNDAY];
            default:
                // Any other WeekDay value gets an empty label, which also skips the top margin in
                // onBindViewHolder.
                return "";
        }
    }

    /**
     * Row holder whose root, day and hour fields are filled by its view binding when the holder is
     * created.
     */
    static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.root) LinearLayout root;
        @BindView(R.id.day) TextView day;
        @BindView(R.id.hour) TextView hour;

        VH(View item) {
            super(item);
        }
    }
}
