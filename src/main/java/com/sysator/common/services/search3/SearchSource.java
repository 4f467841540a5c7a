/*
 * Empty interface that marks a search source and declares no methods.
 */
package com.sysator.common.services.search3;

public interface SearchSource {

}
