/*
 * Lazy initializer for RxClientProviderImpl; when first invoked it wraps the factory's ApiClient
 * in a new RxClientImpl.
 */
package com.sysator.common.services.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RxClientInitializer extends Lambda implements Function0 {
    final ClientFactory clientFactory;

    @Override
    public final Object invoke() {
        return new RxClientImpl(clientFactory.getApiClient());
    }

    RxClientInitializer(final ClientFactory clientFactory) {
        super(0);
        this.clientFactory = clientFactory;
    }
}
