/*
 * Maps each connectivity value, which itself is ignored, to the presenter's store-service updates
 * stream. The stream is read through toCompletable, converted to an RxJava 2 Flowable with nulls
 * ignored, and de-duplicated with distinctUntilChanged.
 */
package com.sysator.automotive.ui.store;

import com.sysator.rx.util.RxConverters;

import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

final class UpdatesMapper<T, R> implements Function
{
    final  AutomotiveStorePresenter this$0;

    @Override
    public final Object apply(Object object)
    {
        object = AutomotiveStorePresenter.toCompletable(this$0).observeUpdates();
        object = RxConverters.instance.toV2FlowableIgnoreNulls((rx.Observable)object);
        return (Publisher)((io.reactivex.Flowable)object).distinctUntilChanged();
    }

    UpdatesMapper(AutomotiveStorePresenter automotivestorepresenter)
    {
        super();
        this$0 = automotivestorepresenter;
    }
}
