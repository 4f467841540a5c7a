/*
 * Turns a JSON array of identifier strings into a set of LegalViolation constants by matching each
 * string against the identifier cor3Id gives each constant.
 */
package com.sysator.route.profile;

import com.sysator.json.JsonArray;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Set;

public final class LegalViolationParser {
    public static final Set<LegalViolation> legalViolationsFromArray(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "array");
        Iterable<String> strings = jsonArray.getStrings();
        // collectionSizeOrDefault uses the size when strings is a Collection and 10 otherwise, and
        // this value only sizes the list.
        ArrayList<LegalViolation> violations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strings, 10));
        nextId:
        for (String id : strings) {
            for (LegalViolation legalViolation : LegalViolation.values()) {
                if (Intrinsics.areEqual((Object) cor3Id(legalViolation), (Object) id)) {
                    violations.add(legalViolation);
                    // Jumps to the next string after the first match, so the throw below runs only
                    // when no constant matched.
                    continue nextId;
                }
            }
            // A single unknown string aborts the whole parse, and nothing partial is returned.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        // Converting to a set drops duplicates, so two equal identifier strings yield one element;
        // an empty array yields an empty set.
        return CollectionsKt.toSet((Iterable) violations);
    }

    // Identifier the engine uses for this violation.
    private static String cor3Id(LegalViolation legalViolation) {
        Intrinsics.checkNotNullParameter(legalViolation, "$this$cor3Id");
        switch (legalViolation) {
            case LEGAL_VIOLATION_HEIGHT:
                return "LegalViolationHeight";
            case LEGAL_VIOLATION_WEIGHT:
                return "LegalViolationWeight";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
