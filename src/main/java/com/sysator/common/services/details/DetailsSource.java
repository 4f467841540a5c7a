/*
 * Declares one provider of place details, identified by the key it is registered under, with a
 * one-shot remote load and a stream of detail updates.
 */
package com.sysator.common.services.details;

import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface DetailsSource {

  SearchProvider getKey();

  Single<? extends SearchResult> loadRemote(final SearchResult candidate);

  Flowable<SearchResult> loadDetails(SearchResult candidate);
}
