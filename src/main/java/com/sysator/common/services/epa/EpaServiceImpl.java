/*
 * Implements EpaService by delegating to the static Epa helper. Property lookups pass the file's
 * path straight through. getEpaContents takes the JSON array text that Epa.getEpaFiles returns and
 * maps each object's name, offset and length fields to an EpaContent. No state is kept between
 * calls.
 */
package com.sysator.common.services.epa;

import com.sysator.libmi9.commoncode.Epa;
import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.util.JsonUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EpaServiceImpl implements EpaService {

    @Override
    public final String getEpaProperty(File productFile, String property) {
        Intrinsics.checkNotNullParameter(productFile, "productFile");
        Intrinsics.checkNotNullParameter(property, "propertyName");
        return Epa.getEpaProperty(productFile.path, property);
    }

    @Override
    public final List<EpaService.EpaContent> getEpaContents(String productFilePath) {
        try {
            Intrinsics.checkNotNullParameter(productFilePath, "productFilePath");
            String jsonResultStr = Epa.getEpaFiles(productFilePath);
            // An empty result string returns an immutable empty list before any JSON parsing, so a
            // file without entries raises no exception.
            if (!(jsonResultStr.length() > 0)) {
                return (List) EmptyList.INSTANCE;
            }
            Iterable<JSONObject> files = JsonUtils.objectsOf(new JSONArray(jsonResultStr));
            Iterable receiver = files;
            // The capacity is the element count when objectsOf yields a Collection, otherwise 10;
            // it only presizes the list.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(receiver, 10));
            for (Object item : receiver) {
                JSONObject file = (JSONObject) item;
                java.lang.String name = file.getString("name");
                Intrinsics.checkNotNullExpressionValue(name, "file.getString(\"name\")");
                long offset = file.getLong("offset");
                // The JSON field "length" becomes EpaContent.size, so
                // {"name":"a","offset":0,"length":16} yields EpaContent(name=a, offset=0,
                // size=16). getString and getLong throw JSONException when a field is missing or
                // cannot be converted.
                long length = file.getLong("length");
                Object content = new EpaService.EpaContent(name, offset, length);
                destination.add(content);
            }
            return (List) destination;
        } catch (JSONException exception) {
            // sneakyThrow never returns; the throw keyword here only tells the compiler that this
            // branch ends. Only JSONException is caught, so the null check at the top of the try
            // still fails with its own exception.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
