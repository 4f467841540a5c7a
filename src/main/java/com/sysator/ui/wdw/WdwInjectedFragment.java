/*
 * Presenter-based class that adds only an injected wrong-way presentation service.
 */
package com.sysator.ui.wdw;

import com.sysator.ui.common.fragments.BasePresenter;

import javax.inject.Inject;

public final class WdwInjectedFragment extends BasePresenter<Object> {


    @Inject public com.sysator.common.services.wdw.WdwPresenter presentationService;

}
