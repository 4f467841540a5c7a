/*
 * Builds and drives the app's side menu inside a DrawerLayout. The constructor subscribes to four
 * sources: the current store offer, session initialization, update counts of installed offers and
 * support availability. Each source delivers on the main thread and calls refreshMenu, which
 * rebuilds the items for the current screen class and hands them to the RecyclerView adapter. In
 * landscape the offer goes inside the list; in portrait it goes in a separate area below it. bind
 * must run before any method that touches drawerLayout. openDrawerContent can run again to
 * re-inflate the contents while keeping the open state. A menu click stores its action in
 * pendingAction and closes the drawer, and the action runs only in onDrawerClosed.
 */
package com.sysator.ui.common.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session2.SessionService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter.DelegateListAdapter;
import com.sysator.ui.common.lists.adapter_delegate.SeparatorAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductPriceAdapterDelegate;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.main.MapViewerFragment;
import com.sysator.ui.meo_login.MeoLoginWebFragment;
import com.sysator.ui.navigation_drawer.NavigationDrawerItem;
import com.sysator.ui.navigation_drawer.NavigationDrawerItemAdapter;
import com.sysator.ui.navigation_drawer.NavigationDrawerLogotypeAdapter;
import com.sysator.ui.settings.SettingsFragment;
import com.sysator.ui.store.StoreFragment;
import com.sysator.ui.support.SupportFragment;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerController implements DialogManager {

    private static final String TAG = NavigationDrawerController.class.getSimpleName();
    private final FragmentNavigator navigator;
    private final TrackingService eventTracker;
    /**
     * Opens the offer, store, settings and support screens.
     */
    private final Navigator storeManager;
    /**
     * Its initialize stream only triggers menu refreshes; it is not used otherwise.
     */
    private final SessionService adsLoader;
    /**
     * Supplies whether the contact-us (support) item should appear.
     */
    private final SupportManager productsCache;
    /**
     * The boolean resource moca_meo_drive_enabled is read from it on each rebuild to decide
     * whether the sign-in item is added.
     */
    private final ResourceReader remoteConfig;

    private androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    private ViewGroup drawerContainer;
    private RecyclerView recyclerView;
    private final StoreProductAD storeProductAdapter;

    private ViewGroup bottomOfferSpace;
    private ViewGroup bottomOfferContainer;

    /**
     * Holds the action of the last clicked item until the drawer has finished closing. It is
     * cleared when the user starts dragging or the drawer opens, so a stale click never runs
     * later.
     */
    private rx.functions.Action0 pendingAction = null;
    /**
     * Rebuilt on every refreshMenu; it holds only the navigation entries, without the logo, offer
     * or separator rows.
     */
    private List<NavigationDrawerItem> drawerItems = new ArrayList<>();
    private Offer offer = null;
    /**
     * Stays null until setCurrentFragment or setRootClass is called, and refreshMenu does nothing
     * while it is null.
     */
    private Class<? extends NFragment> currentFragmentClass = null;
    /**
     * Sum of available updates across installed offers. It is shown as the badge on the downloads
     * item only when it is above zero.
     */
    private Integer badgeCount = 0;
    /**
     * Keeps the latest support availability. buildMenuItems reads getValue synchronously, so
     * before the first emission the value is null and the support item stays hidden.
     */
    private rx.subjects.BehaviorSubject<Boolean> sidebarEnabled = rx.subjects.BehaviorSubject.create();

    /**
     * Shared by whichever item matches the current screen; tapping that item only closes the
     * drawer.
     */
    private final CloseDrawerClickListener closeDrawerListener = new CloseDrawerClickListener();

    public NavigationDrawerController(FragmentNavigator navigator,
                                      TrackingService eventTracker,
                                      Navigator storeManager,
                                      ImageLoader imageLoader,
                                      LicensingApiRx licensing,
                                      StoreService storeService,
                                      SupportManager productsCache,
                                      ResourceReader remoteConfig,
                                      SessionService adsLoader) {
        this.navigator = navigator;
        this.eventTracker = eventTracker;
        this.storeManager = storeManager;
        this.adsLoader = adsLoader;

        storeService.getCurrentOffer()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onOfferUpdated);

        // Each Void emission only triggers a menu rebuild.
        adsLoader.initialize()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onRefresh);

        // Each installed-offers list is reduced to a single update count before it reaches the
        // main thread.
        storeService.getInstalledOffers()
                .map(NavigationDrawerController::countItems)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBadgeCountChanged);

        // The availability is pushed into the subject without scheduling. The subject's own
        // subscription below is what moves delivery to the main thread.
        productsCache.isContactUsAvailable()
                .subscribe((rx.functions.Action1<Boolean>) sidebarEnabled::onNext);

        sidebarEnabled
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onEnabledChanged);
        this.productsCache = productsCache;
        this.remoteConfig = remoteConfig;

        // One delegate instance serves both the in-list offer row and the bottom offer area. A
        // click forwards the offer to storeManager.showOffer, and the mapMode flag is dropped.
        storeProductAdapter = new StoreProductPriceAdapterDelegate(
                imageLoader, licensing,
                (offer, mapMode) -> onOfferForwarded(storeManager, offer, mapMode)) {
            @Override
            public final void bindProduct(StoreProductAD.VH vh, StoreProductAD.ProductData data) {
                super.bindProduct(vh, data);

                // Runs after the base binding so the theme's menu selector replaces whatever
                // background the base delegate set.
                androidx.core.view.ViewCompat.setBackground(vh.itemView, ViewUtils.getThemeDrawable(vh.rootContext(), R.attr.selector_menu_offer));
            }
        };
    }

    private void onOfferUpdated(Offer offer) {
        this.offer = offer;
        refreshMenu();
    }

    private void onRefresh(Void ignored) {
        refreshMenu();
    }

    private static void onOfferForwarded(Navigator navigator, Offer offer,
                                         boolean mapMode) {
        navigator.showOffer(offer);
    }

    /**
     * Adds up countUpdatesAvailable over all offers. For offers with 2, 0 and 3 updates the result
     * is 5; an empty list gives 0, which hides the badge.
     */
    private static Integer countItems(List<Offer> items) {
        int count = 0;
        for (Offer o : items) {
            count += o.countUpdatesAvailable();
        }
        return count;
    }

    private void onBadgeCountChanged(Integer count) {
        this.badgeCount = count;
        refreshMenu();
    }

    private void onEnabledChanged(Boolean aBoolean) {
        refreshMenu();
    }

    /**
     * The view argument is unused; only the action is kept, and it runs from onDrawerClosed once
     * the drawer is shut.
     */
    private void onMenuItemClicked(rx.functions.Action0 action, View view) {
        pendingAction = action;
        closeDrawer();
    }

    @Override
    public final void bind(Host host) {
        drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) host.findViewById(R.id.drawer_layout);

        // Starts locked closed, so the drawer cannot be opened until setDrawerLocked(false) is
        // called.
        setDrawerLocked(true);

        drawerLayout.setDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            @Override
            public final void onDrawerStateChanged(int newState) {
                // State 1 is DrawerLayout's dragging state. Starting a drag discards a click made
                // before it.
                if (newState == 1) {
                    pendingAction = null;
                }
            }

            @Override
            public final void onDrawerOpened(View drawerView) {
                eventTracker.trackScreen(AnalyticsKeys.ViewName.MAIN_MENU);
                pendingAction = null;

                //Hide on-screen keyboard
                final NFragment fragment = navigator.getCurrentFragment();
                if (fragment != null) {
                    fragment.hideKeyboard();
                }
            }

            @Override
            public final void onDrawerClosed(View drawerView) {
                // Running the action only after the close finishes makes navigation happen with
                // the drawer already shut. Without a pending action, the current screen is
                // reported to tracking again, because opening the drawer reported the menu screen.
                if (pendingAction != null) {
                    pendingAction.call();
                    pendingAction = null;
                } else {
                    final NFragment fragment = navigator.getCurrentFragment();
                    if (fragment != null) {
                        eventTracker.trackScreen(fragment.getStartupPolicy());
                    }
                }
                // Resets the list so the next opening starts at the top.
                recyclerView.scrollToPosition(0);
            }
        });

        openDrawerContent(host);
    }

    @Override
    public final void openDrawerContent(Host host) {
        Context context = host.getContext();

        drawerLayout.setScrimColor(ViewUtils.getThemeColor(context, R.attr.menu_overlay_color));

        final View dragMarginView = host.findViewById(R.id.drag_margin);
        final ViewGroup.LayoutParams params = dragMarginView.getLayoutParams();
        // The drag margin is set to 6dp, rounded to pixels.
        params.width = DisplayUtils.dpToPxRounded(6.0f, context);

        // The open state must be read before the old contents are removed. On the first call there
        // are no old contents, so it counts as closed.
        final boolean isOpen;
        if (drawerContainer != null) {
            isOpen = drawerLayout.isDrawerOpen(Gravity.START);
            drawerLayout.removeView(drawerContainer);
        } else {
            isOpen = false;
        }

        // With a non-null root, inflate attaches the layout to drawerLayout and returns
        // drawerLayout itself. The old container is removed first, so the lookups below find the
        // new views and not stale ones.
        final View navigationView = LayoutInflater.from(context).inflate(R.layout.navigation_drawer, drawerLayout);

        drawerContainer = navigationView.findViewById(R.id.drawer_content);
        recyclerView = drawerContainer.findViewById(R.id.sidemenu_recycler_view);

        bottomOfferSpace = drawerContainer.findViewById(R.id.bottom_offer_space);
        bottomOfferContainer = bottomOfferSpace.findViewById(R.id.bottom_offer_container);

        // A new adapter is built for each inflation, but storeProductAdapter is reused across
        // inflations.
        final DelegationAdapter adapter = new DelegationAdapter.Builder()
                .addDelegate(new NavigationDrawerLogotypeAdapter())
                .addDelegate(new NavigationDrawerItemAdapter())
                .addDelegate(storeProductAdapter)
                .addDelegate(new SeparatorAdapterDelegate())
                .build();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Restores an open drawer without animation so re-inflating does not visibly close and
        // reopen it.
        if (isOpen) {
            drawerLayout.openDrawer(Gravity.START, false);
        }
    }

    @Override
    public final void setCurrentFragment(Class<? extends NFragment> fragmentClass) {
        currentFragmentClass = fragmentClass;
        refreshMenu();
    }

    private void refreshMenu() {
        if (currentFragmentClass == null) {
            return;
        }

        drawerItems = buildMenuItems(currentFragmentClass);

        // Before bind, the items are built and stored but there are no views to show them in.
        if (drawerContainer == null) {
            return;
        }

        int orientation = drawerContainer.getContext().getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        DelegateListAdapter adapter = (DelegateListAdapter) recyclerView.getAdapter();

        List<Object> items = new ArrayList<>(drawerItems.size() + 3);
        items.add(new NavigationDrawerLogotypeAdapter.LogotypeItem());

        // A landscape drawer with an offer shows it as the second row. Otherwise the second row is
        // a 24dp separator, and any offer is shown below the list.
        if (isLandscape && offer != null) {
            items.add(new StoreProductAD.ProductData(offer));
        } else {
            items.add(new SeparatorAdapterDelegate.SeparatorData(DisplayUtils.dpToPxRounded(24.0f, drawerContainer.getContext())));
        }

        items.addAll(drawerItems);

        adapter.setItems(items);

        // In portrait the offer is shown below the list instead of inside it
        boolean isOfferEnabled = !isLandscape && offer != null;
        bottomOfferSpace.setVisibility(isOfferEnabled ? View.VISIBLE : View.GONE);

        // The bottom area is emptied on every refresh and gets a freshly created holder, so
        // refreshes never stack offer views. The title is limited to two lines.
        bottomOfferContainer.removeAllViews();
        if (isOfferEnabled) {
            StoreProductAD.VH vh = storeProductAdapter.createHolder(bottomOfferContainer);
            vh.title.setMaxLines(2);
            storeProductAdapter.bindProduct(vh, new StoreProductAD.ProductData(offer));

            bottomOfferContainer.addView(vh.itemView);
        }
    }

    @Override
    public final boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.START);
    }

    @Override
    public final void closeDrawer() {
        // The Application is notified before the drawers close; closeDrawers closes every drawer
        // in the layout, not just the start one.
        Application.onDrawerInteraction();
        drawerLayout.closeDrawers();
    }

    @Override
    public final void setDrawerLocked(boolean locked) {

        // Returns early when the start edge's lock mode already matches the request, where mode 1
        // counts as locked.
        if (isStartDrawerOpen() == locked) {
            return;
        }

        // 1: locked closed, 0: unlocked
        int lock = locked ? 1 : 0;
        // Called without a gravity, so the mode applies to every edge of the layout.
        drawerLayout.setDrawerLockMode(lock);

    }

    // true when the start drawer is locked closed
    private boolean isStartDrawerOpen() {
        return drawerLayout.getDrawerLockMode(Gravity.START) == 1;
    }

    /**
     * Each entry is marked selected when the given class is that screen's class or a subclass. A
     * selected entry's click only closes the drawer; any other entry defers navigation through
     * onMenuItemClicked. Settings, map and downloads are always present; support and sign-in
     * depend on the current flags. The downloads badge is the count as text, so 5 gives "5" and 0
     * gives no badge.
     */
    private List<NavigationDrawerItem> buildMenuItems(Class fragmentClass) {
        List<NavigationDrawerItem> items = new ArrayList<>();

        items.add(new NavigationDrawerItem(
                R.string.map_menu_btn,
                R.drawable.ic_map_menu,
                MapViewerFragment.class.isAssignableFrom(fragmentClass)
                        ? closeDrawerListener
                        : (view -> onMenuItemClicked(this::openMap, view)),
                MapViewerFragment.class.isAssignableFrom(fragmentClass)));

        items.add(new NavigationDrawerItem(
                R.string.downloads_menu_btn,
                R.drawable.ic_store_menu,
                StoreFragment.class.isAssignableFrom(fragmentClass)
                        ? closeDrawerListener
                        : (view -> onMenuItemClicked(this::openStore, view)),
                StoreFragment.class.isAssignableFrom(fragmentClass),
                badgeCount > 0 ? badgeCount.toString() : null));

        items.add(new NavigationDrawerItem(
                R.string.settings_menu_btn,
                R.drawable.ic_settings_menu,
                SettingsFragment.class.isAssignableFrom(fragmentClass)
                        ? closeDrawerListener
                        : (view -> onMenuItemClicked(this::openSettings, view)),
                SettingsFragment.class.isAssignableFrom(fragmentClass)));

        // A null value means availability has not been reported yet, which is treated the same as
        // unavailable.
        Boolean isEnabled = sidebarEnabled.getValue();
        if (isEnabled != null && isEnabled) {
            items.add(new NavigationDrawerItem(
                    R.string.support_menu_btn,
                    R.drawable.ic_support_menu,
                    SupportFragment.class.isAssignableFrom(fragmentClass)
                            ? closeDrawerListener
                            : (view -> onMenuItemClicked(this::openSupport, view)),
                    SupportFragment.class.isAssignableFrom(fragmentClass)));
        }

        // The sign-in entry is never marked selected and always opens the login screen in login
        // mode.
        if(remoteConfig.getBoolean(R.bool.moca_meo_drive_enabled)){
            items.add(new NavigationDrawerItem(
                    R.string.sign_in_menu_btn,
                    R.drawable.ic_login_menu,
                    (view -> onMenuItemClicked(() -> openMeoLogin(false), view)),
                    false));
        }

        return items;
    }

    private void openMap() {
        eventTracker.trackMapSelected();
        navigator.commit();
    }

    private void openStore() {
        storeManager.showStore();
    }

    private void openSettings() {
        storeManager.showCarSettings();
    }


    private void openSupport() {
        storeManager.showSupport();
    }

    /**
     * Only called with false in this class, so it opens the LOGIN action, placed on top of the
     * back stack.
     */
    private void openMeoLogin(boolean isLogout) {
        MeoLoginWebFragment.Action action;
        if (isLogout) {
            action = MeoLoginWebFragment.Action.LOGOUT;
        } else {
            action = MeoLoginWebFragment.Action.LOGIN;
        }
        navigator.openFragment(MeoLoginWebFragment.class, 
        MeoLoginWebFragment.createArguments(action), 
        FragmentNavigator.BackStackPolicy.ON_TOP);
        
    }

    /**
     * An inner class so its click can reach the enclosing controller's closeDrawer.
     */
    final class CloseDrawerClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            closeDrawer();
        }

    }

    @Override
    public final void toggleDrawer() {
        // Locked closed means toggling does nothing in either direction.
        if (isStartDrawerOpen()) {
            return;
        }

        if(drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer();

        } else {
            if (!isStartDrawerOpen()) { //check for drawer lock status if its "Lock Closed" case, we do not want to open drawer
                Application.onDrawerInteraction();
                // Opens with animation, unlike the restore in openDrawerContent.
                drawerLayout.openDrawer(Gravity.START, true);
            }
        }
    }

    /**
     * Set by root screens when they become visible and cleared by screens with their own toolbar
     * navigation. Back goes to the side menu only while it is set and the menu is open.
     */
    private boolean backHandlingEnabled = false;

    @Override
    public final void setEnabled(boolean enabled) {
        backHandlingEnabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        // The null check covers calls made before bind, returning false instead of reaching
        // isDrawerOpen.
        return backHandlingEnabled && drawerLayout != null && isDrawerOpen();
    }

    @Override
    public final void handleBack() {
        closeDrawer();
    }

    /**
     * The toolbar's menu icon opens or closes the side menu.
     */
    @Override
    public final void navigateBack() {
        toggleDrawer();
    }

    /**
     * The menu marks the root screen of the one shown as current.
     */
    @Override
    public final void setRootClass(Class<? extends NFragment> rootClass) {
        setCurrentFragment(rootClass);
    }
}
