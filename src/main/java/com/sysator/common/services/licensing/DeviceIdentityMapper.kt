/*
 * Returns each Device unchanged, serving as a (Device) -> Device function.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.Device

internal object DeviceIdentityMapper : (Device) -> Device {
    override fun invoke(device: Device): Device = device
}
