/*
 * Decides when a warning-monitoring client should run and exposes that state as streams. release()
 * wires two chains: remote config plus the licensed URL list decide whether the feature applies to
 * the user and to the current route region, and those flags are pushed into wdwAllowed and
 * mapSupported. The second chain combines mapSupported with the user setting and starts or stops
 * the client. The client is created on its first start, which also registers activity callbacks
 * that restart or stop it as the main activity shows or hides, unless background running is
 * enabled.
 */
package com.sysator.common.services.wdw

import android.app.Activity
import com.sysator.BuildConfig
import com.sysator.app.App
import com.sysator.common.base.optional.Optional
import com.sysator.common.services.config.ConfigService
import com.sysator.common.services.licensing.LicensingApi
import com.sysator.common.services.routing.AlertRepository
import com.sysator.preferences.BooleanPreference
import com.sysator.util.ActivityLifecycleAdapter
import com.sysator.h.log.AppLogger
import com.sysator.h.log.Logger2
import com.sysator.utils.rx.combineLatestToPair
import com.melrinex.alerts.ErrorCode
import com.melrinex.alerts.WarningEvent
import com.melrinex.alerts.MonitorService
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy

class WdwManager(private val mainActivityClass: Class<out Activity>,
                 private val appLicensing: LicensingApi,
                 private val wdwUserSettingEnabled: BooleanPreference,
                 private val wdwBackgroundEnabled: BooleanPreference,
                 private val monitorService: AlertRepository,
                 private val remoteConfigService: ConfigService,
                 private val wdwClientFactory: WdwSdkFactory,
                 private val wdwApi: WdwService) : WdwStateProvider {

    private val logger: Logger2
    /**
     * These two hold no value until the first chain in release() emits; they then replay the
     * latest value to new subscribers.
     */
    private val mapSupported = BehaviorProcessor.create<Boolean>()
    private val wdwAllowed = BehaviorProcessor.create<Boolean>()
    /**
     * Starts as absent, so warningMessages() subscribers get an empty optional at once.
     */
    private val warnings = BehaviorProcessor.createDefault(Optional.absent<WarningEvent.WarningType>())

    /**
     * Null until the first startClient(); kept after stopping so later starts reuse the same
     * instance.
     */
    private var wdwClient: MonitorService? = null

    init {
        logger = AppLogger.forClass(this)
                .apply { enabled = BuildConfig.DEBUG }
                .build()
    }


    override fun isWarningEnabled(): Flowable<Boolean> {
        return mapSupported
    }

    override fun isUserMoving(): Flowable<Boolean> {
        return wdwAllowed
    }

    /**
     * Repeated identical warning types, or repeated absents, reach subscribers only once.
     */
    override fun warningMessages(): Flowable<Optional<WarningEvent.WarningType>> {
        return warnings
                .distinctUntilChanged()
    }


    /**
     * Null data is ignored; both the upload result message and any error are only logged.
     */
    override fun onFleetChange(data: String?) {
        if (data != null) {
            wdwApi.uploadData(data).subscribeBy({ logger.debug(it.message) }, { logger.debug(it) })
        }
    }

    override fun onWarning(warning: WarningEvent?) {
        // A null event or a null type becomes absent, which clears the current warning.
        warnings.onNext(Optional.fromNullable(warning?.warningType))
    }

    override fun onError(error: ErrorCode?) {
        if (error != null) {
            logger.debug(error.name)
        }
    }

    override fun onStatus(tripId: String) {
    }

    override fun onPushMessage(tripId: String) {
    }

    override fun release() {

        // The route check only counts when the remote config enables WDW for one of the licensed countries
        combineLatestToPair(remoteConfigService.observeWdwConfig(), appLicensing.getBinfoUrls())
                .map(Function<Pair<ConfigService.WdwConfig, List<String>>, Pair<Boolean, Boolean>> { (wdwConfig, binfoUrls) ->
                    val configAppliesToUser = wdwConfig.enabled && binfoUrls.intersect(wdwConfig.availableCountries).isNotEmpty()
                    // The route region is read once per config or URL emission, not on route
                    // changes. For example, region code "XDE" becomes "DE", which must be in
                    // binfoUrls; a null region code gives false.
                    val configAppliesToRoute = configAppliesToUser && monitorService.getRouteState().regionCode?.substring(1) in binfoUrls
                    configAppliesToUser to configAppliesToRoute
                })
                .distinctUntilChanged()
                .subscribe(Consumer<Pair<Boolean, Boolean>> {
                    // The first flag feeds isUserMoving(), the second feeds isWarningEnabled() and
                    // the client chain below.
                    wdwAllowed.onNext(it.first)
                    mapSupported.onNext(it.second)
                })

        // The client runs only while the route applies and the user setting is on;
        // distinctUntilChanged stops repeated start or stop calls.
        combineLatestToPair(mapSupported, wdwUserSettingEnabled.observeFlowable())
                .map(MapSupportedCombiner)
                .distinctUntilChanged()
                .subscribe(Consumer<Boolean> {
                    when (it) {
                        true -> startClient()
                        false -> stopClient()
                    }
                })
    }

    private fun startClient() {
        // The factory receives this manager. Callbacks are registered only here, so this happens
        // once per created client.
        wdwClient?.let { it.startMonitoring() } ?: wdwClientFactory.createSdk(this).also {
            wdwClient = it
            it.startMonitoring()
            App.get().registerActivityLifecycleCallbacks(WdwActivityCallbacks(this))
        }
    }

    private fun stopClient() {
        // Does nothing if no client was ever created; the instance is kept for reuse.
        wdwClient?.stopMonitoring()
    }

    /**
     * For example, (true, false) gives false, so the client stops.
     */
    private object MapSupportedCombiner : Function<Pair<Boolean, Boolean>, Boolean> {
        override fun apply(t: Pair<Boolean, Boolean>): Boolean {
            val (isMapSupported, warningEnabled) = t
            return isMapSupported && warningEnabled
        }
    }

    private class WdwActivityCallbacks(private val manager: WdwManager) : ActivityLifecycleAdapter() {

        override fun onActivityStarted(activity: Activity) {
            if (isMainActivity(activity)) {
                // With background running enabled, the client was never stopped, so no restart
                // happens.
                val mapSupported = manager.mapSupported.value!!

                if (mapSupported && manager.wdwUserSettingEnabled.get() && !manager.wdwBackgroundEnabled.get()) {
                    manager.startClient()
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // With background running enabled, the client keeps monitoring after the main activity
            // stops.
            if (isMainActivity(activity) && !manager.wdwBackgroundEnabled.get()) {
                manager.stopClient()
            }
        }

        /**
         * isAssignableFrom also matches subclasses of the main activity class; a null activity
         * gives false.
         */
        private fun isMainActivity(activity: Activity?): Boolean = activity?.javaClass?.let { manager.mainActivityClass.isAssignableFrom(it) } ?: false

    }

}
