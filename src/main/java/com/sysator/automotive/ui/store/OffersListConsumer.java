/*
 * Receives each offers list from the presenter's updates stream. An empty list calls showLoading
 * on the view, and a non-empty one is handed to the presenter's updateProducts.
 */
package com.sysator.automotive.ui.store;

import com.sysator.ui.store.ProductListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class OffersListConsumer extends Lambda
implements Function2
{
    final  AutomotiveStorePresenter this$0;

    OffersListConsumer(AutomotiveStorePresenter automotivestorepresenter)
    {
        super(2);
        this$0 = automotivestorepresenter;
    }

    public final void invoke(ProductListView productlistview, List list)
    {
        if (list.isEmpty()) {
            productlistview.showLoading();
        } else {
            this$0.updateProducts(list);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Raw Function2 bridge: it casts both arguments and always returns Unit.INSTANCE.
        invoke((ProductListView)obj, (List)obj1);
        return Unit.INSTANCE;
    }
}
