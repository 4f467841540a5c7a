/*
 * Last step of shield loading: takes the list of processed shields and hands it, with the
 * SignpostContents captured at construction, to SignpostContents.withShields, whose result is
 * emitted.
 */
package com.sysator.common.services.routing;

import java.util.List;

import com.sysator.common.services.roadbook.SignpostContents;

import io.reactivex.functions.Function;

final class ContentAssembler<T, R> implements Function {
    ContentAssembler(SignpostContents signpostContents) {
        content = signpostContents;
    }

    @Override
    public final Object apply(Object item) {
        List list = (List) item;
        return SignpostContents.withShields(content, list);
    }

    final SignpostContents content;

}
