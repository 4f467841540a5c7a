// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.SdkConfiguration;
import com.zendesk.sdk.model.access.AuthenticationType;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.settings.SafeMobileSettings;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.SettingsHelper;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.sdk.network.UserProvider;
import com.zendesk.sdk.network.ZendeskTracker;
import com.zendesk.sdk.storage.StorageStore;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * The SDK's entry point. init() sets up the providers: the help center is answered from the
 * class path resource {@value #HELP_CENTER_DATA}; requests, attachments, user tags and user
 * fields are kept in the app's files folder, under "zendesk". Provider calls need an identity
 * (setIdentity), which gets a new access token each time it is set. The help center counts as
 * enabled when the data holds at least one category.
 */
public enum ZendeskConfig {

    INSTANCE;

    static final String HELP_CENTER_DATA = "/zendesk/help_center.json";

    private final StorageStore storage = new StorageStore();
    private final ZendeskTracker tracker = new NoOpZendeskTracker();
    private volatile String accessToken;
    private volatile SafeMobileSettings mobileSettings = new SafeMobileSettings(false);
    private volatile ProviderStore providerStore;

    public synchronized void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        LocalStore store = new LocalStore(new File(context.getFilesDir(), "zendesk"));
        final LocalHelpCenterProvider helpCenterProvider = loadHelpCenter();
        mobileSettings = new SafeMobileSettings(helpCenterProvider.hasContent());
        final BaseProvider baseProvider = new BaseProvider() {
            @Override
            public void configureSdk(ZendeskCallback<SdkConfiguration> callback) {
                ZendeskConfig.this.configureSdk(callback);
            }
        };
        final RequestProvider requestProvider = new LocalRequestProvider(baseProvider, this, store, tracker);
        final UploadProvider uploadProvider = new ConfiguredUploadProvider(baseProvider,
                new UploadServiceHolder(new LocalUploadService(this, store)));
        final UserProvider userProvider = new ConfiguredUserProvider(baseProvider,
                new UserServiceHolder(new LocalUserService(this, store)));
        final SettingsHelper settingsHelper = new SettingsHelper() {
            @Override
            public void loadSetting(ZendeskCallback<SafeMobileSettings> callback) {
                if (callback != null) {
                    callback.onSuccess(mobileSettings);
                }
            }
        };
        providerStore = new ProviderStore() {
            @Override
            public HelpCenterProvider helpCenterProvider() {
                return helpCenterProvider;
            }

            @Override
            public RequestProvider requestProvider() {
                return requestProvider;
            }

            @Override
            public UploadProvider uploadProvider() {
                return uploadProvider;
            }

            @Override
            public UserProvider userProvider() {
                return userProvider;
            }

            @Override
            public SettingsHelper uiSettingsHelper() {
                return settingsHelper;
            }
        };
        Logger.d("Zendesk initialized for " + zendeskUrl);
    }

    /** The help center data; without it every help center call fails with the reason. */
    private LocalHelpCenterProvider loadHelpCenter() {
        try (InputStream data = ZendeskConfig.class.getResourceAsStream(HELP_CENTER_DATA)) {
            if (data == null) {
                return new LocalHelpCenterProvider("No help center data at " + HELP_CENTER_DATA, tracker);
            }
            return new LocalHelpCenterProvider(data, tracker);
        } catch (IOException e) {
            return new LocalHelpCenterProvider(e.getMessage(), tracker);
        }
    }

    public void setIdentity(Identity identity) {
        storage.identityStorage().storeIdentity(identity);
        accessToken = UUID.randomUUID().toString();
    }

    public StorageStore storage() {
        return storage;
    }

    public ProviderStore provider() {
        ProviderStore providers = providerStore;
        if (providers == null) {
            throw new ConfigurationException("Zendesk is not initialized: call init() first");
        }
        return providers;
    }

    public SafeMobileSettings getMobileSettings() {
        return mobileSettings;
    }

    /** Calls need an identity; the configuration carries the identity's access token. */
    void configureSdk(ZendeskCallback<SdkConfiguration> callback) {
        Identity identity = storage.identityStorage().getIdentity();
        if (identity == null) {
            if (callback != null) {
                callback.onError(new ErrorResponseAdapter(
                        new AuthenticationDebugInfo(AuthenticationType.ANONYMOUS, null).description));
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(new SdkConfiguration(accessToken));
        }
    }

    /** True for the authorization header of the current access token. */
    boolean isAuthorized(String authorization) {
        String token = accessToken;
        return token != null && ("Bearer " + token).equals(authorization);
    }
}
