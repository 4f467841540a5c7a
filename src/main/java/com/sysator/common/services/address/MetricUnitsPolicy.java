/*
 * Decides whether distances are metric. An explicit setting wins, and AUTOMATIC compares the
 * default locale's country with a fixed set of country codes that are treated as non-metric.
 * isImperial is the negation of usesMetric.
 */
package com.sysator.common.services.address;

import com.sysator.config.AppSettings;
import com.sysator.config.AppSettings.UnitsSettings.DistanceUnit;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class MetricUnitsPolicy implements UnitsPolicy, ImperialService {
	private final AppSettings settings;
	/**
	 * Two-letter country codes in the form Locale.getCountry() returns them; Locale.UK contributes
	 * "GB".
	 */
	private final Set<String> nonMetricCountries = new HashSet<>();

	public MetricUnitsPolicy(AppSettings settings) {
		this.settings = settings;

		nonMetricCountries.add(Locale.UK.getCountry());
		nonMetricCountries.add(Locale.US.getCountry());
		nonMetricCountries.add("LR");
		nonMetricCountries.add("MM");
		nonMetricCountries.add("PR");
		nonMetricCountries.add("AS");
		nonMetricCountries.add("BS");
		nonMetricCountries.add("BZ");
		nonMetricCountries.add("VG");
		nonMetricCountries.add("KY");
		nonMetricCountries.add("DM");
		nonMetricCountries.add("FK");
		nonMetricCountries.add("GU");
		nonMetricCountries.add("MM");
		nonMetricCountries.add("MP");
		nonMetricCountries.add("WS");
		nonMetricCountries.add("VC");
		nonMetricCountries.add("SH");
		nonMetricCountries.add("KN");
		nonMetricCountries.add("TC");
		nonMetricCountries.add("VI");
		nonMetricCountries.add("AG");
	}

	@Override
	public boolean usesMetric() {
		AppSettings.UnitsSettings.DistanceUnit distanceUnit = settings.units().distanceUnit().get();
		if (distanceUnit == DistanceUnit.AUTOMATIC) {
			String countryCode = Locale.getDefault().getCountry();
			// For example, a default of en_US gives "US", which is in the set, so the result is
			// false; de_DE gives "DE", so the result is true.
			return !nonMetricCountries.contains(countryCode);
		}
		// Any setting other than AUTOMATIC or METRIC gives false.
		return DistanceUnit.METRIC == settings.units().distanceUnit().get();
	}

	@Override
	public boolean isImperial() {
		return !usesMetric();
	}
}
