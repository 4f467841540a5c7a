/*
 * Builds a SignpostInfo from a signpost's JSON: color_info supplies the colors and classification,
 * and each element of the data array becomes one SignpostData entry. Enum fields are picked by
 * comparing the JSON string with a fixed text per constant, falling back to NONE or LOCAL when
 * nothing matches. Most absent numbers and strings get defaults instead of failing, but color_info
 * and data are required and the !! throws when either is missing.
 */
package com.sysator.navigation.instruction

import com.sysator.json.JsonObject
import com.sysator.b.c.traffic.SignpostInfo

class SignpostParser2 : SignpostParser {
    override fun parseSignpost(id: String, dict: JsonObject): SignpostInfo {
        val colorDict = dict.getObject("color_info")!!
        // 0xFFFFFFFF and 0xFF000000 are Long literals in Kotlin, so toInt() turns them into the
        // signed Int the getter takes; 0xFFFFFFFF becomes -1.
        val colors = SignpostInfo.SignpostColors(
            /* countryCode = */ colorDict.getIntOr("country_code", 0),
            /* resourceId = */ colorDict.getIntOr("resource_id", 0),
            /* backgroundColor = */ colorDict.getIntOrDefault("background_color", 0xFFFFFFFF.toInt()),
            /* textColor = */ colorDict.getIntOrDefault("text_color", 0xFF000000.toInt()),
            /* borderColor = */ colorDict.getIntOrDefault("border_color", 0xFF000000.toInt()),
            /* classification = */ SignpostInfo.SignpostColors.Classification.values().find {
                // A missing classification key reads as LOCAL's name, which matches LOCAL through
                // toString. A string matching no constant also ends at LOCAL.
                colorDict.getStringOr("classification", SignpostInfo.SignpostColors.Classification.LOCAL.name) == it.toString()
            } ?: SignpostInfo.SignpostColors.Classification.LOCAL
        )

        val data = dict.getArray("data")!!
                .map { parseEntry(it as JsonObject) }

        return SignpostInfo(
            /* viewId = */ id,
            /* colors = */ colors,
            /* data = */ data
        )
    }

    private fun parseEntry(dict: JsonObject): SignpostInfo.SignpostData {
        // The type is the first non-NONE constant, in declaration order, whose key is present. An
        // entry holding two text keys therefore gets the constant declared first, and an entry
        // with none gets NONE.
        val textType = SignpostInfo.SignpostData.TextType.values().find {
            it != SignpostInfo.SignpostData.TextType.NONE && dict.getString(typeName(it)) != null
        } ?: SignpostInfo.SignpostData.TextType.NONE

        // language_priority defaults to 1000 and the route fields to 0 or empty. text is read from
        // the same key that chose textType, so it is empty only for NONE.
        return SignpostInfo.SignpostData(
            /* row = */ dict.getIntOr("row", 0),
            /* col = */ dict.getIntOr("col", 0),
            /* connection = */ SignpostInfo.SignpostData.Connection.values().find {
                // A missing connection reads as the empty string, which matches NONE, and an
                // unrecognised value also ends at NONE; directional below follows the same rule.
                dict.getStringOr("connection", "") == when (it) {
                    SignpostInfo.SignpostData.Connection.NONE -> ""
                    SignpostInfo.SignpostData.Connection.TOWARDS -> "TOWARDS"
                    SignpostInfo.SignpostData.Connection.BRANCH -> "BRANCH"
                    SignpostInfo.SignpostData.Connection.EXIT -> "EXIT"
                }
            } ?: SignpostInfo.SignpostData.Connection.NONE,
            /* directional = */ SignpostInfo.SignpostData.Directional.values().find {
                dict.getStringOr("directional", "") == when (it) {
                    SignpostInfo.SignpostData.Directional.NONE -> ""
                    SignpostInfo.SignpostData.Directional.NORTH -> "NORTH"
                    SignpostInfo.SignpostData.Directional.EAST -> "EAST"
                    SignpostInfo.SignpostData.Directional.SOUTH -> "SOUTH"
                    SignpostInfo.SignpostData.Directional.WEST -> "WEST"
                }
            } ?: SignpostInfo.SignpostData.Directional.NONE,
            /* ambiguous = */ dict.getBooleanValue("ambiguous"),
            /* languagePriority = */ dict.getIntOr("language_priority", 1000),
            /* textType = */ textType,
            /* text = */ if (textType == SignpostInfo.SignpostData.TextType.NONE) "" else dict.getString(typeName(textType))
                    ?: "",
            /* routeNumberShieldId = */ dict.getIntOr("RouteNumberShieldId", 0),
            /* routeNumberShieldPriority = */ dict.getLong("RouteNumberShieldPriority"),
            /* routeNumber = */ dict.getStringOr("RouteNumber", ""),
            /* routeShieldNumber = */ dict.getStringOr("RouteShieldNumber", ""),
            /* routeName = */ dict.getStringOr("RouteName", ""),
            /* extendedRouteName = */ dict.getStringOr("ExtendedRouteName", ""),
            /* pictogram = */ dict.getIntOr("Pictogram", 0)
        )
    }

    /**
     * Maps each text type to its JSON key. NONE's empty key is never looked up, because parseEntry
     * excludes NONE before calling this.
     */
    private fun typeName(textType: SignpostInfo.SignpostData.TextType) = when (textType) {
        SignpostInfo.SignpostData.TextType.NONE -> ""
        SignpostInfo.SignpostData.TextType.NAMED_PLACE -> "NamedPlace"
        SignpostInfo.SignpostData.TextType.OTHER_DESTINATIONS -> "OtherDestinations"
        SignpostInfo.SignpostData.TextType.EXIT_NUMBER -> "ExitNumber"
        SignpostInfo.SignpostData.TextType.EXIT_NAME -> "ExitName"
        SignpostInfo.SignpostData.TextType.STREET_NAME -> "StreetName"
    }
}
