/*
 * A popup check that never shows anything: it always emits false, so a startup chain moves on, and
 * reset has nothing to clear.
 */
package com.sysator.common.services.startup;

import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.rx.util.RxConverters;

import io.reactivex.Single;

public final class NoOpPopupCheck implements PopupChecker {

    @Override
    public final rx.Single<Boolean> showPopupIfNeeded(FragmentNavigator fragmentService) {
        return RxConverters.Companion.toV1Single(Single.just(Boolean.FALSE));
    }

    @Override
    public final void reset() {
    }

}
