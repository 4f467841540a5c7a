package com.sysator.common.services.details;

import com.sysator.common.services.search2.SearchResult;

import rx.Observable;

/**
 * Load more details for search entry if any
 */
public interface RxDetailsSource {

  /**
   * May emit several results in turn, or complete without emitting any.
   */
  Observable<SearchResult> loadDetails(final SearchResult place);
}
