/*
 * Dagger members injector that fills the injectable fields of a LicensedFilesFragment from nine
 * providers. create() is the only way to build one, since the constructor is private; the injector
 * keeps the providers and pulls a value from each one on every injectMembers call. The observer
 * scheduler provider is handed to RxFragmentMembersInjector unresolved, while the other eight are
 * resolved here and assigned directly.
 */
package com.sysator.ui.settings;

import java.util.Objects;

import javax.inject.Provider;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;
import rx.Scheduler;

public final class SettingsPresenterMembersInjector implements MembersInjector {
	  /**
	   * Set to true in the static block, so every null check in the constructor is skipped and a
	   * null provider is stored as is.
	   */
	  private static final boolean assertionsOff;
	  private final Provider<io.reactivex.Scheduler> ioScheduler;

	  private final Provider<TrackingService> accountService;

	  private final Provider<Scheduler> observerScheduler;

	  private final Provider<LicensingApiRx> deviceService;

	  private final Provider<AssetSource> speechService;

	  private final Provider<FontService> storageService;

	  private final Provider<DeviceIdProvider> networkService;

	  private final Provider<ResourceReader> settingsStore;

	  private final Provider<ProbeTask> purchaseService;
	  
	  static {
		    assertionsOff = true;
		  }

	  private SettingsPresenterMembersInjector(
	      Provider<io.reactivex.Scheduler> ioScheduler,
	      Provider<TrackingService> accountService,
	      Provider<Scheduler> observerScheduler,
	      Provider<LicensingApiRx> deviceService,
	      Provider<AssetSource> speechService,
	      Provider<FontService> storageService,
	      Provider<DeviceIdProvider> networkService,
	      Provider<ResourceReader> settingsStore,
	      Provider<ProbeTask> purchaseService) {
	    if (!assertionsOff && ioScheduler == null) {
	      throw new AssertionError();
	    }
	    this.ioScheduler = ioScheduler;
	    if (!assertionsOff && accountService == null) {
	      throw new AssertionError();
	    }
	    this.accountService = accountService;
	    if (!assertionsOff && observerScheduler == null) {
	      throw new AssertionError();
	    }
	    this.observerScheduler = observerScheduler;
	    if (!assertionsOff && deviceService == null) {
	      throw new AssertionError();
	    }
	    this.deviceService = deviceService;
	    if (!assertionsOff && speechService == null) {
	      throw new AssertionError();
	    }
	    this.speechService = speechService;
	    if (!assertionsOff && storageService == null) {
	      throw new AssertionError();
	    }
	    this.storageService = storageService;
	    if (!assertionsOff && networkService == null) {
	      throw new AssertionError();
	    }
	    this.networkService = networkService;
	    if (!assertionsOff && settingsStore == null) {
	      throw new AssertionError();
	    }
	    this.settingsStore = settingsStore;
	    if (!assertionsOff && purchaseService == null) {
	      throw new AssertionError();
	    }
	    this.purchaseService = purchaseService;
	  }

/**
 * Casts first, so a target of another type fails with ClassCastException; a null target passes the
 * cast and is then rejected by requireNonNull with the message given.
 */
@Override
public final void injectMembers(Object target) {
    LicensedFilesFragment instance = (LicensedFilesFragment) target;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    
    // Each get() is called once per injection, so whether the fragment receives a shared or a new
    // instance depends on how the provider is scoped.
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = accountService.get();
    // Passes the provider itself, not its value, so this field is set by RxFragmentMembersInjector
    // rather than here.
    RxFragmentMembersInjector.injectScheduler(instance, observerScheduler);
    instance.licenseManager = deviceService.get();
    instance.fileNameHelper = speechService.get();
    instance.deviceInfo = storageService.get();
    instance.versionProvider = networkService.get();
    instance.resourceProvider = settingsStore.get();
    instance.mocaInfo = purchaseService.get();
}

  /**
   * Returns the injector typed for LicensedFilesFragment although the class implements the raw
   * MembersInjector; injectMembers accepts Object and casts.
   */
  public static MembersInjector<LicensedFilesFragment> create(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> accountService,
      Provider<Scheduler> observerScheduler,
      Provider<LicensingApiRx> deviceService,
      Provider<AssetSource> speechService,
      Provider<FontService> storageService,
      Provider<DeviceIdProvider> networkService,
      Provider<ResourceReader> settingsStore,
      Provider<ProbeTask> purchaseService) {  
    return new SettingsPresenterMembersInjector(
        ioScheduler, accountService, observerScheduler, deviceService, speechService, storageService, networkService, settingsStore, purchaseService);
  }
}
