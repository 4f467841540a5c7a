/*
 * Turns a positional JSON argument array into a keyed JsonObject for one result type. buildFields
 * picks the first SearchFormat whose type matches and hands its ordered field list to mapFields,
 * which pairs the i-th field key with the i-th argument after checking that the counts agree.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ResultFieldsFactory {
	public static final ResultFieldsFactory INSTANCE;

	private ResultFieldsFactory() {
	}

	public static final JsonObject buildFields(ResultType type, List<SearchFormat> formats, JsonArray args) {
		Collection<SearchFormat> candidates = formats;

		// This first pass only decides whether any format matches; an empty list leaves found
		// false and leads to the RuntimeException below.
		boolean found;
		if(candidates.isEmpty()) {
			found = false;
		} else {
			Iterator<SearchFormat> iterator = candidates.iterator();

			while(true) {
				if(iterator.hasNext()) {
					SearchFormat element = iterator.next();
					if(element.type != type) {
						continue;
					}

					found = true;
					break;
				}

				found = false;
				break;
			}
		}

		if(!found) {
			String message = "ResultType " + type + " not found in " + formats;
			throw new RuntimeException(message.toString());
		} else {
			
			// The second pass fetches the first matching format; since the first pass found one in
			// the same list, firstResult is set here.
			Iterator<SearchFormat> iterator = candidates.iterator();

			SearchFormat firstResult = null;
			while (iterator.hasNext()) {
				SearchFormat element = iterator.next();
				if (element.type == type) {
					firstResult = element;
					break;
				}
			}

			return mapFields(firstResult != null ? firstResult.fields : null, args);
		}
	}

	private static final JsonObject mapFields(List<? extends FieldKey> fields, JsonArray args) {
		boolean matches;
		int argSize = args.size();
		// Null fields count as zero, so only an empty args array passes with them. Example: the
		// postal code format has nine fields, so args must hold exactly nine elements.
		matches = argSize == (fields != null ? fields.size() : 0);

		if(!matches) {
			String message = "Invalid number of arguments for search result fields:" + fields + ", args=" + args;
			throw new IllegalArgumentException(message.toString());
		} else {
			Map map;
			if(fields != null) {
				Iterable<? extends FieldKey> keys = fields;
				Collection pairs = (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10)));
				int index = 0;

				for(Iterator<? extends FieldKey> iterator = keys.iterator(); iterator.hasNext(); ++index) {
					FieldKey item = iterator.next();
					String key = item.getKey();
					Object value = args.get(index);
					// A null argument fails here, so every positional value must be present.
					kotlin.jvm.internal.Intrinsics.checkNotNull(value);
					// With the postal code format, args[0] becomes primary_name, args[1] rank,
					// args[2] point, and so on in declaration order.
					pairs.add(kotlin.TuplesKt.to(key, value));
				}

				// toMap keeps the last value for a repeated key, so two fields sharing a key would
				// drop the earlier argument.
				Map mapped = kotlin.collections.MapsKt.toMap((Iterable)((List)pairs));
				if(mapped == null) {
					map = kotlin.collections.MapsKt.emptyMap();
				} else {
					map = mapped;
				}
			} else {
				map = kotlin.collections.MapsKt.emptyMap();
			}

			return new JsonObject(map);
		}
	}

	static {
		ResultFieldsFactory factory = new ResultFieldsFactory();
		INSTANCE = factory;
	}
}
