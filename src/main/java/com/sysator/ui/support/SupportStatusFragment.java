/*
 * Tells its view whether articles are available, based on the support manager's stream.
 */
package com.sysator.ui.support;

import android.os.Bundle;

import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

public final class SupportStatusFragment extends RxFragment<SupportStatusFragment.StatusView> {

    @Inject
    SupportManager supportService;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // startWith(FALSE) makes the view see "unavailable" first. distinctUntilChanged then drops
        // repeats, so a source that emits false, true, true leads to onStatusChanged with false,
        // then true.
        supportService.isArticlesAvailable()
                .startWith(Boolean.FALSE)
                .distinctUntilChanged()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(SupportStatusFragment.StatusView::onStatusChanged));
    }

    public interface StatusView {
        void onStatusChanged(boolean available);
    }
}
