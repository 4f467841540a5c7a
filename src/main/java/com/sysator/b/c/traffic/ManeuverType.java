/*
 * Catalogue of navigation maneuvers, each tagged with a side and three flags marking roundabout,
 * destination and checkpoint maneuvers. Every constant goes through the masked constructor. Its
 * mask only clears values that already equal their defaults, so the stored fields always equal the
 * arguments written in the constant. Companion.fromCode turns a code into a constant by its exact
 * name.
 */
package com.sysator.b.c.traffic;

public enum ManeuverType {
    GoAhead(Side.NONE, false, false, false, 15),
    GoAheadOnto(Side.NONE, false, false, false, 15),
    GoRight(Side.RIGHT, false, false, false, 14),
    GoLeft(Side.LEFT, false, false, false, 14),
    GoSoftRight(Side.RIGHT, false, false, false, 14),
    GoSoftLeft(Side.LEFT, false, false, false, 14),
    GoSharpRight(Side.RIGHT, false, false, false, 14),
    GoSharpLeft(Side.LEFT, false, false, false, 14),
    GoBackLeft(Side.LEFT, false, false, false, 14),
    GoBackWhenPossibleLeft(Side.LEFT, false, false, false, 14),
    GoBackRight(Side.RIGHT, false, false, false, 14),
    GoBackWhenPossibleRight(Side.RIGHT, false, false, false, 14),
    GoBifurcationRight(Side.RIGHT, false, false, false, 14),
    GoBifurcationLeft(Side.LEFT, false, false, false, 14),
    /**
     * Every GoR… roundabout constant carries Side.RIGHT and every GoL… one carries Side.LEFT,
     * whatever turn its name describes. Here side follows the roundabout, not the turn direction.
     */
    GoRRoundaboutAhead(Side.RIGHT, true, false, false, 12),
    GoRRoundaboutSoftRight(Side.RIGHT, true, false, false, 12),
    GoRRoundaboutRight(Side.RIGHT, true, false, false, 12),
    GoRRoundaboutSharpRight(Side.RIGHT, true, false, false, 12),
    GoRRoundaboutSoftLeft(Side.RIGHT, true, false, false, 12),
    GoRRoundaboutLeft(Side.RIGHT, true, false, false, 12),
    GoRRoundaboutSharpLeft(Side.RIGHT, true, false, false, 12),
    GoBackRRoundabout(Side.RIGHT, true, false, false, 12),
    GoLRoundaboutAhead(Side.LEFT, true, false, false, 12),
    GoLRoundaboutSoftRight(Side.LEFT, true, false, false, 12),
    GoLRoundaboutRight(Side.LEFT, true, false, false, 12),
    GoLRoundaboutSharpRight(Side.LEFT, true, false, false, 12),
    GoLRoundaboutSoftLeft(Side.LEFT, true, false, false, 12),
    GoLRoundaboutLeft(Side.LEFT, true, false, false, 12),
    GoLRoundaboutSharpLeft(Side.LEFT, true, false, false, 12),
    GoBackLRoundabout(Side.LEFT, true, false, false, 12),
    KeepAhead(Side.NONE, false, false, false, 15),
    KeepAheadOnto(Side.NONE, false, false, false, 15),
    KeepRight(Side.RIGHT, false, false, false, 14),
    KeepLeft(Side.LEFT, false, false, false, 14),
    KeepBifurcationRight(Side.RIGHT, false, false, false, 14),
    KeepBifurcationLeft(Side.LEFT, false, false, false, 14),
    EnterLeft(Side.LEFT, false, false, false, 14),
    EnterRight(Side.RIGHT, false, false, false, 14),
    EnterFerry(Side.NONE, false, false, false, 15),
    EnterMotorwayLeft(Side.LEFT, false, false, false, 14),
    EnterMotorwayRight(Side.RIGHT, false, false, false, 14),
    /**
     * The roundabout-entry constants set roundabout with Side.NONE. The Exit…Roundabout constants
     * below do the opposite: they keep a side but leave roundabout false.
     */
    EnterRRoundabout(Side.NONE, true, false, false, 13),
    EnterLRoundabout(Side.NONE, true, false, false, 13),
    ExitRight(Side.RIGHT, false, false, false, 14),
    ExitLeft(Side.LEFT, false, false, false, 14),
    ExitFerry(Side.NONE, false, false, false, 15),
    ExitMotorwayRight(Side.RIGHT, false, false, false, 14),
    ExitMotorwayLeft(Side.LEFT, false, false, false, 14),
    ExitRRoundabout(Side.RIGHT, false, false, false, 12),
    ExitLRoundabout(Side.LEFT, false, false, false, 12),
    /**
     * All Destination and Checkpoint variants use Side.NONE, including the Left and Right ones.
     */
    Destination(Side.NONE, false, true, false, 11),
    DestinationAhead(Side.NONE, false, true, false, 11),
    DestinationLeft(Side.NONE, false, true, false, 11),
    DestinationRight(Side.NONE, false, true, false, 11),
    Checkpoint(Side.NONE, false, false, true, 7),
    CheckpointAhead(Side.NONE, false, false, true, 7),
    CheckpointLeft(Side.NONE, false, false, true, 7),
    CheckpointRight(Side.NONE, false, false, true, 7);
    
    public static final Companion Companion = new Companion((byte) 0);
    public final Side side;
    public final boolean roundabout;
    public final boolean destination;
    public final boolean checkpoint;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Relies on Enum.valueOf, so the match is case-sensitive on the constant name: "GoLeft"
         * gives GoLeft. An unknown name throws IllegalArgumentException, and null throws
         * NullPointerException.
         */
        public static ManeuverType fromCode(String maneuverCode) {
            ManeuverType valueOf = ManeuverType.valueOf(maneuverCode);
            return valueOf;
        }
    }

    /**
     * NONE is used by the straight, ferry, roundabout-entry, destination and checkpoint constants.
     */
    public enum Side {
        LEFT,
        RIGHT,
        NONE
    }

    private ManeuverType(Side side, boolean roundabout, boolean destination, boolean checkpoint) {
        this.side = side;
        this.roundabout = roundabout;
        this.destination = destination;
        this.checkpoint = checkpoint;
    }

    // Mask bits 1, 2, 4 and 8 replace side, roundabout, destination and checkpoint with their defaults.
    ManeuverType(Side side, boolean roundabout, boolean destination, boolean checkpoint, int mask) {
        // Example: mask 12 sets only bits 4 and 8, so GoRRoundaboutAhead keeps Side.RIGHT and
        // roundabout true while destination and checkpoint are forced false. Mask 15 forces all
        // four to their defaults.
        this((mask & 1) != 0 ? Side.NONE : side, (mask & 2) != 0 ? false : roundabout,
                (mask & 4) != 0 ? false : destination, (mask & 8) != 0 ? false : checkpoint);
    }
}
