package com.sysator.common.services.search2;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpeningHoursParserTest {

    private static List<String> day(String... ranges) {
        return Arrays.asList(ranges);
    }

    @Test
    public void rangesBecomeMinutesSinceMidnight() {
        OpeningHours hours = OpeningHoursParser.buildOpeningHours("UTC",
                null, day("09:30-18:00", "22:00-02:00"), null, null, null, null, null);

        Map<OpeningHours.DayOfWeek, List<OpeningHours.MachineReadableHours.MachineHourEntry>> expected = new LinkedHashMap<>();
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
}
