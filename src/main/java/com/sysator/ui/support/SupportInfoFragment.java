/*
 * A fragment whose only content is an injected PreferenceGroups.
 */
package com.sysator.ui.support;

import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

public final class SupportInfoFragment extends RxFragment<Object> {

    @Inject
    PreferenceGroups preferences;

}
