/*
 * Holds the optional settings that DefaultTrafficManager.setParameters sends in one Set call;
 * every field is final and may be null. The public constructor yields an all-null instance. Values
 * are supplied through copy, which uses a bit mask to choose, for each field, either the
 * original's value or the argument, then builds the result through the private create. equals,
 * hashCode and toString all cover the fourteen fields in the same order.
 */
package com.sysator.traffic.connection;

import com.sysator.json.JsonPoint;
import com.sysator.camera.CameraControl;
import com.sysator.navigation.instruction.NavigationMonitor;

import kotlin.jvm.internal.Intrinsics;

public final class TrafficParameters {

  /**
   * Fields are package-private so DefaultTrafficManager can read them directly; null is the value
   * the public constructor leaves in each.
   */
  final NavigationMonitor navigationMonitorName;
  final CameraControl mapName;
  final String deviceUniqueId;
  final String model;
  final String oem;
  final String appName;
  final String appVersion;
  final String accountName;
  final JsonPoint position;
  /**
   * Boxed types let these stay null, unlike int or boolean, which would force a value such as 0 or
   * false.
   */
  final Integer connectionStateCheckTimeout;
  final Integer updatePositionDistance;
  final Boolean followGpsPosition;
  final Boolean followMapPosition;
  final Boolean followApiGpsPosition;

  private TrafficParameters(NavigationMonitor navigationMonitorName, CameraControl mapName, String deviceUniqueId,
      String model, String oem, String appName, String appVersion, String accountName, JsonPoint position,
      Integer connectionStateCheckTimeout, Integer updatePositionDistance, Boolean followGpsPosition,
      Boolean followMapPosition, Boolean followApiGpsPosition) {
    super();
    this.navigationMonitorName = navigationMonitorName;
    this.mapName = mapName;
    this.deviceUniqueId = deviceUniqueId;
    this.model = model;
    this.oem = oem;
    this.appName = appName;
    this.appVersion = appVersion;
    this.accountName = accountName;
    this.position = position;
    this.connectionStateCheckTimeout = connectionStateCheckTimeout;
    this.updatePositionDistance = updatePositionDistance;
    this.followGpsPosition = followGpsPosition;
    this.followMapPosition = followMapPosition;
    this.followApiGpsPosition = followApiGpsPosition;
  }

  /**
   * Every field starts null; use copy to derive an instance that carries values.
   */
  public TrafficParameters() {
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  /**
   * Private, and within this class called only by copy; the argument order matches the constructor
   * exactly.
   */
  private static TrafficParameters create(NavigationMonitor navigationMonitorName, CameraControl mapName, String deviceUniqueId,
              String model, String oem, String appName, String appVersion, String accountName, JsonPoint position,
              Integer connectionStateCheckTimeout, Integer updatePositionDistance, Boolean followGpsPosition,
              Boolean followMapPosition, Boolean followApiGpsPosition) {
    return new TrafficParameters( navigationMonitorName, mapName, deviceUniqueId,
        model, oem, appName, appVersion, accountName, position, connectionStateCheckTimeout, updatePositionDistance,
        followGpsPosition, followMapPosition, followApiGpsPosition);
  }

  /**
   * Each bit of mask picks one field in parameter order: a set bit keeps original's value, and a
   * clear bit takes the matching argument. Bits run from 1 for navigationMonitorName, 2 for
   * mapName and 4 for deviceUniqueId up to 8192 for followApiGpsPosition. For example, mask 16382
   * (every bit but 1) keeps all of original except navigationMonitorName, which comes from the
   * argument. Mask 0 ignores original entirely, and 16383 returns an equal copy. original is read
   * only for set bits, so with mask 0 it may be null.
   */
  public static TrafficParameters copy(TrafficParameters original, NavigationMonitor navigationMonitorName, CameraControl mapName, String deviceUniqueId,
                                            String model, String oem, String appName, String appVersion, String accountName, JsonPoint position,
                                            Integer connectionStateCheckTimeout, Integer updatePositionDistance, Boolean followGpsPosition,
                                            Boolean followMapPosition, Boolean followApiGpsPosition, int mask) {
    return create((mask & 1) != 0 ? original.navigationMonitorName : navigationMonitorName, (mask & 2) != 0 ? original.mapName : mapName, (mask & 4) != 0 ? original.deviceUniqueId : deviceUniqueId,
        (mask & 8) != 0 ? original.model : model, (mask & 16) != 0 ? original.oem : oem, (mask & 32) != 0 ? original.appName : appName,
        (mask & 64) != 0 ? original.appVersion : appVersion, (mask & 128) != 0 ? original.accountName : accountName, (mask & 256) != 0 ? original.position : position,
        (mask & 512) != 0 ? original.connectionStateCheckTimeout : connectionStateCheckTimeout, (mask & 1024) != 0 ? original.updatePositionDistance : updatePositionDistance,
        (mask & 2048) != 0 ? original.followGpsPosition : followGpsPosition, (mask & 4096) != 0 ? original.followMapPosition : followMapPosition,
        (mask & 8192) != 0 ? original.followApiGpsPosition : followApiGpsPosition);
  }

  /**
   * Compares all fourteen fields with Intrinsics.areEqual, which treats two nulls as equal and
   * otherwise calls equals. Fields are checked in declaration order, and the first mismatch ends
   * the chain.
   */
  @Override public final boolean equals(Object other) {
    if (this != other) {
      return other instanceof TrafficParameters &&
          Intrinsics.areEqual(this.navigationMonitorName, ((TrafficParameters) other).navigationMonitorName) &&
          Intrinsics.areEqual(this.mapName, ((TrafficParameters) other).mapName) &&
          Intrinsics.areEqual(this.deviceUniqueId, ((TrafficParameters) other).deviceUniqueId) &&
          Intrinsics.areEqual(this.model, ((TrafficParameters) other).model) &&
          Intrinsics.areEqual(this.oem, ((TrafficParameters) other).oem) &&
          Intrinsics.areEqual(this.appName, ((TrafficParameters) other).appName) &&
          Intrinsics.areEqual(this.appVersion, ((TrafficParameters) other).appVersion) &&
          Intrinsics.areEqual(this.accountName, ((TrafficParameters) other).accountName) &&
          Intrinsics.areEqual(this.position, ((TrafficParameters) other).position) &&
          Intrinsics.areEqual(this.connectionStateCheckTimeout, ((TrafficParameters) other).connectionStateCheckTimeout) &&
          Intrinsics.areEqual(this.updatePositionDistance, ((TrafficParameters) other).updatePositionDistance) &&
          Intrinsics.areEqual(this.followGpsPosition, ((TrafficParameters) other).followGpsPosition) &&
          Intrinsics.areEqual(this.followMapPosition, ((TrafficParameters) other).followMapPosition) &&
          Intrinsics.areEqual(this.followApiGpsPosition, ((TrafficParameters) other).followApiGpsPosition);
    } else return true;
  }

  /**
   * Folds the fields in the same order as equals with a factor of 31, counting null as 0. An
   * all-null instance therefore hashes to 0, and reordering these lines would change every hash.
   */
  @Override public final int hashCode() {
    int hash = (this.navigationMonitorName != null ? this.navigationMonitorName.hashCode() : 0);
    hash = hash * 31 + (this.mapName != null ? this.mapName.hashCode() : 0);
    hash = hash * 31 + (this.deviceUniqueId != null ? this.deviceUniqueId.hashCode() : 0);
    hash = hash * 31 + (this.model != null ? this.model.hashCode() : 0);
    hash = hash * 31 + (this.oem != null ? this.oem.hashCode() : 0);
    hash = hash * 31 + (this.appName != null ? this.appName.hashCode() : 0);
    hash = hash * 31 + (this.appVersion != null ? this.appVersion.hashCode() : 0);
    hash = hash * 31 + (this.accountName != null ? this.accountName.hashCode() : 0);
    hash = hash * 31 + (this.position != null ? this.position.hashCode() : 0);
    hash = hash * 31 + (this.connectionStateCheckTimeout != null ? this.connectionStateCheckTimeout.hashCode() : 0);
    hash = hash * 31 + (this.updatePositionDistance != null ? this.updatePositionDistance.hashCode() : 0);
    hash = hash * 31 + (this.followGpsPosition != null ? this.followGpsPosition.hashCode() : 0);
    hash = hash * 31 + (this.followMapPosition != null ? this.followMapPosition.hashCode() : 0);
    hash = hash * 31 + (this.followApiGpsPosition != null ? this.followApiGpsPosition.hashCode() : 0);
    return hash;
  }

  /**
   * Lists the fields in a fixed order; null values print as the text null.
   */
  @Override public final String toString() {
    return "TrafficParameters(navigationMonitorName=" + this.navigationMonitorName + ", mapName=" + this.mapName + ", deviceUniqueId=" + this.deviceUniqueId + ", model=" + this.model +
        ", oem=" + this.oem + ", appName=" + this.appName + ", appVersion=" + this.appVersion + ", accountName=" + this.accountName + ", position=" + this.position +
        ", connectionStateCheckTimeout=" + this.connectionStateCheckTimeout + ", updatePositionDistance=" + this.updatePositionDistance +
        ", followGpsPosition=" + this.followGpsPosition +
        ", followMapPosition=" + this.followMapPosition + ", followApiGpsPosition=" + this.followApiGpsPosition + ")";
  }
}
