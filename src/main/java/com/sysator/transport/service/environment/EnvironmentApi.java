/*
 * Declares the environment operations: fetching versions as a Single, setting the locale as a
 * Completable, and loading fonts with a synchronous boolean result.
 */
package com.sysator.transport.service.environment;

import com.sysator.json.JsonNamedValue;
import com.sysator.transport.service.environment.model.EnvironmentVersions;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface EnvironmentApi extends JsonNamedValue {

    Single<EnvironmentVersions> getVersions();

    Completable setLocale(String locale);

    boolean loadFonts(List<? extends List<String>> fonts);
}
