/*
 * Maps each search result kind to the MapObjectType it stands for, and back. The static block
 * builds cor3TypeMap from every constant's cor3Type, and the Companion lookups read that map, so a
 * reverse lookup succeeds only for types some constant lists. fromCor3Id goes from an id string to
 * a MapObjectType by its first character, then to a ResultType.
 */
package com.sysator.address.place;

import com.sysator.transport.service.MapObjectType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum ResultType {
	COUNTRY(MapObjectType.COUNTRY),
	STATE(MapObjectType.STATE),
	AREA(MapObjectType.AREA),
	SETTLEMENT(MapObjectType.SETTLEMENT),
	STREET(MapObjectType.ROAD),
	HOUSE_NUMBER(MapObjectType.HOUSE_NUMBER),
	POSTAL_CODE(MapObjectType.POSTAL_CODE),
	CROSSING(MapObjectType.CROSSING),
	POI(MapObjectType.POI),
	COORDINATE(MapObjectType.COORDINATE),
	POI_CATEGORY(MapObjectType.POI_CATEGORY),
	EDGE(MapObjectType.EDGE),
	AMENITY(MapObjectType.POI_AMENITY),
	MAP_OBJECT(MapObjectType.USER_POI),
	INDEX_OBJECT(MapObjectType.INDEX_ITEM);
	
	final public MapObjectType cor3Type;
	private ResultType(MapObjectType type) {
		cor3Type = type;
	}

	private static final Map<MapObjectType,ResultType> cor3TypeMap;
	public static final Companion Companion;

	public static final ResultType fromCor3Id(String id) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
		// the first character of a cor3 id tells its type
		MapObjectType type = id.length() == 0 ? null : (MapObjectType) MapObjectType.getTypeByCode().get(id.charAt(0));
		// An empty id and an unknown first character both end up here and throw
		// IllegalArgumentException.
		if (type == null) {
			throw new IllegalArgumentException("Unknown cor3 type for ".concat(String.valueOf(id)));
		}
		// A known MapObjectType that no constant uses still fails, inside fromCor3Type.
		return Companion.fromCor3Type(type);
	}

	public static final Map<MapObjectType,ResultType> getCor3TypeMap() {
		return cor3TypeMap;
	}

	static {
		ResultType[] vals = values();
		ArrayList temp = new ArrayList(vals.length);
		ResultType[] dest = vals;
		
		for (ResultType v : dest) {
			Object pair = kotlin.TuplesKt.to(v.cor3Type, v);
			temp.add(pair);
		}

		// toMap keeps the last constant for a repeated cor3Type, so a duplicate would hide the
		// earlier constant from reverse lookup.
		cor3TypeMap = kotlin.collections.MapsKt.toMap((Iterable)((List)temp));
		Companion = new Companion();
	}

	public static final class Companion {

		public static final ResultType fromCor3Type(MapObjectType cor3Type) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cor3Type, "cor3Type");
			ResultType type = findByCor3Type(cor3Type);
			if(type == null) {
				// Reached for any MapObjectType that is not a key in cor3TypeMap.
				String message = cor3Type + " is not a ResultType";
				throw new IllegalArgumentException(message.toString());
			} else {
				return type;
			}
		}

		private static final ResultType findByCor3Type(MapObjectType cor3Type) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cor3Type, "cor3Type");
			return (ResultType)ResultType.getCor3TypeMap().get(cor3Type);
		}

	}

}
