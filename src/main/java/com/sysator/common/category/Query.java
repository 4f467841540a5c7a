/*
 * Holds the immutable parameter set for a search: filter text, result types, centre, radius,
 * result cap, providers, a URI template override, custom template parameters and a category
 * string. Callers build one through a bitmask constructor that swaps chosen arguments for
 * defaults, through the Builder, or by copying with withSources. equals, hashCode and toString all
 * read every field, so any new field must be added to all three. The sets and the map are stored
 * by reference and never copied, so a change to one is seen by every Query that shares it.
 */
package com.sysator.common.category;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public final class Query {
	public final String filter;
	public final EnumSet<ConnectorResult.ResultType> types;
	public final GeoPoint searchCenter;
	public final Integer searchRadius;
	public final Integer maxResults;
	public final EnumSet<SearchProvider> sources;
	public final String uriTemplateOverride;
	public final Map<String, List<String>> customTemplateParameters;
	public final String yelpCategories;

	/**
	 * Every other constructor and withSources end here, so this is the only place fields are
	 * assigned.
	 */
	private Query(String filter, EnumSet<ConnectorResult.ResultType> types,
	              GeoPoint searchCenter, Integer searchRadius, Integer maxResults, EnumSet<SearchProvider> sources,
	              String uriTemplateOverride, Map<String, List<String>> customTemplateParameters, String yelpCategories) {
		// types must not be null, while every other argument may be null.
		Intrinsics.checkNotNullParameter(types, "types");
		this.filter = filter;
		this.types = types;
		this.searchCenter = searchCenter;
		this.searchRadius = searchRadius;
		this.maxResults = maxResults;
		this.sources = sources;
		this.uriTemplateOverride = uriTemplateOverride;
		this.customTemplateParameters = customTemplateParameters;
		this.yelpCategories = yelpCategories;
	}

	// Each set bit in defaultsMask replaces the matching argument with its default value.
	public Query(String filter, EnumSet<ConnectorResult.ResultType> types,
	             GeoPoint searchCenter, Integer searchRadius, Integer maxResults, EnumSet<SearchProvider> sources,
	             String uriTemplateOverride, Map<String, List<String>> customTemplateParameters, int defaultsMask) {
		// For example, mask 0x11 (17) turns filter into "" and maxResults into 40 and keeps the
		// other arguments. yelpCategories is always null on this path.
		this((defaultsMask & 1) != 0 ? "" : filter,
				(defaultsMask & 2) != 0 ? EnumSet.of(ConnectorResult.ResultType.PLACE) : types,
				(defaultsMask & 4) != 0 ? null : searchCenter,
				(defaultsMask & 8) != 0 ? null : searchRadius,
				(defaultsMask & 0x10) != 0 ? Integer.valueOf(40) : maxResults,
				(defaultsMask & 0x20) != 0 ? null : sources,
				(defaultsMask & 0x40) != 0 ? null : uriTemplateOverride,
				(defaultsMask & 0x80) != 0 ? null : customTemplateParameters,
				null);
	}

	/**
	 * Copies every field, yelpCategories included, and replaces only sources. This is the only
	 * shown way to get a Query with non-null sources out of a Builder result.
	 */
	public static Query withSources(Query q, EnumSet<SearchProvider> sources) {
		return new Query(q.filter, q.types, q.searchCenter, q.searchRadius, q.maxResults, sources,
				q.uriTemplateOverride, q.customTemplateParameters, q.yelpCategories);
	}

	public Query() {
		// 511 is 0x1FF, which sets all eight mask bits the constructor reads. That gives filter
		// "", types {PLACE}, maxResults 40 and null elsewhere, so the null types argument never
		// reaches the null check.
		this(null, null, null, null, null, null, null, null, 511);
	}

	@Override public final boolean equals(Object obj) {
		if (obj != this) {
			if ((obj instanceof Query)) {
				Query query = (Query) obj;
				// Each field is compared with a null-safe equality, so two nulls match. The
				// EnumSets and the map compare by content.
				if (!Intrinsics.areEqual(this.filter, query.filter) || !Intrinsics.areEqual(this.types, query.types) || !Intrinsics.areEqual(this.searchCenter, query.searchCenter) || !Intrinsics.areEqual(this.searchRadius, query.searchRadius) || !Intrinsics.areEqual(this.maxResults, query.maxResults) || !Intrinsics.areEqual(this.sources, query.sources) || !Intrinsics.areEqual(this.uriTemplateOverride, query.uriTemplateOverride) || !Intrinsics.areEqual(this.customTemplateParameters, query.customTemplateParameters) || !Intrinsics.areEqual(this.yelpCategories, query.yelpCategories)) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Uses the usual 31-multiplier fold in field order, with null fields adding 0. For example, an
	 * instance whose fields are all null hashes to 0. The field order must match equals so that
	 * equal queries hash alike.
	 */
	@Override public final int hashCode() {
		String filter = this.filter;
		int result = (filter != null ? filter.hashCode() : 0) * 31;
		EnumSet<ConnectorResult.ResultType> types = this.types;
		result = ((types != null ? types.hashCode() : 0) + result) * 31;
		GeoPoint searchCenter = this.searchCenter;
		result = ((searchCenter != null ? searchCenter.hashCode() : 0) + result) * 31;
		Integer searchRadius = this.searchRadius;
		result = ((searchRadius != null ? searchRadius.hashCode() : 0) + result) * 31;
		Integer maxResults = this.maxResults;
		result = ((maxResults != null ? maxResults.hashCode() : 0) + result) * 31;
		EnumSet<SearchProvider> sources = this.sources;
		result = ((sources != null ? sources.hashCode() : 0) + result) * 31;
		String uriTemplateOverride = this.uriTemplateOverride;
		result = ((uriTemplateOverride != null ? uriTemplateOverride.hashCode() : 0) + result) * 31;
		Map<String, List<String>> customTemplateParameters = this.customTemplateParameters;
		result = ((customTemplateParameters != null ? customTemplateParameters.hashCode() : 0) + result) * 31;
		String yelpCategories = this.yelpCategories;
		return (yelpCategories != null ? yelpCategories.hashCode() : 0) + result;
	}

	@Override public final String toString() {
		// Writes every field, nulls as "null", including the map's full contents.
		return "Query(filter=" + ((Object) this.filter) + ", types=" + this.types + ", searchCenter=" + this.searchCenter + ", searchRadius=" + this.searchRadius + ", maxResults=" + this.maxResults + ", sources=" + this.sources + ", uriTemplateOverride=" + this.uriTemplateOverride + ", customTemplateParameters=" + this.customTemplateParameters + ", yelpCategories=" + this.yelpCategories + ")";
	}

	/**
	 * Collects a subset of Query's fields, with defaults set at construction. searchRadius,
	 * uriTemplateOverride, customTemplateParameters and yelpCategories cannot be set here and are
	 * built as null.
	 */
	public static final class Builder {
		private String filter;
		private EnumSet<ConnectorResult.ResultType> types;
		private GeoPoint searchCenter;
		private Integer maxResults;
		/**
		 * Only the constructor assigns this, and always to null, so every built Query has null
		 * sources.
		 */
		private EnumSet<SearchProvider> sources;

		private Builder(String filter, EnumSet<ConnectorResult.ResultType> types, Integer maxResults) {
			Intrinsics.checkNotNullParameter(types, "types");
			this.filter = filter;
			this.types = types;
			this.searchCenter = null;
			this.maxResults = maxResults;
			this.sources = null;
		}

		private Builder() {
			// These defaults are the same filter, types and maxResults that Query's mask
			// constructor supplies.
			this("", EnumSet.of(ConnectorResult.ResultType.PLACE), 40);
		}

		// The byte argument is ignored; it only makes this constructor public.
		public Builder(byte marker) {
			this();
		}

		public final Builder setSearchCenter(GeoPoint searchcenter) {
			this.searchCenter = searchcenter;
			return this;
		}

		public final Builder setTypes(EnumSet<ConnectorResult.ResultType> types) {
			Intrinsics.checkNotNullParameter(types, "types");
			this.types = types;
			return this;
		}

		/**
		 * null is accepted and passed through to the built Query unchanged.
		 */
		public final Builder setMaxResults(Integer maxResults) {
			this.maxResults = maxResults;
			return this;
		}

		public final Builder setFilter(String filter) {
			this.filter = filter;
			return this;
		}

		/**
		 * Each call makes a new Query from the current fields, so the builder can be changed and
		 * reused afterward. Earlier results share the same types set reference, though.
		 */
		public final Query build() {
			return new Query(this.filter, this.types, this.searchCenter, null,
					this.maxResults, this.sources, null, null, null);
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj != this) {
				if ((obj instanceof Builder)) {
					Builder builder = (Builder) obj;
					// Compares the same five fields that hashCode folds, with the same null-safe
					// equality as Query.
					if (!Intrinsics.areEqual(this.filter, builder.filter) || !Intrinsics.areEqual(this.types, builder.types) || !Intrinsics.areEqual(this.searchCenter, builder.searchCenter) || !Intrinsics.areEqual(this.maxResults, builder.maxResults) || !Intrinsics.areEqual(this.sources, builder.sources)) {
						return false;
					}
					return true;
				}
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			String filter = this.filter;
			int result = (filter != null ? filter.hashCode() : 0) * 31;
			EnumSet<ConnectorResult.ResultType> types = this.types;
			result = ((types != null ? types.hashCode() : 0) + result) * 31;
			GeoPoint searchCenter = this.searchCenter;
			result = ((searchCenter != null ? searchCenter.hashCode() : 0) + result) * 31;
			Integer maxResults = this.maxResults;
			result = ((maxResults != null ? maxResults.hashCode() : 0) + result) * 31;
			EnumSet<SearchProvider> sources = this.sources;
			return (sources != null ? sources.hashCode() : 0) + result;
		}

		@Override
		public final String toString() {
			// Prints sources even though the builder can only ever hold null there.
			return "Builder(filter=" + ((Object) this.filter) + ", types=" + this.types + ", searchCenter=" + this.searchCenter + ", maxResults=" + this.maxResults + ", sources=" + this.sources + ")";
		}
	}
}
