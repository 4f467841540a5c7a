/*
 * Connects the Branch SDK to the app's navigation in two directions. start registers a lifecycle
 * callback that opens a Branch session whenever an activity starts, and turns any referring "url"
 * value into an ACTION_VIEW intent for the link router. createLink expands a map-details URI from
 * a search result, stores it as Branch metadata, and returns a Single that emits the short share
 * URL. Neither path does its work unless the enabled flag is set and the key string is non-empty.
 * Throwables are reported to the tracking service and swallowed, or passed on as failed Singles.
 */
package com.sysator.common.services.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.intent.Destinations;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import io.branch.referral.util.LinkProperties;
import io.branch.referral.BranchError;
import io.branch.referral.BranchShortLinkBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Single;
import rx.SingleEmitter;

public class BranchDeepLinkProvider implements DeepLinkProvider {

    private final com.sysator.config.ResourceReader settings;
    private final TrackingService errorReporter;
    private final Destinations linkRouter;
    private final StartupFlowController flowController;

    public BranchDeepLinkProvider(final com.sysator.config.ResourceReader settings, final TrackingService errorReporter,
            final Destinations linkRouter, final StartupFlowController flowController) {
        this.settings = settings;
        this.errorReporter = errorReporter;
        this.linkRouter = linkRouter;
        this.flowController = flowController;
    }

    @Override
    public final void start() {
        // When disabled, no callback is registered, so this provider opens no Branch sessions.
        if (!this.isEnabled()) {
            return;
        }
        com.sysator.util.ActivityLifecycleAdapter callbacks = new com.sysator.util.ActivityLifecycleAdapter() {

            @Override
            public final void onActivityStarted(final Activity activity) {
                try {
                    // A session is initialised on every activity start, not once per launch.
                    // Failures are reported and swallowed so the activity still starts.
                    io.branch.referral.Branch.getInstance().initSession((io.branch.referral.Branch.BranchReferralInitListener) (referringParams, error) -> this.onBranchResult(referringParams, error), activity);
                } catch (final Throwable t) {
                    errorReporter.report(t, false);
                }
            }

            private void onBranchResult(final JSONObject referringParams, final BranchError error) {
                try {
                    // Only the "url" value decides routing, which is the same key createLink
                    // stores. An empty or missing value ends the handling here.
                    final String dlUri = referringParams.optString("url");
                    if (TextUtils.isEmpty(dlUri)) {
                        return;
                    }
                    log.debug("Branch Deep Link: %s", dlUri);
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(dlUri));
                    // The rebuilt intent is handed to the router together with the flow
                    // controller's mapReady value.
                    linkRouter.handleIntent(intent, flowController.mapReady);
                } catch (final Throwable t) {
                    errorReporter.report(t, false);
                }
            }
        };
        // Registering on the application lets the callback see every activity rather than a single
        // one.
        Application.getInstance().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public final Single<String> createLink(final Context context, final String poiKey,
        SearchResult poi) {
        // The disabled case returns a failed Single instead of throwing, so callers handle it in
        // onError.
        if (!this.isEnabled()) {
            return Single.error(new RuntimeException("Branch not enabled"));
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("lat", poi.getCoordinate().latitude);
        params.put("lon", poi.getCoordinate().longitude);
        if (!TextUtils.isEmpty(poi.getTitle())) {
            params.put("name", poi.getTitle());
        }
        if (!TextUtils.isEmpty(poi.getDisplayTitle())) {
            params.put("original_name", poi.getDisplayTitle());
        }
        if (!TextUtils.isEmpty(poi.getKeyAlias())) {
            // provider and id are added only when a key alias exists. A source other than the
            // three listed still gets an id but no provider.
            if (SearchProvider.FOURSQUARE == poi.getOriginalSource()) {
                params.put("provider", "foursquare");
            } else if (SearchProvider.YELP == poi.getOriginalSource()) {
                params.put("provider", "yelp");
            } else if (SearchProvider.COR3 == poi.getOriginalSource()) {
                params.put("provider", "cor3");
            }
            params.put("id", poi.getKeyAlias());
        }
        if (poi.getSourceIdValue() != null) {
            params.put("formatted_area_address", poi.getSourceIdValue());
        }
        if (poi.getAlternateId() != null) {
            params.put("formatted_address", poi.getAlternateId());
        }
        // The value from getPhone goes under poi_category. ProviderPoi returns its poiCategory
        // from getPhone, which matches this key.
        if (!TextUtils.isEmpty(poi.getPhone())) {
            params.put("poi_category", poi.getPhone());
        }
        final String link = com.damnhandy.uri.template.UriTemplate.fromTemplate("mi9://map/details?lat={lat}&lon={lon}{&name,original_name,provider,id,formatted_area_address,formatted_address,poi_category}")
            .set(params).expand();
        try {
            final io.branch.indexing.BranchUniversalObject linkProperties = new io.branch.indexing.BranchUniversalObject();
            // poiKey becomes the canonical identifier. The expanded URI is stored as the "url"
            // metadata that onBranchResult later reads.
            linkProperties.setCanonicalIdentifier(poiKey);
            linkProperties.getContentMetadata().addCustomMetadata("url", link);

            final LinkProperties metaData = new LinkProperties();
            metaData.setChannel("android");
            metaData.setFeature("share");

            // Link generation starts only on subscription. The try covers only building the
            // objects, so later failures reach the caller through the emitter.
            return Single.fromEmitter((rx.functions.Action1<SingleEmitter<String>>) emitter -> this.generateLink(linkProperties, context, metaData, emitter));
        } catch (final Throwable t) {
            errorReporter.report(t, false);
            return Single.error(t);
        }
    }

    /**
     * Branch calls back with either a URL or an error. The error becomes a RuntimeException that
     * carries only its message.
     */
    private static void deliverResult(final SingleEmitter emitter, final String link, final BranchError error) {
        if (error == null) {
            emitter.onSuccess(link);
        } else {
            emitter.onError(new RuntimeException(error.getMessage()));
        }
    }

    private boolean isEnabled() {
        // Both the boolean resource and a non-empty key string are required.
        return this.settings.getBoolean2(R.bool.moca_branch_enabled) && !TextUtils.isEmpty(this.settings.getString2(R.string.moca_branch_key));
    }

    private void generateLink(final io.branch.indexing.BranchUniversalObject linkProperties, final Context context, final LinkProperties metaData, final SingleEmitter emitter) {
        final io.branch.referral.Branch.BranchLinkCreateListener cb = (url, error) -> deliverResult(emitter, url, error);
        linkProperties.generateShortUrl(context, metaData, cb);
    }

    private static final Logger2 log;

    static {
        final AppLogger.LoggerBuilder builder = AppLogger.tag(BranchDeepLinkProvider.class);
        builder.enabled = false;
        log = builder.build();
    }
}
