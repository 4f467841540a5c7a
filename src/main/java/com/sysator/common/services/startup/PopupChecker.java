/*
 * Extends Checker without adding any members, giving popup checkers their own type.
 */
package com.sysator.common.services.startup;

import com.sysator.common.intent.Checker;

public interface PopupChecker extends Checker {
}
