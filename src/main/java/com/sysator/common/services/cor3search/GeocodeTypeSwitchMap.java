/*
 * Holds three lookup tables, each indexed by a SearchResultType ordinal, that turn selected result
 * types into small case numbers starting at 1. The static initializer fills all three, and any
 * type not listed reads as 0. Every index comes from ordinal() at class initialisation, so the
 * tables follow the enum's current order. Each table is sized to values().length, so every
 * constant has a slot.
 */
package com.sysator.common.services.cor3search;

import com.sysator.common.services.search2.SearchResultType;

public final class GeocodeTypeSwitchMap {
    /**
     * CITY gives 1 and POSTAL_CODE gives 2; every other type gives 0.
     */
    public static final int[] $SwitchMap$com$ndrive$common$services$search2$SearchResultType = new int[SearchResultType.values().length];
    /**
     * Eight types map to 1 through 8, in the order HOUSE_NUMBER, STREET, CROSSING, CITY, POI,
     * COUNTRY, POSTAL_CODE, STATE.
     */
    public static final int[] $SwitchMap$com$ndrive$common$services$search2$SearchResultType$;
    /**
     * UNKNOWN, CITY, COUNTRY, POSTAL_CODE, STATE and CONTACT map to 1 through 6. For example, a
     * CONTACT ordinal reads 6 and a STREET ordinal reads 0.
     */
    public static final int[] $SwitchMap$com$ndrive$common$services$search2$SearchResultType$$;

    static {
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType[SearchResultType.CITY.ordinal()] = 1;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType[SearchResultType.POSTAL_CODE.ordinal()] = 2;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$ = new int[SearchResultType.values().length];
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$[SearchResultType.HOUSE_NUMBER.ordinal()] = 1;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$[SearchResultType.STREET.ordinal()] = 2;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$[SearchResultType.CROSSING.ordinal()] = 3;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$[SearchResultType.CITY.ordinal()] = 4;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$[SearchResultType.POI.ordinal()] = 5;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$[SearchResultType.COUNTRY.ordinal()] = 6;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$[SearchResultType.POSTAL_CODE.ordinal()] = 7;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$[SearchResultType.STATE.ordinal()] = 8;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$$ = new int[SearchResultType.values().length];
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$$[SearchResultType.UNKNOWN.ordinal()] = 1;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$$[SearchResultType.CITY.ordinal()] = 2;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$$[SearchResultType.COUNTRY.ordinal()] = 3;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$$[SearchResultType.POSTAL_CODE.ordinal()] = 4;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$$[SearchResultType.STATE.ordinal()] = 5;
        $SwitchMap$com$ndrive$common$services$search2$SearchResultType$$[SearchResultType.CONTACT.ordinal()] = 6;
    }
}
