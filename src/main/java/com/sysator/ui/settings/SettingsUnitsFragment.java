/*
 * Loads the list of locators for a UnitsCallback host. onCreate subscribes to unitsService and
 * reorders each emitted list with sortUnitsWithCurrentFirst. Each list then passes through the
 * base class transformers, which skip emissions while hidden and deliver to the callback's
 * onUnitsLoaded.
 */
package com.sysator.ui.settings;

import android.os.Bundle;

import com.sysator.common.services.locator.Locator;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.ui.common.fragments.RxFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class SettingsUnitsFragment extends RxFragment<SettingsUnitsFragment.UnitsCallback> {
    /**
     * Filled by SettingsUnitsFragmentInjector; it must be set before onCreate subscribes.
     */
    @Inject
    LocatorService unitsService;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitsService.observeLocators()
                .map(units -> sortUnitsWithCurrentFirst(units))
                .compose(skipWhileHidden())
                .compose(deliveryTransformer())
                .subscribe(onNextConsumer((rx.functions.Action2<UnitsCallback, List<Locator>>) UnitsCallback::onUnitsLoaded));
    }

    // Keeps the first entry in place and sorts the rest by name.
    private static List<Locator> sortUnitsWithCurrentFirst(final List<Locator> units) {
        List<Locator> result = new ArrayList<>();
        List<Locator> otherUnits = new ArrayList<>(units);
        // An empty list throws IndexOutOfBoundsException here. The copy leaves the caller's list
        // unchanged.
        result.add(otherUnits.remove(0));
        // Case is ignored: [Home, delta, Alpha] becomes [Home, Alpha, delta]. The sort is stable,
        // so names that differ only in case keep their order.
        Collections.sort(otherUnits, SettingsUnitsFragment::compareUnitNames);
        result.addAll(otherUnits);
        return result;
    }

    private static int compareUnitNames(final Locator locator, final Locator locator2) {
        return locator.name.compareToIgnoreCase(locator2.name);
    }

    /**
     * Implemented by the receiver of the sorted list.
     */
    public interface UnitsCallback {
        void onUnitsLoaded(List<Locator> units);
    }
}
