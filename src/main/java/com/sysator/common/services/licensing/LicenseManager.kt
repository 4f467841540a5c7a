/*
 * Manages the product license. It reads a signed license JSON from an atomic file under dataPath
 * and checks the license's signature, device model, extension bundle and device binding. It then
 * initialises the licensing library with the target and update paths and registers the licensed
 * files with ProductLicensing as pending SKUs. Each successful verification fires
 * licensingChangedSubject, which rebuilds the voice list and, after auto download is enabled,
 * starts connectivity watching that retries loading binfo. Binfo is loaded only while licensed,
 * and it is cached in cachedBinfos with binfoLoaded marking success. Offer queries walk the
 * package offers reported by the licensing library. The license file path derives from dataPath,
 * which only isDataPathValid sets, so that call is expected before any license file access.
 */
package com.sysator.common.services.licensing

import androidx.core.util.AtomicFile
import com.sysator.common.base.TextPair
import com.sysator.common.base.ReadyGate
import com.sysator.common.base.optional.Optional
import com.sysator.common.services.NetworkMonitor
import com.sysator.common.services.address.LocaleProvider
import com.sysator.common.services.assets.AssetSource
import com.sysator.common.services.assets.LocalEpa
import com.sysator.common.services.deviceid.DeviceIdProvider
import com.sysator.common.services.endpoints.ServiceUrls
import com.sysator.common.services.epa.EpaService
import com.sysator.common.services.extension_files.ExtensionFilesManager
import com.sysator.common.services.http.AuthorizedClient
import com.sysator.common.services.http.ClientFactory
import com.sysator.common.services.session.SessionService
import com.sysator.common.services.environment.Environment2
import com.sysator.common.services.store.model.DownloadInfo
import com.sysator.common.services.store.model.DownloadPlan
import com.sysator.common.services.store.model.Offer
import com.sysator.common.services.store.model.StoreProduct
import com.sysator.common.services.tts.VoiceRepository
import com.sysator.common.services.tts.VoiceSettingsData
import com.sysator.licensing.ProductLicensing
import com.sysator.libmi9.liblicensing.objects.DownloadPackage
import com.sysator.libmi9.liblicensing.objects.File
import com.sysator.libmi9.liblicensing.objects.LicenseState
import com.sysator.libmi9.liblicensing.objects.LicensedFile
import com.sysator.libmi9.liblicensing.objects.PackageOffer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import com.sysator.preferences.StringPreference
import com.sysator.signature.SignatureVerifier
import com.sysator.h.file.TextFileReader
import com.sysator.h.log.AppLogger
import hu.akarnokd.rxjava.interop.RxJavaInterop
import com.sysator.utils.rx.firstAsOptional
import com.sysator.utils.rx.sendEvent
import com.sysator.utils.rx.startWithEvent
import com.sysator.utils.rx.toV2Completable
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.toFlowable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.FileOutputStream
import java.util.EnumSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * supportedModels left empty accepts any device model, and deleteOnError decides whether closing
 * all offers also deletes the license file. The SKUs of localEpas select which library licensed
 * files getLicensedFiles reports.
 */
class LicenseManager(
    internal val libLicensingRx: LicensingDataApi,
    private val extensionFilesService: ExtensionFilesManager,
    private val inesService: SessionService,
    internal val urlService: ServiceUrls,
    private val nHttpClientFactory: ClientFactory,
    private val diskManager: Environment2,
    private val licensingObject: ProductLicensing,
    private val voiceManager: VoiceRepository,
    private val assetManager: AssetSource,
    internal val connectivityService: NetworkMonitor,
    private val signatureService: SignatureVerifier,
    internal val epaService: EpaService,
    private val localeService: LocaleProvider,
    private val licensingIdService: DeviceIdProvider,
    private val localEpas: List<LocalEpa>,
    private val settingLastLicensedBundleId: StringPreference,
    private val supportedModels: List<String>,
    private val inesUid: String,
    private val deleteOnError: Boolean
) : LicensingApi {

    /**
     * Directory holding the license file.
     */
    private var dataPath: String? = null
    private val atomicStorage = true
    internal val logger = AppLogger.forClass(this).build()
    /**
     * SKUs handed to ProductLicensing and not yet removed. Additions and removals lock on the set
     * itself.
     */
    private val pendingSkus = mutableSetOf<String>()
    /**
     * Fires after each successful license verification. It is a publish processor, so subscribers
     * only see changes that happen after they subscribe.
     */
    private val licensingChangedSubject = PublishProcessor.create<Unit>()
    /**
     * Forces the voice list to be rebuilt and is fed by requestReload and installOffer.
     */
    private val reloadSubject = PublishProcessor.create<Unit>()
    internal val installStatusReloaded = PublishProcessor.create<Unit>()
    /**
     * A behavior processor replays its latest event, so clearCache completes at once for any
     * caller arriving after the first event.
     */
    internal val onlineLicenseRequested = BehaviorProcessor.create<Unit>()
    /**
     * Signalled once the library accepts licensing in isDataPathValid.
     */
    private val changeTracker = ReadyGate()
    /**
     * Binfo objects accepted by the licensing library, in insertion order.
     */
    internal val cachedBinfos = linkedMapOf<String, JSONObject>()
    /**
     * True only after addBinfos fully succeeded. It is reset whenever the license changes or
     * licensing is lost.
     */
    internal var binfoLoaded: Boolean = false
    private var licensed: Boolean = false
    /**
     * Keeps watchConnectivity to a single subscription.
     */
    private var connectivityWatched: Boolean = false
    /**
     * Keeps setAutoDownload(true) from setting up the locale subscription more than once.
     */
    private var licenseChecked: Boolean = false

    companion object {
        private const val LICENSE_FILE = "mi9v2"
    }

    /**
     * Returns false and changes no state when the library rejects licensing. Otherwise it loads
     * the stored license and subscribes for the voice list.
     */
    override fun isDataPathValid(dataPath: String): Boolean {
        return if (libLicensingRx.checkLicensing()) {
            this.dataPath = dataPath
            licensed = loadLocalLicense()
            changeTracker.signalReady()

            // When a stored license already verified, an initial Unit builds the voice list
            // immediately. Otherwise the first build waits for a license change or a reload
            // request.
            val startOn = if (licensed) Flowable.just(Unit) else Flowable.empty()
            // Each trigger collects every rental voice offer into one list, on the io scheduler,
            // and hands the list to voiceManager.
            Flowable.merge(observeLicenseChanged(), reloadSubject)
                .startWith(startOn)
                .observeOn(Schedulers.io())
                .flatMapSingle { getVoiceOffers().toList() }
                .subscribe { voiceManager.onVoicesChanged(it) }
            true
        } else {
            false
        }
    }

    /**
     * Completable.defer makes loadBinfo read licensed after the session is ready, not when this
     * method is called. doAfterTerminate fires on success and on error alike, releasing anyone
     * waiting in clearCache.
     */
    override fun refreshLicensing(): Completable {
        return inesService.ensureSession()
            .toV2Completable()
            .andThen(Completable.defer { loadBinfo() })
            .doAfterTerminate { onlineLicenseRequested.sendEvent() }
    }

    /**
     * Passing false only releases clearCache waiters. Passing true sets up the locale subscription
     * once.
     */
    override fun setAutoDownload(autoDownload: Boolean) {
        if (!autoDownload) {
            onlineLicenseRequested.sendEvent()
            return
        }

        if (licenseChecked) {
            return
        }

        licenseChecked = true
        logger.debug("onLicenseChecked")

        // Each locale key change switches to a fresh license-change stream. Connectivity watching
        // therefore starts at the first license change after a locale emission.
        RxJavaInterop.toV2Flowable(localeService.localeKeyChanges())
            .switchMap { observeLicenseChanged() }
            .doOnNext { watchConnectivity() }
            .subscribe()
    }

    override fun observeLicenseChanged(): Flowable<Unit> {
        return licensingChangedSubject.onBackpressureBuffer()
    }

    /**
     * Completes on the first onlineLicenseRequested event. If none was ever sent, it waits for
     * refreshLicensing to finish or for setAutoDownload(false).
     */
    override fun clearCache(): Completable {
        return onlineLicenseRequested.onBackpressureBuffer().firstOrError().ignoreElement()
    }

    /**
     * A missing, empty or malformed license file gives false without touching library state.
     * Otherwise the result is verifyAndSaveLicense's.
     */
    private fun loadLocalLicense(): Boolean {
        val licenseFile = readLicenseFile()
        return if (!licenseFile.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(licenseFile)
                logger.debug("Loading license from file")
                verifyAndSaveLicense(jsonObject)
            } catch (e: JSONException) {
                false
            }
        } else {
            false
        }
    }

    /**
     * A payload whose data holds "licensing" is persisted first and verified only if the write
     * succeeded. If verification succeeds, binfo is reloaded. If the write failed, or there is no
     * licensing key, control falls through to a one-off binfo load when none is loaded yet.
     */
    override fun addBinfo(info: JSONObject?) {
        if (info == null) {
            return
        }

        val data = info.optJSONObject("data")
        // names() is null for an empty object, so empty data goes straight to the binfo check.
        if (data?.names() != null) {
            var licenseUpdated = false
            if (data.has("licensing")) {
                licenseUpdated = writeLicenseFile(data.toString())
                if (licenseUpdated) {
                    if (extensionFilesService.isAvailable()) {
                        // The bundle name is stored before verification because
                        // verifyAndSaveLicense rejects any license whose stored bundle id differs
                        // from the current main file name.
                        settingLastLicensedBundleId.set(extensionFilesService.mainFileName.toString())
                    }
                } else {
                    logger.debug("Error saving licenseFile")
                }
            }

            if (licenseUpdated) {
                logger.debug("Loading license from network request")
                // When verification fails here, the method returns without loading binfo.
                licensed = verifyAndSaveLicense(data)
                if (licensed) {
                    loadBinfo().subscribe()
                }
                return
            }
        }

        if (!binfoLoaded) {
            loadBinfo().subscribe()
        }
    }

    /**
     * Load errors are logged and swallowed, so completion does not mean success and callers check
     * binfoLoaded afterwards. When unlicensed, it only clears the cache.
     */
    internal fun loadBinfo(): Completable {
        return if (licensed) {
            libLicensingRx.getBinfoUrls()
                .flatMapCompletable { urlsList -> addBinfos(urlsList, emptyMap()) }
                .onErrorComplete { throwable ->
                    logger.verbose(throwable, "Load binfo failed")
                    true
                }
        } else {
            binfoLoaded = false
            cachedBinfos.clear()
            Completable.complete()
        }
    }

    /**
     * The fetched binfos are merged over the given cached map, so a fetched value replaces a
     * cached one with the same key: cached {a:1, b:2} plus fetched {b:3} gives {a:1, b:3}.
     * cachedBinfos is only filled after the licensing library has accepted the merged map, and any failure
     * empties it completely.
     */
    private fun addBinfos(
        files: List<String>,
        cached: Map<String, JSONObject>
    ): Completable {
        // File names resolve to URLs one at a time in order, then all are fetched together. The
        // library receives the merged map as {"files": [...]}, and AddBinfoResultMapper turns its
        // answer into completion or an error.
        return Single.just(files)
            .flatMap { files.toFlowable().concatMapSingle { file -> RxJavaInterop.toV2Single(urlService.getBinfoUrl(file)) }.toList() }
            .flatMap { urls -> createInesHttpClient().fetchJsonObjects(urls) }
            .flatMap { binfos ->
                inesService.ensureSession().toV2Completable().toSingleDefault(binfos)
            }
            .map { binfos -> cached + binfos }
            .flatMap { binfos -> libLicensingRx.addBinfo(JSONObject().put("files", JSONArray(binfos.values))).flatMapCompletable(AddBinfoResultMapper(this)).toSingleDefault(binfos) }
            .flatMapCompletable { binfos ->
                Completable.fromAction {
                    // putAll keeps earlier entries whose keys are absent from this batch.
                    cachedBinfos.putAll(binfos)
                    binfoLoaded = true
                }
            }
            .doOnError { cachedBinfos.clear() }
    }

    /**
     * Builds a new session-authorized client on every call.
     */
    internal fun createInesHttpClient(): AuthorizedClient {
        return inesService.createRequest(nHttpClientFactory)
    }

    /**
     * Emits the URL list once on subscription and again after every license change.
     */
    override fun getBinfoUrls(): Flowable<List<String>> {
        return observeLicenseChanged()
            .startWith(Unit)
            .flatMapSingle { libLicensingRx.getBinfoUrls() }
    }

    override fun isLicenseValid(): Boolean {
        return licensed
    }

    /**
     * Blocks the caller. It returns the revision of the first device entry for this device id, or
     * 0 when unlicensed, when no entry exists or when the lookup fails.
     */
    override fun getAvailableSpace(): Long {
        val deviceInformation = libLicensingRx.getDeviceInformation(licensingIdService.deviceId)
        val first = deviceInformation.firstAsOptional { it }
            .onErrorReturnItem(Optional.empty())
            .blockingGet()
        val ib = first.orNull()
        val ibuffering = if (licensed && ib != null) ib.revision else 0L
        logger.debug("Revision: %s", ibuffering)
        return ibuffering
    }

    /**
     * When licensed with binfo loaded, this yields false at once. Otherwise it yields true only if
     * the fresh load set binfoLoaded, and an error otherwise. Because loadBinfo swallows failures,
     * the error case covers both a failed load and the unlicensed state.
     */
    override fun checkAdsRemoved(): Single<Boolean> {
        if (licensed && binfoLoaded) {
            return Single.just(false)
        } else {
            val bInfo = loadBinfo()

            return bInfo.andThen(Single.defer {
                if (binfoLoaded) {
                    Single.just(true)
                } else {
                    Single.error(Exception("Unable to load b-info"))
                }
            })
        }
    }

    /**
     * Unlicensed gives false. Otherwise it fetches binfo for the given files merged over the
     * cache, then reports whether any offer has an update available. Fetch errors are logged and
     * propagated.
     */
    override fun verifyFiles(files: List<String>): Single<Boolean> {
        if (!licensed) {
            return Single.just(false)
        }
        return Single.just(files)
            .flatMapCompletable { urlsList -> addBinfos(urlsList, cachedBinfos) }
            .andThen(Single.defer { getDownloadedOffers().toList().map { it.isNotEmpty() } })
            .doOnError { t -> logger.verbose(t, "Load binfo for updates failed") }
    }

    /**
     * Gathers the ids of the offer and of its active direct children, deduplicated. It
     * concatenates their files and URLs, then maps each URL to a local path chosen by the parent's
     * active flag. Example: an active offer 1 with children 2 (active) and 3 (inactive) queries
     * ids 1 and 2.
     */
    override fun loadOfferDetails(productOffer: ProductOffer): Single<DownloadPlan> {
        return Flowable.concat(
            Flowable.just(productOffer).filter { it.isActive },
            productOffer.children.toFlowable().filter { it.isActive }
        )
            .map { it.id }
            .distinct()
            .flatMap { id -> libLicensingRx.getFilesToDownload(id) }
            .reduce(DownloadPackage(emptyList(), emptyList())) { total, next ->
                DownloadPackage(total.files + next.files, total.urls + next.urls)
            }
            .map { downloadPackage ->
                val list = downloadPackage.urls.map { item ->
                    val fileName =
                        resolveFilePath(productOffer.isActive, item.fileName)
                    // When resolveFilePath returns null, the !! throws and the Single fails.
                    DownloadInfo(item, fileName!!, item.fileName)
                }
                DownloadPlan(downloadPackage.files, list)
            }
    }

    /**
     * Emits the offer before its descendants, recursing to every depth.
     */
    internal fun getOfferChildrenFlow(productOffer: ProductOffer): Flowable<ProductOffer> {
        return productOffer.children.toFlowable()
            .flatMap { getOfferChildrenFlow(it) }
            .startWith(productOffer)
    }

    /**
     * Active offers resolve inside the extension bundle or the bundled assets. Inactive ones
     * resolve under productsPath, so productsPath "/data/p" with "a.map" gives "/data/p/a.map".
     */
    private fun resolveFilePath(v2checkLicensing: Boolean, fileName: String): String? {
        return when {
            v2checkLicensing -> when {
                extensionFilesService.isAvailable() -> extensionFilesService.getMainFileName(fileName)
                assetManager.isBundled() -> assetManager.getFileName(fileName)
                else -> {
                    logger.warn(RuntimeException("Trying to load from a bundle in a non bundle build$fileName"))
                    null
                }
            }
            else -> String.format(Locale.ENGLISH, "%s/%s", diskManager.productsPath, fileName)
        }
    }

    override fun loadOfferById(offerId: Long): Single<Offer> {
        return getProductOffer(offerId).map { Offer(it) }
    }

    /**
     * Any lookup failure, including no matching offer, yields an Offer without licensing details
     * instead of an error.
     */
    override fun loadLicensingDetails(storeOffer: StoreProduct): Single<Offer> {
        return getProductOffer(storeOffer.id)
            .map { Offer(storeOffer, it) }
            .onErrorReturn { Offer(storeOffer, null) }
    }

    /**
     * Registers all pairs in a single addProducts call. The strings it emits are treated as SKUs
     * by addFilesToStore.
     */
    override fun getAssetPaths(assetFiles: List<TextPair>): Flowable<String> {
        return assetFiles.toFlowable()
            .map { ProductLicensing.Product(it.first, it.second) }
            .toList()
            .flatMapPublisher { products -> licensingObject.addProducts(products) }
    }

    /**
     * Offers sharing an id keep the last one listed. getValue cannot miss, because
     * getProductOffers only emits ids taken from this map. The output follows library order and
     * starts only after every match has been collected.
     */
    override fun getFullOffers(fullOffers: List<Offer>): Flowable<Offer> {
        val map = fullOffers.map { it.id to it }.toMap()
        return getProductOffers(map.keys)
            .map { productOffer -> Offer(map.getValue(productOffer.id).licensingOffer, productOffer) }
            .toList()
            .flatMapPublisher { managed -> Flowable.just(managed) }
            .flatMap { it.toFlowable() }
    }

    /**
     * Counts MAP children whose install status is in the set, or all MAP children when status is
     * null. Example: children MAP/INSTALLED, MAP/UPDATE_AVAILABLE and VOICE give 1 for {INSTALLED}
     * and 2 for null.
     */
    override fun getPackageStatus(
        packageOffer: ProductOffer,
        status: EnumSet<ProductOffer.InstallStatus>?
    ): Int {
        return packageOffer.children.count {
            it.offerType == ProductOffer.OfferType.MAP
                    && (status == null || status.contains(it.installStatus))
        }
    }

    /**
     * Empty for offers without licensing details and for rentals. Otherwise it emits the store
     * offer's available files that exist as regular files.
     */
    override fun getOfferFile(fullOffer: Offer): Flowable<java.io.File> {
        return Flowable.just(fullOffer)
            .filter { offer -> offer.hasLicensingOffer() }
            .filter { offer -> !offer.isRental }
            .concatMap { offer -> Flowable.just(offer.storeOffer) }
            .concatMap { offer -> libLicensingRx.getAvailableFiles(offer.id) }
            .map { java.io.File(it.path) }
            .filter { file -> file.exists() && file.isFile }
    }

    override fun getAvailableFiles(offerId: Long): Flowable<File> {
        return libLicensingRx.getAvailableFiles(offerId)
    }

    /**
     * Only rental voice offers are passed on, and each is expanded by VoiceOfferExpander.
     */
    private fun getVoiceOffers(): Flowable<VoiceSettingsData> {
        return getOffersByType(ProductOffer.OfferType.VOICE)
            .filter { it.licenseState?.licenseType == LicenseState.LicenseType.RENTAL }
            .flatMap(VoiceOfferExpander(this))
    }

    override fun getOffers(): Flowable<Offer> {
        return getPackageOffers().map { Offer(it) }
    }

    /**
     * Keeps only offers whose store offer reports UPDATE_AVAILABLE.
     */
    override fun getDownloadedOffers(): Flowable<Offer> {
        return getOffers()
            .filter { it.storeOffer?.installStatus == ProductOffer.InstallStatus.UPDATE_AVAILABLE }
    }

    /**
     * Emits library licensed files whose name matches a local EPA sku, plus one file built from
     * each local EPA. A sku listed by both sources appears twice.
     */
    override fun getLicensedFiles(): Flowable<LicensedFile> {
        return localEpas.toFlowable()
            .map { it.sku }
            .toList()
            .map { it.toSet() }
            .flatMapPublisher { localResSkus ->
                libLicensingRx.getLicensedFiles().filter { it.name in localResSkus }
            }
            .mergeWith(localEpas.toFlowable().map(LicensedFileBuilder))
    }

    /**
     * Every offer query below goes through here, so RESOURCE offers never reach callers.
     */
    internal fun getPackageOffers(): Flowable<PackageOffer> {
        return libLicensingRx
            .getPackageOffers()
            .filter { it.offerType != ProductOffer.OfferType.RESOURCE }
    }

    override fun getOffersByType(
        first: ProductOffer.OfferType,
        vararg rest: ProductOffer.OfferType
    ): Flowable<ProductOffer> {
        val types = EnumSet.of(first, *rest)
        return getPackageOffers()
            .flatMap { it.children.toFlowable() }
            .filter { it.offerType in types }
    }

    /**
     * Completable.defer lists the target and update paths at subscription time. Only a successful
     * update fires installStatusReloaded.
     */
    override fun removeOffers(): Completable {
        return Single.defer { libLicensingRx.setFileAccess(getTargetPaths(), getUpdatePaths()) }
            .doOnSuccess {
                installStatusReloaded.sendEvent()
            }
            .ignoreElement()
    }

    override fun observeInstallStatusChanges(): Flowable<Unit> {
        return installStatusReloaded.onBackpressureLatest()
    }

    /**
     * A repeated id overwrites the earlier offer but keeps that offer's position. The result is a
     * read-only copy.
     */
    override fun getAllOffers(): Single<Map<Long, ProductOffer>> {
        return getPackageOffers()
            .collectInto(LinkedHashMap<Long, ProductOffer>()) { map, offer -> map[offer.id] = offer }
            .map { it.toMap() }
    }

    /**
     * Walks every package offer and all its descendants. A child carrying its parent's id is
     * dropped, so package 5 with child 5 emits only the package.
     */
    private fun getProductOffers(ids: Set<Long>): Flowable<ProductOffer> {
        return getPackageOffers()
            .cast<ProductOffer>()
            .flatMap { getOfferChildrenFlow(it) }
            .filter { it.id in ids }
            .filter { productOffer ->
                productOffer.parent == null || productOffer.parent!!.id != productOffer.id
            }
    }

    /**
     * Fails with NoSuchElementException when no offer has that id.
     */
    internal fun getProductOffer(offerId: Long): Single<ProductOffer> {
        return getProductOffers(setOf(offerId)).firstOrError()
    }

    fun requestReload(): Completable {
        return Completable.fromAction {
            reloadSubject.sendEvent()
        }
    }

    /**
     * On subscription and after each install status change, emits one list of child names per
     * installed MAP package. switchMap abandons an unfinished walk when a new change arrives, and
     * distinctUntilChanged drops consecutive equal lists.
     */
    override fun observeFileLists(): Flowable<List<String>> {
        return observeInstallStatusChanges().startWithEvent()
            .switchMap {
                val types = EnumSet.of(ProductOffer.OfferType.MAP)
                getPackageOffers()
                    .filter { it.offerType in types }
                    .cast<ProductOffer>()
                    .filter { it.installStatus == ProductOffer.InstallStatus.INSTALLED }
                    .map { offer -> offer.children.map { child -> child.name } }
            }
            .distinctUntilChanged()
    }

    /**
     * The reload event is sent before the offer's files are registered through addFilesToStore.
     */
    override fun installOffer(product: Offer?): Completable {
        if (product == null) {
            return Completable.error(RuntimeException("Empty product to download"))
        }
        return Single.just(product)
            .doOnSuccess { reloadSubject.sendEvent() }
            .flatMapCompletable { offer ->
                getAvailableFiles(offer.id).toList().flatMapCompletable { files -> addFilesToStore(files) }
            }
    }

    /**
     * Voice files go to voiceManager. Other files that are pending SKUs are removed from
     * ProductLicensing. The result is closeSkus's: true when nothing matched or when every match
     * was removed.
     */
    override fun isOfferLicensed(offer: Offer?): Single<Boolean> {
        if (offer == null) {
            return Single.error(RuntimeException("Empty offer"))
        }
        return Flowable.just<Offer>(offer)
            .flatMap { getAvailableFiles(it.id) }
            .doOnNext { file ->
                if (file.fileType == File.FileType.VOICE) {
                    voiceManager.onLicenseFileChanged(file)
                }
            }
            .filter { it.fileType != File.FileType.VOICE }
            .filter { file -> synchronized(pendingSkus) { file.name in pendingSkus } }
            .map { it.name }
            .toList()
            .flatMap { strings -> Single.just(closeSkus(strings)) }
    }

    /**
     * Fails with NoSuchElementException when no package offer is active.
     */
    override fun getCurrentOffer(): Single<ProductOffer> {
        return getPackageOffers()
            .filter { it.isActive }
            .firstOrError()
            .cast<ProductOffer>()
    }

    /**
     * Each offer contributes its download plan size, or its licensing size when it has no store
     * offer. Example: 300 plus 200 with 600 free gives (true, 500), but with exactly 500 free it
     * gives (false, 500).
     */
    override fun checkDownloadSpace(
        offersToDownload: List<Offer>
    ): Single<androidx.core.util.Pair<Boolean, Long>> {
        return getFullOffers(offersToDownload)
            .flatMapSingle { fullOffer ->
                val licensingOffer = fullOffer.storeOffer
                if (licensingOffer != null) {
                    loadOfferDetails(licensingOffer).map { it.totalDownloadSize }
                } else {
                    Single.just(fullOffer.licensingOffer.size)
                }
            }
            .toList()
            .map { sizes ->
                val totalSize = sizes.sum()
                androidx.core.util.Pair(totalSize < diskManager.availableSpace, totalSize)
            }
    }

    override fun observeAdsRemoved(): Flowable<Optional<Boolean>> {
        return libLicensingRx.observeAdsRemoved()
    }

    override fun getAdsRemoved(): Boolean? {
        return libLicensingRx.getAdsRemoved()
    }

    /**
     * A bundle or model mismatch, a failed library init, an invalid device or missing keys close
     * all offers and return false. A bad signature returns false without closing anything.
     */
    private fun verifyAndSaveLicense(jsonObject: JSONObject): Boolean {
        // ensure support bundle
        if (extensionFilesService.isAvailable() &&
            settingLastLicensedBundleId.get() != extensionFilesService.mainFileName.toString()
        ) {
            closeAllOffers()
            return false
        }

        // Build.MODEL must appear in the list only when the list is non-empty.
        if (supportedModels.isNotEmpty() && !supportedModels.contains(android.os.Build.MODEL)) {
            closeAllOffers()
            return false
        }

        try {
            // Accepts a full response wrapping "data" as well as the bare data object stored in
            // the license file.
            val licenseData = if (jsonObject.has("data")) {
                jsonObject.getJSONObject("data")
            } else {
                jsonObject
            }
            val licensing = licenseData.getString("licensing")
            val signature = licenseData.getString("signature")
            if (!signatureService.verify(licensing, signature)) {
                return false
            }

            // Blocks the caller. A library error counts as false and is thrown into the catch
            // below.
            if (!libLicensingRx.initLicensing(
                    licensing,
                    getTargetPaths(),
                    getUpdatePaths()
                ).onErrorReturnItem(false).blockingGet()
            ) {
                throw RuntimeException("Unable to init ll")
            }

            val device = libLicensingRx.getDeviceInformation(licensingIdService.deviceId)
                .firstAsOptional { it }
                .onErrorReturnItem(Optional.empty())
                .blockingGet()
                .orNull()

            // Either device identifier may match. A mismatch also clears the session before
            // failing.
            val deviceValid = if (device != null &&
                (device.identifier == licensingIdService.deviceId ||
                        device.alternativeIdentifier == licensingIdService.deviceId)
            ) {
                true
            } else {
                inesService.clearSession()
                false
            }
            if (!deviceValid) throw RuntimeException("Invalid deviceid")
        } catch (t: Throwable) {
            logger.debug(t, "Unable to init lib licensing")
            closeAllOffers()
            return false
        }

        // A lookup error counts as no licensed files, which then closes every pending SKU.
        val licensedFiles = libLicensingRx.getLicensedFiles().toList()
            .onErrorReturnItem(emptyList())
            .blockingGet()
        val licensedFilesNames = licensedFiles.map { it.name }

        // Example: pending {a, b} with licensed {b, c} closes a. Then addFilesToStore adds c,
        // skipping b because it is already pending.
        closeSkus(pendingSkus.minus(licensedFilesNames).toList())
        deleteStaleFiles()
        // Fire-and-forget: the method returns true before the files are registered.
        addFilesToStore(licensedFiles).subscribe()

        // Binfo belonged to the previous license, so it is dropped. addBinfo reloads it right
        // after a network verification.
        binfoLoaded = false
        cachedBinfos.clear()

        licensingChangedSubject.sendEvent()
        return true
    }

    /**
     * The first available source wins: extension bundle files, then the products directory on
     * external storage, then bundled assets.
     */
    private fun getTargetPaths(): List<String> {
        return when {
            extensionFilesService.isAvailable() -> extensionFilesService.fileNames
            diskManager.isExternalAvailable() -> listFiles(diskManager.productsPath)
            assetManager.isBundled() -> assetManager.listBundledAssets()
            else -> emptyList()
        }
    }

    /**
     * Lists the products directory only when external storage is unavailable.
     */
    private fun getUpdatePaths(): List<String> {
        return when {
            diskManager.isExternalAvailable() -> emptyList()
            else -> listFiles(diskManager.productsPath)
        }
    }

    private fun listFiles(directory: String): List<String> {
        // listFiles returns null for a missing path or a non-directory, which becomes an empty
        // list.
        return java.io.File(directory).listFiles().orEmpty().map { it.absolutePath }
    }

    /**
     * Blocks while fetching the list and treats a fetch error as nothing to delete. Only existing
     * regular files are deleted, and the delete result is ignored.
     */
    private fun deleteStaleFiles() {
        for (filePath in libLicensingRx.getRemovableFiles().toList().onErrorReturnItem(emptyList()).blockingGet()) {
            logger.debug("Delete: %s", filePath)
            val removeFile = java.io.File(filePath)
            if (removeFile.exists() && removeFile.isFile) {
                removeFile.delete()
            }
        }
    }

    /**
     * Skips files already pending, voice files and files absent on disk. The rest are registered
     * in one batch, and every returned SKU joins pendingSkus.
     */
    internal fun addFilesToStore(productFilesToOpen: List<File>): Completable {
        val counter = AtomicInteger(0)
        return productFilesToOpen.toFlowable()
            .doOnNext { logger.debug("Add: %s -> %s", it.name, it.path) }
            .filter { it.name !in pendingSkus && it.fileType != File.FileType.VOICE }
            .filter { java.io.File(it.path).exists() }
            .map { TextPair(it.name, it.path) }
            .toList()
            .doOnSuccess { counter.addAndGet(it.size) }
            .flatMapPublisher { getAssetPaths(it) }
            .doOnNext { sku -> synchronized(pendingSkus) { pendingSkus.add(sku) } }
            .toList()
            .doOnSuccess { counter.addAndGet(-it.size) }
            .ignoreElement()
    }

    override fun removeAllOffers(): Completable {
        return Completable.fromAction { closeAllOffers() }
    }

    /**
     * Deletes the license file only when deleteOnError is set. It also forgets the bundle id, so
     * the next verification with an extension bundle fails until a new license is written.
     */
    private fun closeAllOffers() {
        if (deleteOnError) {
            deleteLicenseFiles()
        }

        closeSkus(pendingSkus.toList())

        if (extensionFilesService.isAvailable()) {
            settingLastLicensedBundleId.clear()
        }
    }

    /**
     * An empty request succeeds at once. A null result leaves pendingSkus untouched and returns
     * false. Example: asking for [a, b] with [a] removed drops a and returns false.
     */
    private fun closeSkus(skus: List<String>): Boolean {
        if (skus.isEmpty()) {
            return true
        }
        val closed = licensingObject.removeProducts(skus) ?: return false
        synchronized(pendingSkus) {
            for (sku in closed) {
                pendingSkus.remove(sku)
            }
        }
        return skus.size == closed.size
    }

    /**
     * While licensed without binfo, each connected event starts a load. Unbounded concurrency lets
     * overlapping loads run together.
     */
    private fun watchConnectivity() {
        if (!connectivityWatched) {
            connectivityWatched = true
            connectivityService.connectivityChanges()
                .observeOn(Schedulers.io())
                .filter { connected -> connected && licensed && !binfoLoaded }
                .flatMap({ loadBinfo().toFlowable<Unit>() }, Int.MAX_VALUE)
                .subscribe()
        }
    }

    @Synchronized
    private fun deleteLicenseFiles() {
        // AtomicFile.delete removes both the file and its backup.
        val file = AtomicFile(java.io.File(String.format("%s/%s.m9l", dataPath, LICENSE_FILE)))
        file.delete()
    }

    /**
     * Synchronized with the write and delete methods. A missing file makes readFully throw, which
     * is caught, so a missing or empty file gives null.
     */
    @Synchronized
    private fun readLicenseFile(): String? {
        if (atomicStorage) {
            val licenseFile = AtomicFile(java.io.File(String.format("%s/%s.m9l", dataPath, LICENSE_FILE)))
            var content: String? = null
            try {
                val text = String(licenseFile.readFully(), Charsets.UTF_8)
                if (!text.isNullOrEmpty()) {
                    content = text
                }
            } catch (t: Throwable) {
                // An unreadable license file counts as no license
            }
            return content
        }
        return TextFileReader.readText("${diskManager.getCachePath("m9l")}/$inesUid.json")
    }

    @Synchronized
    private fun writeLicenseFile(data: String): Boolean {
        val licenseFile = AtomicFile(java.io.File(String.format("%s/%s.m9l", dataPath, LICENSE_FILE)))
        var outputStream: FileOutputStream? = null
        // finishWrite commits the new content atomically. On any failure, failWrite discards the
        // partial write and the previous content stays.
        return try {
            outputStream = licenseFile.startWrite()
            outputStream.write(data.toByteArray(Charsets.UTF_8))
            licenseFile.finishWrite(outputStream)
            true
        } catch (t: Throwable) {
            logger.debug("Failed to write license file")
            licenseFile.failWrite(outputStream)
            false
        }
    }
}
