/*
 * Contract for an observable locator list, a changeable and observable selection, and a load call
 * that starts producing both.
 */
package com.sysator.common.services.locator;

import java.util.List;

import rx.Observable;

public interface LocatorService {
    Observable<List<Locator>> observeLocators();

    void select(Locator locator);

    Observable<Locator> observeSelected();

    void load();
}
