/*
 * Checks OpeningHoursParser.buildOpeningHours, which takes a time-zone id and seven lists of
 * "HH:mm-HH:mm" ranges, Sunday first, and returns OpeningHours. Ranges become minutes since
 * midnight. "00:00-00:00" on every day reads as always open, empty lists on every day as always
 * closed, and a range ending after midnight keeps the place open into the next day. The last test
 * picks a fixed-offset zone where the current local hour is 01, so it can check the carry-over at
 * any time of day.
 */
package com.sysator.common.services.search2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpeningHoursParserTest {

    /**
     * Wraps the ranges given for one day as a list.
     */
    private static List<String> day(String... ranges) {
        return Arrays.asList(ranges);
    }

    @Test
    public void rangesBecomeMinutesSinceMidnight() {
        // Only the Monday list is given; days passed as null get no entry in the result.
        OpeningHours hours = OpeningHoursParser.buildOpeningHours("UTC",
                null, day("09:30-18:00", "22:00-02:00"), null, null, null, null, null);

        Map<OpeningHours.DayOfWeek, List<OpeningHours.MachineReadableHours.MachineHourEntry>> expected = new LinkedHashMap<>();
        // 09:30 is 9×60+30 = 570 and 18:00 is 1080; 22:00-02:00 becomes 1320 to 120, the end below
        // the start marking a range past midnight.
        expected.put(OpeningHours.DayOfWeek.MONDAY, Arrays.asList(
                new OpeningHours.MachineReadableHours.MachineHourEntry(570, 1080),
                new OpeningHours.MachineReadableHours.MachineHourEntry(1320, 120)));
        assertEquals(new OpeningHours.MachineReadableHours(null, "UTC", expected, 1), hours);
    }

    @Test
    public void openAllDayAndClosedAllDay() {
        OpeningHours always = OpeningHoursParser.buildOpeningHours("UTC",
                day("00:00-00:00"), day("00:00-00:00"), day("00:00-00:00"), day("00:00-00:00"),
                day("00:00-00:00"), day("00:00-00:00"), day("00:00-00:00"));
        List<String> none = Collections.emptyList();
        OpeningHours never = OpeningHoursParser.buildOpeningHours("UTC", none, none, none, none, none, none, none);

        assertEquals(Boolean.TRUE, always.isOpenNow());
        assertEquals(Boolean.FALSE, never.isOpenNow());
    }

    @Test
    public void rangePassingMidnightIsOpenAfterMidnight() {
        // a time zone where it is now between 01:00 and 02:00; yesterday was open 22:00-03:00, today is closed
        int offset = Math.floorMod(1 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
        // Folds the offset into -11..12, e.g. at 15 UTC (1-15) mod 24 gives 10, and at 10 UTC the
        // result 15 becomes -9.
        if (offset > 12) offset -= 24;
        // Etc/GMT names count the other way round, so an offset of +10 hours is Etc/GMT-10 and one
        // of -9 hours is Etc/GMT+9.
        String zone = offset == 0 ? "Etc/GMT" : offset > 0 ? "Etc/GMT-" + offset : "Etc/GMT+" + -offset;
        // Day indexes run from Sunday 0 to Saturday 6, while Calendar's DAY_OF_WEEK runs 1 to 7,
        // so adding 5 mod 7 steps back one day. For example, Monday (2) gives 0, Sunday, and
        // Sunday (1) gives 6, Saturday.
        int yesterday = (Calendar.getInstance(TimeZone.getTimeZone(zone)).get(Calendar.DAY_OF_WEEK) + 5) % 7;
        List<List<String>> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(i == yesterday ? day("22:00-03:00") : Collections.<String>emptyList());
        }

        OpeningHours hours = OpeningHoursParser.buildOpeningHours(zone, week.get(0), week.get(1), week.get(2),
                week.get(3), week.get(4), week.get(5), week.get(6));

        // Today's list is empty, so only the carry-over from yesterday can make this true.
        assertEquals(Boolean.TRUE, hours.isOpenNow());
    }
}
