/*
 * Builds machine-readable opening hours from a time zone ID and one optional list of "hh:mm-hh:mm"
 * strings per weekday. Days passed as null are left out of the map, and an empty list becomes a
 * single (null, null) placeholder entry. Every other string becomes a MachineHourEntry in minutes
 * since midnight, in list order. The result carries the zone and no server-side open flag, so
 * MachineReadableHours.isOpenNow always computes its answer from the ranges.
 */
package com.sysator.common.services.search2;

import com.sysator.common.services.search2.OpeningHours.DayOfWeek;
import com.sysator.common.services.search2.OpeningHours.MachineReadableHours;
import com.sysator.common.services.search2.OpeningHours.MachineReadableHours.MachineHourEntry;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OpeningHoursParser {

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
        // A null time zone fails here with an exception before any day is parsed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "timezone");
        Pair pair;

        if (sunday != null) {
            pair = kotlin.TuplesKt.to(DayOfWeek.SUNDAY, sunday);
        } else {
            pair = null;
        }

        Pair pair2;
        if (monday != null) {
            pair2 = kotlin.TuplesKt.to(DayOfWeek.MONDAY, monday);
        } else {
            pair2 = null;
        }

        Pair pair3;
        if (tuesday != null) {
            pair3 = kotlin.TuplesKt.to(DayOfWeek.TUESDAY, tuesday);
        } else {
            pair3 = null;
        }

        Pair pair4;
        if (wednesday != null) {
            pair4 = kotlin.TuplesKt.to(DayOfWeek.WEDNESDAY, wednesday);
        } else {
            pair4 = null;
        }

        Pair pair5;
        if (thursday != null) {
            pair5 = kotlin.TuplesKt.to(DayOfWeek.THURSDAY, thursday);
        } else {
            pair5 = null;
        }

        Pair pair6;
        if (friday != null) {
            pair6 = kotlin.TuplesKt.to(DayOfWeek.FRIDAY, friday);
        } else {
            pair6 = null;
        }

        Pair pair7;
        if (saturday != null) {
            pair7 = kotlin.TuplesKt.to(DayOfWeek.SATURDAY, saturday);
        } else {
            pair7 = null;
        }

        // listOfNotNull drops the null days, and toMap keeps the remaining pairs in
        // Sunday-to-Saturday order.
        Map hoursMap = MapsKt.toMap((Iterable) kotlin.collections.CollectionsKt.listOfNotNull(new Pair[]{pair, pair2, pair3, pair4, pair5, pair6, pair7}));
        // mapCapacity sizes the LinkedHashMap so it holds all days without rehashing, and the
        // order of days is kept.
        Map mapOfHours = new LinkedHashMap(MapsKt.mapCapacity(hoursMap.size()));

        for (Map.Entry entry : (Set<Map.Entry>) hoursMap.entrySet()) {
            Object keyName = entry.getKey();
            List listOfDaySchedule = (List) entry.getValue();

            // an empty day gets a single entry without hours
            if (listOfDaySchedule.isEmpty()) {
                // Unlike an absent day, the placeholder still makes HoursConverter emit a row for
                // this day, with null bounds.
                mapOfHours.put(keyName, kotlin.collections.CollectionsKt.listOf(new MachineHourEntry(null, null)));
                continue;
            }

            // "hh:mm-hh:mm" ranges -> minutes since midnight
            Iterable<String> daySchedule = (Iterable<String>) listOfDaySchedule;
            Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(daySchedule, 10));

            for (String range : daySchedule) {
                // Splitting on "-" keeps only the first two parts; text without a dash yields one
                // part, and get(1) below then throws IndexOutOfBoundsException.
                Iterable<String> bounds = (Iterable<String>)
                        kotlin.collections.CollectionsKt.take((Iterable) kotlin.text.StringsKt.split((CharSequence) range,
                                new String[]{"-"}, false, 0), 2);
                Collection timeInMinutesList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bounds, 10));

                for (String item : bounds) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$substringBefore");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "missingDelimiterValue");
                    CharSequence charSequence = (CharSequence) item;
                    int delimiterIndex = kotlin.text.StringsKt.indexOf(charSequence, ':', 0, false);
                    String hourText;
                    if (delimiterIndex == -1) {
                        hourText = item;
                    } else {
                        // substring(0, index) drops the colon and the minutes, so "09:30" gives
                        // "09", which is parsed as 9.
                        hourText = item.substring(0, delimiterIndex);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hourText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }

                    // Integer.parseInt throws NumberFormatException on any non-digit text, so
                    // spaces around the dash, as in "09:30 - 17:00", make parsing fail.
                    int hour = Integer.parseInt(hourText);

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$substringAfter");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "missingDelimiterValue");
                    int startIndex = kotlin.text.StringsKt.indexOf(charSequence, ':', 0, false);
                    String minutesText = item;
                    if (startIndex != -1) {
                        startIndex++;
                        minutesText = item.substring(startIndex, item.length());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(minutesText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }

                    // Minutes are everything after the first colon, so "17:45" gives 45 + 17 * 60
                    // = 1065.
                    int minutes = Integer.parseInt(minutesText);
                    timeInMinutesList.add(minutes + hour * 60);
                }

                List startAndEndTime = (List) timeInMinutesList;
                // Example: "09:30-17:00" yields (570, 1020); "22:00-02:00" yields (1320, 120), a
                // range passing midnight that isOpenNow handles.
                int start = ((Number) startAndEndTime.get(0)).intValue();
                int end = ((Number) startAndEndTime.get(1)).intValue();

                destination.add(new MachineHourEntry(start, end));
            }

            // Each day's ranges keep their input order; sorting happens only in HoursConverter.
            mapOfHours.put(keyName, (List) destination);
        }

        // Mask 1 nulls the server-side flag and keeps the time zone.
        return new MachineReadableHours(null, str, mapOfHours, 1);
    }
}
