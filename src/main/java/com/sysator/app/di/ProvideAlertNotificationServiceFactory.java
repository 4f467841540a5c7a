/*
 * Each get() reads the four providers in the order context, activity class, routing view,
 * settings, and passes them straight to the static module method. Nothing is cached here, and
 * create is the only way to build the factory because the constructor is private.
 */
package com.sysator.app.di;

import com.sysator.config.AppSettings;
import android.app.Activity;
import android.content.Context;

import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.notification.BackgroundWdwService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BackgroundWdwService. ServiceModule.provideWdwNotification builds it from a
 * Context, an Activity class, the RoutingView and the AppSettings.
 */
public final class ProvideAlertNotificationServiceFactory
  implements Factory<BackgroundWdwService>
{
  /**
   * Set true in the static block below, which makes every null check in the constructor a no-op.
   */
  private static final boolean assertionsDisabled;
  /**
   * Supplies a Class object for an Activity subclass, not an Activity instance.
   */
  private final Provider<Class<? extends Activity>> activityClassProvider;
  private final Provider<AppSettings> notificationConfigProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RoutingView> routingViewProvider;
  private final ServiceModule module;
  
  static
  {
    assertionsDisabled = true;
  }
  
  /**
   * The parameter order is module, context, activity class, routing view, then settings. It
   * differs from the field declaration order, and create forwards arguments in this same order.
   */
  private ProvideAlertNotificationServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<Class<? extends Activity>> activityClassProvider, Provider<RoutingView> routingViewProvider, Provider<AppSettings> notificationConfigProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (contextProvider == null)) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if ((!assertionsDisabled) && (activityClassProvider == null)) {
      throw new AssertionError();
    }
    this.activityClassProvider = activityClassProvider;
    if ((!assertionsDisabled) && (routingViewProvider == null)) {
      throw new AssertionError();
    }
    this.routingViewProvider = routingViewProvider;
    if ((!assertionsDisabled) && (notificationConfigProvider == null)) {
      throw new AssertionError();
    }
    this.notificationConfigProvider = notificationConfigProvider;
  }
  
  public static Factory<BackgroundWdwService> create(ServiceModule module, Provider<Context> contextProvider, Provider<Class<? extends Activity>> activityClassProvider, Provider<RoutingView> routingViewProvider, Provider<AppSettings> notificationConfigProvider)
  {
    return new ProvideAlertNotificationServiceFactory(module, contextProvider, activityClassProvider, routingViewProvider, notificationConfigProvider);
  }
  
  @Override
  public final BackgroundWdwService get()
  {
    // A null result from the module method becomes a NullPointerException with this message; get()
    // is already typed BackgroundWdwService, so no cast is needed.
    return Preconditions.checkNotNull(ServiceModule.provideWdwNotification(this.contextProvider.get(), this.activityClassProvider.get(), this.routingViewProvider.get(), this.notificationConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
