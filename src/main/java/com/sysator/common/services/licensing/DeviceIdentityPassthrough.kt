/*
 * Passes each Device through unchanged, as a plain (Device) -> Device function.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.Device

internal object DeviceIdentityPassthrough : (Device) -> Device {
    override fun invoke(device: Device): Device = device
}
