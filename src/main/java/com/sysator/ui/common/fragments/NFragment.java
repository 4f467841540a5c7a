/*
 * Base class for fragments that injects the shared services through the application component and
 * forwards each Android lifecycle call to a list of NFragmentCallbacks. Its own features are built
 * as such listeners: an active flag, a screen-name report, a pending result carried across pauses
 * and saved state, and a once-per-visible-pass onLayoutReady after layout. Navigation goes through
 * nFragmentManager. openFragment writes the tag of the fragment that should receive the new
 * screen's result into its arguments, and deliverResult climbs the parent chain to find that tag.
 * The remaining methods are keyboard, touch, and RxJava 1 and 2 scheduling and lifecycle helpers
 * that subclasses compose onto their streams.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evernote.android.state.StateSaver;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.IntentLauncher;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.camera.MapGestureListener;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.gesture.AbstractGestureListener;
import com.sysator.ui.gesture.MultiTouchListener;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.DrawableTints;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.ComposeAllFlowable;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

import rx.Completable;
import rx.Observable;

/**
 * Base fragment: injects the common services, dispatches lifecycle callbacks to registered
 * {@link NFragmentCallbacks} and offers navigation, keyboard and Rx scheduling helpers.
 */
public abstract class NFragment extends Fragment implements NBanner.ActiveObserver
{
    /**
     * Enabled by enableBackHandling when a root fragment becomes visible and disabled by
     * setupToolbarNavigation; onBackPressed asks it whether to handle the press.
     */
    @Inject
    protected DialogManager backPressHandler;
    @Inject
    protected SpeechService bindToLifecycle;
    @Inject
    protected VoiceRepository applySchedulers;
    @Inject
    protected AlertRepository applySchedulersCompat;
    @Inject
    protected TrafficLayer applySchedulersRx;
    @Inject
    protected TrafficLicenseSource applySchedulersWithLifecycle;
    @Inject
    public LocationSource applyRxSchedulers;
    @Deprecated
    @Inject
    protected RxLocationSource applyTransformers;
    @Inject
    public GpsEnableRequester getMenuResId;
    @Inject
    protected AdvertisementService isPhone;
    @Inject
    protected LocationProvider locationProvider;
    @Inject
    protected NotificationManager notificationManager;
    @Inject
    protected StoreService storeService;
    @Inject
    protected EniroSearch eniroSearch;
    @Inject
    protected SearchMarker searchMarker;
    @Inject
    protected SearchSource searchSource;
    /**
     * Opens the details screens for showDetails and onProgress, both with the ON_TOP policy.
     */
    @Inject
    public Navigator dialogController;
    @Inject
    public PremiumManager premiumManager;
    @Inject
    protected Environment2 environment;
    @Inject
    protected ProbeTask probeTask;
    @Inject
    protected AssetSource assetSource;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    protected ClientFactory clientFactory;
    @Inject
    protected NumberFormatter numberFormatter;
    @Inject
    protected BillingClient billingClient;
    @Inject
    protected ServiceUrls serviceUrls;
    @Inject
    protected ExtensionFilesManager extensionFilesManager;
    @Inject
    protected LicensingApiRx licensingApi;
    @Inject
    protected Vibrator vibrator;
    @Inject
    protected ActivityLauncher activityLauncher;
    @Inject
    protected ReportService reportService;
    @Inject
    protected FontService fontService;
    @Inject
    protected RenderController renderController;
    @Inject
    protected LocationLog locationLog;
    @Inject
    protected DeviceIdProvider deviceIdProvider;
    @Inject
    protected LocaleProvider localeProvider;
    @Inject
    protected LocatorService locatorService;
    @Inject
    protected UpdatesService updatesService;
    @Inject
    protected ResourceReader resourceReader;
    @Inject
    protected ScreenConfig screenConfig;
    @Inject
    public AppSettings appSettings;
    @Inject
    protected PreferenceGroups preferenceGroups;
    /**
     * Receives the screen name from the tracking listener registered in the constructor.
     */
    @Inject
    public TrackingService trackingService;
    @Inject
    protected GestureHandler gestureHandler;
    @Inject
    protected RxDetailsSource rxDetailsSource;
    @Inject
    protected GeocodingService geocodingService;
    /**
     * Receives the map style stream of root fragments in onFragmentVisible and is passed to the
     * MapGestureListener built by createDefaultTouchHandlers.
     */
    @Inject
    public CameraMapController analyticsTracker;
    @Inject
    protected CameraModeSet cameraModeSet;
    @Inject
    public PlaceSelector placeSelector;
    /**
     * Holds fragment tags and the back stack: it names result targets, opens and pops screens, and
     * its state-saved flag is part of isInteractive.
     */
    @Inject
    protected FragmentNavigator nFragmentManager;
    @Inject
    protected AppBootManager appBootManager;
    @Inject
    public NetworkMonitor networkMonitor;
    @Inject
    protected FavoritesService favoritesService;
    @Inject
    protected HistoryStore historyStore;
    @Inject
    public SessionService sessionService;
    @Inject
    protected InstallationManager installationManager;
    @Inject
    protected SearchService searchService;
    @Inject
    protected StartupFlowController startupFlowController;
    @Inject
    public RoutingView routingView;
    @Inject
    public IntentLauncher intentLauncher;

    /**
     * Set only when onCreateView inflated a layout, so it stays null for fragments without one;
     * onDestroyView checks for that.
     */
    private Unbinder unbinder;

    /**
     * Result received while the fragment was not resumed; delivered on the next resume.
     */
    private Bundle pendingResult;

    /**
     * Publishes events that correspond to events emitted at each
     * interface method to enable RxJava subscriptions based on Fragment lifecycle.
     */
    protected final FragmentLifecycleRelay lifecycleSubjectHolder = new FragmentLifecycleRelay();

    /**
     * RxJava 2 lifecycle source behind bindToLifecycleV2 and applyTransformers; it is added as a
     * callback in the constructor so the lifecycle calls reach it.
     */
    protected final FragmentLifecycleSubject rxTransformers = new FragmentLifecycleSubject();

    /**
     * Every lifecycle method below calls into this dispatcher, which holds the listeners added
     * through addCallback.
     */
    private final CompositeFragmentListener callbackDispatcher = new CompositeFragmentListener();

    public interface Marker
    {
    }

    /**
     * Screens that answer the back press themselves.
     */
    public interface OnBackPressedListener
    {
        boolean onBackPressed();
    }

    /**
     * Filled lazily by isPhone and reset to null in onCreateView, so the check is redone for each
     * new view.
     */
    private Boolean isPhoneCache = null;
    /**
     * True from onAttach until onDetach.
     */
    boolean attached = false;

    /**
     * Stays null unless setupTouchListener found handlers; touchEvents then falls back to a stream
     * that never emits.
     */
    private MultiTouchListener touchHandler = null;
    /**
     * Starts at false, so an observer that subscribes before the first resume sees inactive; the
     * listeners in the constructor push true and false.
     */
    private final io.reactivex.processors.BehaviorProcessor<Boolean> activeSubject = io.reactivex.processors.BehaviorProcessor.createDefault(false);

    /**
     * Read once in each onCreateView. Overriding any one of the four names in this chain is
     * enough; a value of 0 or below skips inflation and ButterKnife binding.
     */
    protected int getLayoutResId()
    {
        return getLayoutId();
    }

    /**
     * The other names screens give their layout under; each one falls back to the next.
     */
    protected int getLayoutId()
    {
        return getLayoutRes();
    }

    protected int getLayoutRes()
    {
        return getViewLayout();
    }

    /**
     * Ends the chain with 0, so a subclass that overrides none of the four gets whatever the base
     * Fragment.onCreateView returned.
     */
    protected int getViewLayout()
    {
        return 0;
    }

    /**
     * Registers the built-in listeners first and injects the fields last. The anonymous listeners
     * read injected fields such as nFragmentManager only when a lifecycle call arrives, and by
     * then injection has run.
     */
    public NFragment()
    {
        super();

        // Logging listener, then the RxJava 2 relay used by bindToLifecycleV2, then the RxJava 1
        // relay used by bindUntilEvent and lifecycleTransformer.
        addCallback(new LoggingFragmentListener());
        addCallback(rxTransformers);
        addCallback(lifecycleSubjectHolder);

        // Drives activeSubject: true when onFragmentVisible dispatches onFragmentResumed, and
        // false when onStop dispatches onFragmentPaused.
        addCallback(new NFragmentCallbacksAdapter()
        {
            @Override
            public final void onFragmentResumed(NFragment fragment)
            {
                super.onFragmentResumed(fragment);
                activeSubject.onNext(Boolean.TRUE);
            }

            @Override
            public final void onFragmentPaused(NFragment fragment)
            {
                activeSubject.onNext(Boolean.FALSE);
            }
        });
        // Reports the screen each time the fragment becomes visible. It does so only when
        // nFragmentManager contains this fragment and getStartupPolicy returns a name.
        addCallback(new NFragmentCallbacksAdapter()
        {
            @Override
            public final void onFragmentResumed(NFragment fragment)
            {
                if (nFragmentManager.containsFragment(NFragment.this))
                {
                    AnalyticsKeys.ViewName policy = getStartupPolicy();
                    if (policy != null)
                    {
                        trackingService.trackScreen(policy);
                    }
                }
            }
        });

        // register pending result dispatcher
        addCallback(new NFragmentCallbacksAdapter()
        {
            // Dispatched from onCreate; it restores a result that was saved while still
            // undelivered.
            @Override
            public final void onFragmentCreated(NFragment fragment, Bundle bundle)
            {
                if (bundle != null)
                {
                    NFragment.this.pendingResult = bundle.getBundle("NFragmentPendingResult");
                }
            }

            // Dispatched from onResume after super.onResume, so the stored result is handed to
            // onPendingResult once. It is then cleared so a later resume does not deliver it
            // again.
            @Override
            public final void onFragmentViewDestroyed(NFragment fragment)
            {
                if (pendingResult != null)
                {
                    onPendingResult(pendingResult);
                    NFragment.this.pendingResult = null;
                }
            }

            // Dispatched from onSaveInstanceState; it keeps an undelivered result across
            // recreation under the same key that onFragmentCreated reads back.
            @Override
            public final void onFragmentSaveInstanceState(NFragment fragment, Bundle bundle)
            {
                if (pendingResult != null)
                {
                    bundle.putBundle("NFragmentPendingResult", pendingResult);
                }
            }
        });

        // calls onLayoutReady() once per resume, after the view has been laid out and the fragment is interactive
        addCallback(new NFragmentCallbacksAdapter()
        {
            // layoutReady records that a global layout has happened since the current view was
            // created; notified records that onLayoutReady already ran in the current visible
            // pass.
            private boolean layoutReady = false;
            private boolean notified = false;

            // Kept in a field so that the very same listener object can be removed in
            // onFragmentPreCreated.
            private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> onGlobalLayout();

            // Runs on every global layout while registered, not only the first one; notified is
            // what stops repeat calls.
            private void onGlobalLayout()
            {
                if (!layoutReady)
                {
                    layoutReady = true;
                }
                notifyReadyIfNeeded();
            }

            @Override
            public final void onFragmentViewCreated(NFragment fragment, View view, Bundle savedInstanceState)
            {
                // A new view has not been laid out yet, so readiness waits for its first layout.
                layoutReady = false;
                view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public final void onFragmentPreCreated(NFragment fragment)
            {
                // Dispatched from onDestroyView before super.onDestroyView, so getView still
                // returns the view whose observer holds the listener.
                final View view = NFragment.this.getView();
                if (view != null)
                {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                }
            }

            @Override
            public final void onFragmentResumed(NFragment fragment)
            {
                // Lets each visible pass fire onLayoutReady one more time.
                notified = false;
                notifyReadyIfNeeded();
            }

            private void notifyReadyIfNeeded()
            {
                // Whichever of layout and visibility comes last triggers the call. For example:
                // view created, then resumed with layoutReady false, so nothing happens. The first
                // layout sets layoutReady true with notified false and the fragment interactive,
                // so onLayoutReady runs. Later layouts in the same pass see notified true and do
                // nothing.
                if (layoutReady && !notified && isInteractive())
                {
                    notified = true;
                    onLayoutReady();
                }
            }
        });
        // Fills every @Inject field from the application component; until this line they are all
        // null.
        Application.getInstance().component.inject(this);
    }

    /**
     * Subclasses may add their own listeners, which receive the same lifecycle calls as the
     * built-in ones.
     */
    public final void addCallback(NFragmentCallbacks fragmentListener)
    {
        callbackDispatcher.addListener(fragmentListener);
    }

    public final void removeCallback(NFragmentCallbacks fragmentListener)
    {
        callbackDispatcher.removeListener(fragmentListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Forces isPhone to recompute for the view being created.
        isPhoneCache = null;
        // Dispatched before inflation, so listeners run before the layout exists.
        callbackDispatcher.onFragmentCreateView(this, container, savedInstanceState);
        final int layoutResId = getLayoutResId();
        if (layoutResId <= 0)
        {
            return view;
        }
        final View inflatedView = inflater.inflate(layoutResId, container, false);
        // Binds this fragment's annotated views to the inflated layout; the unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Listeners run first, including the layout-ready one that attaches its global layout
        // listener to this view.
        callbackDispatcher.onFragmentViewCreated(this, view, savedInstanceState);

        // Optional view in the layout; touching it hides the soft keyboard.
        View rootHideKeyboard = view.findViewById(R.id.hide_keyboard_on_touch);
        if (rootHideKeyboard != null)
        {
            rootHideKeyboard.setOnTouchListener((v, event) -> NFragment.this.onHideKeyboardTouch(v, event));
        }
        super.onViewCreated(view, savedInstanceState);

        // Touch handlers go on the root view that onCreateView returned.
        setupTouchListener(view);
    }

    private boolean onHideKeyboardTouch(View v, MotionEvent event)
    {
        // Only the first contact of a gesture hides the keyboard; moves and lifts pass through
        // untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            hideKeyboard();
        }
        // the event is not consumed
        return false;
    }

    /**
     * Dispatches onFragmentPaused, which sets activeSubject to false, before the base class stops
     * the fragment.
     */
    @Override
    public void onStop()
    {
        callbackDispatcher.onFragmentPaused(this);
        super.onStop();
    }

    /**
     * Dispatches onFragmentStopped, then hides the soft keyboard while the activity and view are
     * still present.
     */
    @Override
    public void onPause()
    {
        callbackDispatcher.onFragmentStopped(this);
        hideKeyboard();
        super.onPause();
    }

    /**
     * super.onResume runs first so that isResumed is true for the pending-result listener and for
     * isInteractive. While the navigator's state is saved, onFragmentVisible is skipped, so this
     * resume gets no active flag, screen report, back handling or onLayoutReady.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        callbackDispatcher.onFragmentViewDestroyed(this);

        if (isInteractive())
        {
            onFragmentVisible();
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Set before listeners hear onFragmentAttached, so they see the fragment as attached.
        this.attached = true;
        callbackDispatcher.onFragmentAttached(this, activity);
    }

    @Override
    public void onDetach()
    {
        // Cleared before listeners are told, so they see the fragment as detached.
        attached = false;
        callbackDispatcher.onFragmentDetached(this);
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // StateSaver restores annotated fields before onFragmentCreated is dispatched, so
        // listeners already see them.
        StateSaver.restoreInstanceState(this, savedInstanceState);
        callbackDispatcher.onFragmentCreated(this, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        // Listeners run while getView still returns the view; then the ButterKnife binding is
        // released before the base class drops the view.
        callbackDispatcher.onFragmentPreCreated(this);
        if (unbinder != null)
        {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        callbackDispatcher.onFragmentDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        callbackDispatcher.onFragmentActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The base class writes its state first; listeners then add theirs, including the pending
        // result, and StateSaver writes annotated fields last.
        super.onSaveInstanceState(outState);
        callbackDispatcher.onFragmentSaveInstanceState(this, outState);
        StateSaver.saveInstanceState(this, outState);
    }

    @Override
    public void onStart()
    {
        // Listeners hear onFragmentStarted before the base class starts the fragment.
        callbackDispatcher.onFragmentStarted(this);
        super.onStart();
    }

    /**
     * Read each time the tracking listener hears onFragmentResumed; null means no report. Any name
     * in the chain can be overridden, and getScreenType ends it with null.
     */
    protected AnalyticsKeys.ViewName getStartupPolicy()
    {
        return getScreen();
    }

    /**
     * The other names screens give their screen name under; each one falls back to the next.
     */
    protected AnalyticsKeys.ViewName getScreen()
    {
        return getScreenType();
    }

    protected AnalyticsKeys.ViewName getScreenType()
    {
        return null;
    }

    /**
     * Called from onResume only when isInteractive holds. Because it is public, every outside call
     * repeats the active flag, the screen report and the layout-ready pass.
     */
    public void onFragmentVisible()
    {
        callbackDispatcher.onFragmentResumed(this);
        // only root fragments enable back handling and report their map style
        if (isRootFragment())
        {
            enableBackHandling();
            // observeMapStyle is RxJava 1; it is converted to an RxJava 2 Flowable that drops null
            // styles before reaching analyticsTracker.
            analyticsTracker.observeEvents(RxConverters.toV2FlowableIgnoreNulls(observeMapStyle()));
        }
    }

    protected void enableBackHandling()
    {
        backPressHandler.setEnabled(true);
    }

    protected final boolean isRootFragment()
    {
        final Fragment parent = getParentFragment();
        // A fragment counts as root when it has no parent or sits directly inside a MainFragment.
        return parent == null || parent instanceof MainFragment;
    }

    /**
     * Receives a result delivered to this fragment; called once the fragment is resumed.
     */
    protected void onPendingResult(Bundle bundle)
    {
    }

    /**
     * A resumed fragment handles the result at once. Otherwise the result is stored, replacing any
     * earlier undelivered one, and handed over on the next onResume.
     */
    public final void setPendingResult(Bundle bundle)
    {
        if (isResumed())
        {
            onPendingResult(bundle);
        }
        else
        {
            this.pendingResult = bundle;
        }
    }

    protected final String getDebugName()
    {
        return nFragmentManager.getTag(this) + " " + this;
    }

    /**
     * Climbs parents until isRootFragment holds; every non-root ancestor on the way must be an
     * NFragment, or the cast fails.
     */
    public final NFragment getRootFragment()
    {
        NFragment result = this;
        while (!result.isRootFragment())
        {
            result = (NFragment)result.getParentFragment();
        }
        return result;
    }

    public final void openFragmentIfAllowed(Class<? extends NFragment> target)
    {
        openFragmentIfAllowed(target, null);
    }

    public final void openFragmentIfAllowed(Class<? extends NFragment> target, Bundle arguments)
    {
        openFragmentIfAllowed(target, arguments, BackStackPolicy.ON_TOP);
    }

    public final void openFragmentIfAllowed(Class<? extends NFragment> target, Bundle arguments, BackStackPolicy policy)
    {
        // Opens only when the navigator can go back and this fragment's root is the navigator's
        // current fragment; otherwise the call does nothing.
        if (nFragmentManager.canGoBack() && getRootFragment() == nFragmentManager.getCurrentFragment())
        {
            openFragment(target, arguments, policy);
        }
    }

    public final void openFragment(Class<? extends NFragment> target)
    {
        openFragment(target, null);
    }

    /**
     * Opens the details screen of result on top of this one.
     */
    public void showDetails(SearchResult result)
    {
        dialogController.showDetails(result, BackStackPolicy.ON_TOP);
    }

    public final void openFragment(Class<? extends NFragment> target, Bundle arguments)
    {
        openFragment(target, arguments, BackStackPolicy.ON_TOP);
    }

    /**
     * Writes the result target into the new screen's arguments under NFragment-Result, then hands
     * them to the navigator; a caller's Bundle is modified in place.
     */
    public final void openFragment(Class<? extends NFragment> target, Bundle arguments, BackStackPolicy policy)
    {
        if (arguments == null)
        {
            arguments = new Bundle();
        }

        // Policies other than the three handled here add no result target.
        if (BackStackPolicy.ON_TOP == policy)
        {
            // the result goes back to this fragment
            arguments.putString("NFragment-Result",
                                    nFragmentManager.getTag(this));
        }
        else if (BackStackPolicy.REPLACE == policy)
        {
            // put as a replacement with the result target of the current fragment
            if (getArguments() != null && getArguments().containsKey("NFragment-Result"))
            {
                // A replacement inherits the target of the screen it replaces, so the result
                // passes over this fragment; when that screen has no target, none is set.
                arguments.putString("NFragment-Result", getArguments().getString("NFragment-Result"));
            }
        }
        else if (BackStackPolicy.DISMISS_ALL_BUT_BOTTOM == policy)
        {
            // the result goes to the fragment with id 1
            arguments.putString("NFragment-Result", nFragmentManager.getTagForId(1));
        }

        nFragmentManager.openFragment(target, arguments, policy);
    }

    /**
     * Starts at this fragment and climbs parents until one has NFragment-Result in its arguments,
     * then looks up that tag through its nFragmentManager. Example: a child inside a screen opened
     * ON_TOP from screen A has no tag, its parent holds A's tag, so A is found. Returns null when
     * the climb reaches a fragment whose parent is not an NFragment.
     */
    private NFragment findResultFragment()
    {
        NFragment resultTarget;
        for (resultTarget = this; resultTarget.getArguments() == null || resultTarget.getArguments().getString("NFragment-Result") == null; resultTarget = (NFragment)resultTarget
            .getParentFragment())
        {
            final Fragment parentFragment = resultTarget.getParentFragment();
            if (!(parentFragment instanceof NFragment))
            {
                // The resultTarget is a root fragment - cannot traverse any further
                return null;
            }
        }
        final String resultTargetTag = resultTarget.getArguments().getString("NFragment-Result");
        return resultTarget.nFragmentManager.findFragmentByTag(resultTargetTag);
    }

    protected final void returnResult()
    {
        // Sends an empty result, which still carries the sender's class name.
        deliverResult(null);
    }

    protected final void deliverResult(Bundle result)
    {
        deliverResultTo(result, findResultFragment());
    }

    protected final void deliverResultTo(Bundle result, NFragment target)
    {
        if (result == null)
        {
            result = new Bundle();
        }
        // Adds the sender's class name under ResultFragmentName so the target's onPendingResult
        // can check who answered. With a null target, the result goes nowhere.
        result.putString("ResultFragmentName", getClass().getName());
        if (target != null)
        {
            target.setPendingResult(result);
        }
    }

    /**
     * Calls {@link DialogManager#handleBack()} when back handling is enabled.
     *
     * @return <code>false</code> if the back press was handled here, <code>true</code> otherwise
     */
    @CallSuper
    public boolean onBackPressed()
    {
        if (backPressHandler.isEnabled())
        {
            backPressHandler.handleBack();
            return false;
        }
        return true;
    }

    /**
     * Dismisses this fragment; non-root fragments delegate to their parent.
     */
    public void requestDismiss()
    {
        if (isRootFragment())
        {
            // Pops by this fragment's own tag. Because children delegate upward, a child's request
            // dismisses the root screen that contains it.
            nFragmentManager.popFragmentByTag(getTag());
        }
        else
        {
            ((NFragment)getParentFragment()).requestDismiss();
        }
    }

    /**
     * Does nothing without an activity. hideSoftInputFromWindow needs a window token from the
     * focused view, so with no focus the method first tries to focus the root view and stops if
     * that fails.
     */
    public final void hideKeyboard()
    {
        if (getActivity() == null)
        {
            return;
        }
        if (getActivity().getCurrentFocus() == null)
        {
            if (getView() == null)
            {
                return;
            }
            getView().requestFocus();
            if (getActivity().getCurrentFocus() == null)
            {
                return;
            }
        }
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    public void onProgress(SearchResult result)
    {
        // Closes the keyboard before the details screen with alternatives opens on top.
        hideKeyboard();
        dialogController.showDetailsWithAlternative(result, BackStackPolicy.ON_TOP);
    }

    public final boolean isLandscape()
    {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Sets one MultiTouchListener over all handlers from getTouchHandlers. With an empty list, the
     * view's listener is left alone and touchEvents stays silent.
     */
    protected void setupTouchListener(View view)
    {
        final List<TouchListener> handlers = getTouchHandlers();
        if (!handlers.isEmpty())
        {
            touchHandler = new MultiTouchListener(handlers);
            view.setOnTouchListener(touchHandler);
        }
    }

    /**
     * touchHandler is read at call time, so a call made before onViewCreated, or with no handlers,
     * gets Observable.never, which neither emits nor completes.
     */
    protected final Observable<MotionEvent> touchEvents()
    {
        if (touchHandler == null)
        {
            return rx.Observable.never();
        }
        return touchHandler.touchEvents.asObservable();
    }

    /**
     * Empty by default, so no touch listener is installed; subclasses can return
     * createDefaultTouchHandlers or their own list.
     */
    protected List<TouchListener> getTouchHandlers()
    {
        return Collections.emptyList();
    }

    /**
     * Fixed-size list of three: the render controller's listener, a MapGestureListener on
     * analyticsTracker, and the gesture handler's listener; Arrays.asList rejects adds and
     * removes.
     */
    protected final List<TouchListener> createDefaultTouchHandlers()
    {
        return Arrays.asList(
            renderController.getTouchListener(),
            new MapGestureListener(analyticsTracker),
            gestureHandler.getGestureListener());
    }

    /**
     * The name some screens call createTouchHandler under.
     */
    protected final TouchListener createTouchListener(final rx.functions.Action0 action)
    {
        return createTouchHandler(action);
    }

    /**
     * The action runs only while the fragment is resumed; gestures reported at other times are
     * dropped.
     */
    protected final TouchListener createTouchHandler(final rx.functions.Action0 action)
    {
        return new AbstractGestureListener()
        {
            @Override
            public final void onGestureChanged()
            {
                if (NFragment.this.isResumed())
                {
                    action.call();
                }
            }
        };
    }

    public final boolean isInteractive()
    {
        // resumed and the navigator's state has not been saved yet
        return isResumed() && !nFragmentManager.isStateSaved();
    }

    /**
     * Matches with isAssignableFrom, so subclasses of clazz count too. Null entries are skipped,
     * and a null list gives an immutable empty list.
     */
    public final <T> List<T> findChildFragments(Class<T> clazz)
    {
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if (fragments == null)
        {
            return Collections.emptyList();
        }
        List<T> result = new ArrayList<>(fragments.size());
        for (Fragment fragment : fragments)
        {
            if (fragment != null && clazz.isAssignableFrom(fragment.getClass()))
            {
                result.add(clazz.cast(fragment));
            }
        }
        return result;
    }

    /**
     * Calls clearChildren() on every child NFragment, then notifies the callbacks of this fragment.
     */
    public void clearChildren()
    {
        // Depth first: the listeners of every descendant hear onFragmentClear before this
        // fragment's listeners do.
        for (NFragment child : findChildFragments(NFragment.class))
        {
            child.clearChildren();
        }
        callbackDispatcher.onFragmentClear(this);
    }

    /**
     * Dispatches onFragmentPostResume; an override that skips super hides that call from every
     * listener.
     */
    @CallSuper
    protected void onLayoutReady()
    {
        callbackDispatcher.onFragmentPostResume(this);
    }

    @Deprecated
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull com.trello.rxlifecycle.android.FragmentEvent event)
    {
        // A null event throws from checkNotNull before any binding is made.
        com.trello.rxlifecycle.internal.Preconditions.checkNotNull(lifecycleSubjectHolder.lifecycleSubject, "lifecycle == null");
        com.trello.rxlifecycle.internal.Preconditions.checkNotNull(event, "event == null");
        // RxJava 1 binding that unsubscribes when lifecycleSubjectHolder emits the given event.
        return com.trello.rxlifecycle.RxLifecycle.bindUntilEvent(lifecycleSubjectHolder.lifecycleSubject, event);
    }

    @Deprecated
    public final <T> Observable.Transformer<T, T> lifecycleTransformer()
    {
        // RxLifecycle picks the ending event from the one current at subscribe time, for example
        // DESTROY_VIEW for a subscription made after CREATE_VIEW.
        return com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(lifecycleSubjectHolder.lifecycleSubject);
    }

    /**
     * The name screens call lifecycleTransformer under.
     */
    public final <T> Observable.Transformer<T, T> bindToLifecycle()
    {
        return lifecycleTransformer();
    }

    /**
     * The RxJava 2 lifecycle binding of rxTransformers.
     */
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindToLifecycleV2()
    {
        return rxTransformers.bindToLifecycle();
    }

    /**
     * Applies the default subscribe and observe schedulers to an RxJava 1 Observable.
     */
    @Deprecated
    public static <T> Observable.Transformer<T, T> applySchedulers()
    {
        return NFragment::scheduleObservable;
    }

    private static Observable scheduleObservable(Observable observable)
    {
        // RxJava 1 work subscribes on the io pool and delivers on the main thread; the RxJava 2
        // helpers below use the computation pool instead.
        return observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Applies the default subscribe and observe schedulers.
     */
    @Deprecated
    public static <T> rx.Single.Transformer<T, T> applySchedulersCompat()
    {
        // Reuses the same Observable scheduling for Single through RxUtils.
        return RxUtils.transformSingle(NFragment::scheduleObservable);
    }

    /**
     * Applies the default subscribe and observe schedulers to a Completable.
     */
    @Deprecated
    public static <T> Completable.Transformer applySchedulersRx()
    {
        // Reuses the same Observable scheduling for Completable through RxUtils.
        return RxUtils.chainOperators(NFragment::scheduleObservable);
    }

    /**
     * Applies the default schedulers and unsubscribes when the given lifecycle event occurs.
     */
    @Deprecated
    public final <T> Observable.Transformer<T, T> applyLifecycleSchedulers(@NonNull com.trello.rxlifecycle.android.FragmentEvent event)
    {
        // The scheduler transformer and then the event binding are passed in that order to
        // RxUtils.
        return RxUtils.chainOperatorList(Arrays.asList(applySchedulers(), bindUntilEvent(event)));
    }

    /**
     * Applies the default schedulers and binds to the fragment lifecycle.
     */
    @Deprecated
    public final <T> Observable.Transformer<T, T> applySchedulersWithLifecycle()
    {
        return RxUtils.chainOperatorList(Arrays.asList(applySchedulers(), lifecycleTransformer()));
    }

    /**
     * Applies the default subscribe and observe schedulers to an RxJava 2 Observable:
     * <p>
     * <code>
     * Observable.just(1)
     * .compose(applyRxSchedulers());
     * </code>
     * <p>
     * The fragment lifecycle is not handled by this transformer.
     */
    public static <T> io.reactivex.ObservableTransformer<T, T> applyRxSchedulers()
    {
        return NFragment::scheduleRx2;
    }

    private static io.reactivex.ObservableSource scheduleRx2(io.reactivex.Observable o)
    {
        return o.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Flowable counterpart of scheduleRx2, with the same computation and main-thread schedulers.
     */
    private static Publisher scheduleRx2Flowable(Flowable flowable)
    {
        return flowable.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Applies the default schedulers and the fragment lifecycle to an RxJava 2 Flowable:
     * <p>
     * <code>
     * Flowable.just(1)
     * .compose(this.<Integer>applyTransformers());
     * </code>
     */
    public final <T> FlowableTransformer<T, T> applyTransformers()
    {
        // combines the scheduler and the lifecycle transformers
        @SuppressWarnings("unchecked")
        FlowableTransformer<T, T>[] transformers = new FlowableTransformer[] { NFragment::scheduleRx2Flowable, rxTransformers.bindToLifecycle() };

        // The raw ComposeAllFlowable is cast to the typed transformer; the array lists the
        // schedulers first and the lifecycle binding second.
        @SuppressWarnings("unchecked")
        FlowableTransformer<T, T> result = (FlowableTransformer<T, T>)new ComposeAllFlowable(transformers);
        return result;

    }

    /**
     * Focuses editText first so the input method targets it. forceShow selects SHOW_FORCED,
     * otherwise SHOW_IMPLICIT; getContext must be non-null, so the fragment has to be attached.
     */
    public final void showKeyboard(EditText editText, boolean forceShow)
    {
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, forceShow ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
    }

    protected final void setupToolbarNavigation(NFragment rootFragment, Toolbar toolbar, int iconRes)
    {
        // back handling stays disabled until enableBackHandling() runs again
        backPressHandler.setEnabled(false);
        // The root class is passed along for the handler's later navigateBack calls.
        backPressHandler.setRootClass(rootFragment.getClass());

        Context context = getContext();
        // ic_menu is tinted through DrawableTints, with iconRes as the color argument rather than
        // the icon.
        Drawable tintedDrawable = DrawableTints.tintWithThemeColor(context, ContextCompat.getDrawable(context, R.drawable.ic_menu), iconRes);
        toolbar.setNavigationIcon(tintedDrawable);
        // A tap on the navigation icon calls backPressHandler.navigateBack.
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    private void onNavigationClicked(View view)
    {
        backPressHandler.navigateBack();
    }

    public int getMenuResId()
    {
        return -1;
    }

    /**
     * Climbs to the outermost ancestor and returns that MainFragment's configurationChanging flag;
     * returns false when the outermost fragment is not a MainFragment.
     */
    public boolean isTopFragment()
    {
        Fragment topFragment = this;
        while(topFragment.getParentFragment() != null)
        {
            topFragment = topFragment.getParentFragment();
        }
        if (topFragment instanceof MainFragment)
        {
            return ((MainFragment)topFragment).configurationChanging;
        }
        return false;
    }

    public boolean allowsDismiss()
    {
        return true;
    }

    public boolean shouldHandleNavigation(FragmentTransitions.Transition type)
    {
        return true;
    }

    /**
     * Computed from getContext on the first call for each view, so the fragment must be attached
     * at that point.
     */
    public final boolean isPhone()
    {
        if (isPhoneCache == null)
        {
            isPhoneCache = ViewUtils.isPhone(getContext());
        }
        return isPhoneCache;
    }

    /**
     * As a BehaviorProcessor, activeSubject replays the current flag to each new subscriber.
     * distinctUntilChanged drops a repeated true when onFragmentVisible runs again without an
     * onStop in between.
     */
    @Override
    public Flowable<Boolean> observeActive()
    {
        return activeSubject.distinctUntilChanged();
    }

    /**
     * Empty by default, so a root fragment passes no map style to analyticsTracker unless it
     * overrides this.
     */
    @NonNull
    public Observable<MapStyle> observeMapStyle()
    {
        return rx.Observable.empty();
    }

}
