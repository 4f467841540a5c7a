/*
 * Holds a place's opening hours in one of two forms, both answering isOpenNow with TRUE, FALSE or
 * null for unknown. MachineReadableHours keeps per-day lists of minute ranges plus an optional
 * time zone. It works out the answer from the current time in that zone, falling back to a
 * server-supplied flag when no zone is set. HumanReadableHours keeps display rows of title and
 * hours text and returns the open flag it was given. Both forms and their entries are Serializable
 * value types with field-wise equals and hashCode.
 */
package com.sysator.common.services.search2;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public abstract class OpeningHours implements Serializable {
    public static final class MachineReadableHours extends OpeningHours {
        /**
         * Used only when timeZone is null; otherwise the answer is computed locally.
         */
        final Boolean serverSideOpenNow;
        final String timeZone;
        /**
         * A day may be absent, or hold a single (null, null) entry standing for a day without
         * hours, as OpeningHoursParser produces for an empty day list.
         */
        final Map<DayOfWeek, List<MachineHourEntry>> hours;

        private MachineReadableHours(Boolean serverSideOpenNow, String timeZone,
                                     Map<DayOfWeek, ? extends List<MachineHourEntry>> hours) {
            super((byte) 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hours, "hours");
            this.serverSideOpenNow = serverSideOpenNow;
            this.timeZone = timeZone;
            this.hours = (Map<DayOfWeek, List<MachineHourEntry>>) (Map) hours;
        }

        /**
         * Bit 1 of the mask replaces serverSideOpenNow with null, bit 2 replaces timeZone with null.
         */
        public MachineReadableHours(Boolean serverSideOpenNow, String timeZone, Map map, int i) {
            // Example: the parser passes mask 1, so serverSideOpenNow becomes null and the time
            // zone is kept; mask 3 would drop both.
            this((i & 1) != 0 ? null : serverSideOpenNow, (i & 2) != 0 ? null : timeZone, map);
        }

        /**
         * Checks run in this order: no time zone returns the server flag, an empty map returns
         * null, then today's ranges are tested, then yesterday's ranges that pass midnight;
         * anything else is FALSE.
         */
        @Override
        public final Boolean isOpenNow() {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "$this$calculateIsOpenNow");
            String str = this.timeZone;
            if (str == null) {
                return this.serverSideOpenNow;
            }
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a bad
            // zone gives answers in GMT rather than failing.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(str));
            if (this.hours.isEmpty()) {
                return null;
            }
            // Field 7 is Calendar.DAY_OF_WEEK, numbered 1 for Sunday to 7 for Saturday, and is
            // mapped here onto the Monday-first enum.
            int dayOfWeek = calendar.get(7);
            Map<DayOfWeek, List<MachineHourEntry>> map = this.hours;
            DayOfWeek day;
            switch (dayOfWeek) {
                case 1:
                    day = DayOfWeek.SUNDAY;
                    break;
                case 2:
                    day = DayOfWeek.MONDAY;
                    break;
                case 3:
                    day = DayOfWeek.TUESDAY;
                    break;
                case 4:
                    day = DayOfWeek.WEDNESDAY;
                    break;
                case 5:
                    day = DayOfWeek.THURSDAY;
                    break;
                case 6:
                    day = DayOfWeek.FRIDAY;
                    break;
                case 7:
                    day = DayOfWeek.SATURDAY;
                    break;
                default:
                    throw new RuntimeException("Invalid day of the week ".concat(String.valueOf(dayOfWeek)));
            }
            List<MachineHourEntry> entries = map.get(day);
            Collection<MachineHourEntry> collection = entries;
            // Today counts only when it has entries that are not the lone (null, null) placeholder.
            if (!(collection == null || collection.isEmpty()) && (entries.size() != 1 || entries.get(0).endHourInMinutes != null || entries.get(0).startHourInMinutes != null)) {
                // A single range whose start equals its end, such as (0, 0), means open around the
                // clock.
                if (entries.size() == 1 && kotlin.jvm.internal.Intrinsics.areEqual(entries.get(0).endHourInMinutes, entries.get(0).startHourInMinutes)) {
                    return Boolean.TRUE;
                }
                // Fields 12 and 11 are MINUTE and HOUR_OF_DAY, so 14:35 gives 35 + 14 * 60 = 875.
                int minutesOfToday = calendar.get(12) + calendar.get(11) * 60;
                for (MachineHourEntry entry : entries) {
                    Integer start = entry.startHourInMinutes;
                    // Once past the placeholder check, every bound must be set; a null bound in
                    // any entry here makes checkNotNull throw.
                    kotlin.jvm.internal.Intrinsics.checkNotNull((Object) start);
                    int startMinutes = start;
                    Integer end = entry.endHourInMinutes;
                    kotlin.jvm.internal.Intrinsics.checkNotNull((Object) end);
                    int endMinutes = end;
                    kotlin.ranges.IntProgression range;
                    if (startMinutes > endMinutes) {
                        // range passing midnight: the end is moved to the next day
                        range = new kotlin.ranges.IntRange(startMinutes, endMinutes + 1440);
                    } else {
                        range = new kotlin.ranges.IntRange(startMinutes, endMinutes);
                    }
                    // Both ends are inclusive, so the closing minute itself still counts as open;
                    // for 22:00 to 02:00 the range is 1320..1560, which covers 23:30 (1410) but
                    // not 01:00 (60), which is left to the check on yesterday.
                    if (range.getFirst() <= minutesOfToday && minutesOfToday <= range.getLast()) {
                        return Boolean.TRUE;
                    }
                }
            }
            // The hours after midnight belong to the previous day's range passing midnight.
            List<MachineHourEntry> yesterday = map.get(DayOfWeek.values()[(day.ordinal() + 6) % 7]);
            if (yesterday != null) {
                int minutesNow = calendar.get(12) + calendar.get(11) * 60;
                for (MachineHourEntry entry : yesterday) {
                    if (entry.startHourInMinutes != null && entry.endHourInMinutes != null
                            && entry.startHourInMinutes > entry.endHourInMinutes && minutesNow <= entry.endHourInMinutes) {
                        return Boolean.TRUE;
                    }
                }
            }
            // Reached when no range matches, including when today is absent or holds only the
            // placeholder and yesterday has no range passing midnight.
            return Boolean.FALSE;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // Equality compares the flag, the zone and the whole map, so two objects with the
                // same ranges under different zones differ.
                if ((obj instanceof MachineReadableHours) && kotlin.jvm.internal.Intrinsics.areEqual(this.serverSideOpenNow, ((MachineReadableHours) obj).serverSideOpenNow) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.timeZone, (Object) ((MachineReadableHours) obj).timeZone) && kotlin.jvm.internal.Intrinsics.areEqual(this.hours, ((MachineReadableHours) obj).hours)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * One range in minutes since midnight; start may exceed end for a range passing midnight,
         * and both null marks a day without hours.
         */
        public static final class MachineHourEntry implements Serializable {
            final Integer startHourInMinutes;
            final Integer endHourInMinutes;

            public MachineHourEntry(Integer startMinute, Integer endMinute) {
                this.startHourInMinutes = startMinute;
                this.endHourInMinutes = endMinute;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if ((obj instanceof MachineHourEntry) && kotlin.jvm.internal.Intrinsics.areEqual(this.startHourInMinutes, ((MachineHourEntry) obj).startHourInMinutes) && kotlin.jvm.internal.Intrinsics.areEqual(this.endHourInMinutes, ((MachineHourEntry) obj).endHourInMinutes)) {
                        return true;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                Integer num = this.startHourInMinutes;
                int i = 0;
                // Combines both bounds as 31 * start + end, with null counted as 0, consistent
                // with equals.
                int hashCode = (num != null ? num.hashCode() : 0) * 31;
                Integer num2 = this.endHourInMinutes;
                if (num2 != null) {
                    i = num2.hashCode();
                }
                return hashCode + i;
            }

            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("HourEntry(startHourInMinutes=");
                stringBuilder.append(this.startHourInMinutes);
                stringBuilder.append(", endHourInMinutes=");
                stringBuilder.append(this.endHourInMinutes);
                stringBuilder.append(")");
                return stringBuilder.toString();
            }
        }

        @Override
        public final int hashCode() {
            Boolean bool = this.serverSideOpenNow;
            int i = 0;
            int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
            String str = this.timeZone;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            Map map = this.hours;
            if (map != null) {
                i = map.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("MachineReadableHours(serverSideOpenNow=");
            stringBuilder.append(this.serverSideOpenNow);
            stringBuilder.append(", timeZone=");
            stringBuilder.append(this.timeZone);
            stringBuilder.append(", hours=");
            stringBuilder.append(this.hours);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * Text form of opening hours whose open state is supplied by the caller, not computed.
     */
    public static final class HumanReadableHours extends OpeningHours {
        private final Boolean openNow;
        /**
         * Rows are kept in list order; HoursConverter.getLegacyHours turns each into a (title,
         * hours) pair.
         */
        final List<HumanHourEntry> hours;

        public HumanReadableHours(Boolean openNow, List<HumanHourEntry> hours) {
            super((byte) 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hours, "hours");
            this.openNow = openNow;
            this.hours = hours;
        }

        @Override
        public final Boolean isOpenNow() {
            return this.openNow;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof HumanReadableHours) && kotlin.jvm.internal.Intrinsics.areEqual(this.openNow, ((HumanReadableHours) obj).openNow) && kotlin.jvm.internal.Intrinsics.areEqual(this.hours, ((HumanReadableHours) obj).hours)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Boolean bool = this.openNow;
            int i = 0;
            int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
            List list = this.hours;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("HumanReadableHours(isOpenNow=");
            stringBuilder.append(this.openNow);
            stringBuilder.append(", hours=");
            stringBuilder.append(this.hours);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        /**
         * One display row: a title and free hours text, neither of which is parsed.
         */
        public static final class HumanHourEntry implements Serializable {
            public HumanHourEntry(String title, String hours) {
                this.title = title;
                this.hours = hours;
            }

            final String title;
            final String hours;

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if ((obj instanceof HumanHourEntry) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.title, (Object) ((HumanHourEntry) obj).title) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.hours, (Object) ((HumanHourEntry) obj).hours)) {
                        return true;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                String str = this.title;
                int i = 0;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String str2 = this.hours;
                if (str2 != null) {
                    i = str2.hashCode();
                }
                return hashCode + i;
            }

            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("HourEntry(title=");
                stringBuilder.append(this.title);
                stringBuilder.append(", hours=");
                stringBuilder.append(this.hours);
                stringBuilder.append(")");
                return stringBuilder.toString();
            }
        }
    }

    private OpeningHours() {
    }

    /**
     * Subclasses call this byte-taking constructor because the no-argument one is private; the
     * byte value is ignored.
     */
    public OpeningHours(byte b) {
        this();
    }

    public abstract Boolean isOpenNow();

    /**
     * Monday-first order matters: isOpenNow finds yesterday from ordinals, and HoursConverter
     * emits days in this order.
     */
    public enum DayOfWeek {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }
}
