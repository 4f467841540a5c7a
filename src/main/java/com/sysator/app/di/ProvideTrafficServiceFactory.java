/*
 * Builds a factory that produces a TrafficLayer through the static
 * ServiceModule.provideTrafficService. The static create method is the only way in: it hands the
 * module and eight providers to the private constructor, which stores each in a final field.
 * Later, each get() reads all eight providers and passes their results to the module method in a
 * fixed order. Each call returns a new TrafficLayer and nothing is cached. Fields are set once in
 * the constructor and never reassigned.
 */
package com.sysator.app.di;

import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.session.SessionService;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TrafficLayer from eight dependencies, calling the module again on every get().
 */
public final class ProvideTrafficServiceFactory implements Factory<TrafficLayer> {
    /**
     * Field names do not follow their types. This one holds the FontService provider, and the
     * other fields likewise match provideTrafficService's arguments by position in get(), not by
     * name.
     */
    private final Provider<FontService> contextProvider;

    private final Provider<CameraMapController> taskProvider;

    private final Provider<SessionService> scheduleProvider;

    private final Provider<AlertRepository> queueProvider;

    private final Provider<LocationSource> executorProvider;

    /**
     * Supplies AppSettings as the sixth argument, right before the ScreenConfig from
     * streamProvider.
     */
    private final Provider<AppSettings> listenerProvider;

    private final Provider<ScreenConfig> streamProvider;

    /**
     * Supplies the DeviceIdProvider that goes in as the eighth and final argument.
     */
    private final Provider<DeviceIdProvider> analyticsProvider;

    static {
        // Always true, so the constructor's null checks never throw.
        $assertionsDisabled = true;
    }

    /**
     * Nulls are accepted. A null provider fails only when get() calls it.
     */
    private ProvideTrafficServiceFactory(ServiceModule module, Provider<FontService> contextProvider, Provider<CameraMapController> taskProvider, Provider<SessionService> scheduleProvider, Provider<AlertRepository> queueProvider, Provider<LocationSource> executorProvider, Provider<AppSettings> listenerProvider, Provider<ScreenConfig> streamProvider, Provider<DeviceIdProvider> analyticsProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        // The module instance is stored here, but get() reaches ServiceModule through its static
        // method, not through this field.
        this.module = module;
        if (!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!$assertionsDisabled && taskProvider == null) {
            throw new AssertionError();
        }
        this.taskProvider = taskProvider;
        if (!$assertionsDisabled && scheduleProvider == null) {
            throw new AssertionError();
        }
        this.scheduleProvider = scheduleProvider;
        if (!$assertionsDisabled && queueProvider == null) {
            throw new AssertionError();
        }
        this.queueProvider = queueProvider;
        if (!$assertionsDisabled && executorProvider == null) {
            throw new AssertionError();
        }
        this.executorProvider = executorProvider;
        if (!$assertionsDisabled && listenerProvider == null) {
            throw new AssertionError();
        }
        this.listenerProvider = listenerProvider;
        if (!$assertionsDisabled && streamProvider == null) {
            throw new AssertionError();
        }
        this.streamProvider = streamProvider;
        if (!$assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The sole entry point. Argument order matches the constructor, and each provider has a
     * distinct type, so a swap fails to compile.
     */
    public static Factory<TrafficLayer> create(ServiceModule module, Provider<FontService> contextProvider, Provider<CameraMapController> taskProvider, Provider<SessionService> scheduleProvider, Provider<AlertRepository> queueProvider, Provider<LocationSource> executorProvider, Provider<AppSettings> listenerProvider, Provider<ScreenConfig> streamProvider, Provider<DeviceIdProvider> analyticsProvider) {
        // Each call makes a new factory object, so two create calls with the same providers still
        // give separate instances.
        return new ProvideTrafficServiceFactory(module, contextProvider, taskProvider, scheduleProvider, queueProvider, executorProvider, listenerProvider, streamProvider, analyticsProvider);
    }

    @Override
    public final TrafficLayer get() {
        // Providers are queried left to right, font service first and device id provider last. If
        // one throws, later dependencies are not built. A null result from provideTrafficService
        // throws NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideTrafficService(this.contextProvider.get(), this.taskProvider.get(), this.scheduleProvider.get(), this.queueProvider.get(), this.executorProvider.get(), this.listenerProvider.get(), this.streamProvider.get(), this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ServiceModule module;

    /**
     * Declared after the static block that assigns it. Java allows this forward assignment because
     * the field appears there only on the left side of an assignment.
     */
    private static final boolean $assertionsDisabled;
}
