/*
 * Converts OpeningHours into lists of pairs. getLegacyHours turns each human-readable row into a
 * (title, hours) pair in list order. getLegacyFormattedHours walks the days Monday to Sunday and
 * skips days missing from the map. For each remaining day it emits one (day, (start, end)) row per
 * range, sorted by start minute, and only the first row of a day carries the day while later rows
 * get NONE, so rows can be grouped under a day header.
 */
package com.sysator.common.services.search2;

import com.sysator.util.SerializablePair;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class HoursConverter {
    public static final HoursConverter instance = new HoursConverter();

    private HoursConverter() {
    }

    /**
     * NONE marks a continuation row that belongs to the day of the nearest preceding tagged row.
     */
    public enum WeekDay {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY,
        NONE
    }

    /**
     * Each row's title and hours strings are paired as they are, without parsing.
     */
    public static final List<SerializablePair<String, String>> getLegacyHours(OpeningHours.HumanReadableHours $this$getLegacyHours) {
        OpeningHours.HumanReadableHours.HumanHourEntry entry;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$getLegacyHours, "$this$getLegacyHours");
        Iterable<OpeningHours.HumanReadableHours.HumanHourEntry> entries = (Iterable) $this$getLegacyHours.hours;
        // collectionSizeOrDefault presizes to the iterable's size when it is a Collection,
        // otherwise to 10.
        Collection result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            entry = (OpeningHours.HumanReadableHours.HumanHourEntry) iterator.next();
            result.add(new SerializablePair(entry.title, entry.hours));
        }
        return (List) result;
    }

    public static final List<SerializablePair<WeekDay, SerializablePair<Integer, Integer>>> getLegacyFormattedHours( OpeningHours.MachineReadableHours $this$getLegacyFormattedHours) {
        WeekDay converted;
        WeekDay rowDay;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$getLegacyFormattedHours, "$this$getLegacyFormattedHours");
        List formattedHours = new ArrayList();
        OpeningHours.DayOfWeek[] days = OpeningHours.DayOfWeek.values();
        int count = days.length;
        // Iterating DayOfWeek.values() fixes the output order to Monday first, whatever the map's
        // own order.
        for (int index = 0; index < count; ++index) {
            OpeningHours.DayOfWeek day = days[index];
            List hours = (List) $this$getLegacyFormattedHours.hours.get(day);
            // A day absent from the map produces no rows at all, unlike an empty day.
            if (hours == null) continue;
            switch (day) {
                case MONDAY:
                    converted = WeekDay.MONDAY;
                    break;
                case TUESDAY:
                    converted = WeekDay.TUESDAY;
                    break;
                case WEDNESDAY:
                    converted = WeekDay.WEDNESDAY;
                    break;
                case THURSDAY:
                    converted = WeekDay.THURSDAY;
                    break;
                case FRIDAY:
                    converted = WeekDay.FRIDAY;
                    break;
                case SATURDAY:
                    converted = WeekDay.SATURDAY;
                    break;
                case SUNDAY:
                    converted = WeekDay.SUNDAY;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            WeekDay weekDay = converted;
            // An empty day yields one row with null start and end; a stored (null, null)
            // placeholder entry ends up the same way through the loop below.
            if (hours.isEmpty()) {
                formattedHours.add((Object) new SerializablePair(weekDay, new SerializablePair(null, null)));
                continue;
            }
            // only the first range of a day carries the day, the following ones get NONE
            boolean first = true;
            // Example: Monday [(900, 1020), (480, 720)] becomes (MONDAY, (480, 720)) followed by
            // (NONE, (900, 1020)).
            for (OpeningHours.MachineReadableHours.MachineHourEntry hour : (List<OpeningHours.MachineReadableHours.MachineHourEntry>) kotlin.collections.CollectionsKt.sortedWith((Iterable)hours, (Comparator) new Comparator() {
                @Override
                public final int compare(Object a, Object b) {
                    return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((OpeningHours.MachineReadableHours.MachineHourEntry)a).startHourInMinutes, (Comparable) ((OpeningHours.MachineReadableHours.MachineHourEntry)b).startHourInMinutes);
                }
            })) {
                if (first) {
                    rowDay = weekDay;
                } else {
                    rowDay = WeekDay.NONE;
                }
                formattedHours.add((Object) new SerializablePair(rowDay, new SerializablePair(hour.startHourInMinutes, hour.endHourInMinutes)));
                first = false;
            }
        }
        return formattedHours;
    }
}
