package com.sysator.common.services.locator;

import java.util.List;

import rx.f_2;

/**
 * Streams of the locator list and of the current selection. select() records a choice.
 */
public interface LocatorService {
    f_2<List<Locator>> observeLocators();

    void select(Locator locator);

    f_2<Locator> observeSelected();

    void load();
}
