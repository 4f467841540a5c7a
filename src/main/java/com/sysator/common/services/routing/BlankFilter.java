/*
 * Predicate for a sequence filter over (name, signpost entry) pairs that keeps a pair only when
 * its first element, the name, is not blank according to StringUtils.isNotBlank.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.SignpostInfo;
import com.sysator.utils.text.StringUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BlankFilter extends Lambda<Boolean> implements Function1<Pair<? extends String, ? extends SignpostInfo.SignpostData>, Boolean> {
    BlankFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Pair<? extends String, ? extends SignpostInfo.SignpostData> signpostData) {
        Pair<? extends String, ? extends SignpostInfo.SignpostData> pair = signpostData;
        return StringUtils.isNotBlank(pair.getFirst());
    }

    /**
     * Stateless shared instance; SignpostContentMapper passes it to SequencesKt.filter after
     * DisplayNameSelector.
     */
    public static final BlankFilter INSTANCE = new BlankFilter();
}
