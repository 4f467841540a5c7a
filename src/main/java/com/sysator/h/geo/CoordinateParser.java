/*
 * Parses a free-text coordinate pair into decimal degrees held in the public latitude and
 * longitude fields. parse() clears both fields, trims the input and matches it against one regex
 * covering degree, degree-minute and degree-minute-second forms with optional hemisphere letters
 * or signs. Which latitude parts were found picks the converter used for both values. isValid()
 * reports whether the last parse set both fields.
 */
package com.sysator.h.geo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CoordinateParser {
    public Float latitude;
    public Float longitude;

    public CoordinateParser() {
        this.latitude = null;
        this.longitude = null;
    }

    public final boolean isValid() {
        return this.latitude != null && this.longitude != null;
    }

    public final boolean parse(String input) {
        boolean result = false;
        this.latitude = null;
        this.longitude = null;
         // Groups 1-5 are latitude: sign or hemisphere, degrees, optional minutes, optional
         // seconds, then a trailing sign or hemisphere. One comma or whitespace separates them
         // from groups 6-10, laid out the same way for longitude. Groups 2 and 7 are required, so
         // both degree values exist on every match.
         String pattern = "([NSEW+-]{1})?\\s?([0-9\\.]{1,})\\s?([0-9\\.]{1,})?\\s?([0-9\\.]{1,})?([NSEW+-]{1})?\\s?[\\,\\s]{1}\\s?([NSEW+-]{1})?\\s?([0-9\\.]{1,})\\s?([0-9\\.]{1,})?\\s?([0-9\\.]{1,})?([NSEW+-]{1})?";
        // matches() needs the whole string to fit, so outer whitespace is stripped first.
        String text = input.replaceAll("^\\s+", "").replaceAll("\\s+$", "");
        Matcher matcher = Pattern.compile(pattern, 2).matcher(text);
        if (matcher.matches()) {
            String latType = "N";
            if (matcher.group(1) != null) {
                latType = matcher.group(1);
            }

            Float latDegrees = null;
            if (matcher.group(2) != null) {
                latDegrees = parseFloat(matcher.group(2));
            }

            Float latMinute = null;
            if (matcher.group(3) != null) {
                latMinute = parseFloat(matcher.group(3));
            }

            Float latSecond = null;
            if (matcher.group(4) != null) {
                latSecond = parseFloat(matcher.group(4));
            }

            String lonType = "E";
            if (matcher.group(5) != null) {
                // A letter after the latitude numbers, as in "48.5N 2.25E", is the latitude's own
                // hemisphere unless a leading one was found; in that case it goes to longitude.
                if (matcher.group(1) != null && matcher.group(5) != null) {
                    lonType = matcher.group(5);
                } else {
                    latType = matcher.group(5);
                }
            }

            // Later groups win: group 10 overrides group 6, which overrides any longitude value
            // taken from group 5.
            if (matcher.group(6) != null) {
                lonType = matcher.group(6);
            }

            Float longDegrees = null;
            if (matcher.group(7) != null) {
                longDegrees = parseFloat(matcher.group(7));
            }

            Float longMinute = null;
            if (matcher.group(8) != null) {
                longMinute = parseFloat(matcher.group(8));
            }

            Float longSecond = null;
            if (matcher.group(9) != null) {
                longSecond = parseFloat(matcher.group(9));
            }

            if (matcher.group(10) != null) {
                lonType = matcher.group(10);
            }

            // Latitude parts decide the form, and missing longitude parts count as 0, e.g. "N 48
            // 30 36, E 2 15 0" gives 48.51 and 2.25.
            if (latDegrees != null && latMinute != null && latSecond != null) {
                this.latitude = toDecimalDms(latDegrees, latMinute, latSecond, latType);
                this.longitude = toDecimalDms(longDegrees, longMinute, longSecond, lonType);
                result = true;
                return result;
            }

            if (latDegrees != null && latMinute != null && latSecond == null) {
                this.latitude = toDecimalDm(latDegrees, latMinute, latType);
                this.longitude = toDecimalDm(longDegrees, longMinute, lonType);
                result = true;
                return result;
            }

            // Degrees-only form, e.g. "-33.9 151.2": the space is the separator, giving -33.9 and
            // 151.2, with longitude defaulting to E.
            if (latDegrees != null && latMinute == null && latSecond == null) {
                Float value = latDegrees;
                this.latitude = latDegrees;
                if (latType.equalsIgnoreCase("S") || latType.equalsIgnoreCase("-")) {
                    value = this.latitude;
                    this.latitude = -value;
                }

                this.longitude = longDegrees;
                if (lonType.equalsIgnoreCase("W") || lonType.equalsIgnoreCase("-")) {
                    value = this.longitude;
                    this.longitude = -value;
                }

                result = true;
                return result;
            }
        }

        return result;
    }

    private static Float parseFloat(String text) {
        Float value;
        try {
            value = Float.parseFloat(text);
        } catch (Exception e) {
            // Digit-and-dot runs such as "1.2.3" or "." pass the regex but not Float.parseFloat,
            // and become 0.
            value = 0.0F;
        }

        return value;
    }

    private static Float toDecimalDms(Float degrees, Float minute, Float second, String direction) {
        if (degrees == null) {
            degrees = 0.0F;
        }

        if (minute == null) {
            minute = 0.0F;
        }

        if (second == null) {
            second = 0.0F;
        }

        // E.g. 48, 30, 36 gives 48 + 0.5 + 0.01 = 48.51; S, W or "-" in any case negates it.
        degrees = degrees.floatValue() + minute.floatValue() / 60.0F + second.floatValue() / 3600.0F;
        if (!direction.equalsIgnoreCase("S") && !direction.equalsIgnoreCase("W") && !direction.equalsIgnoreCase("-")) {
            return degrees;
        } else {
            return -degrees;
        }
    }

    private static Float toDecimalDm(Float degrees, Float minute, String direction) {
        if (degrees == null) {
            degrees = 0.0F;
        }

        if (minute == null) {
            minute = 0.0F;
        }

        // E.g. 2 and 15 with "W" gives -(2 + 15/60) = -2.25.
        degrees = degrees.floatValue() + minute.floatValue() / 60.0F;
        if (!direction.equalsIgnoreCase("S") && !direction.equalsIgnoreCase("W") && !direction.equalsIgnoreCase("-")) {
            return degrees;
        } else {
            return -degrees;
        }
    }
}
