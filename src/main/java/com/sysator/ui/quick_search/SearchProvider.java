package com.sysator.ui.quick_search;

/**
 * A search child fragment or presenter that tells its host whether a search is running, so the
 * host can show its waiting spinner.
 */
public interface SearchProvider {
    rx.Observable<Boolean> loadingStream();
}
