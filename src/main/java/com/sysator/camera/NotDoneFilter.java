/*
 * Stream predicate that passes only responses whose isSuccess() is false; MapControlImpl applies
 * it before turning responses into dictionaries.
 */
package com.sysator.camera;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Predicate;

final class NotDoneFilter<T> implements Predicate
{
	public static final NotDoneFilter INSTANCE;

	static
	{
		INSTANCE = new NotDoneFilter();
	}

	@Override
	public final boolean test(Object o)
	{
		final ConfigParser it = (ConfigParser)o;
		return !it.isSuccess();
	}
}
