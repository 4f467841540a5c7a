/*
 * Common base for typed search results: each subclass exposes an id and can return a copy with a
 * new rank; instances are serializable.
 */
package com.sysator.address.place;

import java.io.Serializable;

public abstract class SearchResult implements Serializable {
	
	public abstract String getResultId();
	public abstract SearchResult withRank(long rank);

	public static final SearchResult.Companion Companion;

	public static final class Companion {

	}

	static {
		SearchResult.Companion companion = new Companion();
		Companion = companion;
	}
}
