/*
 * Contract for a stream of sunrise and sunset times, carried by the immutable SunriseInfo value,
 * whose equality covers both times.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonNamedValue;

import io.reactivex.Flowable;

public interface SunriseObserver extends JsonNamedValue {

    final class SunriseInfo {
        private final long sunrise;
        private final long sunset;

        public SunriseInfo(long sunrise, long sunset) {
            this.sunrise = sunrise;
            this.sunset = sunset;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal only to another SunriseInfo with the same sunrise and sunset, or to the same
            // instance.
            if (this != obj) {
                if (obj instanceof SunriseInfo) {
                    SunriseInfo sunriseInfo = (SunriseInfo) obj;
                    if (this.sunrise == sunriseInfo.sunrise && this.sunset == sunriseInfo.sunset) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long sunriseValue = this.sunrise;
            // Folds each long to 32 bits as Long.hashCode does, then returns 31 times the sunrise
            // hash plus the sunset hash; sunrise 1 and sunset 2 give 33.
            int result = ((int) (sunriseValue ^ (sunriseValue >>> 32))) * 31;
            long sunsetValue = this.sunset;
            return result + ((int) (sunsetValue ^ (sunsetValue >>> 32)));
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("SunriseInfo(sunrise=");
            stringBuilder.append(this.sunrise);
            stringBuilder.append(", sunset=");
            stringBuilder.append(this.sunset);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    Flowable<SunriseInfo> observe();
}
