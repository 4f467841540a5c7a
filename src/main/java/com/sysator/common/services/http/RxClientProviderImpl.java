/*
 * Creates its RxClient on the first getRxClient call through RxClientInitializer and returns that
 * same instance afterwards; the factory's ApiClient is not requested until then.
 */
package com.sysator.common.services.http;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RxClientProviderImpl implements RxClientProvider {
    private final Lazy lazyRxClient;

    public RxClientProviderImpl(final ClientFactory v2Factory) {
        lazyRxClient = LazyKt.lazy(new RxClientInitializer(v2Factory));
    }

    @Override
    public final RxClient getRxClient() {
        return (RxClient) lazyRxClient.getValue();
    }
}
