package com.sysator.common.services.search2;

import com.sysator.common.services.search2.OpeningHours.DayOfWeek;
import com.sysator.common.services.search2.OpeningHours.MachineReadableHours;
import com.sysator.common.services.search2.OpeningHours.MachineReadableHours.MachineHourEntry;

import e.a.ab;
import e.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OpeningHoursParser {

    /**
     * Builds machine-readable hours for the given zone from "hh:mm-hh:mm" strings per day. A null
     * day list yields a null pair instead of a day entry.
     */
    public final static OpeningHours buildOpeningHours(
            String timezone,
            List<String> sunday,
            List<String> monday,
            List<String> tuesday,
            List<String> wednesday,
            List<String> thursday,
            List<String> friday,
            List<String> saturday) {

        String str = timezone;
        e.f.b.i.d(str, "timezone");
        l_2 pair;

        if (sunday != null) {
            pair = e.q.a(DayOfWeek.SUNDAY, sunday);
        } else {
            pair = null;
        }

        l_2 pair2;
        if (monday != null) {
            pair2 = e.q.a(DayOfWeek.MONDAY, monday);
        } else {
            pair2 = null;
        }

        l_2 pair3;
        if (tuesday != null) {
            pair3 = e.q.a(DayOfWeek.TUESDAY, tuesday);
        } else {
            pair3 = null;
        }

        l_2 pair4;
        if (wednesday != null) {
            pair4 = e.q.a(DayOfWeek.WEDNESDAY, wednesday);
        } else {
            pair4 = null;
        }

        l_2 pair5;
        if (thursday != null) {
            pair5 = e.q.a(DayOfWeek.THURSDAY, thursday);
        } else {
            pair5 = null;
        }

        l_2 pair6;
        if (friday != null) {
            pair6 = e.q.a(DayOfWeek.FRIDAY, friday);
        } else {
            pair6 = null;
        }

        l_2 pair7;
        if (saturday != null) {
            pair7 = e.q.a(DayOfWeek.SATURDAY, saturday);
        } else {
            pair7 = null;
        }

        Map hoursMap = ab.a((Iterable) e.a.k.c(new l_2[]{pair, pair2, pair3, pair4, pair5, pair6, pair7}));
        Map mapOfHours = new LinkedHashMap(ab.a(hoursMap.size()));

        for (Map.Entry entry : (Set<Map.Entry>) hoursMap.entrySet()) {
            Object keyName = entry.getKey();
            List listOfDaySchedule = (List) entry.getValue();

            // an empty day gets a single entry without hours
            if (listOfDaySchedule.isEmpty()) {
                // This placeholder makes isOpenNow treat the day as closed, and legacy rows show
                // (null, null).
                mapOfHours.put(keyName, e.a.k.a(new MachineHourEntry(null, null)));
                continue;
            }

            // "hh:mm-hh:mm" ranges -> minutes since midnight
            Iterable<String> daySchedule = (Iterable<String>) listOfDaySchedule;
            Collection destination = new ArrayList(e.a.k.a(daySchedule, 10));

            // Example: "09:30-18:00" becomes 570 and 1080. A bound that isn't numeric makes
            // Integer.parseInt throw NumberFormatException.
            for (String range : daySchedule) {
                Iterable<String> bounds = (Iterable<String>)
                        e.a.k.b((Iterable) e.m.g_2.c((CharSequence) range,
                                new String[]{"-"}), 2);
                Collection timeInMinutesList = new ArrayList(e.a.k.a(bounds, 10));

                for (String item : bounds) {
                    e.f.b.i.d(item, "$this$substringBefore");
                    e.f.b.i.d(item, "missingDelimiterValue");
                    CharSequence charSequence = (CharSequence) item;
                    // The hour is the text before the first ':' and the minutes are the text after
                    // it.
                    int delimiterIndex = e.m.g_2.a(charSequence, ':', 0, 6);
                    String hourText;
                    if (delimiterIndex == -1) {
                        hourText = item;
                    } else {
                        hourText = item.substring(0, delimiterIndex);
                        e.f.b.i.b(hourText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }

                    int hour = Integer.parseInt(hourText);

                    e.f.b.i.d(item, "$this$substringAfter");
                    e.f.b.i.d(item, "missingDelimiterValue");
                    int startIndex = e.m.g_2.a(charSequence, ':', 0, 6);
                    String minutesText = item;
                    if (startIndex != -1) {
                        startIndex++;
                        minutesText = item.substring(startIndex, item.length());
                        e.f.b.i.b(minutesText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }

                    int minutes = Integer.parseInt(minutesText);
                    timeInMinutesList.add(minutes + hour * 60);
                }

                List startAndEndTime = (List) timeInMinutesList;
                // A range yielding fewer than two bounds makes get(1) throw
                // IndexOutOfBoundsException.
                int start = ((Number) startAndEndTime.get(0)).intValue();
                int end = ((Number) startAndEndTime.get(1)).intValue();

                // An end earlier than the start, e.g. 22:00-02:00, is kept as given, and isOpenNow
                // treats it as crossing midnight.
                destination.add(new MachineHourEntry(start, end));
            }

            mapOfHours.put(keyName, (List) destination);
        }

        // Mask 1 clears serverSideOpenNow, so openness is always computed from this time zone.
        return new MachineReadableHours(null, str, mapOfHours, 1);
    }
}
