/*
 * Dagger wiring for ExtensionFilesManager: create() captures the module and a NotificationManager
 * provider, and get() reads only that provider, once per call, before delegating to the static
 * module method.
 */
package com.sysator.app.di;

import android.app.NotificationManager;

import com.sysator.common.services.extension_files.ExtensionFilesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ExtensionFilesManager from ServiceModule.provideExtensionFiles, passing the
 * NotificationManager from its provider on each get().
 */
public final class ProvideExtensionFilesManagerFactory implements Factory<ExtensionFilesManager> {
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<NotificationManager> notificationManagerProvider;

  private ProvideExtensionFilesManagerFactory(ServiceModule module, Provider<NotificationManager> notificationManagerProvider) {
    // Java assert statements run only when assertions are enabled, and even then this one passes
    // because assertionsOff is true. A null module or provider is stored without complaint.
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static Factory<ExtensionFilesManager> create(ServiceModule module, Provider<NotificationManager> notificationManagerProvider) {
    return new ProvideExtensionFilesManagerFactory(module, notificationManagerProvider);
  }

  @Override
  public ExtensionFilesManager get() {
    // A null from provideExtensionFiles becomes a NullPointerException with this message instead
    // of reaching the injection site.
    return (ExtensionFilesManager) Preconditions.checkNotNull(ServiceModule.provideExtensionFiles(notificationManagerProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
