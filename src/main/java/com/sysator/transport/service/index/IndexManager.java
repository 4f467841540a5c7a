/*
 * Implements the index operations by sending named requests through the service base under the
 * service name "IndexManager". Single-result calls map the reply's string to an id and then to a
 * model object. Streaming calls use concatMap to turn each reply message into zero or one model
 * objects: a status message ends or fails the stream through errorOrEmpty. A data message is
 * decoded into an IndexCategory or, through toIndexedItem, into an IndexedItem. Optional item and
 * search arguments are packed into a map whose keys appear only when the caller supplied them.
 */
package com.sysator.transport.service.index;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

public final class IndexManager extends ServiceBase implements IndexApi {
    public IndexManager(Multiplexer cor3Mux) {
        super("IndexManager", cor3Mux);
    }

    @Override
    public final Single<String> createIndex(String filePath) {
        // The second argument is an empty JSON object serialised as the string "{}"; the reply's
        // string value is taken as the index id.
        Single<String> m = callForStatusSingle("CreateIndex", filePath, (new JSONObject()).toString())
                .map((Function)CreateIndexMapper.instance);
        return m;
    }

    @Override
    public final Single<String> loadIndex(String filePath) {
        // Same mapping as createIndex, but without the options argument.
        Single<String> m = callForStatusSingle("LoadIndex", filePath)
                .map((Function)LoadIndexMapper.instance);
        return m;
    }

    @Override
    public final Single<IndexCategory> createCategory(String indexId) {
        // a freshly created category carries no data
        JSONObject data = null;
        // The empty map sends no options; the reply string becomes the id of the returned
        // category.
        Single<IndexCategory> s = callForStatusSingle("CreateCategory", new JsonString(indexId), new HashMap<>())
                .map((Function)CategoryIdMapper.instance).map((Function)(new CategoryMapper(data)));
        return s;
    }

    @Override
    public final Flowable<IndexCategory> getCategories(List<String> indexIds) {
        // concatMap handles the replies one at a time and keeps their order.
        Flowable<IndexCategory> categoriesFlowable = callFlowable("GetCategories", JsonArray.factory.ofIds(indexIds)).concatMap((Function) (new Function() {
            public Object apply(Object message) {
                return this.toCategoryPublisher((ConfigParser) message);
            }

            private Publisher<? extends IndexCategory> toCategoryPublisher(ConfigParser c3LInMessage) {
                Flowable categories;
                if (c3LInMessage.isStatus()) {
                    categories = errorOrEmpty(c3LInMessage);
                } else {
                    // A data message is a list whose first string is the category id and whose
                    // object entry may hold a "data" field, itself JSON text that is parsed into a
                    // JSONObject.
                    JsonArray list = c3LInMessage.asList();
                    Objects.requireNonNull(list);
                    String id = list.getString(0);
                    Objects.requireNonNull(id);
                    JsonObject obj = list.getObject();
                    JSONObject data = null;
                    if (obj != null) {
                        String dataString = obj.getString("data");
                        if (dataString != null) {
                            try {
                                data = new JSONObject(dataString);
                            } catch (JSONException e) {
                                // unparsable data leaves the category without data
                            }
                        }
                    }
                    // Unlike toIndexedItem, missing or unparsable data still yields a category,
                    // with null data.
                    categories = Flowable.just(new IndexCategory(id, data));
                }
                return (Publisher) categories;
            }
        }));
        return categoriesFlowable;
    }

    @Override
    public final Single<IndexedItem> addItem(String indexId, IndexCategory category, JsonPoint coordinate, JSONObject data, String texture) {
        // data must be non-null because its toString is called. The coordinate is stored as given,
        // while the category and texture keys are added only when supplied.
        Map arr = new HashMap();
        arr.put("location", coordinate);
        arr.put("data", data.toString());
        if (category != null) {
            arr.put("category_identifier", new JsonString(category.id));
        }

        if (texture != null) {
            arr.put("texture", texture);
        }

        // The reply's string is the new item id, which AddedItemMapper combines with the sent
        // values instead of fetching the item back.
        Single<IndexedItem> item = callForStatusSingle("AddItem", new JsonString(indexId), (Map) arr)
                .map((Function)ItemIdMapper.instance).map((Function)(new AddedItemMapper(coordinate, category, data)));
        return item;
    }

    @Override
    public final Completable updateItem(String itemId, IndexCategory category, JsonPoint coordinate, JSONObject data, String texture) {
        // Builds the same parameter map as addItem, so a key change has to be made in both places.
        Map arr = new HashMap();
        arr.put("location", coordinate);
        arr.put("data", data.toString());
        if (category != null) {
            arr.put("category_identifier", new JsonString(category.id));
        }

        if (texture != null) {
            arr.put("texture", texture);
        }

        return this.callCompletable("UpdateItem", new JsonString(itemId), (Map) arr);
    }

    @Override
    public final Completable removeItem(String identifier) {
        return this.callCompletable("RemoveItem", new JsonString(identifier));
    }

    @Override
    public final Flowable<IndexedItem> getItems(List<String> itemIds) {
        // Each data message yields one item; a status message ends the stream on success or fails
        // it.
        Flowable<IndexedItem> flowable = callFlowable("GetItems", JsonArray.factory.ofIds(itemIds)).concatMap((Function) (new Function() {
            public Object apply(Object message) {
                return this.toIndexedPublisher((ConfigParser) message);
            }

            private Publisher toIndexedPublisher(ConfigParser c3LInMessage) {
                return c3LInMessage.isStatus() ? errorOrEmpty(c3LInMessage) : (Publisher) Flowable.just(toIndexedItem(c3LInMessage));
            }
        }));
        return flowable;
    }

    /**
     * Decodes one item message: a list with the item id first, then an object that must hold
     * "location". The object may also hold "category_identifier", "distance" and "rank", and it
     * needs a "data" field that is valid JSON text.
     */
    static IndexedItem toIndexedItem(ConfigParser c3LInMessage) {
        final JsonArray list = c3LInMessage.asList();
        Objects.requireNonNull(list);
        final String id = list.getString(0);
        Objects.requireNonNull(id);

        final JsonObject obj = list.getObject();
        Objects.requireNonNull(obj);
        final String category = obj.getString("category_identifier");
        final Float distance = obj.getFloat("distance");
        // A missing rank becomes 0, while a missing distance stays null.
        final long rank = obj.getLongOr("rank", 0L);
        final JsonPoint coordinate = obj.getPoint("location");
        Objects.requireNonNull(coordinate);

        final String dataString = obj.getString("data");
        JSONObject data;
        if (dataString != null) {
            try {
                data = new JSONObject(dataString);
            } catch (JSONException e) {
                data = null;
            }
        } else {
            data = null;
        }
        // Missing and unparsable data both end here. Because this runs inside concatMap, the
        // exception becomes an error of the whole stream.
        if (data == null) {
            throw new RuntimeException("Error reading json, dataString =  " + dataString);
        }
        return new IndexedItem(id, coordinate, category, distance, rank, data);
    }

    @Override
    public final Flowable<IndexedItem> search(String query, JsonPoint location, List<String> filterIds, List<IndexCategory> filterCategories, List<String> searchFields, Boolean wordFullMatch, Integer maxDistance) {
        // Each option key is added only when its argument is non-null, so the request carries just
        // the filters the caller set.
        HashMap arr = new HashMap();
        if (location != null) {
            arr.put("location_reference", location);
        }

        if (searchFields != null) {
            arr.put("search_fields", JsonArray.factory.ofIds(searchFields));
        }

        // Item ids and category ids share one "filter_identifiers" list, item ids first: filterIds
        // ["a"] and a category with id "b" give ["a", "b"].
        ArrayList arr2 = new ArrayList();
        Collection identifiers;
        Iterator iterator;
        if (filterIds != null) {
            identifiers = (Collection)arr2;
            iterator = filterIds.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                String it = (String) element;
                identifiers.add(new JsonString(it));
            }
        }

        if (filterCategories != null) {
            identifiers = (Collection)arr2;
            iterator = filterCategories.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                IndexCategory it = (IndexCategory) element;
                String id = it.id;
                identifiers.add(new JsonString(id));
            }
        }

        Collection collected = (Collection)arr2;
        // Null or empty filter lists leave the key out entirely rather than sending an empty list.
        if (!collected.isEmpty()) {
            arr.put("filter_identifiers", arr2);
        }

        if (wordFullMatch != null) {
            arr.put("word_full_match", wordFullMatch);
        }

        if (maxDistance != null) {
            arr.put("max_distance", maxDistance);
        }

        // A null query is sent as an empty string; results are decoded exactly as in getItems.
        Flowable<IndexedItem> m = callFlowable("Search", query == null ? "" : query, (Map) arr).concatMap((Function) (new Function() {
            public Object apply(Object message) {
                return this.toIndexedPublisher((ConfigParser) message);
            }

            private Publisher toIndexedPublisher(ConfigParser c3LInMessage) {
                return c3LInMessage.isStatus() ? errorOrEmpty(c3LInMessage) : (Publisher) Flowable.just(toIndexedItem(c3LInMessage));
            }
        }));
        return m;
    }

    /**
     * Maps a status message to the end of an inner stream. Success gives an empty Flowable so
     * concatMap moves on; any other status gives an error carrying the raw message.
     */
    public static final Flowable errorOrEmpty(ConfigParser c3LInMessage) {
        Flowable result;
        if (c3LInMessage.isErrNone()) {
            result = Flowable.empty();
        } else {
            result = Flowable.error(new Exception("Status error: " + c3LInMessage.rawMessage));
        }

        return result;
    }
}
