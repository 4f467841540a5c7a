/*
 * Fills the four injected fields of an AutomotiveLocationWarningsPresenter from four Providers.
 * The constructor is private, so create() is the only way to build the injector; it stores the
 * providers once. Each injectMembers() call then asks every provider for a value via get() and
 * writes the results into the presenter, so one injector can serve many presenters.
 */
package com.sysator.automotive.ui.route_planner;

import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.RxLocationSource;

import java.util.Objects;

import javax.inject.Provider;

public final class AutomotiveLocationWarningsPresenter_MembersInjector implements dagger.MembersInjector {
    private static final boolean assertionsOff;

    /**
     * Feeds the presenter's locationStatus field; the next three providers feed settings,
     * settingsNavigator and emptyStateStyle in that order.
     */
    private final Provider<RxLocationSource> locationServiceProvider;

    private final Provider<GpsEnableRequester> routeServiceProvider;

    private final Provider<PremiumManager> commonServiceProvider;

    private final Provider<AutomotiveIllustrations> automotiveServiceProvider;

    // Assertions are off, so the null checks on the providers below never throw.
    static {
        assertionsOff = true;
    }

    @Override
    public final void injectMembers(Object o) {
        // The cast comes first, so passing any other type throws ClassCastException, while null
        // passes the cast and is rejected on the next line with the given message.
        AutomotiveLocationWarningsPresenter presenter = (AutomotiveLocationWarningsPresenter) o;
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        // get() is called once per field on every injection, in this field order, so each
        // presenter gets whatever its provider yields at that moment.
        presenter.locationStatus = this.locationServiceProvider.get();
        presenter.settings = this.routeServiceProvider.get();
        presenter.settingsNavigator = this.commonServiceProvider.get();
        presenter.emptyStateStyle = this.automotiveServiceProvider.get();
    }

    private AutomotiveLocationWarningsPresenter_MembersInjector(
            Provider<RxLocationSource> locationServiceProvider,
            Provider<GpsEnableRequester> routeServiceProvider,
            Provider<PremiumManager> commonServiceProvider,
            Provider<AutomotiveIllustrations> automotiveServiceProvider) {
        // With assertionsOff true a null provider is stored as is, and the failure only shows up
        // as a NullPointerException when injectMembers() calls get() on it.
        if (!assertionsOff && locationServiceProvider == null) {
            throw new AssertionError();
        } else {
            this.locationServiceProvider = locationServiceProvider;
            if (!assertionsOff && routeServiceProvider == null) {
                throw new AssertionError();
            } else {
                this.routeServiceProvider = routeServiceProvider;
                if (!assertionsOff && commonServiceProvider == null) {
                    throw new AssertionError();
                } else {
                    this.commonServiceProvider = commonServiceProvider;
                    if (!assertionsOff && automotiveServiceProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.automotiveServiceProvider = automotiveServiceProvider;
                    }
                }
            }
        }
    }

    /**
     * The class implements the raw MembersInjector interface, so returning it here gives callers a
     * typed MembersInjector<AutomotiveLocationWarningsPresenter> over the Object-taking
     * injectMembers().
     */
    public static dagger.MembersInjector<AutomotiveLocationWarningsPresenter> create(
            Provider<RxLocationSource> locationServiceProvider,
            Provider<GpsEnableRequester> routeServiceProvider,
            Provider<PremiumManager> commonServiceProvider,
            Provider<AutomotiveIllustrations> automotiveServiceProvider) {
        return new AutomotiveLocationWarningsPresenter_MembersInjector(locationServiceProvider, routeServiceProvider, commonServiceProvider, automotiveServiceProvider);
    }
}
