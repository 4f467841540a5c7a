package com.sysator.common.services.startup;

import com.sysator.common.services.update.ApkDownloader;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.rx.util.RxConverters;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class ApkUpdatePopupCheck implements PopupChecker {

    final ApkDownloader apkUpdateService;
    final Class<? extends NFragment> popupFragment;

    public ApkUpdatePopupCheck(ApkDownloader apkUpdateService, Class<? extends NFragment> popupFragment) {
        this.apkUpdateService = apkUpdateService;
        this.popupFragment = popupFragment;
    }

    /**
     * Emits the value of failed(). On true it cancels the APK download and opens the
     * popupFragment on top, then returns true, which ends the startup chain and resets later
     * steps. On false the chain moves on.
     */
    @Override
    public final rx.Single<Boolean> showPopupIfNeeded(final FragmentNavigator fragmentService) {
        return RxConverters.Companion.toV1Single(apkUpdateService.failed()
                .firstOrError()
                .flatMap(new Function<Boolean, SingleSource<Boolean>>() {
                    @Override
                    public final SingleSource<Boolean> apply(Boolean showPopup) {
                        if (showPopup) {
                            apkUpdateService.cancel();
                            fragmentService.openFragmentOnTop(popupFragment);
                        }
                        return Single.just(showPopup);
                    }
                }));
    }

    /**
     * Holds no state between runs, so there is nothing to reset.
     */
    @Override
    public final void reset() {
        //noop
    }

}
