/*
 * Reads org.json data without throwing on absent data. It converts between string lists and JSON
 * arrays and walks nested objects by a path of keys. It also iterates over only the object
 * elements, or only the array elements, of a JSON array. Null roots, missing keys and values of
 * the wrong type produce null, an empty result, or are skipped. The iterators find the next
 * matching element lazily, on first use and after each next().
 */
package com.sysator.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    public static List<String> toStringList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return new ArrayList<String>();
        }

        List<String> ret = new ArrayList<String>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            // Elements for which optString falls back to null are dropped, so the result can be
            // shorter than the array.
            String s = jsonArray.optString(i, null);
            if (s != null) {
                ret.add(s);
            }
        }
        return ret;
    }

    public static JSONArray toJsonArray(List<String> strings) {
        // Both null and an empty list give null, whereas toStringList turns null into an empty
        // list.
        if (strings == null || strings.isEmpty()) {
            return null;
        }

        return new JSONArray(strings);
    }

    @Nullable
    public static JSONObject getObjectAt(@Nullable JSONObject root, @NonNull String... path) {
        JSONObject current = root;
        // Each key steps one level down. A missing key or a non-object value makes current null,
        // and the following step then returns null. An empty path returns root itself. For
        // example, the path ("a","b") on {"a":{"b":{}}} gives the inner {}.
        for (String element : path) {
            if (current == null) {
                return null;
            }

            current = current.optJSONObject(element);
        }

        return current;
    }

    @Nullable
    public static JSONArray getArrayAt(@Nullable JSONObject root, @NonNull String... path) {
        if (root == null) {
            return null;
        }

        // An empty path has no key left to name the array, so it gives null.
        if (path.length == 0) {
            return null;
        }

        // The keys before the last are resolved as nested objects, and the last key names the
        // array. For example, ("data","items") finds object data, then reads its array items.
        List<String> leadingPath = Arrays.asList(path).subList(0, path.length - 1);
        String lastName = path[path.length - 1];
        JSONObject leafObject = getObjectAt(root, leadingPath.toArray(new String[leadingPath.size()]));
        if (leafObject == null) {
            return null;
        }

        return leafObject.optJSONArray(lastName);
    }

    @NonNull
    public static Iterable<JSONObject> objectsOf(@Nullable final JSONArray jsonArray) {
        if (jsonArray == null) {
            return Collections.emptyList();
        }
        //noinspection Convert2MethodRef
        return () -> objectIterator(jsonArray);
    }

    // Iterates only over the elements that are JSON objects, skipping the others
    @NonNull
    private static Iterator<JSONObject> objectIterator(@NonNull final JSONArray jsonArray) {
        return new Iterator<JSONObject>() {
            // Once started, index points at the next object element, or at the array length when
            // none is left.
            int index = 0;
            // Delays the first skip past non-object elements until hasNext or next is called.
            boolean started = false;

            @Override
            public boolean hasNext() {
                ensureStarted();

                return index < jsonArray.length();
            }

            private void ensureStarted() {
                if (!started) {
                    advance();
                }
            }

            private void advance() {
                started = true;

                while (index < jsonArray.length() && (jsonArray.optJSONObject(index) == null)) {
                    ++index;
                }
            }

            @Override
            public JSONObject next() {
                ensureStarted();
                try {
                    // getJSONObject fails only when index is past the end, meaning next() was
                    // called after hasNext() returned false. That JSONException is rethrown
                    // unchecked.
                    JSONObject object = jsonArray.getJSONObject(index++);
                    // Moves index past the returned element and any non-objects that follow it.
                    advance();
                    return object;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @NonNull
    public static Iterable<JSONArray> arraysOf(@Nullable final JSONArray jsonArray) {
        if (jsonArray == null) {
            return Collections.emptyList();
        }
        //noinspection Convert2MethodRef
        return () -> arrayIterator(jsonArray);
    }

    // Iterates only over the elements that are JSON arrays, skipping the others
    private static Iterator<JSONArray> arrayIterator(final JSONArray jsonArray) {
        // Works like objectIterator, but tests elements with optJSONArray instead of
        // optJSONObject.
        return new Iterator<JSONArray>() {
            int index = 0;
            boolean started = false;

            @Override
            public boolean hasNext() {
                ensureStarted();

                return index < jsonArray.length();
            }

            private void ensureStarted() {
                if (!started) {
                    advance();
                }
            }

            private void advance() {
                started = true;

                while (index < jsonArray.length() && (jsonArray.optJSONArray(index) == null)) {
                    ++index;
                }
            }

            @Override
            public JSONArray next() {
                ensureStarted();
                try {
                    JSONArray array = jsonArray.getJSONArray(index++);
                    advance();
                    return array;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Nullable
    public static String optNullableString(@NonNull JSONObject jsonObject, @NonNull String name) {
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // gives null. A present value comes back from optString as text.
        if (jsonObject.isNull(name)) {
            return null;
        }

        return jsonObject.optString(name, null);
    }

    /**
     * The same as {@link #objectsOf(JSONArray)}.
     */
    public static Iterable<JSONObject> objects(@Nullable final JSONArray jsonArray) {
        return objectsOf(jsonArray);
    }

    /**
     * The same as {@link #optNullableString(JSONObject, String)}.
     */
    @Nullable
    public static String optString(@NonNull JSONObject jsonObject, @NonNull String name) {
        return optNullableString(jsonObject, name);
    }
}
