/*
 * A marker interface with no members, implemented by SearchService.
 */
package com.sysator.common.services.placesearch;

public interface SearchMarker {}
