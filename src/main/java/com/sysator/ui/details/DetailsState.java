/*
 * Holds the data shown on a place-details screen: three search results and the list of crossing
 * streets, in final fields, serializable so the state can be stored and restored. Equality, hash
 * code and text form use all four fields, so all four are expected to be non-null.
 */
package com.sysator.ui.details;

import com.sysator.common.services.geocoding.model.Crossing;
import com.sysator.common.services.search2.SearchResult;

import java.io.Serializable;
import java.util.List;

public final class DetailsState implements Serializable {

	private final SearchResult originalSearchResult;

	private final SearchResult searchResult;

	final SearchResult minimizedSearchResult;

	public final List<Crossing> crossingStreets;

	public DetailsState(SearchResult originalSearchResult, SearchResult searchResult,
	                    SearchResult minimizedSearchResult, List<Crossing> crossingStreets) {
		this.originalSearchResult = originalSearchResult;
		this.searchResult = searchResult;
		this.minimizedSearchResult = minimizedSearchResult;
		this.crossingStreets = crossingStreets;
	}

	/**
	 * Only searchResult has a public getter; minimizedSearchResult is reachable inside the package
	 * and originalSearchResult only through equality and toString.
	 */
	public SearchResult getSearchResult() {
		return searchResult;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DetailsState that = (DetailsState) o;

		if (!originalSearchResult.equals(that.originalSearchResult)) return false;
		if (!searchResult.equals(that.searchResult)) return false;
		if (!minimizedSearchResult.equals(that.minimizedSearchResult)) return false;
		return crossingStreets.equals(that.crossingStreets);

	}

	@Override
	public int hashCode() {
		// Uses the fields in the same order as equals, each step multiplying by 31, so equal
		// states always give equal hashes.
		int result = originalSearchResult.hashCode();
		result = 31 * result + searchResult.hashCode();
		result = 31 * result + minimizedSearchResult.hashCode();
		result = 31 * result + crossingStreets.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "DetailsState{" +
			"originalSearchResult=" + originalSearchResult +
			", searchResult=" + searchResult +
			", minimizedSearchResult=" + minimizedSearchResult +
			", crossingStreets=" + crossingStreets +
			'}';
	}
}
