package com.sysator.automotive.ui.store;

import com.sysator.rx.util.RxConverters;

import io.a.e.b.a_2;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

final class UpdatesMapper<T, R> implements Function
{
    final  AutomotiveStorePresenter this$0;

    @Override
    public final Object apply(Object object)
    {
        // The input value is ignored. Each call fetches a new updates stream from the presenter's
        // store service.
        object = AutomotiveStorePresenter.toCompletable(this$0).observeUpdates();
        object = RxConverters.instance.toV2FlowableIgnoreNulls((rx.f_2)object);
        return (Publisher)((io.a.f_2)object).b(a_2.a());
    }

    UpdatesMapper(AutomotiveStorePresenter automotivestorepresenter)
    {
        super();
        this$0 = automotivestorepresenter;
    }
}
