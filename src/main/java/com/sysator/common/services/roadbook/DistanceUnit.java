/*
 * Units a distance marker can carry: miles or kilometres.
 */
package com.sysator.common.services.roadbook;

public enum DistanceUnit {
  MILES, KM
}
