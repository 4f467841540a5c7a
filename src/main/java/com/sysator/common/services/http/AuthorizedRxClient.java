/*
 * Adds nothing to RxClient; it only names the authorized variant.
 */
package com.sysator.common.services.http;

public interface AuthorizedRxClient extends RxClient {
}
