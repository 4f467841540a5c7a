/*
 * Stream mapping stage that replaces each response with its asDict() dictionary, feeding
 * MapUpdatesParser in MapControlImpl.observeUpdates.
 */
package com.sysator.camera;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Function;

final class ResultDataMapper<T, R> implements Function
{
	public static final ResultDataMapper INSTANCE;

	static
	{
		INSTANCE = new ResultDataMapper();
	}

	@Override
	public final Object apply(Object o)
	{
		final ConfigParser it = (ConfigParser)o;
		return it.asDict();
	}
}
