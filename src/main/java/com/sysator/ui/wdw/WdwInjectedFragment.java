package com.sysator.ui.wdw;

import com.sysator.common.services.wdw.WdwPresentationService;
import com.sysator.ui.common.fragments.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter with view type Object that only holds the injected presentation service.
 */
public final class WdwInjectedFragment extends BasePresenter<Object> {


    @Inject public WdwPresentationService presentationService;

}
