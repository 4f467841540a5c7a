/*
 * Presenter that feeds WdwView. On creation it subscribes to the presentation service's warning
 * states, drops consecutive duplicates, applies BasePresenter's schedulers and binding, and passes
 * each state with the latest view to WdwViewUpdater.
 */
package com.sysator.ui.wdw;

import android.os.Bundle;

import com.sysator.ui.common.fragments.BasePresenter;

import javax.inject.Inject;

public final class WdwPresenter extends BasePresenter<WdwPresenter.WdwView> {


    @Inject public com.sysator.common.services.wdw.WdwPresenter presentationService;

    @Override public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Skip repeated warning states.
        io.reactivex.Flowable stateFlowable = presentationService.warningStates()
                .distinctUntilChanged(io.reactivex.internal.functions.Functions.identity());
        // The subscription starts in onCreate, so presentationService must already be injected by
        // then.
        subscribeWithLatestView(applySchedulersAndBind(stateFlowable), WdwViewUpdater.INSTANCE);
    }

    /**
     * Methods the presenter drives; WdwButtonFragment implements them.
     */
    public interface WdwView {

        void setIcon(int iconResId);

        void setVisible(boolean visible);
    }

}
