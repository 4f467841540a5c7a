/*
 * Maps one signpost entry to a pair of its display name and the entry itself, so later steps can
 * filter on the name and still reach the entry. It never returns null; when no name applies, the
 * first element is an empty string, which BlankFilter then drops.
 */
package com.sysator.common.services.routing;

import com.sysator.b.c.traffic.SignpostInfo;
import com.sysator.utils.text.StringUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DisplayNameSelector extends Lambda<Pair<? extends String, ? extends SignpostInfo.SignpostData>> implements Function1<SignpostInfo.SignpostData, Pair<? extends String, ? extends SignpostInfo.SignpostData>> {

    final boolean enabled = false;

    DisplayNameSelector() {
        super(1);
    }

    @Override
    public final Pair<? extends String, ? extends SignpostInfo.SignpostData> invoke(SignpostInfo.SignpostData signpostData) {
        SignpostInfo.SignpostData it = signpostData;
        String candidate = it.routeNumber;
        // The route number is chosen only when enabled is set and the number is non-blank;
        // otherwise candidate is cleared and the text branch below decides.
        boolean useRouteNumber = enabled && StringUtils.isNotBlank(candidate);
        String str = null;
        if (!useRouteNumber) {
            candidate = null;
        }
        if (candidate == null) {
            // fall back to the text, only for entries that carry a name
            candidate = it.text;
            // Any other text type, such as EXIT_NUMBER, leaves str null and so gives an empty
            // name, keeping that entry off the display lines.
            if (CollectionsKt.listOf(SignpostInfo.SignpostData.TextType.NAMED_PLACE,
                    SignpostInfo.SignpostData.TextType.OTHER_DESTINATIONS,
                    SignpostInfo.SignpostData.TextType.STREET_NAME,
                    SignpostInfo.SignpostData.TextType.EXIT_NAME).contains(it.textType)) {
                str = candidate;
            }
        } else {
            str = candidate;
        }

        return TuplesKt.to(str != null ? str : "", it);
    }
}
