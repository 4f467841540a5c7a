/*
 * Builds the SignpostContents for one SignpostInfo from its entries, without shield images. It
 * takes the exit number from the first EXIT_NUMBER entry. It orders entries by EmptyNameFilter,
 * OrderSortKey, row and col, names them with DisplayNameSelector and drops blanks with BlankFilter
 * to form the display text. Entries with both route numbers become shields ordered by
 * DistanceSortKey, row and col; ShieldListLoader adds their bitmaps afterwards.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.Maneuver;
import com.sysator.common.services.roadbook.SignpostContents;
import com.sysator.b.c.traffic.ManeuverType;
import com.sysator.b.c.traffic.SignpostInfo;
import com.sysator.utils.text.StringUtils;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class SignpostContentMapper<T, R> implements Function {
    SignpostContentMapper(SignpostServiceImpl outerThis, String streetName, Maneuver maneuver) {
        this.outer = outerThis;
        this.streetName = streetName;
        this.maneuver = maneuver;
    }

    @Override
    public final Object apply(Object item) {
        SignpostInfo signPostInfo = (SignpostInfo) item;

        String id = signPostInfo.id;
        SignpostInfo.SignpostColors colorInfo = signPostInfo.colorInfo;

        SignpostInfo.SignpostData exitData = null;
        Iterator<SignpostInfo.SignpostData> it = signPostInfo.dataList.iterator();
        // Stops at the first EXIT_NUMBER entry, so any later one is ignored; with none, exitNumber
        // stays null.
        for (;;) {
            if (!it.hasNext()) {
                break;
            }
            SignpostInfo.SignpostData next = it.next();
            if (next.textType == SignpostInfo.SignpostData.TextType.EXIT_NUMBER) {
                exitData = next;
                break;
            }
        }
        String exitNumber = exitData != null ? exitData.text : null;

        // names shown on the sign, in display order, without blank ones
        Sequence<SignpostInfo.SignpostData> signSequence = CollectionsKt.asSequence(signPostInfo.dataList);
        // compareBy tries the selectors in order and moves to the next only on a tie; for example,
        // two entries with languagePriority 1 are ordered by row, then by col.
        Comparator<SignpostInfo.SignpostData> displaySort = ComparisonsKt.compareBy(
                new EmptyNameFilter(), OrderSortKey.INSTANCE, FirstFieldSortKey.INSTANCE, SecondFieldSortKey.INSTANCE);
        // The sequence is lazy; sorting, naming and filtering run only when toList is called
        // below.
        Sequence<SignpostInfo.SignpostData> sortedSigns = SequencesKt.sortedWith(signSequence, displaySort);
        Sequence<Pair<? extends String, ? extends SignpostInfo.SignpostData>> namedSigns =
                SequencesKt.mapNotNull(sortedSigns, new DisplayNameSelector());
        List<Pair<? extends String, ? extends SignpostInfo.SignpostData>> nonBlankNames =
                SequencesKt.toList(SequencesKt.filter(namedSigns, BlankFilter.INSTANCE));
        // The initial capacity is the number of non-blank pairs, so the list never has to grow.
        List<String> displayNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankNames, 10));
        for (Pair<? extends String, ? extends SignpostInfo.SignpostData> pair : nonBlankNames) {
            displayNames.add(pair.getFirst());
        }

        String mainLine = "";
        String displayName;
        // A single name has no trailing newline; with several, every line ends in "\n". Example:
        // "A", "B", with kotlin.text.StringsKt.a true for "B" and streetName, gives "B\nA\n".
        if (displayNames.isEmpty()) {
            // No named entries give an empty displayName, never null.
            displayName = "";
        } else if (displayNames.size() == 1) {
            displayName = displayNames.get(0);
        } else {
            // the name that matches streetName is moved to the first line
            String otherLines = "";
            for (String name : displayNames) {
                // The match ignores case: with names "Main St" and "Airport" and a streetName of
                // "main st", displayName is "Main St\nAirport\n"; with no match, the names keep
                // their sorted order.
                if (kotlin.text.StringsKt.equals(name, streetName, true)) {
                    mainLine = name + "\n";
                    continue;
                }
                otherLines = otherLines + name + "\n";
            }
            displayName = mainLine + otherLines;
        }

        // only entries with both route numbers become shields
        List<SignpostInfo.SignpostData> informativeShields = new ArrayList<>();
        for (SignpostInfo.SignpostData data : signPostInfo.dataList) {
            // A blank route number fails isNotBlank, so such an entry gets no shield even when it
            // carries a priority.
            if (StringUtils.isNotBlank(data.routeShieldNumber) && StringUtils.isNotBlank(data.routeNumber)) {
                informativeShields.add(data);
            }
        }
        Comparator<SignpostInfo.SignpostData> dataComparator = ComparisonsKt.compareBy(
                DistanceSortKey.INSTANCE, FirstIndexSortKey.INSTANCE, SecondIndexSortKey.INSTANCE);
        // Shields come out by ascending priority, those without one last, then by row and col;
        // ShieldListLoader keeps this order while loading images.
        List<SignpostInfo.SignpostData> sortedShields = CollectionsKt.sortedWith(informativeShields, dataComparator);

        List<SignpostContents.Shield> shields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedShields, 10));
        for (SignpostInfo.SignpostData datum : sortedShields) {
            shields.add(new SignpostContents.Shield(datum.routeNumberShieldId, datum.routeNumber, datum.routeShieldNumber, datum.directional));
        }

        // The side depends only on the maneuver given at construction, not on the signpost itself.
        ManeuverType.Side side = maneuver.instruction.side;
        return new SignpostContents(id, colorInfo, exitNumber, displayName, shields, side, streetName);
    }

    final SignpostServiceImpl outer;
    final String streetName;
    final Maneuver maneuver;
}
