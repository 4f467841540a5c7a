/*
 * Reacts to each Optional of enqueued product ids from the presenter. A null or empty collection
 * from optional.get() shows the empty state. Otherwise the view hides progress when offline, or
 * shows an error when online.
 */
package com.sysator.automotive.ui.store;

import com.sysator.common.base.optional.Optional;
import com.sysator.ui.store.ProductListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

final class FailedOffersConsumer extends Lambda
implements Function2
{
    final  AutomotiveStorePresenter this$0;

    FailedOffersConsumer(AutomotiveStorePresenter automotivestorepresenter)
    {
        super(2);
        this$0 = automotivestorepresenter;
    }

    public final void invoke(ProductListView productlistview, Optional optional)
    {
        Collection collection = (Collection)optional.get();
        boolean flag;
        if (collection == null || collection.isEmpty()) {
            flag = true;
        } else {
            flag = false;
        }
        // The connectivity check is live here, made at delivery time rather than when the ids were
        // emitted.
        if (flag) {
            productlistview.showEmpty();
        } else
        if (!this$0.connectivityService.isConnected()) {
            productlistview.hideProgress();
        } else {
            productlistview.showError();
        }
    }

    /**
     * Raw Function2 bridge: it casts both arguments and always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        invoke((ProductListView)obj, (Optional)obj1);
        return Unit.INSTANCE;
    }
}
