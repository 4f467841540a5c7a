/*
 * Stream mapping stage that turns a response into its asString() value;
 * PoiCategoryImpl.createObjectFromFile uses it to yield the new object's id.
 */
package com.sysator.cor3.map.poi;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Function;

final class ObjectIdMapper<T, R> implements Function
{
	public static final ObjectIdMapper INSTANCE;

	static
	{
		INSTANCE = new ObjectIdMapper();
	}

	@Override
	public final Object apply(Object o)
	{
		final ConfigParser it = (ConfigParser)o;
		final String value = it.asString();
		return value;
	}
}
