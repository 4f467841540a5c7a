/*
 * Holds two identical lookup tables, indexed by PointType ordinal, that give HOME 1, WORK 2 and
 * NORMAL 3 as case numbers for switching on a point type.
 */
package com.sysator.common.services.favourites;

public final class PointTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values() so every constant has a slot. For example, WORK.ordinal() is 1, so
        // slot 1 holds 2. A constant given no entry here would read 0.
        $EnumSwitchMapping$0 = new int[FavoritePoint.PointType.values().length];
        $EnumSwitchMapping$0[FavoritePoint.PointType.HOME.ordinal()] = 1;
        $EnumSwitchMapping$0[FavoritePoint.PointType.WORK.ordinal()] = 2;
        $EnumSwitchMapping$0[FavoritePoint.PointType.NORMAL.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[FavoritePoint.PointType.values().length];
        $EnumSwitchMapping$1[FavoritePoint.PointType.HOME.ordinal()] = 1;
        $EnumSwitchMapping$1[FavoritePoint.PointType.WORK.ordinal()] = 2;
        $EnumSwitchMapping$1[FavoritePoint.PointType.NORMAL.ordinal()] = 3;
    }
}
