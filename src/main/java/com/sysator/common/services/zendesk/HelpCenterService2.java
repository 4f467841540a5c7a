/*
 * Wraps the Zendesk SDK as the app's help-center service. clearCache reads the Zendesk credentials
 * from resources, initializes the SDK on an io thread and publishes the outcome on initState. Two
 * chains wait for that first value: one loads UI settings once connectivity is reported, and the
 * other pushes whether the help center is enabled into zendeskReady. The listing, article, search,
 * upload and ticket calls each turn an SDK callback into a Single through createCallback and are
 * gated by waitForInit. rateArticle instead POSTs colors to a separate style endpoint and wraps
 * the article body in HTML with the returned CSS.
 */
package com.sysator.common.services.zendesk;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.session.SessionService;
import com.sysator.config.ResourceReader;
import com.sysator.util.ViewUtils2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.text.TextHelper;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.HelpCenterSearch;
import com.zendesk.sdk.model.helpcenter.SearchArticle;
import com.zendesk.sdk.model.helpcenter.help.HelpItem;
import com.zendesk.sdk.model.helpcenter.help.HelpRequest;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.model.request.UploadResponse;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.SafeZendeskCallback;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;

/**
 * Help center implementation
 */
public final class HelpCenterService2 implements HelpCenterService {

    private final ResourceReader stringProvider;
    private final SessionService sessionService;
    private final TrackingService trackingService;
    private final NetworkMonitor networkMonitor;
    private final ServiceUrls serviceUrls;
    private final ClientFactory clientFactory;

    /**
     * Holds at most one top-level category id, parsed in the constructor. It stays empty when the
     * resource is blank or not numeric, and then checkHelpCenterEnabled reports false.
     */
    private final List<Long> categoryIds = new ArrayList<>();
    /**
     * Maps help item ids to names; cacheHelpItems fills it after each successful listHelpItems and
     * getArticleUrl reads it.
     */
    private final LongSparseArray<String> helpItemNames = new LongSparseArray<>();
    /**
     * The first value is the initialization result. Being a BehaviorSubject, it replays the latest
     * value, so requests made after init see it at once, while earlier ones wait for it.
     */
    private final rx.subjects.BehaviorSubject<Boolean> initState = rx.subjects.BehaviorSubject.create();
    /**
     * Receives true after UI settings load, or false when init failed; checkHelpCenterEnabled
     * waits on its first value to re-read the mobile settings.
     */
    private final rx.subjects.BehaviorSubject<Boolean> helpCenterEnabled = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Boolean> zendeskReady = rx.subjects.BehaviorSubject.create();

    public HelpCenterService2(ResourceReader resourceReader, SessionService session, TrackingService track,
                              NetworkMonitor networkMonitor, ServiceUrls serviceUrls, ClientFactory clientFactory) {
        this.stringProvider = resourceReader;
        this.sessionService = session;
        this.trackingService = track;
        this.networkMonitor = networkMonitor;
        this.serviceUrls = serviceUrls;
        this.clientFactory = clientFactory;

        // A non-numeric id is logged as a non-fatal exception and leaves categoryIds empty.
        if (!TextUtils.isEmpty(resourceReader.getString(R.string.moca_zendesk_category_id))) {
            try {
                final long topLevelCategoryId = Long.parseLong(resourceReader.getString(R.string.moca_zendesk_category_id));
                this.categoryIds.add(topLevelCategoryId);
            } catch (NumberFormatException ignored) {
                track.logException(ignored, false);
            }
        }
    }

    /**
     * Must run before any gated request can complete. When the feature flag is off or a credential
     * string is empty, only false is published, so gated requests fail and the follow-up chains
     * are never set up, leaving zendeskReady without any value.
     */
    @Override
    public void clearCache() {
        // monitor the network and init Zendesk API
        if (!isAvailable()) {
            initState.onNext(false);
        } else {
            final String appId = stringProvider.getString(R.string.moca_zendesk_app_id);
            final String clientId = stringProvider.getString(R.string.moca_zendesk_client_id);
            final String zendeskUrl = stringProvider.getString(R.string.moca_zendesk_url);

            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(zendeskUrl)) {
                // onErrorReturn turns an error that reaches it into false, so initState gets a
                // value instead of the subscriber receiving an error.
                Single.fromCallable(() -> initZendesk(zendeskUrl, appId, clientId)).compose(RxUtils.transformSingle(RxUtils.<Boolean>emptyOnError())).onErrorReturn(HelpCenterService2::alwaysFalse).subscribeOn(rx.schedulers.Schedulers.io()).subscribe((rx.functions.Action1<Boolean>) initState::onNext);

                initState.first().flatMap(this::loadSettingsIfEnabled).subscribeOn(rx.schedulers.Schedulers.io()).subscribe((rx.functions.Action1<Boolean>) helpCenterEnabled::onNext);

                // distinctUntilChanged drops the second emission of checkHelpCenterEnabled when
                // the re-read setting equals the one emitted first.
                initState.first().flatMap(this::checkHelpCenterEnabled).distinctUntilChanged().subscribeOn(rx.schedulers.Schedulers.io()).subscribe((rx.functions.Action1<Boolean>) zendeskReady::onNext);
            } else {
                initState.onNext(false);
            }
        }
    }

    /**
     * Configures the SDK singleton with an anonymous identity; any exception thrown here fails the
     * enclosing Single instead of returning true.
     */
    private static Boolean initZendesk(String zendeskUrl, String appId, String clientId) throws Exception {
        // initialize the Zendesk service
        ZendeskConfig.INSTANCE.init(Application.getInstance().getApplicationContext(), zendeskUrl, appId, clientId);

        Identity identity = new AnonymousIdentity.Builder().build();
        ZendeskConfig.INSTANCE.setIdentity(identity);

        // enable logs for further calls
        Logger.setLoggable(true);

        return true;
    }

    private static Boolean alwaysFalse(Throwable throwable) {
        return false;
    }

    /**
     * Keeps only connected events, and switchMap drops a load still in flight when connectivity
     * emits again. A failed load yields false and is filtered out, so first() waits for the next
     * connected event and completes on the first successful load.
     */
    private Observable<Boolean> loadSettingsIfEnabled(Boolean enabled) {
        if (!enabled) {
            return Observable.just(false);
        }

        return RxConverters.toV1Observable2(networkMonitor.connectivityChanges())
                .filter(HelpCenterService2::passThroughFlagAlt)
                .switchMap(this::loadUiSettingsAsync)
                .filter(HelpCenterService2::passThroughFlag)
                .first()
                .compose(RxUtils.<Boolean>emptyOnError());

    }

    /**
     * Maps success to true and failure to false instead of an error, so one failed load does not
     * end the outer switchMap chain.
     */
    private Observable<Boolean> loadUiSettingsAsync(Boolean connected) {
        return Single.create(subscriber -> loadUiSettings(subscriber))
                .map(HelpCenterService2::alwaysTrue)
                .onErrorReturn(HelpCenterService2::alwaysFalseOnError)
                .toObservable()
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private void loadUiSettings(SingleSubscriber subscriber) {
        ZendeskConfig.INSTANCE.provider().uiSettingsHelper().loadSetting(createCallback(subscriber));
    }

    private static Boolean alwaysTrue(Object o) {
        return true;
    }

    private static Boolean alwaysFalseOnError(Throwable t) {
        return false;
    }

    /**
     * Returns false when init failed, the feature flag is off or no category is configured.
     * Otherwise it emits the SDK's current mobile setting at once, then re-reads it after the
     * settings load publishes. For example, a stale false followed by a loaded true emits false,
     * then true.
     */
    private Observable<Boolean> checkHelpCenterEnabled(Boolean zendeskInitialized) {
        if (!zendeskInitialized || !isAvailable() || categoryIds.size() <= 0) {
            return Observable.just(false);
        }

        return helpCenterEnabled.first()
                .map(HelpCenterService2::readHelpCenterEnabled)
                .startWith((Boolean) ZendeskConfig.INSTANCE.getMobileSettings().isHelpCenterEnabled())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Ignores its argument and always reads the SDK's current mobile setting.
     */
    private static Boolean readHelpCenterEnabled(Boolean unused) {
        return (Boolean) ZendeskConfig.INSTANCE.getMobileSettings().isHelpCenterEnabled();
    }

    @Override
    public boolean isAvailable() {
        // Read both before initializing and again in checkHelpCenterEnabled, so the resource flag
        // alone can disable the service.
        return stringProvider.getBoolean(R.bool.moca_zendesk_enabled);
    }

    @Override
    public Single<List<HelpItem>> listHelpItems() {
        // On success the item names are cached for later getArticleUrl lookups.
        return waitForInit(Single.<List<HelpItem>>create(subscriber -> requestHelp(subscriber)).doOnSuccess(items -> cacheHelpItems(items)));
    }

    private void requestHelp(SingleSubscriber subscriber) {
        // Restricts the result to the configured categories, includes categories and sections, and
        // caps each section at 100 articles.
        ZendeskConfig.INSTANCE.provider().helpCenterProvider().getHelp(
                new HelpRequest.Builder().withCategoryIds(categoryIds).includeCategories().includeSections().withArticlesPerSectionLimit(100).build(),
                createCallback(subscriber));
    }

    @SuppressWarnings("unchecked")
    private void cacheHelpItems(List items) {
        for (HelpItem item : (List<HelpItem>) items) {
            // Only items of view type 2 with a non-null id are cached; null items are skipped.
            if (item != null && 2 == item.getViewType() && item.getId() != null) {
                helpItemNames.put(item.getId(), item.getName());
            }
        }
    }

    private void requestArticle(Long articleId, SingleSubscriber subscriber) {
        ZendeskConfig.INSTANCE.provider().helpCenterProvider().getArticle(articleId, createCallback(subscriber));
    }

    @Override
    public Single<Article> getArticle2(Long id) {
        return waitForInit(Single.create(subscriber -> requestArticle(id, subscriber)));
    }

    private void requestSearch(String query, SingleSubscriber subscriber) {
        // The search is limited to the configured categories, with no section or label filter.
        ZendeskConfig.INSTANCE.provider().helpCenterProvider().searchArticles(
                new HelpCenterSearch.Builder().withQuery(query).withCategoryIds(categoryIds).withSectionIds(null)
                        .withLabelNames(null).build(),
                createCallback(subscriber));
    }

    @Override
    public Single<List<SearchArticle>> searchArticles(String query) {
        return waitForInit(Single.create(subscriber -> requestSearch(query, subscriber)));
    }

    /**
     * Load an article HTML.
     */
    @Override
    public Single<String> rateArticle(final Article article, int textColor, int titleColor, int bgColor, int linksColor, int linksTappedColor) {
        // Not gated by waitForInit, because the CSS comes from the app's own backend. Any failure
        // while building or running the style request becomes an empty string, so the article
        // still renders without styling.
        return serviceUrls.fetchSupportArticlesStyle()
                .map(url -> buildArticleRequest(textColor, titleColor, bgColor, linksColor, linksTappedColor, url))
                .flatMap(this::executeRequest)
                .onErrorReturn(HelpCenterService2::emptyOnError)
                .map(html -> buildHtml(article, html));
    }

    private RequestBuilder buildArticleRequest(int textColor, int titleColor, int bgColor, int linksColor, int linksTappedColor, String url) {
        final JSONObject json = new JSONObject();
        try {
            json.put("uid", stringProvider.getString(R.string.moca_ines_uid_android));
            json.put("locale", Locale.getDefault().toString());
            json.put("textColor", ViewUtils2.toHexColor(textColor));
            json.put("titleColor", ViewUtils2.toHexColor(titleColor));
            json.put("bgColor", ViewUtils2.toHexColor(bgColor));
            json.put("linksColor", ViewUtils2.toHexColor(linksColor));
            // Written as a CSS rgba value with alpha scaled from 0 to 255 into 0 to 1, for example
            // red 255, green 0, blue 0 and alpha 128 give " rgba(255,0,0,0.5019608)" with its
            // leading space.
            json.put("linksTapColor",
                    " rgba(" + Color.red(linksTappedColor) + ","
                            + Color.green(linksTappedColor) + ","
                            + Color.blue(linksTappedColor) + ","
                            + (Color.alpha(linksTappedColor) / 255.0f)
                            + ')');
        } catch (JSONException e) {
            // Rethrown unchecked so it can leave the map lambda; onErrorReturn in rateArticle then
            // yields empty CSS.
            throw new RuntimeException(e);
        }

        final RequestBuilder request = RequestBuilder.create(url).jsonBody(json);
        // The request is sent as a POST, so the JSON body reaches the style endpoint.
        request.method = HttpClient.HttpMethod.POST;
        return request;
    }

    private Single<String> executeRequest(RequestBuilder request) {
        return sessionService.createLegacyRequest(clientFactory).requestStringRx(request);
    }

    private String buildHtml(Article article, String html) {
        // Fills in the CSS, then the title, then the body. Relative help-center links are
        // rewritten to the zendesk: scheme, so "<a href=\"/hc/en/articles/12-X\"" becomes "<a
        // href=\"zendesk:/hc/en/articles/12-X\"", a form that parseArticleId accepts.
        return TextHelper.formatInvariant("<HTML><HEAD><style type=\"text/css\">%s</style></HEAD><body><h1>%s</h1>%s</body></HTML>",
                html, article.getTitle(), article.getBody().replaceAll("<a href=\"/hc", "<a href=\"zendesk:/hc")
        );
    }

    /**
     * Results reach the subscriber only while it is still subscribed, and Zendesk errors are
     * wrapped in a RuntimeException carrying the reason. Unsubscribing cancels the
     * SafeZendeskCallback, so late SDK responses are dropped.
     */
    private <E> SafeZendeskCallback<E> createCallback(SingleSubscriber<? super E> subscriber) {
        SafeZendeskCallback<E> cb = new SafeZendeskCallback<>(new ZendeskCallback<E>() {
            @Override
            public void onSuccess(E e) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onSuccess(e);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(new RuntimeException(errorResponse.getReason()));
                }

            }
        });

        subscriber.add(rx.subscriptions.Subscriptions.create(cb::cancel));

        return cb;
    }

    @Override
    public Single<Article> getArticleBySlug(String url) {
        // Parse failures become errors of the returned Single; a parsed id then goes through
        // getArticle2 and waits for init.
        return Single.fromCallable(() -> parseArticleId(url)).flatMap(this::getArticle2);
    }

    /**
     * Accepts URLs with the zendesk: prefix or containing "articles", and reads the last path
     * segment up to its first hyphen. For example, "zendesk:/hc/en/articles/123-Title" gives
     * "123-Title" and then 123. A segment with no hyphen makes indexOf return -1, and that error,
     * like a non-numeric id, is rethrown with the URL.
     */
    private static Long parseArticleId(String url) throws Exception {
        if (!url.startsWith("zendesk:") && !url.contains("articles")) {
            throw new RuntimeException("Not a valid Zendesk url: " + url);
        }

        final String[] paths = url.split("/");
        final String lastPath = paths[paths.length - 1];
        try {
            final String articleId = lastPath.substring(0, lastPath.indexOf("-"));

            return Long.parseLong(articleId);
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            throw new RuntimeException("Error parsing article id: " + url);
        }
    }

    @Override
    public Single<UploadResponse> uploadAttachment2(File file) {
        return waitForInit(Single.create(subscriber -> doUploadAttachment(file, subscriber)));
    }

    private void doUploadAttachment(File file, SingleSubscriber subscriber) {
        // The file is uploaded under its own name with the fixed type text/plain.
        ZendeskConfig.INSTANCE.provider().uploadProvider().uploadAttachment(file.getName(), file, "text/plain", createCallback(subscriber));
    }

    @Override
    public Single<CreateRequest> createRequest2(String email, String subject, String description, List<String> attachments) {
        return waitForInit(Single.create(subscriber -> doCreateRequest(email, subject, description, attachments, subscriber)));
    }

    /**
     * When the stored identity is anonymous, it is rebuilt with the given email while keeping any
     * existing name and external id, so the ticket is tied to that email. Other identities are
     * left as they are.
     */
    private void doCreateRequest(String email, String subject, String description, List attachments, SingleSubscriber subscriber) {
        final Identity currentIdentity = ZendeskConfig.INSTANCE.storage().identityStorage().getIdentity();

        if (currentIdentity != null && currentIdentity instanceof AnonymousIdentity) {
            final AnonymousIdentity anonymousIdentity = (AnonymousIdentity) currentIdentity;
            final AnonymousIdentity.Builder anonymousBuilder = new AnonymousIdentity.Builder();
            anonymousBuilder.withEmailIdentifier(email);
            if (!TextUtils.isEmpty(anonymousIdentity.getName())) {
                anonymousBuilder.withNameIdentifier(anonymousIdentity.getName());
            }
            if (!TextUtils.isEmpty(anonymousIdentity.getExternalId())) {
                anonymousBuilder.withExternalIdentifier(anonymousIdentity.getExternalId());
            }
            ZendeskConfig.INSTANCE.setIdentity(anonymousBuilder.build());
        }

        final CreateRequest request = new CreateRequest();
        request.setSubject(subject);
        request.setEmail(email);
        request.setDescription(description);
        request.setAttachments(attachments);

        ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(request, createCallback(subscriber));
    }

    @Override
    public Observable<Boolean> observeAvailability() {
        // Emits nothing until the chain started in clearCache publishes a value, then replays the
        // latest one to each new subscriber.
        return zendeskReady.asObservable();
    }

    @Override
    public String getArticleUrl(Long articleId) {
        // The null check matters because passing a null Long to LongSparseArray.get would fail
        // when it is unboxed. Ids that listHelpItems has not cached also give null.
        if (articleId == null) {
            return null;
        } else {
            return helpItemNames.get(articleId, null);
        }
    }

    private static Boolean passThroughFlag(Boolean enabled) {
        return enabled;
    }

    private static Boolean passThroughFlagAlt(Boolean it) {
        return it;
    }

    private static String emptyOnError(Throwable t) {
        return "";
    }

    /**
     * Single.create defers the SDK call, so the wrapped request starts only after initState's
     * first value is true. A false value turns it into an error without calling Zendesk.
     */
    private <E> Single<E> waitForInit(Single<E> service) {
        return initState.first().toSingle().flatMap((Boolean ready) -> gateOnInit(service, ready));
    }

    private static Single gateOnInit(Single o, Boolean ready) {
        if (ready) {
            return o;
        } else {
            return Single.error(new RuntimeException("Error! Zendesk service not initialized."));
        }
    }
}
