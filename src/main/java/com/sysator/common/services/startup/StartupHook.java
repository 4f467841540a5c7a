/*
 * Declares no members, so implementing it adds nothing but the type.
 */
package com.sysator.common.services.startup;

public interface StartupHook {
}
