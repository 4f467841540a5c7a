/*
 * Hosts the app's main screen: it sets up a full-screen window with a GL map view, adds the main
 * fragment, and starts boot, showing either the extension-files screen or a splash and then acting
 * on the boot result once fragments resume. While started, it follows route-state, map-style and
 * debug-text streams to track whether a route exists, switch the day/night theme and fill a debug
 * overlay. The resumed flag decides whether a refresh runs at once or is deferred through
 * pendingRefresh and replayed in onResumeFragments. Touch, key and focus events are reported as
 * user activity, and Back and Menu key-ups go through the navigator and drawer.
 */
package com.sysator.ui.main_activity;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.StateSaver;
import com.sysator.app.Application;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.extension_files.ExtensionFilesFragment;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.intent.Destinations;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.notification.BackgroundWdwService;
import com.sysator.common.services.notification.BackgroundNavigationService;
import com.sysator.common.services.screen.UserActionListener;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.config.ScreenConfig;
import com.sysator.camera.CameraControl.DisplayTheme;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.BootErrorDialogFragment;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.MainFragment;
import com.sysator.ui.common.lifecycle.LifecycleAwareActivity;
import com.sysator.ui.common.lifecycle.LifecycleBindFunction;
import com.sysator.ui.gl.Cor3GLSurfaceView;
import com.sysator.ui.startup.SplashFragment;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends LifecycleAwareActivity implements DialogManager.Host {

    /**
     * Root of the view tree; onCreate installs the recursive hierarchy listener starting here.
     */
    @BindView(com.kartatech.kartaauto.acr.R.id.drawer_layout) ViewGroup activityLayout;
    @BindView(com.kartatech.kartaauto.acr.R.id.glView) Cor3GLSurfaceView glView;
    /**
     * Stored on glView.renderController in onCreate, where it also supplies the view's renderer.
     */
    @Inject RenderController featureRendererFactory;
    @BindView(com.kartatech.kartaauto.acr.R.id.debug_overlay_text) TextView debugOverlayText;

    @Inject PreferenceGroups mapController;
    @Inject DialogManager keyHandler;
    @Inject CameraMapController routeService;
    @Inject ScreenConfig appSettings;
    @Inject NetworkMonitor sessionManager;
    @Inject Environment2 themeManager;
    @Inject TrackingService mapLifecycle;
    @Inject VoiceRepository lifecycleObserver;
    @Inject ExtensionFilesManager extensionFilesManager;
    @Inject FragmentNavigator fragmentNavigator;
    @Inject AppBootManager startupChecker;
    @Inject StartupFlowController startupFlowController;
    @Inject RoutingView routeStateProvider;
    @Inject Navigator fragmentLauncher;
    @Inject PremiumManager permissionHandler;
    @Inject SpeechService mapStateManager;
    @Inject ActivityLauncher.ActivityResultHandler bindingsHolder;
    @Inject UserActionListener touchTracker;
    @Inject GestureHandler dialogManager;
    @Inject TrafficLayer sharedFeatures;
    @Inject LocationSource locationHolder;
    @Inject Destinations intentRouter;
    @Inject BatchSetup deepLinkHandler;

    @Inject NotificationManager notificationManager;
    @Inject BackgroundNavigationService notificationCenter;
    @Inject BackgroundWdwService notificationService;

    /**
     * Lets a new child's subtree be walked on a later main-loop pass instead of inside the add
     * callback.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Mirrors the latest route-state emission (true when non-empty); onStart compares it with the
     * current state to notice a route that disappeared while the activity was stopped.
     */
    boolean hasRoute = false;
    /**
     * Set in onResumeFragments and cleared first thing in onPause; refreshWhenResumed reads it to
     * run now or defer.
     */
    private boolean resumed = false;
    /**
     * Set when a refresh was requested while not resumed, so onResumeFragments replays it.
     */
    private boolean pendingRefresh = false;

    public MainActivity() {
        super();
        Application.getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and system UI flags are set before super.onCreate and setContentView,
        // since a feature cannot be requested once content exists; LAYOUT_STABLE with
        // LAYOUT_FULLSCREEN lets content draw beneath the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Only instantiated, never executed.
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void[] unused) {
                return null;
            }
        };
        // Only a fresh launch routes the start intent, so a recreated activity does not handle it
        // twice; it passes false where onNewIntent passes startupFlowController.mapReady.
        if (savedInstanceState == null) {
            intentRouter.handleIntent(getIntent(), false);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The same getMapState() flag picks the automotive primary color below and turns on
        // tainted-key filtering in onKeyUp.
        if (appSettings.getMapState().isEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(com.kartatech.kartaauto.acr.R.layout.activity_layout);
        // Fills the @BindView fields through MainActivity_ViewBinding; it must follow
        // setContentView because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        FragmentNavigator fragmentNavigator = this.fragmentNavigator;
        // On recreation the fragment manager restores MainFragment itself, so adding it again
        // would duplicate it; executePendingTransactions commits at once so the fragment exists
        // before the navigator lookups below.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                .beginTransaction()
                .add(com.kartatech.kartaauto.acr.R.id.main_fragment_container, new MainFragment(), "(MAIN)")
                .commit();
            getSupportFragmentManager().executePendingTransactions();
        }
        int color = ViewUtils.getThemeColor(this, appSettings.getMapState().isEnabled() ? com.kartatech.kartaauto.acr.R.attr.automotive_primary_color : com.kartatech.kartaauto.acr.R.attr.primary_color);
        setTaskDescription(new ActivityManager.TaskDescription(getString(com.kartatech.kartaauto.acr.R.string.moca_launch_label), BitmapFactory.decodeResource(getResources(), com.kartatech.kartaauto.acr.R.mipmap.ic_launcher), color));
        // One listener is set on every ViewGroup in the tree and re-installs itself on each
        // ViewGroup added later, keeping motion-event splitting off across the whole hierarchy.
        setupHierarchyListener(activityLayout, new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // The listener is attached to the new child right away, so its direct children are
                // caught; the full recursive walk, which also disables splitting, is posted.
                if (child instanceof ViewGroup) {
                    ((ViewGroup) child).setOnHierarchyChangeListener(this);
                    // don't propagate in same stack , wait a bit.
                    final ViewGroup.OnHierarchyChangeListener listener = this;
                    mainHandler.post(() -> propagateListener(child, listener));
                }
            }

            private void propagateListener(View child, ViewGroup.OnHierarchyChangeListener listener) {
                setupHierarchyListener((ViewGroup)child, listener);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Assigns the controller to the view and passes its renderer in one expression;
        // GLSurfaceView accepts setRenderer only once, which holds because onCreate runs once per
        // activity instance.
        glView.setRenderer((glView.renderController = this.featureRendererFactory).getRenderer());
        keyHandler.bind(this);
        // Hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        StartupFlowController startupFlowController1 = this.startupFlowController;
        // The startup flags are reset to false and then overwritten by whatever
        // onSaveInstanceState stored in the bundle.
        startupFlowController1.startUpStarted = false;
        startupFlowController1.shouldShowSplash = false;
        startupFlowController1.licenseChecked = false;
        StateSaver.restoreInstanceState(startupFlowController1, savedInstanceState);

        //We are quickrouting, dismiss active route on startup.
        if (savedInstanceState == null && routeStateProvider.isQuickRoute()) {
            routeStateProvider.clearRoute();
        }

        // With extension files available, only that fragment is shown, all others are dismissed,
        // and onCreate returns before the splash and boot.
        if (extensionFilesManager.isAvailable()) {
            fragmentNavigator.openFragment(ExtensionFilesFragment.class, null, FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
            return;
        }

        // The splash is added only if none exists yet, for example after recreation; boot() starts
        // here and its result is consumed in onResumeFragments.
        if (fragmentNavigator.getFragment(SplashFragment.class) == null) {
            fragmentLauncher.showSplash(FragmentNavigator.BackStackPolicy.ON_TOP);
        }
        startupChecker.boot();
    }

    /* package */ final void setupHierarchyListener(ViewGroup viewGroup, ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener) {
        viewGroup.setMotionEventSplittingEnabled(false);
        viewGroup.setOnHierarchyChangeListener(onHierarchyChangeListener);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setupHierarchyListener((ViewGroup)child, onHierarchyChangeListener);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the startup flags that onCreate restores.
        StateSaver.saveInstanceState(startupFlowController, bundle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only discrete down/up actions count as user activity, so a drag reports at its start and
        // end, not on every MOVE.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                touchTracker.onUserAction();
                break;
        }
        // Tracking never consumes the event; it is always passed on.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any key down or up reports user activity; the event is then always forwarded.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
            case KeyEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                touchTracker.onUserAction();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The deep-link handler sees the intent first, then the router gets it together with the
        // current mapReady flag.
        deepLinkHandler.onNewIntent(this, intent);
        intentRouter.handleIntent(intent, startupFlowController.mapReady);
    }

    @Override
    public void onStart() {
        super.onStart();

        // After a failed boot no subscriptions are made, leaving the boot error screen in place.
        if (startupChecker.isFailed()) {
            return;
        }

        RoutingState routeState = routeStateProvider.getState();
        // A route was active but is gone now: re-run the last fragment transaction.
        if (hasRoute && routeState.isEmpty()) {
            FragmentTransitions.Transition lastTransaction = fragmentNavigator.getLastTransaction();
            // The last transaction is replayed with its check flag cleared.
            lastTransaction.setNeedsCheck(false);
            fragmentNavigator.performTransaction(lastTransaction);
        }

        // Each route state becomes a boolean, so an empty state sets hasRoute to false; the
        // subscription is bound to this activity through LifecycleBindFunction.
        RxConverters.toV1Observable2(routeStateProvider.observeRouteStates())
            .map(MainActivity::hasActiveRoute)
            .compose((rx.Observable.Transformer<Boolean, Boolean>) RxConverters.Companion.bind((Function1) new LifecycleBindFunction(this)))
            .subscribe(MainActivity.this::setHasRoute);

        // distinctUntilChanged keeps the same style from being applied twice; observeOn moves the
        // work to the main thread because applyThemeFromName changes themes.
        RxConverters.toV1Observable2(routeService.observeStyleType())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleTransformer())
            .subscribe(MainActivity.this::applyThemeFromName);

        // switchMap follows camera debug info while the debug-text preference is true and switches
        // to a silent stream when it turns false; onBackpressureLatest drops stale strings and
        // keeps only the newest.
        mapController.debug().debugText().observeRx()
            .asObservable()
            .onBackpressureLatest()
            .switchMap(MainActivity.this::buildDebugOverlay)
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureLatest()
            .compose(lifecycleTransformer())
            .subscribe(MainActivity.this::setDebugText);

        // The activity-result handler's onResume hook is called from onStart.
        bindingsHolder.onResume();
    }

    /**
     * For example, an empty state maps to false and any non-empty state to true.
     */
    private static Boolean hasActiveRoute(RoutingState routeState) {
        return !routeState.isEmpty();
    }

    private void setHasRoute(Boolean hasRoute) {
        this.hasRoute = hasRoute;
    }

    /**
     * Resolves the current theme's theme_name string to a style id and switches only if it differs
     * from the target; NIGHT while NThemeDay is active applies NThemeNight and refreshes, a second
     * NIGHT changes nothing, and every other style targets NThemeDay.
     */
    private void applyThemeFromName(DisplayTheme mapStyleProvider) {
        boolean isNightTheme = mapStyleProvider == DisplayTheme.NIGHT;
        int nWaysThemeResId = isNightTheme ? com.kartatech.kartaauto.acr.R.style.NThemeNight : com.kartatech.kartaauto.acr.R.style.NThemeDay;
        Resources resources = getResources();
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(com.kartatech.kartaauto.acr.R.attr.theme_name, value, false);
        // getIdentifier returns 0 when no style has that name, which never equals a real id, so
        // the theme is then applied.
        if (resources.getIdentifier(value.string.toString(), "style", getPackageName()) != nWaysThemeResId) {
            // The style is applied to the application context's theme as well as the activity's.
            getApplicationContext().getTheme().applyStyle(nWaysThemeResId, true);
            setTheme(nWaysThemeResId);
            refreshWhenResumed();
        }
    }

    /**
     * Runs on each toggle of the debug-text preference and also sets the overlay's visibility.
     */
    private rx.Observable<String> buildDebugOverlay(Boolean isEnabled) {
        if (isEnabled) {
            debugOverlayText.setVisibility(View.VISIBLE);
            return RxConverters.toV1Observable2(routeService.getCameraState().debugInfo().onBackpressureLatest());
        }
        debugOverlayText.setVisibility(View.GONE);
        debugOverlayText.setText(null);
        // never() emits nothing and does not complete, so switchMap keeps waiting for the next
        // toggle.
        return rx.Observable.never();
    }

    private void setDebugText(String val) {
        debugOverlayText.setText(val);
    }

    @Override
    public void onPause() {
        // Cleared before anything else so refreshes requested during pause are deferred.
        resumed = false;
        mapLifecycle.pause();
        sharedFeatures.hide();
        dialogManager.cancelSearch();
        super.onPause();
        // The GL view is paused after super here and resumed before super in onResume, matching
        // GLSurfaceView's need to receive both calls.
        glView.onPause();
    }

    @Override
    public void onResumeFragments() {
        // Fragments are resumed by this point, so a deferred refresh that touches fragments can
        // run; resumed is set here, not in onResume.
        super.onResumeFragments();
        resumed = true;
        if (pendingRefresh) {
            refreshWhenResumed();
        }

        sharedFeatures.show();

        // A new subscription is made on every resume; emptyOnError turns a boot error into an
        // empty completion, so handleStartupResult is not called for it.
        startupChecker.observeBootResult().toObservable()
            .compose(RxUtils.emptyOnError())
            .compose(lifecycleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleStartupResult);
    }

    private void handleStartupResult(AppBootManager.BootResult bootResult) {
        // On failure, BootErrorDialogFragment replaces every fragment with a message built from
        // messageRes and errorType; on success, the startup flow begins.
        if (!bootResult.success) {
            fragmentNavigator.openFragment(BootErrorDialogFragment.class,
                                           BootErrorDialogFragment.buildArgs(getString(bootResult.messageRes, bootResult.errorType)),
                                           FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
        } else {
            startupFlowController.start();
        }
    }

    @Override
    public void onResume() {
        glView.onResume();
        super.onResume();
        mapLifecycle.resume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The voice repository reloads, any search is cancelled, and the UI refresh runs now or
        // waits for resume.
        lifecycleObserver.reload();
        dialogManager.cancelSearch();
        refreshWhenResumed();
        // While paused, the refresh is deferred, so a layout pass is requested at once for the new
        // configuration.
        if (!resumed) {
            activityLayout.requestLayout();
        }
    }

    /**
     * Resumed: the drawer content is reopened, navigator state is cleared and pendingRefresh
     * becomes false. Not resumed: nothing runs now and pendingRefresh becomes true for
     * onResumeFragments.
     */
    private void refreshWhenResumed() {
        if (resumed) {
            keyHandler.openDrawerContent(this);
            fragmentNavigator.clearState();
        }

        pendingRefresh = !resumed;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialogManager.dispose();
        // Every destroy removes all notifications posted through this NotificationManager.
        notificationManager.cancelAll();
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // 0x80000000 is KeyEvent.FLAG_TAINTED
        if (appSettings.getMapState().isEnabled() && (event.getFlags() & 0x80000000) != 0) {
            // In that mode a tainted key-up is logged and consumed, so neither this method nor
            // super acts on it.
            Log.w("KEY_UP", "Filtering tainted keyUp event");
            return true;
        }
        // After a failed boot it returns false without calling super, leaving the event unhandled.
        if (startupChecker.isFailed()) {
            return false;
        }
        // Back is always consumed. finish() is called only when resumed, the navigator has no
        // fragments, and getSupportFragmentManager().getBackStackEntryCount() is at most 1.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogManager.cancelSearch();

            if (!resumed) {
                return true;
            } else if (fragmentNavigator.hasFragments()) {
                return true;
            } else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            dialogManager.cancelSearch();
            keyHandler.toggleDrawer();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only gaining focus counts as user activity; losing it is ignored.
        if (hasFocus) {
            touchTracker.onUserAction();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        bindingsHolder.onActivityResult(reqCode, resCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to the shared handler; super is not called.
        bindingsHolder.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Home is consumed only while the navigator has fragments; otherwise it returns false.
            return fragmentNavigator.hasFragments();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * The drawer host's view lookup (DialogManager.Host) is the activity's own.
     */
    @Override
    public final View findViewById(int id) {
        return super.findViewById(id);
    }
}
