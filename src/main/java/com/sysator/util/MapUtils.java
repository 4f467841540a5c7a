/*
 * Folds a list of maps into one, left to right, and copies a map without its null values. Each
 * merge step copies the map built so far and goes through the entries of the next map. An entry
 * with an existing non-null value is combined with it through operation; any other entry is simply
 * put.
 */
package com.sysator.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapUtils {
    @SuppressWarnings("unchecked")
    private static <K, V> Map<K, V> mergeInto(Map<K, ? extends V> base, Map<K, ? extends V> other,
                                              kotlin.jvm.functions.Function2<? super V, ? super V, ? extends V> operation) {
        // Each check throws if its argument is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base, "$this$mergeReduce");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        // Works on a copy, so the caller's base map is left unchanged.
        Map<K, V> destination = (Map<K, V>) kotlin.collections.MapsKt.toMutableMap(base);
        Iterator<? extends Map.Entry<K, ? extends V>> iterator = other.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<K, ? extends V> entry = iterator.next();
            K newKey = entry.getKey();
            V existingValue = destination.get(entry.getKey());
            V newValue;
            if (existingValue != null) {
                // operation gets the new value first and the existing value second. For example,
                // base {a=1} and other {a=2, b=3} merged with addition give {a=3, b=3}.
                newValue = operation.invoke(entry.getValue(), existingValue);
                if (newValue != null) {
                    destination.put(newKey, newValue);
                    continue;
                }
            }

            // Reached when the key has no non-null value yet or when operation returned null. In
            // both cases the new value replaces whatever was stored.
            newValue = entry.getValue();
            destination.put(newKey, newValue);
        }

        return destination;
    }

    @SuppressWarnings("unchecked")
    public static final <K, V> Map<K, V> mergeAll(List<? extends Map<K, ? extends V>> maps,
                                                  kotlin.jvm.functions.Function2<? super V, ? super V, ? extends V> operation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maps, "$this$mergeReduce");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        Iterator<? extends Map<K, ? extends V>> iterator = maps.iterator();
        // An empty list throws UnsupportedOperationException.
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        } else {
            // The first map is used as the starting accumulator unchanged. With a one-element
            // list, that same map is returned rather than a copy.
            Map<K, ? extends V> accumulator = iterator.next();

            while (iterator.hasNext()) {
                Map<K, ? extends V> next = iterator.next();
                accumulator = mergeInto(accumulator, next, operation);
            }

            return (Map<K, V>) accumulator;
        }
    }

    public static final <K, V> Map<K, V> removeNullValues(Map<K, ? extends V> map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "$this$removeNulls");
        // Keeps the order in which the source map iterates its entries.
        LinkedHashMap<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
