package com.sysator.common.intent;

import com.sysator.ui.common.fragments.FragmentNavigator;

/**
 * One step of the startup chain run by StartupFlowController after the map is shown. A step that
 * emits true has shown a screen: the chain stops there and the later steps are reset.
 */
public interface Checker {

    rx.Single<Boolean> showPopupIfNeeded(FragmentNavigator fragmentNavigator);

    void reset();
}
