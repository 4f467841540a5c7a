package com.sysator.utils.rx;

import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.Flowable;
import kotlin.Unit;

/**
 * Flowable helpers under the name the automotive store uses; see {@link RxUtilsKt}.
 */
public final class RxFlowables {

    private RxFlowables() {
    }

    public static Flowable<Unit> onlyTrue(Flowable<Boolean> flowable) {
        return RxUtilsKt.onlyTrue(flowable);
    }
}
