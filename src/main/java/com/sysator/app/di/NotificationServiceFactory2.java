package com.sysator.app.di;

import android.app.NotificationManager;

import com.sysator.common.services.extension_files.ExtensionFilesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ExtensionFilesManager from AppModule.provideExtensionFiles, passing the
 * NotificationManager from its provider on each get().
 */
public final class NotificationServiceFactory2 implements Factory<ExtensionFilesManager> {
  private static final boolean assertionsOff = true;
  private final AppModule module;
  private final Provider<NotificationManager> notificationManagerProvider;

  private NotificationServiceFactory2(AppModule module, Provider<NotificationManager> notificationManagerProvider) {
    // assertionsOff is always true, so neither assert runs. A null provider fails only once get()
    // dereferences it.
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static Factory<ExtensionFilesManager> create(AppModule module, Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationServiceFactory2(module, notificationManagerProvider);
  }

  @Override
  public ExtensionFilesManager get() {
    // A null from the provide method throws NullPointerException.
    return (ExtensionFilesManager) Preconditions.checkNotNull(AppModule.provideExtensionFiles(notificationManagerProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
