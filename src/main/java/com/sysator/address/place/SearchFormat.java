/*
 * Pairs a ResultType with the ordered list of field keys its result arguments arrive in;
 * ResultFieldsFactory uses that order to match positional arguments to keys. Equality and hash
 * cover both the type and the list, element by element.
 */
package com.sysator.address.place;

import java.util.List;

public final class SearchFormat {
	public final ResultType type;
	public final List<FieldKey> fields;

	public SearchFormat(ResultType type, List<? extends FieldKey> fields) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
		this.type = type;
		// The list reference is kept as passed; the cast only widens the element type.
		this.fields = (List<FieldKey>) fields;
	}

	public SearchFormat(ResultType type, FieldKey[] fields) {
		// The array form turns an enum values() array into a list in declaration order.
		this(type, kotlin.collections.ArraysKt.toList(fields));
	}
	
	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof SearchFormat) {
				SearchFormat that = (SearchFormat)other;
				if(kotlin.jvm.internal.Intrinsics.areEqual(this.type, that.type) && kotlin.jvm.internal.Intrinsics.areEqual(this.fields, that.fields)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		int result = this.type != null?this.type.hashCode():0;
		result = result * 31 + (this.fields != null?this.fields.hashCode():0);
		return result;
	}

	public String toString() {
		return "SearchFormat(type=" + this.type + ", fields=" + this.fields + ")";
	}
}
