package com.sysator.common.services.details;

import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;

import io.a.f_2;
import io.a.x;

/**
 * CompositeDetailsSource indexes sources by getKey(); a later source with an equal key replaces an
 * earlier one.
 */
public interface DetailsSource {

  SearchProvider getKey();

  x<? extends SearchResult> loadRemote(final SearchResult candidate);

  f_2<SearchResult> loadDetails(SearchResult candidate);
}
