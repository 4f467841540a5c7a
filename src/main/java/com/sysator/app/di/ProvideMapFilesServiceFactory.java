/*
 * Builds a SessionService for Dagger by resolving eight providers on every get() and passing the
 * results to ServiceModule.provideQueueService. The constructor takes the providers in one order
 * and the fields are declared in another; get() follows the constructor order: FontService,
 * ClientFactory, PreferenceGroups, ScreenConfig, ServiceUrls, DeviceIdProvider, LocaleProvider,
 * PoiService. create() is the only way to get an instance, since the constructor is private, and
 * the factory holds no built SessionService between calls.
 */
package com.sysator.app.di;

import com.sysator.common.services.push.PoiService;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.session.SessionService;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMapFilesServiceFactory
  implements Factory<SessionService>
{
  private static final boolean assertionsDisabled;
  /**
   * Holds ServiceUrls, the fifth argument to provideQueueService.
   */
  private final Provider<ServiceUrls> sessionStateServiceProvider;
  /**
   * Holds PoiService, the last of the eight arguments.
   */
  private final Provider<PoiService> sessionEventServiceProvider;
  private final Provider<FontService> fontServiceProvider;
  /**
   * Holds PreferenceGroups, passed third.
   */
  private final Provider<PreferenceGroups> appSettingsProvider;
  private final Provider<ClientFactory> clientFactoryProvider;
  private final Provider<LocaleProvider> localeProviderProvider;
  private final ServiceModule module;
  private final Provider<ScreenConfig> screenConfigProvider;
  /**
   * Holds DeviceIdProvider, the sixth argument.
   */
  private final Provider<DeviceIdProvider> deviceIdProviderProvider;
  
  static
  {
    // Always true, so none of the nine checks in the constructor (one for the module and eight for
    // providers) ever throws.
    assertionsDisabled = true;
  }
  
  /**
   * Each provider is assigned to its field as given. With the checks skipped, a null here shows up
   * only when get() dereferences that field and throws NullPointerException.
   */
  private ProvideMapFilesServiceFactory(ServiceModule module, Provider<FontService> fontServiceProvider, Provider<ClientFactory> clientFactoryProvider, Provider<PreferenceGroups> appSettingsProvider, Provider<ScreenConfig> screenConfigProvider, Provider<ServiceUrls> sessionStateServiceProvider, Provider<DeviceIdProvider> deviceIdProviderProvider, Provider<LocaleProvider> localeProviderProvider, Provider<PoiService> sessionEventServiceProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (fontServiceProvider == null)) {
      throw new AssertionError();
    }
    this.fontServiceProvider = fontServiceProvider;
    if ((!assertionsDisabled) && (clientFactoryProvider == null)) {
      throw new AssertionError();
    }
    this.clientFactoryProvider = clientFactoryProvider;
    if ((!assertionsDisabled) && (appSettingsProvider == null)) {
      throw new AssertionError();
    }
    this.appSettingsProvider = appSettingsProvider;
    if ((!assertionsDisabled) && (screenConfigProvider == null)) {
      throw new AssertionError();
    }
    this.screenConfigProvider = screenConfigProvider;
    if ((!assertionsDisabled) && (sessionStateServiceProvider == null)) {
      throw new AssertionError();
    }
    this.sessionStateServiceProvider = sessionStateServiceProvider;
    if ((!assertionsDisabled) && (deviceIdProviderProvider == null)) {
      throw new AssertionError();
    }
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    if ((!assertionsDisabled) && (localeProviderProvider == null)) {
      throw new AssertionError();
    }
    this.localeProviderProvider = localeProviderProvider;
    if ((!assertionsDisabled) && (sessionEventServiceProvider == null)) {
      throw new AssertionError();
    }
    this.sessionEventServiceProvider = sessionEventServiceProvider;
  }
  
  public static Factory<SessionService> create(ServiceModule module, Provider<FontService> fontServiceProvider, Provider<ClientFactory> clientFactoryProvider, Provider<PreferenceGroups> appSettingsProvider, Provider<ScreenConfig> screenConfigProvider, Provider<ServiceUrls> sessionStateServiceProvider, Provider<DeviceIdProvider> deviceIdProviderProvider, Provider<LocaleProvider> localeProviderProvider, Provider<PoiService> sessionEventServiceProvider)
  {
    return new ProvideMapFilesServiceFactory(module, fontServiceProvider, clientFactoryProvider, appSettingsProvider, screenConfigProvider, sessionStateServiceProvider, deviceIdProviderProvider, localeProviderProvider, sessionEventServiceProvider);
  }
  
  @Override
  public final SessionService get()
  {
    // Arguments are evaluated left to right. For example, if screenConfigProvider.get() throws,
    // the font, client factory and preferences providers have already been resolved, the remaining
    // four are not asked, and provideQueueService does not run. A null SessionService throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(ServiceModule.provideQueueService(this.fontServiceProvider.get(), this.clientFactoryProvider.get(), this.appSettingsProvider.get(), this.screenConfigProvider.get(), this.sessionStateServiceProvider.get(), this.deviceIdProviderProvider.get(), this.localeProviderProvider.get(), this.sessionEventServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
