/*
 * Exposes two SupportManager calls: refresh postpones the rating, and getStatus returns the
 * manager's current flow type.
 */
package com.sysator.ui.support;

import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

public final class SupportFragment2 extends RxFragment<Object> {

    @Inject
    SupportManager supportService;

    public final void refresh() {
        supportService.postponeRating();
    }

    public final SupportManager.FlowType getStatus() {
        return supportService.getFlowType();
    }
}
