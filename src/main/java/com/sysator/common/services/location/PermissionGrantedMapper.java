/*
 * Reduces a permission request result to its allGranted flag, which requestPermission emits as its
 * answer.
 */
package com.sysator.common.services.location;

import com.sysator.common.intent.ActivityLauncher;

import io.reactivex.functions.Function;

final class PermissionGrantedMapper<T, R> implements Function<ActivityLauncher.PermissionResult, Boolean> {
public static final PermissionGrantedMapper INSTANCE = new PermissionGrantedMapper();


@Override
 public final Boolean apply(ActivityLauncher.PermissionResult it) {
  return it.allGranted;
}
}
