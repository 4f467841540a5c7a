/*
 * Uploads a JSON string and emits a String result.
 */
package com.sysator.common.services.wdw;

import io.reactivex.Single;

public interface WdwService {
    Single<String> uploadData(String json);
}
