/*
 * Immutable, serializable value for one signpost: identity, colours, exit number, text, a list of
 * route shields, a side and an optional towards text. Each non-null field is checked in the
 * constructor with Kotlin's Intrinsics, which throws when a required argument is null. Instances
 * are changed only by copying: Shield.withBitmap attaches an image to a shield, and withShields
 * swaps in a new shield list. equals, hashCode and toString cover every field, including the
 * private ones.
 */
package com.sysator.common.services.roadbook;

import android.graphics.Bitmap;

import com.sysator.b.c.traffic.ManeuverType;
import com.sysator.b.c.traffic.SignpostInfo;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SignpostContents implements Serializable {

	public final String id;
	/**
	 * Private with no accessor here, yet it still takes part in equals, hashCode and toString.
	 */
	private final SignpostInfo.SignpostColors colorInfo;
	/**
	 * May be null; the constructor does not check it.
	 */
	public final String exitNumber;
	public final String signpostText;
	/**
	 * Stored as passed in, not copied, so later changes to the caller's list show through this
	 * object.
	 */
	public final List<Shield> shields;
	public final ManeuverType.Side direction;
	/**
	 * Nullable and private; it counts in equality like every other field.
	 */
	private final String displayTowards;

	public static final class Shield implements Serializable {
		public final int shieldId;
		public final String routeNumber;
		public final String routeShieldNumber;
		private final SignpostInfo.SignpostData.Directional directional;
		/**
		 * Transient, so Java serialization skips it and a deserialized Shield has a null bitmap;
		 * because equals compares bitmaps, that copy no longer equals an original that carried
		 * one.
		 */
		public final transient Bitmap bitmap;

		/**
		 * Shields built publicly always start without a bitmap.
		 */
		public Shield(int shieldId, String routeNumber, String routeShieldNumber, SignpostInfo.SignpostData.Directional directional) {
			this(shieldId, routeNumber, routeShieldNumber, directional, null);
		}

		/**
		 * Private, so a bitmap can only be attached through withBitmap; null route strings or a
		 * null directional throw here.
		 */
		private Shield(int shieldId, String routeNumber, String routeShieldNumber, SignpostInfo.SignpostData.Directional directional, Bitmap bitmap) {
			Intrinsics.checkParameterIsNotNull(routeNumber, "routeNumber");
			Intrinsics.checkParameterIsNotNull(routeShieldNumber, "routeShieldNumber");
			Intrinsics.checkParameterIsNotNull(directional, "directional");
			this.shieldId = shieldId;
			this.routeNumber = routeNumber;
			this.routeShieldNumber = routeShieldNumber;
			this.directional = directional;
			this.bitmap = bitmap;
		}

		/**
		 * Copies every field except the bitmap; a null original throws on the first field read.
		 */
		public static Shield withBitmap(Shield original, Bitmap newBitmap) {
			Intrinsics.checkParameterIsNotNull(original.routeNumber, "routeNumber");
			Intrinsics.checkParameterIsNotNull(original.routeShieldNumber, "routeShieldNumber");
			Intrinsics.checkParameterIsNotNull(original.directional, "directional");
			return new Shield(original.shieldId, original.routeNumber, original.routeShieldNumber, original.directional, newBitmap);
		}

		@Override
		public final boolean equals(Object other) {
			if (this != other) {
				if (other instanceof Shield) {
					Shield shield = (Shield) other;
					if ((this.shieldId == shield.shieldId) && Intrinsics.areEqual(this.routeNumber, shield.routeNumber) && Intrinsics.areEqual(this.routeShieldNumber, shield.routeShieldNumber) && Intrinsics.areEqual(this.directional, shield.directional) && Intrinsics.areEqual(this.bitmap, shield.bitmap)) {
						return true;
					}
					return false;
				}
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// Folds shieldId, routeNumber, routeShieldNumber, directional and bitmap with
			// multiplier 31, null as 0, overflow wrapping silently. Example: shieldId 1,
			// routeNumber "A" (65), routeShieldNumber "B" (66) give ((1*31+65)*31+66)*31 = 94302,
			// then the directional hash is added, the sum times 31, plus the bitmap hash or 0.
			int i = this.shieldId;
			int result = i * 31;
			String originalString = this.routeNumber;
			int hashCode = result + ((originalString != null) ? originalString.hashCode() : 0);
			result = hashCode * 31;
			originalString = this.routeShieldNumber;
			hashCode = result + ((originalString != null) ? originalString.hashCode() : 0);
			result = hashCode * 31;
			Object obj = this.directional;
			hashCode = result + ((obj != null) ? obj.hashCode() : 0);
			result = hashCode * 31;
			Bitmap bitmap = this.bitmap;
			return result + ((bitmap != null) ? bitmap.hashCode() : 0);
		}

		@Override
		public final String toString() {
			return "Shield(shieldId=" + this.shieldId + ", routeNumber=" + this.routeNumber + ", routeShieldNumber=" + this.routeShieldNumber + ", directional=" + this.directional + ", bitmap=" + this.bitmap + ")";
		}
	}

	/**
	 * exitNumber and displayTowards may be null; the other five arguments throw if null.
	 */
	public SignpostContents(String id, SignpostInfo.SignpostColors colorInfo, String exitNumber, String signpostText, List<Shield> shields, ManeuverType.Side direction, String displayTowards) {
		Intrinsics.checkParameterIsNotNull(id, "id");
		Intrinsics.checkParameterIsNotNull(colorInfo, "colorInfo");
		Intrinsics.checkParameterIsNotNull(signpostText, "signpostText");
		Intrinsics.checkParameterIsNotNull(shields, "shields");
		Intrinsics.checkParameterIsNotNull(direction, "direction");
		this.id = id;
		this.colorInfo = colorInfo;
		this.exitNumber = exitNumber;
		this.signpostText = signpostText;
		this.shields = shields;
		this.direction = direction;
		this.displayTowards = displayTowards;
	}

	/**
	 * Gives a copy that differs only in its shield list, for example after shields gain bitmaps
	 * through withBitmap; a null original throws.
	 */
	public static SignpostContents withShields(SignpostContents original, List<Shield> shields) {
		Intrinsics.checkParameterIsNotNull(original.id, "id");
		Intrinsics.checkParameterIsNotNull(original.colorInfo, "colorInfo");
		Intrinsics.checkParameterIsNotNull(original.signpostText, "signpostText");
		Intrinsics.checkParameterIsNotNull(shields, "shields");
		Intrinsics.checkParameterIsNotNull(original.direction, "direction");
		return new SignpostContents(original.id, original.colorInfo, original.exitNumber, original.signpostText, shields, original.direction, original.displayTowards);
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof SignpostContents) {
				SignpostContents signpostContents = (SignpostContents) other;
				// Shield lists are compared element by element in order, so two signposts differ
				// if any shield's bitmap differs.
				if (Intrinsics.areEqual(this.id, signpostContents.id) && Intrinsics.areEqual(this.colorInfo, signpostContents.colorInfo) && Intrinsics.areEqual(this.exitNumber, signpostContents.exitNumber) && Intrinsics.areEqual(this.signpostText, signpostContents.signpostText) && Intrinsics.areEqual(this.shields, signpostContents.shields) && Intrinsics.areEqual(this.direction, signpostContents.direction) && Intrinsics.areEqual(this.displayTowards, signpostContents.displayTowards)) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Same 31-fold over the seven fields in declaration order, with null as 0 (only exitNumber
		// and displayTowards can be null); overflow wraps silently.
		String originalString = this.id;
		int i = (originalString != null) ? originalString.hashCode() : 0;
		int result = i * 31;
		Object obj = this.colorInfo;
		i = result + ((obj != null) ? obj.hashCode() : 0);
		result = i * 31;
		String originalString2 = this.exitNumber;
		i = result + ((originalString2 != null) ? originalString2.hashCode() : 0);
		result = i * 31;
		String originalString3 = this.signpostText;
		i = result + ((originalString3 != null) ? originalString3.hashCode() : 0);
		result = i * 31;
		Object listObj = this.shields;
		i = result + ((listObj != null) ? listObj.hashCode() : 0);
		result = i * 31;
		obj = this.direction;
		i = result + ((obj != null) ? obj.hashCode() : 0);
		result = i * 31;
		String originalString4 = this.displayTowards;
		i = result + ((originalString4 != null) ? originalString4.hashCode() : 0);
		return i;
	}

	@Override
	public final String toString() {
		return "SignpostContents(id=" + this.id + ", colorInfo=" + this.colorInfo + ", exitNumber=" + this.exitNumber + ", signpostText=" + this.signpostText + ", shields=" + this.shields + ", direction=" + this.direction + ", displayTowards=" + this.displayTowards + ")";
	}
}
