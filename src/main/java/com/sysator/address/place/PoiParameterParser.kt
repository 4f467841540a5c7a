/*
 * Builds a PoiAmenity with the given id from a JSON array of description, type code and a list of
 * string pairs. Code 0 becomes BOOLEAN, 1 becomes OPTIONS, and any other code throws
 * RuntimeException.
 */
package com.sysator.address.place

import com.sysator.json.JsonArray

object PoiParameterParser {
    @JvmStatic
    fun parse(id: String, args: JsonArray): PoiAmenity {
        val desc = args.getString(0)!!
        val type = AmenityTypeMapper.typeOf(args.getInt(1)!!)

        // Each element must itself be a JsonArray, and its first two strings become one Option; a
        // null value fails the !! check.
        val options = args.getArray(2)!!.map {
            it as JsonArray

            PoiAmenity.Option(
                it.getString(0)!!,
                it.getString(1)!!
            )
        }

        return PoiAmenity(
            id,
            desc,
            type,
            options
        )
    }


    private object AmenityTypeMapper {
        fun typeOf(value: Int): PoiAmenity.AmenityType {
            return when (value) {
                0 -> PoiAmenity.AmenityType.BOOLEAN
                1 -> PoiAmenity.AmenityType.OPTIONS
                else -> throw RuntimeException("Unknown POI Amenity type $value")
            }
        }
    }
}
