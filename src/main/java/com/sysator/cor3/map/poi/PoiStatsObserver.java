/*
 * Declares a stats observer that is given a range and streams lists of PoiStats records. PoiStats
 * is a serializable value whose equality and hashing cover id, info and time.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;

import com.sysator.json.JsonNamedValue;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface PoiStatsObserver extends JsonNamedValue
{
	boolean setRange(int min, int max);

	@NonNull
	io.reactivex.Flowable<List<PoiStats>> observeStats();

	final class PoiStats implements Serializable
	{
		/**
		 * Private, so outside code sees id only through equals, hashCode and toString.
		 */
		private final String id;

		public final String info;

		public final Integer time;

		public PoiStats(String id, String info, Integer time)
		{
			this.id = id;
			this.info = info;
			this.time = time;
		}

		/**
		 * Info-only record: id and time are null.
		 */
		public PoiStats(final String info)
		{
			this(null, info, null);
		}

		@Override
		public final boolean equals(final Object other)
		{
			if (this != other)
			{
				if (other instanceof PoiStats)
				{
					final PoiStats poisStats = (PoiStats)other;
					return Intrinsics.areEqual(id, poisStats.id) &&
						Intrinsics.areEqual(info, poisStats.info) &&
						Intrinsics.areEqual(time, poisStats.time);
				}
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode()
		{
			// 31-multiplier fold with 0 for nulls; PoiStats("x") gives 0, then 120, then 31 × 120
			// = 3720.
			int result = id != null ? id.hashCode() : 0;
			result = 31 * result + (info != null ? info.hashCode() : 0);
			result = 31 * result + (time != null ? time.hashCode() : 0);
			return result;
		}

		@NonNull
		@Override
		public final String toString()
		{
			return "PoisStats(id=" + id + ", info=" + info + ", time=" + time + ")";
		}
	}

	/**
	 * The same as {@link #setRange(int, int)}.
	 */
	default boolean configure(int min, int max)
	{
		return setRange(min, max);
	}
}
