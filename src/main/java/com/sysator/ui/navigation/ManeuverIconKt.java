/*
 * Turns a routing maneuver type into the drawable resource id shown for it in the navigation UI.
 * getManeuverIcon is a single switch over ManeuverType. Each listed case returns one R.drawable
 * id, and many cases share an icon, so the mapping is many-to-one and cannot be reversed. Any
 * constant without a case falls to the default branch and throws NoWhenBranchMatchedException, so
 * a new ManeuverType value needs a case here.
 */
package com.sysator.ui.navigation;

import com.kartatech.kartaauto.acr.R;

import com.sysator.b.c.traffic.ManeuverType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ManeuverIconKt {
    /**
     * Returns an R.drawable id for every listed type. A null argument is rejected by
     * checkNotNullParameter with an exception before the switch runs.
     */
    public static final int getManeuverIcon(ManeuverType icon) {
        Intrinsics.checkNotNullParameter(icon, "$this$icon");
        switch (icon) {
            // The straight-ahead variants, with or without "Onto", all show ic_go_forward. The
            // KeepAhead cases further down return the same id.
            case GoAhead:
            case GoAheadOnto:
                return R.drawable.ic_go_forward;
            case GoRight:
                return R.drawable.ic_turn_right;
            case GoLeft:
                return R.drawable.ic_turn_left;
            case GoSoftRight:
                return R.drawable.ic_keep_right;
            case GoSoftLeft:
                return R.drawable.ic_keep_left;
            case GoSharpRight:
                return R.drawable.ic_sharp_right;
            case GoSharpLeft:
                return R.drawable.ic_sharp_left;
            // The "WhenPossible" turn-backs show the same icon as the plain turn-back on the same
            // side, so the icon cannot tell the two apart.
            case GoBackLeft:
            case GoBackWhenPossibleLeft:
                return R.drawable.ic_turn_back_left;
            case GoBackRight:
            case GoBackWhenPossibleRight:
                return R.drawable.ic_turn_back_right;
            case GoBifurcationRight:
                return R.drawable.ic_right_bifurcation;
            case GoBifurcationLeft:
                return R.drawable.ic_left_bifurcation;
            // Roundabout exits come in two families. The GoR cases use ic_roundabout_right_*
            // drawables and the GoL cases use ic_roundabout_left_*, each with one icon per exit
            // direction plus a turnback.
            case GoRRoundaboutAhead:
                return R.drawable.ic_roundabout_right_front;
            case GoRRoundaboutSoftRight:
                return R.drawable.ic_roundabout_right_out_soft_right;
            case GoRRoundaboutRight:
                return R.drawable.ic_roundabout_right_out_right;
            case GoRRoundaboutSharpRight:
                return R.drawable.ic_roundabout_right_out_sharp_right;
            case GoRRoundaboutSoftLeft:
                return R.drawable.ic_roundabout_right_out_soft_left;
            case GoRRoundaboutLeft:
                return R.drawable.ic_roundabout_right_out_left;
            case GoRRoundaboutSharpLeft:
                return R.drawable.ic_roundabout_right_out_sharp_left;
            case GoBackRRoundabout:
                return R.drawable.ic_roundabout_right_turnback;
            case GoLRoundaboutAhead:
                return R.drawable.ic_roundabout_left_front;
            case GoLRoundaboutSoftRight:
                return R.drawable.ic_roundabout_left_out_soft_right;
            case GoLRoundaboutRight:
                return R.drawable.ic_roundabout_left_out_right;
            case GoLRoundaboutSharpRight:
                return R.drawable.ic_roundabout_left_out_sharp_right;
            case GoLRoundaboutSoftLeft:
                return R.drawable.ic_roundabout_left_out_soft_left;
            case GoLRoundaboutLeft:
                return R.drawable.ic_roundabout_left_out_left;
            case GoLRoundaboutSharpLeft:
                return R.drawable.ic_roundabout_left_out_sharp_left;
            case GoBackLRoundabout:
                return R.drawable.ic_roundabout_left_turnback;
            // Keep maneuvers reuse the Go icons. For example, KeepRight shows ic_keep_right just
            // as GoSoftRight does, and the Keep bifurcations share the Go bifurcation icons.
            case KeepAhead:
            case KeepAheadOnto:
                return R.drawable.ic_go_forward;
            case KeepRight:
                return R.drawable.ic_keep_right;
            case KeepLeft:
                return R.drawable.ic_keep_left;
            case KeepBifurcationRight:
                return R.drawable.ic_right_bifurcation;
            case KeepBifurcationLeft:
                return R.drawable.ic_left_bifurcation;
            // Motorway entries and exits reuse the plain entry and exit icons of the same side.
            // Entering and leaving a ferry both show ic_ferry.
            case EnterLeft:
                return R.drawable.ic_entry_left;
            case EnterRight:
                return R.drawable.ic_entry_right;
            case EnterFerry:
                return R.drawable.ic_ferry;
            case EnterMotorwayLeft:
                return R.drawable.ic_entry_left;
            case EnterMotorwayRight:
                return R.drawable.ic_entry_right;
            case EnterRRoundabout:
                return R.drawable.ic_roundabout_right;
            case EnterLRoundabout:
                return R.drawable.ic_roundabout_left;
            case ExitRight:
                return R.drawable.ic_exit_right;
            case ExitLeft:
                return R.drawable.ic_exit_left;
            case ExitFerry:
                return R.drawable.ic_ferry;
            case ExitMotorwayRight:
                return R.drawable.ic_exit_right;
            case ExitMotorwayLeft:
                return R.drawable.ic_exit_left;
            case ExitRRoundabout:
                return R.drawable.ic_exit_roundabout_right;
            case ExitLRoundabout:
                return R.drawable.ic_exit_roundabout_left;
            // Every destination and checkpoint variant, whatever its side, collapses to the single
            // ic_destination icon.
            case Destination:
            case DestinationAhead:
            case DestinationLeft:
            case DestinationRight:
            case Checkpoint:
            case CheckpointAhead:
            case CheckpointLeft:
            case CheckpointRight:
                return R.drawable.ic_destination;
            // Reached only by a ManeuverType constant with no case above. The method then throws
            // instead of returning an id.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
