package com.sysator.common.services.address;

/**
 * Implementations turn numbers into display strings in several lengths and roundings.
 */
public interface NumberFormatter {

    /**
     * Formats a number to human-readable form
     *
     * @param value The number to format
     * @return Formatted string
     */
    String format(Number value);

    /**
     * Formats a number to human-readable form
     *
     * @param value     The number to format
     * @param fullValue whether the full value is shown
     * @return Formatted string
     */
    String format(Number value, boolean fullValue);

    /**
     * Formats a number to human-readable short form
     *
     * @param value The number to format
     * @return Formatted string
     */
    String formatShort(Number value);

    /**
     * Formats a number to human-readable long form
     *
     * @param value The number to format
     * @return Formatted string
     */
    String formatLong(Number value);

    /**
     * Formats a number rounded to a nearby value.
     *
     * @param value The number to format
     * @return Formatted string
     */
    String formatRounded(Number value);

    /**
     * Returns the number as a FormattedValue, so it can be shown through a placeholder string
     * resource together with a units id.
     */
    FormattedValue formatAsValue(Number value);
}
