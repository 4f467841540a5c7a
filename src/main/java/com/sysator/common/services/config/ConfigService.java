/*
 * Defines the remote configuration contract: a call that starts loading settings, reactive streams
 * of JSON sections and of the parsed WdwConfig, and synchronous snapshots of the two typed
 * configs. WdwConfig and PoisStatsConfig are immutable value holders whose equals, hashCode and
 * toString cover every field, so two instances with the same values compare equal. Since
 * fetchConfig returns nothing, callers receive results only through the observe and get methods.
 */
package com.sysator.common.services.config;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONObject;

public interface ConfigService {

  void fetchConfig();

  /**
   * Each observe method returns a Flowable, so callers get the current section and later updates
   * instead of a one-off value.
   */
  Flowable<JSONObject> observeAdsConfig();

  Flowable<JSONObject> observeSupportConfig();

  Flowable<JSONObject> observeSdksConfig();

  Flowable<WdwConfig> observeWdwConfig();

  /**
   * Immutable snapshot of the Wdw settings; all four fields are public and final.
   */
  public static final class WdwConfig {
    public final boolean enabled;
    public final int foregroundSession;
    public final int backgroundSession;
    public final List<String> availableCountries;

    public WdwConfig(boolean enabled, int foregroundSession, int backgroundSession,
                     List<String> availableCountries) {
      // A null country list fails here, so availableCountries is non-null after construction.
      Intrinsics.checkNotNullParameter(availableCountries, "availableCountries");
      this.enabled = enabled;
      this.foregroundSession = foregroundSession;
      this.backgroundSession = backgroundSession;
      this.availableCountries = availableCountries;
    }

    @Override
    public String toString() {
      return "WdwConfig(isEnabled=" + this.enabled + ", foregroundSession=" + this.foregroundSession
              + ", backgroundSession=" + this.backgroundSession + ", availableCountries="
              + this.availableCountries + ")";
    }

    /**
     * Combines the fields with the usual multiplier of 31 so that equal instances hash equally;
     * for example enabled true, 2, 3 and an empty list give ((1*31+2)*31+3)*31 + 1 = 31807.
     */
    @Override
    public int hashCode() {
      int enabledBit = this.enabled ? 1 : 0;
      int result = (((enabledBit != 0 ? 1 : enabledBit) * 31 + this.foregroundSession) * 31
              + this.backgroundSession) * 31;
      List<String> countries = this.availableCountries;
      return result + (countries != null ? countries.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
      // Identity is checked first; otherwise every field must match, and the lists are compared
      // with a null-tolerant equals.
      if (this != other) {
        if (other instanceof WdwConfig) {
          WdwConfig config = (WdwConfig)other;
          if (this.enabled == config.enabled && this.foregroundSession == config.foregroundSession
                  && this.backgroundSession == config.backgroundSession && Intrinsics.areEqual(this.availableCountries, config.availableCountries)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }
  }

  /**
   * Synchronous read of the current Wdw settings, for callers that cannot subscribe.
   */
  WdwConfig getWdwConfig();

  public final static class PoisStatsConfig {
    public final int minimumDisplayTime;
    public final int reportFrequency;

    public PoisStatsConfig(int minimumDisplayTime, int reportFrequency) {
      this.minimumDisplayTime = minimumDisplayTime;
      this.reportFrequency = reportFrequency;
    }

    @Override
    public String toString() {
      return "PoisStatsConfig(minimumDisplayTime=" + this.minimumDisplayTime + ", reportFrequency="
              + this.reportFrequency + ")";
    }

    @Override
    public int hashCode() {
      // For example minimumDisplayTime 5 and reportFrequency 10 hash to 5*31 + 10 = 165.
      return this.minimumDisplayTime * 31 + this.reportFrequency;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PoisStatsConfig) {
          ConfigService.PoisStatsConfig config = (ConfigService.PoisStatsConfig)other;
          if (this.minimumDisplayTime == config.minimumDisplayTime && this.reportFrequency == config.reportFrequency) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }
  }

  PoisStatsConfig getPoisStatsConfig();
}
