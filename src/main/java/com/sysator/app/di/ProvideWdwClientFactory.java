/*
 * Supplies a WdwStateProvider by calling the static ServiceModule.provideWdwController with values
 * from seven providers. create wraps those providers in a new factory. Each get call pulls one
 * value from every provider, in argument order, and hands them all to that method. A null result
 * becomes a NullPointerException rather than being returned. This class keeps no result between
 * calls, so two get calls run the whole chain twice.
 */
package com.sysator.app.di;

import android.app.Activity;

import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.wdw.WdwSdkFactory;
import com.sysator.common.services.wdw.WdwService;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.config.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideWdwClientFactory
        implements Factory {
  /**
   * Always true, so every assert in the constructor has a true condition whatever the argument.
   * The null checks there never fire, even with assertions enabled, and a null provider surfaces
   * only as a NullPointerException when get calls it.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<Class<? extends Activity>> activityClass;
  private final Provider<LicensingApi> activityRouter;
  private final Provider<AppSettings> configuration;
  private final Provider<AlertRepository> dialogFactory;
  private final Provider<ConfigService> analytics;
  private final Provider<WdwSdkFactory> screenLauncher;
  private final Provider<WdwService> mediaLauncher;

  private ProvideWdwClientFactory(ServiceModule paramServiceModule, 
                          Provider<Class<? extends Activity>> paramProvider,
                          Provider<LicensingApi> paramProvider1,
                          Provider<AppSettings> paramProvider2,
                          Provider<AlertRepository> paramProvider3,
                          Provider<ConfigService> paramProvider4,
                          Provider<WdwSdkFactory> paramProvider5,
                          Provider<WdwService> paramProvider6) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    activityClass = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    activityRouter = paramProvider1;
    assert (assertionsOff || paramProvider2 != null);
    configuration = paramProvider2;
    assert (assertionsOff || paramProvider3 != null);
    dialogFactory = paramProvider3;
    assert (assertionsOff || paramProvider4 != null);
    analytics = paramProvider4;
    assert (assertionsOff || paramProvider5 != null);
    screenLauncher = paramProvider5;
    assert (assertionsOff || paramProvider6 != null);
    mediaLauncher = paramProvider6;
  }

  /**
   * The only way to build one, since the constructor is private; the eight arguments are stored as
   * given, in the constructor's parameter order.
   */
  public static Factory<WdwStateProvider> create(ServiceModule paramServiceModule, Provider<Class<? extends Activity>> paramProvider, Provider<LicensingApi> paramProvider1, Provider<AppSettings> paramProvider2, Provider<AlertRepository> paramProvider3, Provider<ConfigService> paramProvider4, Provider<WdwSdkFactory> paramProvider5, Provider<WdwService> paramProvider6) {
    return new ProvideWdwClientFactory(paramServiceModule, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }

  @Override
  public final Object get() {
    // Providers are resolved left to right, activityClass first and mediaLauncher last, each once
    // per call. checkNotNull throws a NullPointerException carrying the message below if
    // provideWdwController returns null; otherwise the value is cast and returned.
    return (WdwStateProvider)
    		Preconditions.checkNotNull(ServiceModule.provideWdwController(activityClass.get(), activityRouter.get(), configuration.get(), dialogFactory.get(), analytics.get(), screenLauncher.get(), mediaLauncher.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
