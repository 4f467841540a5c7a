/*
 * Builds request headers on demand: invoking it returns a one-entry map whose Authorization value
 * is the api key prefixed by "Api-Key ".
 */
package com.sysator.common.onlinepois;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiKeyHeadersFactory extends Lambda implements Function0 {
    final String apiKey;

    @Override
    public final Object invoke() {
        return MapsKt.mapOf(TuplesKt.to("Authorization", "Api-Key " + apiKey));
    }

    ApiKeyHeadersFactory(String apiKey) {
        super(0);
        this.apiKey = apiKey;
    }
}
