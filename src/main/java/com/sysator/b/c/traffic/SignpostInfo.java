/*
 * Describes a signpost as an id, one colour set and a list of data entries, where each part is an
 * immutable value object compared field by field. SignpostInfo's equals and hashCode delegate to
 * SignpostColors and, through List.equals, to SignpostData. Two signposts therefore match only
 * when their colour sets match and their data entries match in the same order. All three types are
 * final and Serializable, and each stores its constructor arguments as given, including the list
 * reference.
 */
package com.sysator.b.c.traffic;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class SignpostInfo implements Serializable {

    public final String id;
    public final SignpostColors colorInfo;
    public final List<SignpostData> dataList;

    public SignpostInfo(String id, SignpostColors colorInfo, List<SignpostData> dataList) {
        super();
        this.id = id;
        this.colorInfo = colorInfo;
        this.dataList = dataList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SignpostInfo)) return false;

        SignpostInfo that = (SignpostInfo) o;

        // Objects.equals is null-safe: two null ids match, and a single null does not.
        if (!Objects.equals(id, that.id)) return false;
        if (!Objects.equals(colorInfo, that.colorInfo)) return false;
        // The list comparison is order-sensitive, so the same entries in a different order make
        // two signposts unequal.
        return Objects.equals(dataList, that.dataList);
    }

    @Override
    public int hashCode() {
        // Worked example: with id and colorInfo null and dataList an empty list, the result is
        // 31*(31*0+0)+1 = 1, because an empty List hashes to 1.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (colorInfo != null ? colorInfo.hashCode() : 0);
        result = 31 * result + (dataList != null ? dataList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignpostInfo(id=" + id
                + ", colorInfo=" + colorInfo
                + ", dataList=" + dataList
                + ")";
    }

    /**
     * A value object whose fields are all private; within the shown code only toString, equals and
     * hashCode read them. Two instances built from the same six arguments are interchangeable as
     * hash keys.
     */
    public static final class SignpostColors implements Serializable {

        public enum Classification {
            MOTORWAY,
            LOCAL
        }

        private final Classification classification;
        private final int countryCode;
        private final int resourceId;
        private final int backgroundColor;
        private final int textColor;
        private final int borderColor;

        /**
         * Arguments arrive in a different order from the fields: classification is last here but
         * declared first, and the colours come as bc, tc, border. All five ints share one type, so
         * swapping two of them still compiles.
         */
        public SignpostColors(int countryCode,
                              int resourceId,
                              int bc,
                              int tc,
                              int border,
                              Classification classification) {
            super();
            this.countryCode = countryCode;
            this.resourceId = resourceId;
            this.backgroundColor = bc;
            this.textColor = tc;
            this.borderColor = border;
            this.classification = classification;
        }

        @Override
        public String toString() {
            // Labelled Colors rather than with the class name, so a log search for SignpostColors
            // will not find these lines.
            return "Colors(countryCode=" + countryCode
                    + ", resourceId=" + resourceId
                    + ", backgroundColor=" + backgroundColor
                    + ", textColor=" + textColor
                    + ", borderColor=" + borderColor
                    + ", classification=" + classification
                    + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SignpostColors)) return false;

            SignpostColors that = (SignpostColors) o;

            // The int fields compare with ==. classification goes last through Objects.equals,
            // which for enum constants comes down to identity and also accepts two nulls.
            if (countryCode != that.countryCode) return false;
            if (resourceId != that.resourceId) return false;
            if (backgroundColor != that.backgroundColor) return false;
            if (textColor != that.textColor) return false;
            if (borderColor != that.borderColor) return false;
            return Objects.equals(classification, that.classification);

        }

        @Override
        public int hashCode() {
            // Seeds with countryCode and folds the rest with 31. For example, countryCode 1 with
            // every other int 0 and classification null gives 31^5 = 28629151. Enum hashCode is
            // identity-based, so once classification is set the result can differ between JVM runs
            // and is unsuitable for persisting.
            int result = countryCode;
            result = 31 * result + resourceId;
            result = 31 * result + backgroundColor;
            result = 31 * result + textColor;
            result = 31 * result + borderColor;
            result = 31 * result + (classification != null ? classification.hashCode() : 0);
            return result;
        }
    }

    /**
     * One entry on the sign, placed by row and col and compared over all fifteen fields.
     */
    public static final class SignpostData implements Serializable {

        /**
         * NONE is a real constant with ordinal 0. Each enum field may also be null, which equals
         * and hashCode treat separately from NONE.
         */
        public enum Connection {
            NONE,
            TOWARDS,
            BRANCH,
            EXIT
        }

        public enum Directional {
            NONE,
            NORTH,
            EAST,
            SOUTH,
            WEST
        }

        public enum TextType {
            NONE,
            NAMED_PLACE,
            OTHER_DESTINATIONS,
            EXIT_NUMBER,
            EXIT_NAME,
            STREET_NAME
        }

        public final int row;
        public final int col;
        private final Connection connection;
        public final Directional directional;
        private final boolean ambiguous;
        public final int languagePriority;
        public final TextType textType;
        public final String text;
        public final int routeNumberShieldId;
        public final Long routeNumberShieldPriority;
        public final String routeNumber;
        public final String routeShieldNumber;
        private final String routeName;
        private final String extendedRouteName;
        private final int pictogram;

        /**
         * Fifteen positional parameters, several of which share the int or String type
         * (routeNumber and routeShieldNumber sit side by side), so the argument order must match
         * exactly. Nothing is checked or copied.
         */
        public SignpostData(int row, int col, Connection connection, Directional directional, boolean ambiguous, int languagePriority, TextType textType, String text, int routeNumberShieldId, Long routeNumberShieldPriority, String routeNumber, String routeShieldNumber, String routeName, String extendedRouteName, int pictogram) {
            super();
            this.row = row;
            this.col = col;
            this.connection = connection;
            this.directional = directional;
            this.ambiguous = ambiguous;
            this.languagePriority = languagePriority;
            this.textType = textType;
            this.text = text;
            this.routeNumberShieldId = routeNumberShieldId;
            this.routeNumberShieldPriority = routeNumberShieldPriority;
            this.routeNumber = routeNumber;
            this.routeShieldNumber = routeShieldNumber;
            this.routeName = routeName;
            this.extendedRouteName = extendedRouteName;
            this.pictogram = pictogram;
        }

        @Override
        public String toString() {
            return "SignpostData(row=" + row
                    + ", col=" + col
                    + ", connection=" + connection
                    + ", directional=" + directional
                    + ", ambiguous=" + ambiguous
                    + ", languagePriority=" + languagePriority
                    + ", textType=" + textType
                    + ", text=" + text
                    + ", routeNumberShieldId=" + routeNumberShieldId
                    + ", routeNumberShieldPriority=" + routeNumberShieldPriority
                    + ", routeNumber=" + routeNumber
                    + ", routeShieldNumber=" + routeShieldNumber
                    + ", routeName=" + routeName
                    + ", extendedRouteName=" + extendedRouteName
                    + ", pictogram=" + pictogram
                    + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SignpostData)) return false;

            SignpostData that = (SignpostData) o;

            // Primitives compare with == and references with Objects.equals. The boolean ambiguous
            // also takes part in equality.
            if (row != that.row) return false;
            if (col != that.col) return false;
            if (!Objects.equals(connection, that.connection)) return false;
            if (!Objects.equals(directional, that.directional)) return false;
            if (ambiguous != that.ambiguous) return false;
            if (languagePriority != that.languagePriority) return false;
            if (!Objects.equals(textType, that.textType)) return false;
            if (!Objects.equals(text, that.text)) return false;
            if (routeNumberShieldId != that.routeNumberShieldId) return false;
            // Written out in long form but behaves like Objects.equals: the Long compares by
            // value, so two separately boxed priorities of 1000L still match.
            if (routeNumberShieldPriority != null ? !routeNumberShieldPriority.equals(that.routeNumberShieldPriority) : that.routeNumberShieldPriority != null)
                return false;
            if (!Objects.equals(routeNumber, that.routeNumber)) return false;
            if (!Objects.equals(routeShieldNumber, that.routeShieldNumber)) return false;
            if (!Objects.equals(routeName, that.routeName)) return false;
            if (!Objects.equals(extendedRouteName, that.extendedRouteName)) return false;
            return pictogram == that.pictogram;

        }

        @Override
        public int hashCode() {
            // Uses the same field order as equals. For example, row 2 and col 3 give 31*2+3 = 65
            // after two steps, before the other thirteen fields are folded in.
            int result = row;
            result = 31 * result + col;
            result = 31 * result + (connection != null ? connection.hashCode() : 0);
            result = 31 * result + (directional != null ? directional.hashCode() : 0);
            // A boolean adds 1 for true and 0 for false.
            result = 31 * result + (ambiguous ? 1 : 0);
            result = 31 * result + languagePriority;
            result = 31 * result + (textType != null ? textType.hashCode() : 0);
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + routeNumberShieldId;
            result = 31 * result + (routeNumberShieldPriority != null ? routeNumberShieldPriority.hashCode() : 0);
            result = 31 * result + (routeNumber != null ? routeNumber.hashCode() : 0);
            result = 31 * result + (routeShieldNumber != null ? routeShieldNumber.hashCode() : 0);
            result = 31 * result + (routeName != null ? routeName.hashCode() : 0);
            result = 31 * result + (extendedRouteName != null ? extendedRouteName.hashCode() : 0);
            result = 31 * result + pictogram;
            return result;
        }
    }
}
