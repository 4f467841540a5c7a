/*
 * Builds the store catalog from a remote promotions document and licensing offers, and runs and
 * verifies purchases. Promotions JSON is parsed into a tree of ProductGroup, priced with billing
 * SKU details, then merged with the licensing offer map into a CatalogSnapshot that the public
 * queries read from. Two subjects hold shared state: promotionsSubject caches the parsed
 * promotions, and storeOffersSubject caches offers fetched one by one. A licence change resets
 * both, so the next query loads everything again. Purchases go either to the server directly or
 * through the billing connection, and their receipts are then checked by the server.
 */
package com.sysator.common.services.store;

import static com.sysator.common.services.store.StoreService.StatusCodes.STATE_ACTIVE;
import static com.sysator.common.services.store.StoreService.StatusCodes.STATE_DONE;
import static com.sysator.common.services.store.StoreService.StatusCodes.STATE_IDLE;

import android.content.Context;
import android.text.TextUtils;

import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.AvailabilityService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.billing.model.Purchase;
import com.sysator.common.services.billing.SkuDetails;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.ApiClient;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.http.ResponseCodeHandler;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.OfferDetails;
import com.sysator.common.services.store.model.ProductGroup;
import com.sysator.common.services.store.model.ProductNode;
import com.sysator.common.services.store.model.StoreCatalog;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.util.JsonUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ticketqueue.TicketGate;

import androidx.core.util.Pair;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;

public class StoreCatalogService implements StoreService {

  /**
   * Each gate wraps a read-then-update of one subject through waitForTurn. catalogStore guards
   * promotionsSubject in loadPromotions, and storeOffersStore guards storeOffersSubject in
   * offerOrFetch.
   */
  private final TicketGate catalogStore = new TicketGate("catalog");
  private final TicketGate storeOffersStore = new TicketGate("cachedStoreOffers");

  /**
   * Null means no promotions are loaded; resetState pushes null. Only the raw parse from
   * loadCatalogFor is pushed here, so the value held always has filtered set to false.
   */
  private final rx.subjects.BehaviorSubject<PromotionsData> promotionsSubject = rx.subjects.BehaviorSubject.create((PromotionsData) null);
  /**
   * Receives the product of each purchase that acknowledge sees as active. Being a PublishSubject,
   * it gives late subscribers nothing from earlier purchases.
   */
  private final rx.subjects.PublishSubject<StoreProduct> purchaseSubject = rx.subjects.PublishSubject.create();
  /**
   * Holds offers fetched by id that the snapshot lacked. cacheOffer replaces the whole map rather
   * than mutating it, and resetState empties it.
   */
  private final rx.subjects.BehaviorSubject<Map<Long, StoreProduct>> storeOffersSubject = rx.subjects.BehaviorSubject.create(Collections.<Long, StoreProduct>emptyMap());

  private static final Logger2 LOG;

  static {
    AppLogger.Builder builder = AppLogger.of(StoreCatalogService.class);
    builder.enabled = false;
    LOG = builder.build();
  }

  private final Context context;
  private final LicensingApiRx sessionProvider;
  private final AvailabilityService productCatalog;
  private final BillingClient purchaseManager;
  private final TrackingService apiClient;
  private final ClientFactory requestFactory;
  private final SessionService requestProvider;
  private final ServiceUrls billingClient;
  private final Observable<Offer> menuObservable;
  private final Observable<PromotionsData> catalogObservable;
  private final Observable<List<Offer>> offersObservable;

  public StoreCatalogService(Context context, TrackingService apiClient, ClientFactory requestFactory,
                      SessionService requestProvider, ServiceUrls billingClient, LicensingApiRx sessionProvider,
                      BillingClient purchaseManager, AvailabilityService productCatalog) {
    this.context = context;
    this.apiClient = apiClient;
    this.requestFactory = requestFactory;
    this.requestProvider = requestProvider;
    this.billingClient = billingClient;
    this.sessionProvider = sessionProvider;
    this.purchaseManager = purchaseManager;
    this.productCatalog = productCatalog;

    // The subscription is made in the constructor and kept for the life of the service, so every
    // licence change drops both caches.
    sessionProvider.observeLicenseChanges().subscribe(this::resetState);

    // Each promotions value is resolved: a non-null one passes through, while null triggers a
    // reload. distinctUntilChanged compares with equals, which PromotionsData does not override,
    // so it only suppresses the same instance emitted twice. ReplayingShare shares one upstream
    // and replays the latest value to new subscribers.
    catalogObservable = promotionsSubject
      .switchMap(promotions -> resolveCatalog(productCatalog, promotions))
      .distinctUntilChanged().compose(com.jakewharton.rx.transformer.ReplayingShare.instance());

    // Null catalogs are dropped before the switch, and a leading null is emitted instead.
    // Subscribers therefore see null until the first highlighted offer is resolved.
    menuObservable = catalogObservable
      .compose(RxUtils.filterNotNullOperator())
      .switchMap(this::loadCategories)
      .startWith((Offer) null)
      .distinctUntilChanged().compose(com.jakewharton.rx.transformer.ReplayingShare.instance());

    // Rebuilds the offer list whenever a new catalog arrives or the licence changes. The startWith
    // on the licence stream lets combineLatest emit before any change happens. switchMap abandons
    // a snapshot load that is still running when a newer input arrives.
    offersObservable = Observable.combineLatest(
        catalogObservable.compose(RxUtils.filterNotNullOperator()),
        sessionProvider.observeLicenseChanges().startWith((Void) null),
        (promotions, aVoid) -> retainPromotions(promotions, aVoid)
      )
      .switchMap(this::loadSnapshot)
      .switchMap(this::offersOf)
      .startWith(Collections.<Offer>emptyList())
      .subscribeOn(rx.schedulers.Schedulers.io())
      .compose(com.jakewharton.rx.transformer.ReplayingShare.instance());
  }

  /**
   * Pushing null into promotionsSubject makes catalogObservable resolve the catalog again through
   * resolveCatalog.
   */
  private void resetState(Void sessionStarted) {
    promotionsSubject.onNext(null);
    storeOffersSubject.onNext(Collections.<Long, StoreProduct>emptyMap());
  }

  private static Boolean passBoolean(Boolean aBoolean) {
    return aBoolean;
  }

  /**
   * When no promotions are cached, this waits for the first true availability value and loads
   * once. A failed load yields nothing because of emptyOnError, so take(1) keeps waiting for the
   * next true value. The leading null lets downstream stages show an empty state in the meantime.
   */
  private Observable resolveCatalog(AvailabilityService productCatalog, PromotionsData cachedPromotions) {
    if (cachedPromotions != null) {
      return Observable.just(cachedPromotions);
    } else {
      return RxConverters.toV1Observable2(productCatalog.availability())
        .filter(StoreCatalogService::passBoolean)
        .switchMap(this::reloadPromotions)
        .take(1)
        .startWith((PromotionsData) null);
    }
  }

  private Observable reloadPromotions(Boolean available) {
    return loadPromotions().toObservable()
      .compose(RxUtils.emptyOnError())
      .subscribeOn(rx.schedulers.Schedulers.io());
  }

  /**
   * The argument is not used: a fresh snapshot is loaded. Its highlighted offers are collected and
   * the first is taken, so for example [A, B] gives A. A load error becomes a null list, which
   * firstItem maps to null.
   */
  private Observable loadCategories(PromotionsData promotions) {
    return snapshotStream().flatMapObservable(StoreCatalogService::snapshotOffers).toList().toSingle().toObservable()
      .onErrorReturn(StoreCatalogService::emptyListOnError)
      .map(StoreCatalogService::firstItem)
      .subscribeOn(rx.schedulers.Schedulers.io());
  }

  private static PromotionsData retainOnError(PromotionsData promotions, Throwable throwable) {
    return promotions;
  }

  private static PromotionsData retainPromotions(PromotionsData promotions, Void aVoid) {
    return promotions;
  }

  private static Offer firstItem(List<Offer> offers) {
    return offers == null || offers.isEmpty() ? null : offers.get(0);
  }

  private Observable offersOf(CatalogSnapshot snapshot) {
    return storeOffers(snapshot).toList();
  }

  private static Observable<Offer> snapshotOffers(CatalogSnapshot snapshot) {
    return Observable.from(snapshot.advertisedOffers);
  }

  /**
   * Completes once the licensing offers have all been mapped, so getInstalledOffers gets them as a
   * single list.
   */
  private Single categoryOffers(CatalogSnapshot snapshot) {
    return storeOffers(snapshot).toList().toSingle();
  }

  @Override
  public final Single<List<Offer>> getInstalledOffers() {
    // Each licensing offer is swapped for the snapshot's version of it when that version is
    // purchased.
    return snapshotStream().flatMap(this::categoryOffers);
  }

  /**
   * The request runs synchronously when this method is called, and the handler's code is read
   * after requestJson returns. Code 0 yields the JSON, and 404 yields a Single of null. Any other
   * code throws, for example "Resource (42) retrieval returned error code : 500". Inside the
   * flatMap in loadOfferCached, that throw becomes a stream error.
   */
  private Single<JSONObject> fetchOfferRemote(long offerId, String offerUrl) {
    ApiClient client = apiRequest();
    ResponseCodeHandler fetchOfferResponse = new ResponseCodeHandler();
    RequestBuilder request = RequestBuilder.create(offerUrl);
    request.method = HttpClient.HttpMethod.GET;
    request.requestBody = fetchOfferResponse;
    JSONObject offer = client.requestJson(request);

    switch (fetchOfferResponse.code) {
      case 0:
        return Single.just(offer);
      case 404:
        return Single.just(null);
      default:
        throw new RuntimeException(String.format("Resource (%s) retrieval returned error code : %s", Long.toString(offerId), fetchOfferResponse.code));
    }
  }

  /**
   * Used only for offers fetched by id; parseCategories calls the one-argument fromJson instead.
   */
  private static StoreProduct parseOffer(JSONObject jsonOffer) {
    return StoreProduct.fromJson(jsonOffer, true);
  }

  /**
   * categories is the product tree, and topOfferIcons pairs an offer id with banner text.
   * gravityProductOfferIds lists highlighted offer ids. filtered is true only on copies made by
   * withCategories after SKU prices were applied.
   */
  static final class PromotionsData {
    final List<ProductGroup> categories;
    final List<Pair<Long, String>> topOfferIcons;
    final List<Long> gravityProductOfferIds;
    final boolean filtered;

    PromotionsData(List<ProductGroup> categories, List<Pair<Long, String>> topOfferIcons, List<Long> gravityProductOfferIds, boolean filtered) {
      this.categories = categories;
      this.topOfferIcons = topOfferIcons;
      this.gravityProductOfferIds = gravityProductOfferIds;
      this.filtered = filtered;
    }
  }

  private Observable<Offer> storeOffers(final CatalogSnapshot snapshot) {

    return sessionProvider.getOffers().map(offer -> preferLocalOffer(snapshot, offer));
  }

  /**
   * The snapshot's offer wins only if it exists and is purchased. Otherwise the licensing
   * service's offer is returned unchanged.
   */
  private static Offer preferLocalOffer(CatalogSnapshot snapshot, Offer e) {
    Offer local = snapshot.offerCatalog.get(e.getId());
    return local != null && local.isPurchased() ? local : e;
  }

  private Single<JSONObject> fetchResource(String href) {
    return RxConverters.Conversions.toV1SingleFromSingle(apiRequest().requestJsonRx(RequestBuilder.create(href)));
  }

  /**
   * The null list is turned into a null offer by firstItem.
   */
  private static List<Offer> emptyListOnError(Throwable throwable) {
    return null;
  }

  /**
   * If pricing fails, the unpriced promotions are emitted instead of an error.
   */
  private Observable resolveWithConnection(BillingClient.Connection connection, PromotionsData rawPromotions) {
    return loadPromotionsFor(connection, rawPromotions).toObservable()
      .onErrorReturn(e1 -> keepPromotions(rawPromotions, e1));
  }

  /**
   * Errors are logged and then still passed downstream.
   */
  private Observable<CatalogSnapshot> loadSnapshot(final PromotionsData promotions) {
    return (
      sessionProvider.getAllOffers()
        .flatMap(map -> buildCatalog(promotions, map))
    ).toObservable().doOnError((rx.functions.Action1<Throwable>) LOG::error);
  }

  /**
   * Each top-level category becomes a ProductNode tree, purchased ads are then removed, and the
   * result is combined with the licensing map into a snapshot.
   */
  private Single buildCatalog(PromotionsData promotions, Map<Long, ProductOffer> catalog) {
    return Observable.from(promotions.categories)
      .map(p -> mapOffers(catalog, p))
      .toList()
      .toSingle()
      .map(this::filterAds)
      .map(nodes -> assembleSnapshot(catalog, promotions, nodes));
  }

  private ProductNode mapOffers(Map<Long, ProductOffer> catalog, final ProductGroup group) {
    return mapCategory(group, catalog);
  }

  /**
   * The subscribe runs synchronously, because every source is built from in-memory lists, so the
   * map is complete before the loops below. Offers are taken depth-first, and a later offer with
   * the same id overwrites an earlier one.
   */
  private CatalogSnapshot assembleSnapshot(Map<Long, ProductOffer> catalog, PromotionsData promotions, List<ProductNode> nodes) {

    final Map<Long, Offer> offers = new HashMap<>();
    Observable.from(nodes)
      .concatMap(this::nodeOffers)
      .subscribe(offer -> putOffer(offers, offer));

    // Licensing offers absent from the tree are added too, so offerCatalog covers every id the
    // licensing service returned.
    for (ProductOffer productOffer : catalog.values()) {
      if (!offers.containsKey(productOffer.getId())) {
        offers.put(productOffer.getId(), new Offer(productOffer));
      }
    }

    // Labels keep the banner order, and ids missing from the map are skipped. For example,
    // [(5,"New"), (9,"Hot")] with 9 missing gives one label for 5.
    List<OfferLabel> labels = new ArrayList<>(promotions.topOfferIcons.size());
    for (Pair<Long, String> iconPair : promotions.topOfferIcons) {
      Offer offer = offers.get(iconPair.first);
      if (offer != null) {
        labels.add(new OfferLabel(offer, iconPair.second));
      }
    }

    List<Offer> highlight = new ArrayList<>(promotions.gravityProductOfferIds.size());
    for (Long offerId : promotions.gravityProductOfferIds) {
      Offer offer = offers.get(offerId);
      if (offer != null) {
        highlight.add(offer);
      }
    }

    return new CatalogSnapshot(nodes, labels, highlight, offers);
  }

  private static void putOffer(Map<Long, Offer> offers, Offer offer) {
    offers.put(offer.getId(), offer);
  }

  /**
   * Purchased ADS offers are removed from each top-level node. A node left with no offers and no
   * sub-nodes is dropped. Sub-nodes themselves are carried over as they are.
   */
  private List<ProductNode> filterAds(List<ProductNode> nodes) {
    List<ProductNode> filtered = new ArrayList<>(nodes.size());
    for (ProductNode node : nodes) {

      List<Offer> offers = new ArrayList<>(node.offers.size());
      for (Offer offer : node.offers) {
        if (offer.licensingOffer.productType == StoreProduct.ProductType.ADS && offer.isPurchased()) {
          continue;
        }
        offers.add(offer);
      }

      if (offers.isEmpty() && node.subNodes.isEmpty()) {
        continue;
      }

      filtered.add(new ProductNode(node.group, node.subNodes, offers));
    }
    return filtered;
  }

  /**
   * Recurses into children first. Each store product is paired with the licensing offer of the
   * same id, which is null when the map has no such id.
   */
  private ProductNode mapCategory(ProductGroup category, Map<Long, ProductOffer> catalog) {
    List<ProductNode> subCategories = new ArrayList<>(category.children.size());
    for (ProductGroup sub : category.children) {
      subCategories.add(mapCategory(sub, catalog));
    }

    List<Offer> entries = new ArrayList<>(category.licenses.size());
    for (StoreProduct productOffer : category.licenses) {
      entries.add(new Offer(productOffer, catalog.get(productOffer.id)));
    }
    return new ProductNode(category, subCategories, entries);
  }

  /**
   * Gathers every SKU in the whole category tree, skipping empty ones and repeats, so for example
   * ["a","","a","b"] becomes ["a","b"]. toList always emits one list, even an empty one, so
   * first() does not fail on a catalog without SKUs.
   */
  private Single<PromotionsData> loadPromotionsFor(BillingClient.Connection connection, PromotionsData promotions) {
    return Observable.from(promotions.categories)
      .concatMap(this::groupProducts)
      .flatMap(StoreCatalogService::saleOptionsOf)
      .map(OfferDetails::getSku)
      .filter(StoreCatalogService::isNotEmpty)
      .distinct()
      .toList()
      .first()
      .toSingle()
      .flatMap(list -> applyPromotionSkus(promotions, connection, list))
      .map(categories -> withCategories(promotions, categories));

  }

  /**
   * With no SKUs the categories are returned unchanged, but withCategories still marks the result
   * as filtered. A null connection means a new billing connection is opened on the io scheduler,
   * and only its first emission is used.
   */
  private Single<List<ProductGroup>> applyPromotionSkus(PromotionsData promotions, BillingClient.Connection connection, final List<String> ids) {
    if (ids.isEmpty()) {
      return Single.just(promotions.categories);
    }
    Observable queryInventory = connection == null ? purchaseManager.connect(context).subscribeOn(rx.schedulers.Schedulers.io()) : Observable.just(connection);
    return queryInventory
      .map(c -> skuMapFor(ids, (BillingClient.Connection) c))
      .map(sku -> promotionsWithSkus(promotions, (Map<String, SkuDetails>) sku))
      .first()
      .toSingle();
  }

  private List promotionsWithSkus(PromotionsData promotions, Map<String, SkuDetails> skuMap) {
    return applySkuDetails(promotions.categories, skuMap);
  }

  private static Map skuMapFor(List<String> ids, BillingClient.Connection c) {
    return c.skuDetails(ids);
  }

  private static PromotionsData withCategories(PromotionsData promotions, List<ProductGroup> categories) {
    return new PromotionsData(categories, promotions.topOfferIcons, promotions.gravityProductOfferIds, true);
  }

  private static Boolean isNotEmpty(String id) {
    return !TextUtils.isEmpty(id);
  }

  private static Observable<OfferDetails> saleOptionsOf(StoreProduct productOffer) {
    return Observable.from(productOffer.saleOptions);
  }

  /**
   * Each group is rebuilt from a copy with its lists cleared. Licenses are re-added with priced
   * sale options, and children are processed recursively; items are not re-added. A sale option
   * without a SKU keeps its fields, and a SKU absent from the map gets the price "--". Every
   * rebuilt license is set hidden.
   */
  private List<ProductGroup> applySkuDetails(List<ProductGroup> categories, Map<String, SkuDetails> skuMap) {
    List<ProductGroup> returnedCategories = new ArrayList<>(categories.size());
    for (ProductGroup category : categories) {

      ProductGroup.ProductGroupBuilder builder = new ProductGroup.ProductGroupBuilder(category);
      builder.licenses.clear();
      builder.items.clear();
      builder.children.clear();

      for (StoreProduct offer : category.licenses) {
        List<OfferDetails> saleOptions = new ArrayList<>(offer.saleOptions.size());
        for (OfferDetails saleOption : offer.saleOptions) {
          if (TextUtils.isEmpty(saleOption.getSku())) {
            saleOptions.add(saleOption);
            continue;
          }
          SkuDetails skuDetails = skuMap.get(saleOption.getSku());
          String price = skuDetails == null ? "--" : skuDetails.price;
          OfferDetails.OfferDetailsBuilder saleOptionBuilder = OfferDetails.builderOf(saleOption);
          saleOptionBuilder.price = price;
          saleOptions.add(saleOptionBuilder.build());
        }
        StoreProduct.Builder offerBuilder = new StoreProduct.Builder(offer);
        offerBuilder.saleOptions = saleOptions;
        offerBuilder.hidden = true;
        builder.addLicense(offerBuilder.build());
      }
      builder.addChildren(applySkuDetails(category.children, skuMap));
      returnedCategories.add(builder.build());
    }
    return returnedCategories;
  }

  /**
   * The first pass maps offer ids to icons, and parseCategories applies them while building the
   * product tree. Banner items with a negative or missing id, or no icon, are ignored here.
   */
  private PromotionsData parsePromotions(JSONObject resource) {
    JSONObject banners = resource.optJSONObject("promotions");

    Map<Long, String> icons = new HashMap<>();
    if (banners != null) {
      for (JSONObject bannerObject : JsonUtils.objects(banners.optJSONArray("items"))) {
        long offerId = bannerObject.optLong("product_offer_id", -1);
        if (offerId >= 0) {
          String icon = bannerObject.optString("icon", null);
          if (icon != null) {
            icons.put(offerId, icon);
          }
        }
      }
    }

    // Banner and highlighted ids below are kept only if some category in this tree holds that
    // offer.
    List<ProductGroup> products = parseCategories(resource.optJSONArray("categories"), icons);
    Set<Long> validOffers = collectOfferIds(products);

    List<Pair<Long, String>> topBannerList = new ArrayList<>();
    if (banners != null) {
      // A missing card_count reads as 0, which yields no banners. The limit is checked before the
      // label, so items with empty text do not use up a slot. For example, a card_count of 2 over
      // offers 3 ("X"), 4 (not in the tree), 7 ("Y") and 8 ("Z") gives (3,X) and (7,Y).
      int requestedBanners = banners.optInt("card_count");
      for (JSONObject bannerObject : JsonUtils.objects(banners.optJSONArray("items"))) {
        long offerId = bannerObject.optLong("product_offer_id", -1);
        if (validOffers.contains(offerId) && topBannerList.size() < requestedBanners) {
          String label = JsonUtils.optString(bannerObject, "banner");
          if (!TextUtils.isEmpty(label)) {
            topBannerList.add(new Pair<>(offerId, label));
          }
        }
      }
    }
    // The banner order is random on every parse.
    Collections.shuffle(topBannerList);

    // Same rule as the banners but without a text check, and the order from the JSON is kept.
    List<Long> highlighted = new ArrayList<>();
    JSONObject gravity = resource.optJSONObject("menu_offers");
    if (gravity != null) {
      int gravityCount = gravity.optInt("card_count");
      for (JSONObject offerObject : JsonUtils.objects(gravity.optJSONArray("items"))) {
        long offerId = offerObject.optLong("product_offer_id", -1);
        if (validOffers.contains(offerId) && highlighted.size() < gravityCount) {
          highlighted.add(offerId);
        }
      }
    }

    return new PromotionsData(products, topBannerList, highlighted, false);
  }

  private static Set<Long> collectOfferIds(List<ProductGroup> products) {
    Set<Long> available = new HashSet<>();
    for (ProductGroup category : products) {
      for (StoreProduct product : category.licenses) {
        available.add(product.id);
      }
      available.addAll(collectOfferIds(category.children));
    }
    return available;
  }

  /**
   * Categories with a missing or negative id are skipped. Suggestion ids must be above 0, while
   * banner ids only need to be 0 or more. Offers that fromJson returns as null are skipped. An
   * icon from the promotions block replaces the offer's own icon.
   */
  private List<ProductGroup> parseCategories(JSONArray array, Map<Long, String> icons) {
    List<ProductGroup> categories = new ArrayList<>();
    for (JSONObject jsonCategory : JsonUtils.objects(array)) {

      long id = jsonCategory.optLong("id", -1);
      String name = JsonUtils.optString(jsonCategory, "name");
      if (id < 0) {
        continue;
      }

      ProductGroup.ProductGroupBuilder categoryBuilder = ProductGroup.builderOf(id, name);
      for (JSONObject jsonRecommendation : JsonUtils.objects(jsonCategory.optJSONArray("suggestions"))) {
        long recommendation = jsonRecommendation.optLong("product_offer_id", -1);
        if (recommendation > 0) {
          categoryBuilder.offerIds.add(recommendation);
        }
      }

      categoryBuilder.visible = jsonCategory.optBoolean("osm");

      for (JSONObject jsonOffer : JsonUtils.objects(jsonCategory.optJSONArray("product_offers"))) {
        StoreProduct offer = StoreProduct.fromJson(jsonOffer);
        if (offer == null) {
          continue;
        }
        String icon = icons.get(offer.id);
        if (icon != null) {
          StoreProduct.Builder iconBuilder = new StoreProduct.Builder(offer);
          iconBuilder.icon = icon;
          offer = iconBuilder.build();
        }
        categoryBuilder.addLicense(offer);
      }

      JSONArray subCategories = jsonCategory.optJSONArray("sub_categories");
      if (subCategories != null && subCategories.length() > 0) {
        categoryBuilder.addChildren(parseCategories(subCategories, icons));
      }

      categories.add(categoryBuilder.build());
    }
    return categories;
  }

  /**
   * Reads the cached promotions once and resolves them inside the catalog gate, so two callers do
   * not run the steps below at the same time.
   */
  private Single<PromotionsData> loadPromotions() {
    return catalogStore.waitForTurn(
      promotionsSubject.first()
        .toSingle()
        .flatMap(promotions -> loadCatalogFor(promotions))
    );
  }

  /**
   * A filtered value is returned as is. An unfiltered value is priced, falling back to itself on
   * error, but the priced copy is not pushed, so each later call prices it again. With nothing
   * cached, the cache is cleared and the catalog URL fetched together; both must succeed before
   * the resource is fetched and parsed. A failure in that branch yields null.
   */
  private Single loadCatalogFor(PromotionsData currentPromotions) {

    if (currentPromotions != null) {

      if (currentPromotions.filtered) {
        return Single.just(currentPromotions);
      }
      return loadPromotionsFor(null, currentPromotions)
        .onErrorReturn(throwable -> retainOnError(currentPromotions, throwable));
    } else {
      Single<Void> uris = sessionProvider.clearCache();
      Single<String> billing = billingClient.fetchCatalog();

      // zips the readiness signal with the catalog URL and keeps only the URL
      rx.functions.Func2 pickUrl = (rx.functions.Func2<Void, String, String>) (v, s) -> pickString(v, s);
      return (
          Single.zip(uris, billing, (rx.functions.Func2<Void, String, String>) pickUrl)
            .flatMap(this::fetchResource)
            .map(this::parsePromotions)
        ).toObservable()
        .doOnNext((rx.functions.Action1<PromotionsData>) promotionsSubject::onNext)
        .onErrorReturn(throwable -> keepPromotions(null, throwable))
        .toSingle();
    }
  }

  private static PromotionsData keepPromotions(PromotionsData currentPromotions, Throwable throwable) {
    return currentPromotions;
  }

  private static String pickString(Void aVoid, String s) {
    return s;
  }

  /**
   * Every call loads promotions and all licensing offers again, so each public query builds its
   * own snapshot.
   */
  private Single<CatalogSnapshot> snapshotStream() {
    return loadPromotions()
      .flatMapObservable(this::loadSnapshot)
      .first().toSingle();
  }

  @Override
  public final Single<StoreCatalog> getCatalog() {
    // The flow is snapshot, then one section per top-level group, then the pair of snapshot and
    // sections, then the licensing offers, and finally the StoreCatalog.
    return snapshotStream()
      .flatMap((rx.functions.Func1) ((rx.functions.Func1<CatalogSnapshot, Single>) this::loadOfferGroups))
      .flatMap((rx.functions.Func1<Pair, Single<? extends StoreCatalog>>) this::loadPairOffers);
  }

  private Single loadOfferGroups(final CatalogSnapshot snapshot) {
    return Observable.from(snapshot.offerGroups)
      .concatMap(category -> buildGroupNode(snapshot, category))
      .toList()
      .toSingle()
      .map(groupSections -> catalogPair(snapshot, (List) groupSections));
  }

  private Observable buildGroupNode(final CatalogSnapshot snapshot, final ProductNode category) {
    return nodeOffers(category)
      .toList()
      .map(categoryOffers -> buildSection(category, snapshot, categoryOffers));
  }

  /**
   * hiddenItems is true as soon as any offer in the group's subtree is not among its suggestion
   * ids. Suggested offers follow the order of the suggestion ids and skip ids absent from the
   * snapshot. For example, suggestions [1,2] with subtree offers 1, 2 and 3 give hiddenItems true
   * and suggested offers [1,2].
   */
  private static StoreCatalog.Section buildSection(ProductNode category, CatalogSnapshot snapshot, List<Offer> categoryOffers) {

    boolean hiddenItems = false;
    for (Offer offer : categoryOffers) {
      if (!category.group.offerIds.contains(offer.getId())) {
        hiddenItems = true;
        break;
      }
    }

    List<Offer> suggestedOffers = new ArrayList<>(category.group.offerIds.size());
    for (Long offerId : category.group.offerIds) {
      Offer offer = snapshot.offerCatalog.get(offerId);
      if (offer != null) {
        suggestedOffers.add(offer);
      }
    }

    return new StoreCatalog.Section(category, suggestedOffers, hiddenItems);
  }

  /**
   * offerCatalog is keyed by offer id and holds every offer from the tree plus all licensing
   * offers. advertisedOffers follows the highlighted id order.
   */
  static final class CatalogSnapshot {
    final List<ProductNode> offerGroups;
    final List<OfferLabel> offerLabels;
    final List<Offer> advertisedOffers;
    final Map<Long, Offer> offerCatalog;

    CatalogSnapshot(List<ProductNode> offerGroups, List<OfferLabel> offerLabels, List<Offer> advertisedOffers, Map<Long, Offer> offerCatalog) {
      this.offerGroups = offerGroups;
      this.offerLabels = offerLabels;
      this.advertisedOffers = advertisedOffers;
      this.offerCatalog = offerCatalog;
    }
  }

  private static Pair catalogPair(CatalogSnapshot snapshot, List products) {
    return new Pair<>(snapshot, products);
  }

  /**
   * The pair is unpacked with casts, so it must hold a CatalogSnapshot first and a List second, as
   * catalogPair builds it.
   */
  private Single loadPairOffers(Pair pair) {
    final CatalogSnapshot snapshot = (CatalogSnapshot) pair.first;
    final List products = (List) pair.second;
    return storeOffers(snapshot)
      .toList()
      .toSingle()
      .map(offers -> buildStoreCatalog(products, snapshot, (List<Offer>) offers));
  }

  private static StoreCatalog buildStoreCatalog(List products, CatalogSnapshot snapshot, List<Offer> offers) {
    return new StoreCatalog(products, snapshot.offerLabels, offers);
  }

  /**
   * Yields the node itself and then its descendants; the same holds for flattenGroup.
   */
  private Observable<ProductNode> flattenNode(final ProductNode node) {
    return Observable.from(node.subNodes)
      .concatMap(category -> flattenNode(category))
      .startWith(node);
  }

  private Observable<ProductGroup> flattenGroup(final ProductGroup parent) {
    return Observable.from(parent.children)
      .concatMap(category -> flattenGroup(category))
      .startWith(parent);
  }

  /**
   * Walks the tree pre-order, so a node's own offers come before those of its sub-nodes.
   */
  private Observable<Offer> nodeOffers(ProductNode categoryNode) {
    return flattenNode(categoryNode)
      .concatMap(StoreCatalogService::nodeOfferItems);
  }

  private static Observable<Offer> nodeOfferItems(ProductNode node) {
    return Observable.from(node.offers);
  }

  private Observable<StoreProduct> groupProducts(ProductGroup category) {
    return flattenGroup(category)
      .concatMap(StoreCatalogService::groupItems);
  }

  private static Observable<StoreProduct> groupItems(ProductGroup category) {
    return Observable.from(category.licenses);
  }

  @Override
  public final Single<Offer> getOfferById(long offerId) {
    // If the offer is found neither locally nor remotely, the stream is empty and toSingle turns
    // that into an error.
    return getOffersByIds(Collections.singletonList(offerId)).toSingle();
  }

  @Override
  public final Observable<Offer> getOffersByIds(final List<Long> offerIds) {
    // concatMap keeps the order of the requested ids, and ids that cannot be resolved are left
    // out.
    return snapshotStream().flatMapObservable(snapshot -> observeOffers(offerIds, snapshot));
  }

  private Observable observeOffers(final List<Long> offerIds, final CatalogSnapshot snapshot) {
    return Observable.from(offerIds).concatMap(offerId -> offerOrFetch(snapshot, offerId));
  }

  /**
   * An entry with a licensing offer is returned directly. Otherwise the offer is looked up in the
   * id cache or fetched remotely. A fetched product is combined with the local entry's storeOffer
   * when one exists. Any error falls back to the local entry, or to nothing if there is none.
   */
  private Observable offerOrFetch(final CatalogSnapshot snapshot, final Long offerId) {
    final Offer local = snapshot.offerCatalog.get(offerId);
    if (local == null || local.licensingOffer == null) {
      final long id = offerId;
      return storeOffersStore.waitForTurn(storeOffersSubject.first().toSingle().flatMap(map -> loadOfferCached(id, map))).toObservable()
        .map(offer -> offerFound(offerId, local, (StoreProduct) offer))
        .onErrorResumeNext(throwable -> offerNotFound(offerId, local, (Throwable) throwable));
    } else {
      return Observable.just(local);
    }
  }

  private static Observable offerNotFound(Long offerId, Offer local, Throwable throwable) {
    LOG.info(throwable.getMessage());
    LOG.info("StoreOffer not found:".concat(String.valueOf(offerId)));
    if (local == null) {
      return Observable.empty();
    }
    return Observable.just(local);
  }

  private static Offer offerFound(Long offerId, Offer local, StoreProduct offer) {
    LOG.debug("StoreOffer found:".concat(String.valueOf(offerId)));
    if (local == null) {
      return new Offer(offer);
    }
    return new Offer(offer, local.storeOffer);
  }

  /**
   * The fetched value is cached before the null filter runs. A null parse result is therefore
   * stored under its id, the filter leaves the stream empty, and toSingle fails into
   * offerOrFetch's not-found path.
   */
  private Single loadOfferCached(final long offerId, final Map<Long, StoreProduct> local) {
    if (local.containsKey(offerId)) {
      return Single.just(local.get(offerId));
    } else {
      return (
          (billingClient.fetchProductOffer(offerId)
              .flatMap(offerHref -> fetchOfferRemote(offerId, offerHref))
              .map(StoreCatalogService::parseOffer)
              .map(Optional::ofNullable)).toObservable()
            .toSingle()
            .flatMap(StoreCatalogService::optionalValue)
        ).toObservable()
        .doOnNext(offer -> cacheOffer(local, offerId, (StoreProduct) offer))
        .compose(RxUtils.<StoreProduct>filterNotNullOperator())
        .toSingle();
    }
  }

  private static Single optionalValue(Optional<StoreProduct> storeProductOptional) {
    return Single.just(storeProductOptional.orNull());
  }

  /**
   * Copies the map before adding the entry, so the map a subscriber already received is never
   * changed.
   */
  private void cacheOffer(Map<Long, StoreProduct> current, long offerId, StoreProduct offer) {
    Map<Long, StoreProduct> offers = new HashMap<>(current);
    offers.put(offerId, offer);
    storeOffersSubject.onNext(offers);
  }

  @Override
  public final Single<Optional<Offer>> getOffersResult() {

    // Iterates a HashMap, so when several TRAFFIC offers exist, the one returned is not fixed.
    final Observable advertisedOffers = snapshotStream()
      .flatMapObservable(StoreCatalogService::allOffersOf)
      .filter(StoreCatalogService::isTrafficOffer)
      .map(Optional::of);
    final Observable<Optional<Offer>> empty = Observable.just(Optional.empty());
    return advertisedOffers.switchIfEmpty(empty).first().toSingle();
  }

  private static Observable<Offer> allOffersOf(CatalogSnapshot snapshot) {
    return Observable.from(snapshot.offerCatalog.values());
  }

  private static Boolean isTrafficOffer(Offer offer) {
    return offer.licensingOffer != null && offer.licensingOffer.group == StoreProduct.ProductGroup.TRAFFIC;
  }

  @Override
  public final Observable<Boolean> checkLicense() {
    // Re-checks on every non-null promotions value. Errors are swallowed, and only changes of the
    // answer are emitted.
    return promotionsSubject.compose(RxUtils.<PromotionsData>filterNotNullOperator())
      .switchMap(this::licensedOffers).distinctUntilChanged();
  }

  private Observable licensedOffers(PromotionsData promotions) {
    return getOffersResult().map(Optional::isPresent).toObservable().compose(RxUtils.emptyOnError());
  }

  /**
   * The order carries the sale option name, and the licensing part carries the value of
   * getAvailableSpace as the revision. A JSONException is rethrown unchecked.
   */
  private RequestBuilder purchaseRequest(OfferDetails offerDetails, String licensingHref) {
    JSONObject result = new JSONObject();

    JSONObject orderObject = new JSONObject();
    JSONObject clientObject = new JSONObject();
    try {
      orderObject.put("receipt", "null");
      orderObject.put("sale_option", offerDetails.name);
      orderObject.put("merchant", 2);

      clientObject.put("revision", sessionProvider.getAvailableSpace());

      result.put("purchase_order", orderObject);
      result.put("licensing", clientObject);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }

    RequestBuilder request = RequestBuilder.create(licensingHref);
    request.method = HttpClient.HttpMethod.POST;
    return request.jsonBody(result);
  }

  private Single sendRequest(final RequestBuilder request) {
    return RxConverters.Conversions.toV1SingleFromSingle(apiRequest().requestJsonRx(request));
  }

  private OfferState purchaseResultFor(final StoreProduct offer, JSONObject response) {
    return parsePurchaseResult(response, offer);
  }

  /**
   * Runs on its own subscription, outside the purchase Single, and errors end it silently.
   * Activation is tracked only if the reloaded offer is itself active.
   */
  private void handleReceipt(final OfferState result) {
    if (result.isActive()) {
      (
        sessionProvider.loadLicensingDetails(result.stateOffer)
          .subscribeOn(rx.schedulers.Schedulers.io())
      ).toObservable().compose(
        RxUtils.<Offer>emptyOnError()
      ).subscribe(offer -> trackActiveOffer(result, (Offer) offer));
    }
  }

  private void trackActiveOffer(OfferState result, Offer offer) {
    if (offer != null && offer.isActive()) {
      apiClient.onOfferActivated(result.stateOffer);
    }
  }

  /**
   * Called from doOnCompleted, so it runs only after the server purchase completes, and only for
   * TRIAL sale options.
   */
  private void trackTrialStart(final StoreProduct offer, final OfferDetails saleOption) {
    if (offer != null && saleOption.licenseType == OfferDetails.LicenseType.TRIAL) {
      apiClient.onTrialStarted(offer);
    }
  }

  /**
   * A null response, or a data object without any keys (names() returns null), gives IDLE. When
   * data holds a licensing block, the whole response is passed to the session provider. Every
   * other case gives ACTIVE for the given product.
   */
  private OfferState parsePurchaseResult(JSONObject response, StoreProduct offer) {
    if (response == null) {
      return new OfferState(STATE_IDLE, offer);
    }

    JSONObject data = response.optJSONObject("data");
    if (data == null || data.names() == null) {
      return new OfferState(STATE_IDLE, offer);
    }
    JSONObject order = data.optJSONObject("purchase_order");
    if (order != null) {
      long o = order.optLong("product_offer_id", -1);
      if (o != -1) {
        Long.valueOf(o);
      }
    }

    if (data.has("licensing")) {
      sessionProvider.addBinfo(response);
    }
    StoreProduct license = offer == null ? null : offer;
    return new OfferState(STATE_ACTIVE, license);
  }

  @Override
  public final Single<OfferState> getStatusChanges() {
    // With no purchases on the device, ACTIVE is returned with no product. Otherwise all purchases
    // go to the restore endpoint.
    return purchaseManager.connect(context).subscribeOn(rx.schedulers.Schedulers.io())
      .flatMap(c -> restoreFromConnection((BillingClient.Connection) c))
      .first().toSingle();
  }

  private Observable restoreFromConnection(BillingClient.Connection c) {
    List<Purchase> purchases1 = c.purchases();
    if (purchases1.isEmpty()) {
      return Observable.just(new OfferState(STATE_ACTIVE, null));
    } else {
      return verifyPurchases(purchases1, null).toObservable();
    }
  }

  /**
   * Both a failing lookup and a missing purchase give IDLE rather than an error.
   */
  private Single<OfferState> verifyToken(BillingClient.Connection c, final StoreProduct offer, final String sku) {
    Purchase subscription;
    try {
      subscription = c.findPurchase(sku);
    } catch (Throwable e) {
      return Single.just(new OfferState(STATE_IDLE, offer));
    }
    if (subscription == null) {
      return Single.just(new OfferState(STATE_IDLE, offer));
    } else {
      return verifyPurchase(subscription, offer);
    }
  }

  private Single<OfferState> verifyPurchase(Purchase purchase, StoreProduct offer) {
    return verifyPurchases(Collections.singletonList(purchase), offer);
  }

  private Single<OfferState> verifyPurchases(List<Purchase> purchases, StoreProduct offer) {
    // A null product means restore, which uses the restore URL with PUT. Otherwise the purchase
    // URL is used with POST.
    final boolean restore = offer == null;

    JSONObject object = new JSONObject();
    try {
      JSONArray signatures = new JSONArray();
      JSONArray receiptCodes = new JSONArray();
      JSONObject purchaseOrder = new JSONObject();
      JSONObject clientObject = new JSONObject();

      // Receipts and signatures are added in pairs, so their indexes match. The test SKU is left
      // out of both arrays. Each receipt is the purchase's original JSON as UTF-8, Base64-encoded
      // without line breaks.
      for (Purchase purchase : purchases) {
        if (purchase.sku.equals("com.sysator.test.subscription")) {
          continue;
        }
        receiptCodes.put(android.util.Base64.encodeToString(purchase.originalJson.getBytes("UTF-8"), android.util.Base64.NO_WRAP));
        signatures.put(purchase.signature);
      }

      purchaseOrder.put("merchant", 2);
      purchaseOrder.put("api_version", "3");
      purchaseOrder.put("signatures", signatures);
      purchaseOrder.put("receipts", receiptCodes);

      clientObject.put("revision", sessionProvider.getAvailableSpace());

      object.put("purchase_order", purchaseOrder);
      object.put("licensing", clientObject);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
    LOG.debug("billingObject=".concat(String.valueOf(object)));

    ServiceUrls f1 = billingClient;
    Single<String> url = restore ? f1.restorePurchases() : f1.createPurchase();

    return (
      url.flatMap(href -> sendBillingRequest(restore, object, href))
        .map(response -> parsePurchaseResultFor(offer, (JSONObject) response))).toObservable()
      .toSingle();
  }

  private Single sendBillingRequest(boolean restore, JSONObject object, String href) {
    ApiClient api = apiRequest();
    RequestBuilder request = RequestBuilder.create(href);
    request.method = restore ? HttpClient.HttpMethod.PUT : HttpClient.HttpMethod.POST;
    return RxConverters.Conversions.toV1SingleFromSingle(api.requestJsonRx(request.jsonBody(object)));
  }

  private OfferState parsePurchaseResultFor(StoreProduct offer, JSONObject response) {
    return parsePurchaseResult(response, offer);
  }

  @Override
  public final Single<OfferState> purchaseOffer(final StoreProduct productOffer, final OfferDetails offerOption) {
    // Without a SKU, the purchase is ordered from the server directly, and its errors reach the
    // caller. With a SKU, the billing flow runs and any error becomes IDLE.
    final String offerToken = offerOption.getSku();
    if (TextUtils.isEmpty(offerToken)) {
      return (
        billingClient.createPurchase()
          .map(credentialsHref -> purchaseRequest(offerOption, credentialsHref))
          .flatMap(this::sendRequest)
          .map(result -> purchaseResultFor(productOffer, (JSONObject) result))
      ).toObservable()
        .doOnNext((rx.functions.Action1<OfferState>) this::handleReceipt)
        .doOnCompleted(() -> trackTrialStart(productOffer, offerOption))
        .toSingle();
    }

    // The rental flag is passed to launchPurchase and also decides how a cancelled purchase is
    // handled in handlePurchaseResult.
    final boolean isRental = offerOption.licenseType == OfferDetails.LicenseType.RENTAL;
    final String sku = offerOption.getSku();
    return purchaseManager.connect(context)
      .flatMap(c -> billingFlow(isRental, sku, (BillingClient.Connection) c))
      .flatMap(data -> handlePurchaseResult(productOffer, sku, isRental, (Pair) data))
      .first()
      .doOnNext((rx.functions.Action1<OfferState>) this::acknowledge)
      .toSingle()
      .onErrorReturn(throwable -> failedState(productOffer, (Throwable) throwable));
  }

  @Override
  public final Observable<Offer> getCurrentOffer() {
    return menuObservable;
  }

  @Override
  public final Observable<List<Offer>> observeAllOffers() {
    return offersObservable;
  }

  /**
   * The connection is paired with the result, so handlePurchaseResult can query purchases on the
   * same connection.
   */
  private static Observable billingFlow(final boolean isRental, final String sku, final BillingClient.Connection c) {
    return c.launchPurchase(isRental, sku).toObservable()
      .map(purchaseResult -> pairOf(c, (BillingClient.PurchaseResult) purchaseResult));
  }

  private static Pair pairOf(BillingClient.Connection c, BillingClient.PurchaseResult purchaseResult) {
    return new Pair<>(c, purchaseResult);
  }

  private Observable handlePurchaseResult(final StoreProduct offer, final String sku, final boolean isRental, Pair purchaseData) {
    BillingClient.Connection c = (BillingClient.Connection) purchaseData.first;
    BillingClient.PurchaseResult result = (BillingClient.PurchaseResult) purchaseData.second;
    LOG.debug("onIabPurchaseFinished(iabResult= " + result.result() + " purchase=" + result.purchase() + ") ");
    Observable<OfferState> stateObservable;
    // Code 0 verifies the purchase that was just returned; unknown codes give IDLE.
    switch (result.result().code) {
      case 0:
        stateObservable = verifyPurchase(result.purchase(), offer).toObservable();
        break;
      // item already owned
      case 7:
        stateObservable = verifyToken(c, offer, sku).toObservable();
        break;
      // purchase cancelled by the user
      case -1005:
        if (isRental) {
          stateObservable = (
            verifyToken(c, offer, sku)
              .map(StoreCatalogService::markCancelled)
          ).toObservable();
        } else {
          stateObservable = Observable.just(
            new OfferState(STATE_DONE, offer)
          );
        }
        break;
      default:
        stateObservable = Observable.just(
          new OfferState(STATE_IDLE, offer)
        );
        break;
    }
    return stateObservable;
  }

  /**
   * A non-active state becomes DONE for the same product, for example IDLE becomes DONE, while
   * ACTIVE is kept.
   */
  private static OfferState markCancelled(OfferState offer) {
    if (!offer.isActive()) {
      return new OfferState(STATE_DONE, offer.stateOffer);
    } else {
      return offer;
    }
  }

  /**
   * Only active outcomes reach purchasedProducts subscribers.
   */
  private void acknowledge(OfferState offerState) {
    if (offerState.isActive()) {
      purchaseSubject.onNext(offerState.stateOffer);
    }
  }

  private static OfferState failedState(final StoreProduct offer, Throwable throwable) {
    return new OfferState(STATE_IDLE, offer);
  }

  @Override
  public final Observable<StoreProduct> purchasedProducts() {
    return purchaseSubject.asObservable();
  }

  /**
   * The licensing service's offers with an update available, reloaded at the start and on each
   * licence or install status change.
   */
  @Override
  public final Observable<List<Offer>> observeUpdates() {
    // switchMap drops a download list that is still loading when a newer change arrives.
    return Observable.merge(sessionProvider.observeLicenseChanges(), sessionProvider.observeInstallStatusChanges())
      .startWith((Void) null)
      .switchMap(v -> sessionProvider.getDownloadedOffers().toList());
  }

  @Override
  public final Observable<Void> observeLicenseChanges() {
    return sessionProvider.observeLicenseChanges();
  }

  /**
   * A new client is made for every request, through the session service.
   */
  private ApiClient apiRequest() {
    return requestProvider.createRequest(requestFactory);
  }
}
