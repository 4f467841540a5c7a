/*
 * Formats navigation numbers into localized text: distances in metric or imperial units, trip
 * durations, arrival clock times and speeds. Each public method picks units from
 * imperialService.isImperial (and, for imperial distances, soundManager.isReady), rounds the raw
 * value, and renders it with formatNumber or formatDigits. It then wraps the result with string
 * resource ids in a FormattedValue or FormattedValues, whose format(appContext) builds the final
 * string. All fields are fixed at construction, so the methods can be called in any order.
 */
package com.sysator.common.services.address

import android.content.Context
import android.text.format.DateFormat
import com.kartatech.kartaauto.acr.R
import com.sysator.common.services.tts.SpeechService
import com.sysator.date.CalendarFormatKt
import com.sysator.text.TextHelper
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class NavigationFormatter(
    private val appContext: Context,
    private val soundManager: SpeechService,
    private val imperialService: ImperialService
) : NumberFormatter {
    /**
     * When set, its result replaces the device's 12/24-hour setting in formatRounded.
     */
    private val timeFormatOverride: (() -> Boolean)? = null

    /**
     * Select the "#,##0" grouping pattern in formatNumber for metric or imperial output; false
     * gives the plain "0" pattern.
     */
    private val groupingMetric = false
    private val groupingImperial = false

    /**
     * Even when true, yards are used only while soundManager.isReady is false; otherwise imperial
     * distances use feet.
     */
    private val yardsEnabled: Boolean = true

    /**
     * Passed to FormattedValue alongside the matching plain unit id from the next block.
     */
    private val metersVarLabel: Int = R.string.units_meters_var_lbl
    private val kilometersVarLabel: Int = R.string.units_kilometers_var_lbl
    private val yardsVarLabel: Int = R.string.units_yards_var_lbl
    private val feetVarLabel: Int = R.string.units_feet_var_lbl
    private val milesVarLabel: Int = R.string.units_miles_var_lbl

    private val metersLabel: Int = R.string.units_meters_lbl
    private val kilometersLabel: Int = R.string.units_kilometers_lbl
    private val yardsLabel: Int = R.string.units_yards_lbl
    private val feetLabel: Int = R.string.units_feet_lbl
    private val milesLabel: Int = R.string.units_miles_lbl

    private val daysToDestinationLabel: Int = R.string.time_to_destination_days_lbl
    private val hoursToDestinationLabel: Int = R.string.time_to_destination_hours_lbl
    private val minutesToDestinationLabel: Int = R.string.time_to_destination_minutes_lbl
    private val daysUnitLabel: Int = R.string.time_unit_days_lbl
    private val hoursUnitLabel: Int = R.string.time_unit_hours_lbl
    private val minutesUnitLabel: Int = R.string.time_unit_minutes_lbl

    private val currentSpeedKilometersLabel: Int = R.string.navigation_current_speed_kilometers_lbl
    private val currentSpeedMilesLabel: Int = R.string.navigation_current_speed_miles_lbl

    private val kilometersPerHourLabel: Int = R.string.speed_unit_kilometers_hour
    private val milesPerHourLabel: Int = R.string.speed_unit_miles_hour

    /**
     * Delegates to formatLong, so short and long duration text are identical.
     */
    override fun formatShort(timeInSeconds: Number): String {
        return formatLong(timeInSeconds)
    }

    override fun formatRounded(appendTimeInSeconds: Number): String {
        // Arrival time is the current local time plus the given seconds, truncated to whole
        // seconds by toInt, so 90.7 becomes 90.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, appendTimeInSeconds.toInt())

        val is24Format = timeFormatOverride?.invoke() ?: DateFormat.is24HourFormat(appContext)
        // An arrival at 14:05 prints "14:05" with the 24-hour pattern and "2:05 PM" with the
        // 12-hour one, with a locale-dependent AM/PM marker.
        val dataFormat = if (is24Format) TIME_FORMAT_24 else TIME_FORMAT_12
        val formatter = SimpleDateFormat(dataFormat, Locale.getDefault())

        return CalendarFormatKt.formatCalendar(formatter, calendar)
    }

    override fun format(distanceInMeters: Number): String {
        val item = if (!imperialService.isImperial) {
            // Rounds metres to 10 m first, and that rounded value both picks the unit and is
            // printed: 1234 gives 1230, and 995 gives 1000, which already switches to kilometres.
            val value = roundToStep(distanceInMeters, 10)
            val isFoot = Math.abs(value) < 1000
            if (isFoot) {
                FormattedValue(
                    formatNumber(value, 0, true),
                    metersVarLabel,
                    metersLabel
                )
            } else {
                // Kilometres use the unrounded input, with one optional decimal up to 5000 rounded
                // metres and none above: 1234 m gives "1.2", 2000 m gives "2" and 7600 m gives
                // "8".
                val float = distanceInMeters.toDouble() * 0.001
                FormattedValue(
                    formatNumber(
                        float,
                        if (Math.abs(value) <= 5000) 1 else 0,
                        false
                    ),
                    kilometersVarLabel,
                    kilometersLabel
                )
            }
        } else {
            if (yardsEnabled && !soundManager.isReady) {
                // 400 m is 437.4 yd, which rounds to 440; that is within 500, so yards are
                // printed. Above 500 rounded yards, the unrounded metres go to miles.
                val value = roundToStep(distanceInMeters.toDouble() * 1.0936133, 10)
                var isYard = Math.abs(value) <= 500
                if (isYard) {
                    FormattedValue(
                        formatNumber(value, 0, true),
                        yardsVarLabel,
                        yardsLabel
                    )
                } else {
                    buildDistanceItem(distanceInMeters.toDouble())
                }
            } else {
                // Feet round to 5: 100 m is 328.08 ft, printed as 330; 200 m is 656.2 ft, which
                // becomes 655, is above 500 and so falls through to miles.
                val value = roundToStep(distanceInMeters.toDouble() * 3.28084, 5)
                var isFoot = Math.abs(value) <= 500
                if (isFoot) {
                    FormattedValue(
                        formatNumber(value, 0, true),
                        feetVarLabel,
                        feetLabel
                    )
                } else {
                    buildDistanceItem(distanceInMeters.toDouble())
                }
            }
        }
        return item.format(appContext)
    }

    private fun buildDistanceItem(distanceInMeters: Double): FormattedValue {
        // 1000 m is 0.62 miles, printed "0.6" with one optional decimal; 10000 m is 6.2 miles,
        // printed "6".
        val miles: Double = 0.000621504039776259 * distanceInMeters;
        // 8045 m times the factor is about 5.0 miles, so distances up to that keep one decimal.
        val approxCalculation = Math.abs(distanceInMeters) <= 8044.999999999994
        return FormattedValue(
            formatNumber(miles, if (approxCalculation) 1 else 0, false),
            milesVarLabel,
            milesLabel
        )
    }

    override fun formatLong(timeInSeconds: Number): String {
        // Rounds to whole minutes, with halves going up: 89 s gives 1 minute and 90 s gives 2.
        // Under 60 minutes only minutes are shown, never fewer than 1, so 20 s or a negative time
        // prints 1.
        val item = when (val minutes = (timeInSeconds.toFloat() / 60).roundToInt()) {
            in Int.MIN_VALUE until 60 -> {
                FormattedValue(
                    formatDigits(Math.max(minutes, 1), 1),
                    minutesToDestinationLabel,
                    minutesUnitLabel
                )
            }
            else -> {
                val totalMinutes = (timeInSeconds.toFloat() / 60).roundToInt()
                // Hours come from integer division and minutes from the remainder, formatted at
                // width 2: 5430 s gives 91 min, printed as "1" and "31".
                when (val hours = totalMinutes / 60) {
                    in 0 until 24 -> {
                        FormattedValues(
                            listOf(
                                formatDigits(hours, 1),
                                formatDigits(totalMinutes % 60, 2)
                            ),
                            hoursToDestinationLabel,
                            listOf(
                                hoursUnitLabel,
                                minutesUnitLabel
                            )
                        )
                    }
                    else -> {
                        // From 24 hours on, days are hours / 24 and the hour part is the rounded
                        // fractional remainder: 1500 min gives 25 h, so "1" day and 25.0 % 24 = 1
                        // hour.
                        FormattedValues(
                            listOf(
                                formatDigits(hours / 24, 1),
                                formatDigits((totalMinutes / 60.0 % 24).roundToInt(), 1)
                            ),
                            daysToDestinationLabel,
                            listOf(
                                daysUnitLabel,
                                hoursUnitLabel
                            )
                        )
                    }
                }
            }
        }
        return item.format(appContext)
    }

    private fun toKilometersPerHour(metersPerSecond: Number): Double {
        // 10 m/s gives 36 km/h; the mph factor below turns the same 10 m/s into 22.37.
        return metersPerSecond.toDouble() * 3.6
    }

    private fun toMilesPerHour(metersPerSecond: Number): Double {
        return metersPerSecond.toDouble() * 2.2374145431945327
    }

    /**
     * With withUnit false, only the number text is returned, such as "36", without any label.
     */
    override fun format(metersPerSecond: Number, withUnit: Boolean): String {
        val item = formatAsValue(metersPerSecond)
        return if (withUnit) {
            item.format(appContext)
        } else {
            item.value
        }
    }

    /**
     * Speeds always print with no decimals, and the unit system follows imperialService.isImperial
     * at call time.
     */
    override fun formatAsValue(metersPerSecond: Number): FormattedValue {
        return if (!imperialService.isImperial) {
            val speedInKph = toKilometersPerHour(metersPerSecond)
            FormattedValue(
                formatWholeNumber(speedInKph),
                currentSpeedKilometersLabel,
                kilometersPerHourLabel
            )
        } else {
            val speedInMph = toMilesPerHour(metersPerSecond)
            FormattedValue(
                formatWholeNumber(speedInMph),
                currentSpeedMilesLabel,
                milesPerHourLabel
            )
        }
    }

    private fun formatWholeNumber(number: Number): String {
        return formatNumber(number, 0, true)
    }

    private fun formatDigits(value: Int, minimumDigits: Int): String {
        // Builds a pattern such as %02d from minimumDigits and hands it, with the value, to
        // TextHelper.formatLocal.
        return TextHelper.formatLocal("%0${minimumDigits}d", value)
    }

    /**
     * The integer part is "#,##0" or "0". For fractionDigits > 0 it adds a point and that many '0'
     * (always shown) or '#' (shown only when non-zero) characters. So 1 digit with zeroPadded
     * false gives "0.#": 2.0 prints "2" and 1.234 prints "1.2".
     */
    private fun formatNumber(number: Number, fractionDigits: Int, zeroPadded: Boolean): String {
        val grouping = if (imperialService.isImperial) groupingImperial else groupingMetric
        val sb = StringBuilder(if (grouping) "#,##0" else "0")
        if (fractionDigits > 0) {
            sb.append(".")
            for (i in 0 until fractionDigits) {
                sb.append(if (zeroPadded) '0' else '#')
            }
        }
        // applyPattern keeps this instance's locale symbols, so separators still follow
        // Locale.getDefault(), and rounding stays half-even.
        val numberFormatter = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
        numberFormatter.applyPattern(sb.toString())
        return numberFormatter.format(number.toDouble())
    }

    companion object {
        private const val TIME_FORMAT_24 = "HH:mm"
        private const val TIME_FORMAT_12 = "h:mm a"

        /**
         * Rounds to the nearest multiple of step, with halves going up through Math.round: 1234
         * with step 10 gives 1230, 1235 gives 1240, and 327.5 with step 5 gives 330.
         */
        private fun roundToStep(number: Number, step: Number): Double {
            val value = number.toDouble()
            val stepDouble = step.toDouble()
            return stepDouble * Math.round(value / stepDouble)
        }
    }
}
