/*
 * Shows one search result as a sheet over the map that moves between a minimized mini-header card
 * and a maximized, scrollable details page. A single progress percentage goes through
 * applyMaximizedPercentage. Drags on two DragDetectorFrames, taps and FadeAnimator drive it. That
 * method moves the app bar, minimized toolbar, details pane and mini card using offset ranges that
 * read live view heights, and it flips the maximized flag at 0 and 1. The presenter pushes content
 * through showDetails, which rebuilds the list items, per-item dividers, backdrop image and
 * header. Layout changes observed from onResume recompute the drag areas and the map clipping box,
 * and banner changes resize paddings and reapply the current percentage.
 */
package com.sysator.ui.details;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evernote.android.state.State;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.search2.Attribution;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.Review;
import com.sysator.common.services.search2.SearchContact;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.views.DragDetectorFrame;
import com.sysator.rx.util.DeprecatedSubjectBundler;
import com.sysator.rx.util.RxConverters;
import com.sysator.text.TextHelper;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NDialogMessage;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.AddressAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.BasicImageViewListAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.DescriptionAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.RatingAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.ReviewItemAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.ReviewsHeaderAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.gallery.DetailsThumbnailsAdapterDelegate;
import com.sysator.ui.common.lists.model.ListSection;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.InsetDivider;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.ui.common.lists.decoration.NoOpDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.views.InlineNBannerContainer;
import com.sysator.ui.details.items.IconAndColorStringAndColorStringAdapterDelegate;
import com.sysator.ui.details.items.IconAndStringAdapterDelegate;
import com.sysator.ui.details.items.NearbyPlacesButtonDelegate;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.transform.RenderScriptBlurTransformation;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.ui.near_by.NearByFragment;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.DrawableTints;
import com.sysator.util.FadeAnimator;
import com.sysator.util.MemoryUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class DetailsFragment extends PresenterFragment<DetailsPresenter>
        implements DetailsPresenter.DetailsView {

    private static final String TAG = "DetailsFragment";

    /**
     * True when the sheet is fully maximized. It changes only in applyMaximizedPercentage, when
     * the percentage reaches 1 or falls to 0, and it chooses both the lerp range and which drag
     * detector is active.
     */
    @State
    boolean maximized = false;
    /**
     * Receives the maximized flag each time applyMaximizedPercentage flips it. It starts at false
     * and is kept across recreation through DeprecatedSubjectBundler.
     */
    @State(DeprecatedSubjectBundler.class)
    BehaviorSubject<Boolean> maximizedSubject = BehaviorSubject.create(false);
    /**
     * Last progress value, from 0 (minimized) to 1 (maximized). It is stored so that banner
     * changes and layout passes can reapply the same position.
     */
    @State
    float maximizedPercentage = 0.f;

    /**
     * Mirrors whether the app bar is fully expanded and is toggled by appBarOffsetListener. The
     * maximized drag detector only works while it is true.
     */
    @State
    boolean appBarExpanded = true;
    /**
     * Whether the next map-bounds update should fit the result into the visible box. It is seeded
     * from the fromPick argument and cleared after the first updateDragBounds, so the saved value
     * stays false after that.
     */
    @State
    boolean shouldFitToBox = true;

    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar) com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.backdrop) ImageView backdropImage;
    @BindView(R.id.backdrop_blur) ImageView backdropImageBlur;
    @BindView(R.id.collapsed_overlay) View collapsedOverlay;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.contact_initials_text) TextView contactInitialsText;

    @BindView(R.id.maximized_details) ViewGroup maximizedDetails;
    @BindView(R.id.mini_header) View miniHeader;
    @BindView(R.id.mini_header_card) View miniHeaderCard;
    @BindView(R.id.mini_header_icon) ImageView miniHeaderIcon;
    @BindView(R.id.mini_header_title_text) TextView miniHeaderTitle;
    @BindView(R.id.mini_header_subtitle_text) TextView miniHeaderSubtitle;
    @BindView(R.id.mini_header_distance) TextView miniHeaderDistance;
    @BindView(R.id.mini_header_action_with_distance_container)
    View miniHeaderActionWithDistanceContainer;
    @BindView(R.id.mini_header_action_icon_big) ImageView miniHeaderActionIconBig;
    @BindView(R.id.mini_header_action_icon_small) ImageView miniHeaderActionIconSmall;
    @BindView(R.id.minimized_toolbar_container) ViewGroup minimizedToolbarContainer;
    @BindView(R.id.minimized_toolbar) Toolbar minimizedToolbar;
    @BindView(R.id.maximized_details_drag_detector) DragDetectorFrame maximizedDetailsDragDetector;
    @BindView(R.id.drag_detector) DragDetectorFrame dragDetector;
    @BindView(R.id.scroll_view) NestedScrollView scrollView;
    @BindView(R.id.scroll_view_padding) View scrollViewPadding;

    //rating layout elements
    @BindView(R.id.rating_without_text) View ratingLayoutWithoutText;
    @BindView(R.id.rating_with_text) View ratingLayoutWithText;
    @BindView(R.id.rating_icon_without_text) ImageView ratingIconWithoutText;
    @BindView(R.id.rating_icon_with_text) ImageView ratingIconWithText;
    @BindView(R.id.rating_text) TextView ratingText;

    @BindView(R.id.header_subtitle) TextView headerSubtitle;
    @BindView(R.id.header_title) TextView headerTitle;
    @BindView(R.id.header_icon) ImageView headerIcon;
    @BindView(R.id.header_fixed_components) View headerComponents;

    @BindView(R.id.details_list) RecyclerView detailsList;

    @BindView(R.id.fab) FloatingActionButton fab;

    @BindView(R.id.nbanner) NBanner nBanner;
    /**
     * True when the banner is not collapsed. While this is false, both banner height getters
     * return 0.
     */
    boolean bannerVisible = false;
    @BindView(R.id.inline_banner) InlineNBannerContainer bannerInlineBanner;
    @BindView(R.id.mini_banner_padding) View miniBannerPadding;
    @BindView(R.id.nbanner_container) View bannerContainer;
    @BindView(R.id.banner_separator) View bannerSeparator;
    @BindView(R.id.map_gestures_view) View mapGesturesView;

    /**
     * Built in onCreateView and set to null in onDestroyView, so showDetails and toggleDescription
     * need the view to exist.
     */
    private DelegationAdapter adapter;

    /**
     * Draws the dividers between list items. showDetails replaces its per-item drawer map on every
     * content update.
     */
    private PerItemDecoration<Object> sectionDecoration = null;

    /**
     * Packs the result and two flags. createPresenter reads back searchResult and saveRecent, and
     * onCreate reads fromPick only on first creation.
     */
    public static Bundle newArguments(SearchResult object, boolean saveRecent, boolean fromPick) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("searchResult", object)
                .putBoolean("saveRecent", saveRecent)
                .putBoolean("fromPick", fromPick)
                .bundle;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // The factory is set before super.onCreate so it is already in place when the base class
        // runs. The presenter itself is built from the fragment arguments.
        setPresenterFactory(this::createPresenter);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // reading shouldFitToBox from arguments the first time, as we will eventually update its
            // value in saved State if it is not the first run eg. when fragment is recreated
            shouldFitToBox = getArguments().getBoolean("fromPick");
        }
    }

    private DetailsPresenter createPresenter() {
        final SearchResult searchResult = (SearchResult) getArguments().getSerializable("searchResult");
        return new DetailsPresenter(searchResult, /* saveRecent = */getArguments().getBoolean("saveRecent"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View startView = inflater.inflate(R.layout.details_fragment, container, false);
        // Binding has to happen before any @BindView field below is used.
        ButterKnife.bind(this, startView);
        minimizedToolbar.setNavigationOnClickListener(this::onCloseClicked);
        ViewUtils.tintToolbarIcons(minimizedToolbar, R.attr.app_bar_icon_color);

        // Assumes the host is an AppCompatActivity. The expanded toolbar becomes its action bar,
        // and the options menu is enabled only when that action bar exists.
        final androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        final androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            setHasOptionsMenu(true);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_secondary_color);

        // Both detectors react only to vertical drags. The pane detector is also told not to
        // accept disallow-intercept events.
        dragDetector.setDetectHorizontalDrag(false);
        maximizedDetailsDragDetector.setDetectHorizontalDrag(false);
        maximizedDetailsDragDetector.setAcceptDisallowInterceptEvents(false);

        // Keeps appBarExpanded and the header fades in step with collapsing. The listener is
        // removed again in onDestroyView.
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);

        // The action icons depend on the current place-selection mode, as does the fab icon set at
        // the end of this method.
        miniHeaderActionIconSmall.setImageResource(placeSelector.getMode().iconRes);
        miniHeaderActionIconBig.setImageResource(placeSelector.getMode().iconBigRes);

        // make sure the toolbar is expanded if appBarExpanded is true
        appBarLayout.setExpanded(appBarExpanded, false);

        // Registers one delegate for each kind of row that showDetails builds. The thumbnail and
        // review delegates share the fragment's imageLoader.
        adapter = new DelegationAdapter.Builder()
                .addDelegate(new RatingAdapterDelegate())
                .addDelegate(new AddressAdapterDelegate())
                .addDelegate(new IconAndStringAdapterDelegate())
                .addDelegate(new NearbyPlacesButtonDelegate())
                .addDelegate(new DetailsThumbnailsAdapterDelegate(imageLoader))
                .addDelegate(new DescriptionAdapterDelegate())
                .addDelegate(new ReviewsHeaderAdapterDelegate())
                .addDelegate(new ReviewItemAdapterDelegate(imageLoader))
                .addDelegate(new IconAndColorStringAndColorStringAdapterDelegate(requireContext()))
                .build();
        detailsList.setHasFixedSize(true);

        detailsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        detailsList.setAdapter(adapter);
        detailsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Rows never take focus. Nested scrolling is off so that the surrounding NestedScrollView
        // scrolls the list as part of the page.
        detailsList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        detailsList.setNestedScrollingEnabled(false);

        int dividerColor = ViewUtils.getThemeColor(requireContext(), R.attr.detail_list_cells_divider_color);
        // The default divider is 1dp in the theme's divider colour. showDetails can override it
        // for single items through the drawer map.
        int dividerHeight = DisplayUtils.dpToPxRounded(1, requireContext());
        final DividerDecoration detailsSeparatorDecoration = new DividerDecoration(dividerColor, dividerHeight);
        //noinspection unchecked
        final PerItemDecoration.Builder<Object> sectionDecorationBuilder
                = new PerItemDecoration.Builder(adapter, detailsSeparatorDecoration);
        sectionDecorationBuilder.drawOnTop = true;
        sectionDecoration = sectionDecorationBuilder.build();
        detailsList.addItemDecoration(sectionDecoration);

        // set the drag detectors for Master/Detail layouts
        maximizedDetailsDragDetector.setListener(new DragDetectorFrame.Listener() {
            // Handles a downward drag on the maximized pane. dragY over the pane height is clamped
            // and subtracted from 1, so a 200px drag on an 800px pane gives 1 - 0.25 = 0.75. The
            // method returns whether dragY is non-negative.
            @Override public boolean onDragMove(float dragY) {
                float maxHeight = maximizedDetails.getHeight();
                float percentage = 1 - ViewAnimations.clampFraction(0, dragY / maxHeight);
                applyMaximizedPercentage(percentage);
                return dragY >= 0;
            }

            // Turns the pane's current translation back into progress inside maximizedOffsetRange.
            // calculateSwipeOutcome then uses velocity and progress to choose the end state. Its
            // first value is negated to give the target maximized flag, and its second value is
            // the duration.
            @Override public void onDragEnd(float vY) {
                float currentT = maximizedDetails.getTranslationY();
                float maximizedP = 1 - ViewAnimations.progressOf(maximizedOffsetRange, (int) currentT);
                Pair<Boolean, Long> result = ViewAnimations.calculateSwipeOutcome(
                        requireContext(),
                        vY,
                        maximizedP);
                animateMaximized(!result.getFirst(), result.getSecond());
            }
        });
        dragDetector.setListener(new DragDetectorFrame.Listener() {
            // Dragging the mini header up gives a negative dragY, so -dragY over the pane height
            // is the progress. A 200px upward drag on an 800px pane gives 0.25, and downward drags
            // clamp toward 0.
            @Override public boolean onDragMove(float dragY) {
                float p = ViewAnimations.clampFraction(0, -dragY / maximizedDetails.getHeight());
                applyMaximizedPercentage(p);
                return true;
            }

            // Settles the same way as the pane detector. Progress is read from the pane's
            // translation, not from the last drag value.
            @Override public void onDragEnd(float vY) {
                float currentT = maximizedDetails.getTranslationY();
                float maximizedP = 1 - ViewAnimations.progressOf(maximizedOffsetRange, (int) currentT);
                Pair<Boolean, Long> result = ViewAnimations.calculateSwipeOutcome(
                        requireContext(),
                        vY,
                        maximizedP);
                animateMaximized(!result.getFirst(), result.getSecond());
            }
        });

        // Measure and lay out the view right away
        startView.measure(
                View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(container.getHeight(), View.MeasureSpec.AT_MOST));
        // Measuring against the container with AT_MOST and laying out at once gives the views real
        // heights before the first frame, and the offset ranges read those heights. container must
        // be non-null here because its size is read.
        startView.layout(0, 0, startView.getMeasuredWidth(), startView.getMeasuredHeight());
        fab.setImageResource(placeSelector.getMode().iconRes);
        return startView;
    }

    /**
     * The close icon on the minimized toolbar dismisses the whole sheet. The up icon on the
     * expanded toolbar goes through onBackPressed, so it minimizes first.
     */
    private void onCloseClicked(View v) {
        requestDismiss();
    }

    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nBanner.setContainer(this);
        // In landscape the ad unit is null instead of the details unit.
        nBanner.setAdUnitBanner(isLandscape() ? null : AdvertisementService.BannerAdUnit.DETAILS);

        // Reduces banner state to visible or not. Because of distinctUntilChanged, the padding and
        // layout work runs only when that value changes, and the subscription is bound to the
        // fragment lifecycle.
        RxConverters.toV1Observable2(nBanner.observeBannerState()).map(DetailsFragment::isNotCollapsed).distinctUntilChanged()
                .compose(bindToLifecycle())
                .subscribe(this::applyBannerVisibility);
    }

    private static Boolean isNotCollapsed(NBanner.BannerState state) {
        return state != NBanner.BannerState.COLLAPSED;
    }

    private void applyBannerVisibility(Boolean visible) {
        // bannerVisible is set first because both height getters read it. The percentage is
        // reapplied last so that the offset ranges, which include the banner heights, move the
        // views to match.
        bannerVisible = visible;
        bannerSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewUtils.setHeight(miniBannerPadding, getBannerInlineHeight());
        ViewUtils.setHeight(scrollViewPadding, getBannerTotalHeight());
        applyMaximizedPercentage(maximizedPercentage);
    }

    @Override
    public final void setupTouchListener(final View mapView) {
        // The passed view is ignored, and touch handling is attached to this fragment's own
        // mapGesturesView.
        super.setupTouchListener(mapGesturesView);
    }

    @Override
    public final List<TouchListener> getTouchHandlers() {
        return createDefaultTouchHandlers();
    }

    private int getBannerInlineHeight() {
        // Height of the inline banner strip when it is shown, otherwise 0. It is used by
        // maximizedOffsetRange and the mini banner padding.
        return bannerVisible ? bannerInlineBanner.getHeightWithBanner() : 0;
    }

    private int getBannerTotalHeight() {
        // Inline banner height plus separator height when the banner is shown, otherwise 0. It is
        // used by miniHeaderOffsetRange and the scroll view padding.
        return bannerVisible ? bannerInlineBanner.getHeightWithBanner() + bannerSeparator.getHeight() : 0;
    }

    private void animateMaximized(boolean maximized, long duration) {
        // Before minimizing, the app bar is expanded without animation and the scroll view goes
        // back to the top, so the details start from their top edge the next time they are shown.
        if (!maximized) {
            if(!appBarExpanded) {
                appBarLayout.setExpanded(true, false);
            }
            scrollView.scrollTo(0, 0);
            scrollView.scrollTo(0, 0);
        }
        // Hands the target state, the current percentage and the duration to FadeAnimator, with
        // applyMaximizedPercentage as the callback for the values it produces. Callers pass 0 to
        // snap into place and 300 for taps and Back.
        FadeAnimator.animateAlphaDuration(
                maximized,
                maximizedPercentage,
                this,
                duration,
                this::applyMaximizedPercentage
        );
    }

    private void applyMaximizedPercentage(float percentage) {
        // Stores the percentage, derives a factor from it and positions every moving part from
        // that factor. The offset ranges read live heights, so calling this again after a layout
        // or banner change repositions the views without changing progress.
        maximizedPercentage = percentage;
        float maximizedFactor;
        // The two branches stretch the same percentage differently. Reading lerp as a + (b - a) *
        // t: when maximized, 0.75 gives 0.5, and anything up to 0.5 gives at most 0 before
        // clamping. When minimized, 0.5 gives 0.75, and anything from about 0.67 up reaches 1
        // early.
        if (maximized) {
           maximizedFactor = ViewAnimations.clampFraction(0, ViewAnimations.lerp(-1, 1, percentage));
        } else {
           maximizedFactor = ViewAnimations.clampFraction(0, ViewAnimations.lerp(0, 1.5f, percentage));
        }
        // appBar
        appBarLayout.setTranslationY(ViewAnimations.lerpRange(appBarOffsetRange, maximizedFactor));
        // minimized toolbar
        minimizedToolbarContainer.setTranslationY(
                ViewAnimations.lerpRange(minimizedOffsetRange,
                        ViewAnimations.inverseLerp(0.f, 0.25f, maximizedFactor)));
        // full details
        maximizedDetails.setTranslationY(ViewAnimations.lerpRange(maximizedOffsetRange, maximizedFactor));
        // mini header
        miniHeaderCard.setTranslationY(ViewAnimations.lerpRange(miniHeaderOffsetRange, maximizedFactor));
        // alpha for the mini card
        miniHeaderCard.setAlpha(1 - percentage);

        // Reaching an end flips the state. At 0 while maximized, the sheet becomes minimized,
        // notifies maximizedSubject, scrolls to the top and re-expands the app bar. At 1 while
        // minimized, it becomes maximized and notifies the subject.
        if(maximized && percentage <= 0) {
            maximized = false;
            maximizedSubject.onNext(false);
            scrollView.scrollTo(0, 0);
            if (!appBarExpanded)
                appBarLayout.setExpanded(true, false);
        } else if(!maximized && percentage >= 1){
            maximized = true;
            maximizedSubject.onNext(true);
        }

        // Runs on every call that lands at an end, not only on a flip. Repeated calls at 0 or 1,
        // such as those from updateDragBounds, refresh the detectors and track the screen again.
        if(percentage <= 0 || percentage >= 1) {
            updateDragDetectors();
            trackingService.trackScreen(maximized ? AnalyticsKeys.ViewName.DETAILS_MAXIMIZED
                    : AnalyticsKeys.ViewName.DETAILS_MINIMIZED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Obtain a stream that updates as the root view changes layout
        final View rootView = maximizedDetails.getRootView();
        // Emits the root view's current rectangle first and then one rectangle per layout change,
        // all delivered on the main thread.
        final Observable<Rect> layoutChanges = Observable.create(new com.sysator.util.LayoutChangeOnSubscribe(rootView));
        //noinspection unchecked
        final Observable<Rect> rectChanges = Observable.concat(
                Observable.fromCallable((Callable) new com.sysator.util.ViewRectCallable(rootView)),
                layoutChanges)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // Heights of 0 are dropped because they come before the first layout, and repeated heights
        // are dropped too. As a result updateDragBounds runs once per real size change.
        rectChanges
                .map(rect -> Math.abs(rect.height()))
                        // Do nothing until the card has layout itself
                        // With the first layout event we get correct values
                        // for the first time
                .filter(height -> height != 0)
                .distinctUntilChanged().compose(bindToLifecycle()).subscribe(this::updateDragBounds);
    }

    private void updateDragBounds(Integer h) {
        // Snaps the sheet to its current end state so the translations match the new heights, then
        // rebuilds both drag areas and the map clipping box.
        applyMaximizedPercentage(maximized ? 1 : 0);
        // The minimized drag area is the mini header's rectangle in the detector's coordinates,
        // widened to the full width.
        RectF dragRect = new RectF(ViewUtils.getRectRelativeTo(miniHeader, dragDetector));
        dragRect.left = 0;
        dragRect.right = Float.MAX_VALUE;
        dragDetector.setDraggableRect(dragRect);
        // The maximized drag area is everything below the app bar's measured height.
        RectF maximizedDragRect = new RectF(0, 0, Float.MAX_VALUE, Float.MAX_VALUE);
        maximizedDragRect.top = appBarLayout.getMeasuredHeight();
        maximizedDetailsDragDetector.setDraggableRect(maximizedDragRect);

        // The map stays visible between the bottom of the minimized toolbar and the top of the
        // mini header. This box goes to the presenter together with a 20dp margin.
        final Rect clippingRect = new Rect(
                0,
                minimizedToolbarContainer.getHeight(),
                maximizedDetails.getWidth(),
                maximizedDetails.getHeight() - miniHeader.getHeight()
        );

        // shouldFitToBox is read before it is cleared. So only the first call after creation with
        // fromPick set asks for a fit.
        getPresenter().adjustMapBounds(clippingRect, shouldFitToBox,
                DisplayUtils.dpToPxRounded(20,  Application.getInstance()));
        // only fit to box once
        shouldFitToBox = false;
    }

    @Override
    public final void onLayoutReady() {
        super.onLayoutReady();
        // Duration 0 snaps the sheet to the restored maximized state once layout is ready.
        animateMaximized(maximized, 0);
    }

    private void updateDragDetectors() {
        // The mini-header detector works only while minimized. The pane detector works only while
        // maximized with the app bar fully expanded, so a downward drag starts minimizing only
        // when the content is at its top.
        dragDetector.setDetectorEnabled(!maximized);
        maximizedDetailsDragDetector.setDetectorEnabled(appBarExpanded && maximized);
    }

    @OnClick(R.id.fab) public void onFabPressed() {
        // This is navigate
        if (getPresenter().isQuickRoute()) {
            showNewRouteDialog();
        } else {
            getPresenter().onConfirmPressed();
        }
    }

    @OnClick(R.id.miniHeaderActionIconBig)
    public void onMiniNavigatePressed() {
        // Makes the same choice as onFabPressed, for the big action icon in the mini header.
        if (getPresenter().isQuickRoute()) {
            showNewRouteDialog();
        } else {
            getPresenter().onConfirmPressed();
        }
    }

    private void showNewRouteDialog() {
        // The userData string is the key that onPendingResult checks for.
        openFragment(
                NDialogMessage.class,
                NDialogMessage.buildArgs(
                        getString(R.string.navigation_new_route_title),
                        getString(R.string.navigation_new_route_msg),
                        /* okTextResId = */ null, /* cancelTextResId = */ null,
                        /* userData = */"new_route"
                )
        );
    }

    @OnClick(R.id.miniHeader) public void onMiniHeaderPressed() {
        // Tapping the mini header toggles between the two states over 300ms.
        animateMaximized(!maximized, 300);
    }

    private void loadBackdropImage(final SearchResult searchResult) {
        // There are three cases. With an image URL, the bitmap loads into the backdrop and
        // backdropListener makes the blurred copy and handles fallbacks. Without a URL but with a
        // non-zero default colour, the colour fills both views directly. With neither, nothing is
        // loaded.
        final ImageHolder imageUrl = searchResult.getImage();
        if (imageUrl != null) {
            ImageLoader.getGlideComponent(requireContext())
                    .asBitmap()
                    .load(imageUrl.image.defaultUrl)
                    .dontAnimate()
                    .listener(backdropListener(searchResult))
                    .into(backdropImage);
        } else if (PlaceListItemsKt.defaultBackgroundColor(searchResult) != 0) {
            ImageLoader.getGlideComponent(requireContext())
                    .asBitmap()
                    .load(PlaceListItemsKt.defaultBackgroundColor(searchResult))
                    .dontAnimate()
                    .into(backdropImage);
            // The blur view gets a centre-cropped, blurred version of the same colour.
            ImageLoader.getGlideComponent(requireContext())
                    .asBitmap()
                    .load(PlaceListItemsKt.defaultBackgroundColor(searchResult))
                    .dontAnimate()
                    .transform(new CenterCrop(), new RenderScriptBlurTransformation(DisplayUtils.dpToPxRounded(2, requireContext()), 4))
                    .into(backdropImageBlur);
            // Only contact results show initials over the colour backdrop.
            if (SearchProvider.CONTACTS == searchResult.getOriginalSource()) {
                updateContactInitials(searchResult.getDisplayTitle());
            }
        }
    }

    private com.bumptech.glide.request.RequestListener<android.graphics.Bitmap> backdropListener(final SearchResult searchResult) {
        return new com.bumptech.glide.request.RequestListener<android.graphics.Bitmap>() {
            @Override public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.Bitmap> target, boolean isFirstResource) {
                // Returning false when the view is gone leaves Glide's normal failure handling in
                // place.
                if (getView() == null) {
                    return false;
                }

                // With no default colour there is nothing to fall back to. Passing null leaves the
                // initials text as it is, because updateContactInitials ignores empty titles.
                if (PlaceListItemsKt.defaultBackgroundColor(searchResult) == 0) {
                    updateContactInitials(null);
                    return false;
                }
                if (SearchProvider.CONTACTS == searchResult.getOriginalSource()) {
                    updateContactInitials(searchResult.getDisplayTitle());
                } else {
                    updateContactInitials(null);
                }
                // fall back to the default background color once the load has finished
                new android.os.Handler().post(
                        () -> {
                            // Posting moves the fallback loads out of the listener callback, since
                            // Glide does not allow starting a load from inside one. The view is
                            // checked again because it may be gone by the time the post runs.
                            if (getView() == null) {
                                return;
                            }
                            ImageLoader.getGlideComponent(requireContext())
                                    .asBitmap()
                                    .load(PlaceListItemsKt.defaultBackgroundColor(searchResult))
                                    .dontAnimate()
                                    .into(target);
                            if (backdropImageBlur != null) {
                                ImageLoader.getGlideComponent(requireContext())
                                        .asBitmap()
                                        .load(PlaceListItemsKt.defaultBackgroundColor(searchResult))
                                        .dontAnimate()
                                        .transform(new CenterCrop(), new RenderScriptBlurTransformation(DisplayUtils.dpToPxRounded(2, requireContext()), 4))
                                        .into(backdropImageBlur);
                            }
                        }
                );

                // Returning true tells Glide the failure is handled, so the target's own failure
                // handling does not run over the posted fallback.
                return true;
            }

            @Override public boolean onResourceReady(android.graphics.Bitmap resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (getView() == null) {
                    return false;
                }

                final Application application = Application.getInstance();
                // Feeds the loaded bitmap into a second request that centre-crops and blurs it for
                // the blurred backdrop view.
                ImageLoader.getGlideComponent(Application.getInstance())
                        .asBitmap()
                        .load(resource)
                        .transform(new CenterCrop(), new RenderScriptBlurTransformation(DisplayUtils.dpToPxRounded(2, application), 4))
                        .into(backdropImageBlur);

                // Returning false lets Glide still deliver the bitmap to backdropImage.
                return false;
            }
        };
    }

    private void updateContactInitials(String contactTitle) {
        // Builds up to two initials: the first non-empty word and the last non-empty word after
        // it. "alpha  beta gamma" splits into alpha, "", beta and gamma, and yields AG. A single
        // word yields one letter. A null or empty title leaves the view untouched.
        if (contactInitialsText != null && !TextUtils.isEmpty(contactTitle)) {
            final String[] titleElements = contactTitle.split(" ");
            Character name = null;
            Character surname = null;
            for (final String element : titleElements) {
                if (name == null && !TextUtils.isEmpty(element)) {
                    name = element.charAt(0);
                } else if (name != null && !TextUtils.isEmpty(element)) {
                    surname = element.charAt(0);
                }
            }
            String initials = "";
            if (name != null) {
                initials += name;
                if (surname != null) {
                    initials += surname;
                }
            }
            if (!TextUtils.isEmpty(initials)) {
                contactInitialsText.setText(initials.toUpperCase(Locale.getDefault()));
                contactInitialsText.setVisibility(View.VISIBLE);
            } else {
                // Reached when the title held only spaces, so no word produced a letter.
                contactInitialsText.setVisibility(View.GONE);
            }
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_details, menu);
        ViewUtils.tintMenuIcons(menu, requireContext(), R.attr.app_bar_icon_secondary_color);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem favMenu = menu.findItem(R.id.action_favorite);
        // The star icon and title show whether the result is already a favourite. showDetails
        // calls invalidateOptionsMenu, so this runs again after content changes. The item is
        // hidden when the mode saves to a place.
        boolean hasFavourite = getPresenter().hasFavourite();
        Drawable drawable = ContextCompat.getDrawable(requireContext(), hasFavourite ? R.drawable.ic_star_filled : R.drawable.ic_star);
        favMenu.setIcon(DrawableTints.tintWithThemeColor(requireContext(), drawable, R.attr.app_bar_icon_secondary_color));
        favMenu.setTitle(hasFavourite ? R.string.favourites_delete_lbl : R.string.favourites_add_new_lbl);
        favMenu.setVisible(!placeSelector.getMode().saveToPlace);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favorite:
                getPresenter().toggleFavourite();
                return true;
            case R.id.action_share:
                trackingService.trackShare();
                getPresenter().share(getString(R.string.details_share_btn));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public final void openSearchResult(SearchResult searchResult) {
        hideKeyboard();
        // Opens another result in place of this one, replacing it on the back stack.
        dialogController.showDetails(searchResult, FragmentNavigator.BackStackPolicy.REPLACE);
    }

    @Override public final boolean onBackPressed() {
        // While maximized, Back only minimizes the sheet and sends an ACTION_CANCEL to the root
        // view so any gesture in progress ends. It returns false without calling super.
        if (maximized) {
            animateMaximized(false, 300);
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL, 0, 0, 0);
            View mapView = getView();
            if (mapView != null) {
                mapView.dispatchTouchEvent(event);
            }
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    private void openNearBy(SearchResult searchResult, View view) {
        openFragment(NearByFragment.class, NearByFragment.newArguments(searchResult));
    }

    private void navigateToAddress(SearchResult searchResult, View view) {
        // Address, location and review taps all go through premiumManager.registerListener with
        // the result.
        premiumManager.registerListener(searchResult.getBrand(), searchResult);
    }

    private void openCrossingStreets(SearchResult searchResult, final List crossingStreets, View view) {
        // Crossing streets open on top of this fragment through nFragmentManager, not through
        // openFragment.
        nFragmentManager.openFragment(
                CrossingStreetsFragment.class,
                CrossingStreetsFragment.newArguments(searchResult, crossingStreets),
                FragmentNavigator.BackStackPolicy.ON_TOP
        );
    }

    private void onContactClicked(SearchResult searchResult, SearchContact contact, View view) {
        getPresenter().handleAction(searchResult, contact);
    }

    private void openOpeningHours(SearchResult searchResult, View view) {
        openFragment(OpeningHoursFragment.class, OpeningHoursFragment.createArguments(searchResult.getMarker(),
                IconHandlersKt.mobileLargeIconHandler(searchResult.getOriginalSource()).min,
                IconHandlersKt.isLargeDefault(searchResult.getOriginalSource())));
    }

    private void navigateToLocation(SearchResult searchResult, View view) {
        if (searchResult.getBrand() != null) {
            premiumManager.registerListener(searchResult.getBrand(), searchResult);
        }
    }

    private void openImage(SearchResult searchResult, int position,
                           BasicImageViewListAdapterDelegate.ImageItem imageItem) {
        // Low-RAM devices get the plain full-screen image fragment, and other devices get the
        // overlay variant.
        if (MemoryUtils.isLowRam(requireContext())) {
            openFragment(FullScreenImageFragment.class,
                    FullScreenImageFragment.newArguments(searchResult,
                            imageItem.getImage(),
                            IconHandlersKt.isLargeDefault(searchResult.getOriginalSource()))
            );
        } else {
            openFragment(FullScreenImageOverlayFragment.class,
                    FullScreenImageOverlayFragment.newArguments(searchResult,
                            imageItem.getImage(),
                            IconHandlersKt.isLargeDefault(searchResult.getOriginalSource()))
            );
        }
    }

    /**
     * Persisted flag that showDetails passes as the last constructor argument of the description
     * item. toggleDescription writes the new value here.
     */
    @State
    boolean isDescriptionCollapsed = true;

    private void toggleDescription(int position, DescriptionAdapterDelegate.DescriptionItem descriptionItem) {
        // The stored value is the negated old expanded flag, which equals the expanded flag of the
        // rebuilt item. A later showDetails therefore recreates the item in its toggled state.
        isDescriptionCollapsed = !descriptionItem.getExpanded();
        DescriptionAdapterDelegate.DescriptionItem updatedItem =
                new DescriptionAdapterDelegate.DescriptionItem(
                        descriptionItem.getTitleRes(), descriptionItem.getIconRes(),
                        descriptionItem.getIconColor(), descriptionItem.getOtherTextExpanded(),
                        descriptionItem.getOtherTextCollapsed(), descriptionItem.getClickListener(),
                        descriptionItem.getDescription(), !descriptionItem.getExpanded());
        // Replaces only this position instead of rebuilding the whole list.
        adapter.setItem(updatedItem, position);
    }

    private void openReviews(SearchResult searchResult) {
        // Tracks the reviews tap. Navigation happens only when the result has a brand.
        trackingService.trackReviews();
        if (searchResult.getBrand() != null) {
            premiumManager.registerListener(searchResult.getBrand(), searchResult);
        }
    }

    private ReviewItemAdapterDelegate.ReviewItemData createReviewItem(SearchResult searchResult,
                                                                      Review review) {
        // Reviews without a URL get no click listener.
        ReviewsHeaderAdapterDelegate.HeaderClickListener listener
                = TextUtils.isEmpty(review.url) ? null
                : () -> openReview(review, searchResult);
        return new ReviewItemAdapterDelegate.ReviewItemData(review, listener);
    }

    private void openReview(Review review, SearchResult searchResult) {
        premiumManager.registerListener(review.url, searchResult);
    }

    /*
     * This is called to handle actions like favourites created success on CreateFavouriteFragment
     */
    @Override public final void onPendingResult(Bundle result) {
        // Results are told apart by the name of the fragment that produced them. A successful
        // favourite creation passes the new point to the presenter, and a result carrying
        // new_route confirms navigation.
        if (CreateFavouriteFragment.class.getName().equals(result.getString("ResultFragmentName"))) {
            if (result.getBoolean("CREATED_WITH_SUCCESS")) {
                getPresenter().toCompletable((FavoritePoint) result.getSerializable("CREATED_FAVORITE"));
            }
        } else if (NDialogMessage.class.getName().equals(result.getString("ResultFragmentName"))) {
            if (result.containsKey("new_route")) {
                getPresenter().onConfirmPressed();
            }
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    private final AppBarLayout.OnOffsetChangedListener appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Computes how expanded the app bar is, from 1 at offset 0 down to 0 at the full
            // scroll range. A range of 300 and an offset of -150 give 0.5.
            if (getView() == null) {
                return;
            }
            final float toolbarScrollFraction =
                    1 - ((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();
            // appBarExpanded changes only when the bar crosses the fully expanded point, and the
            // drag detectors are refreshed only then.
            if ((toolbarScrollFraction >= 1) != appBarExpanded) {
                appBarExpanded = !appBarExpanded;
                updateDragDetectors();
            }

            // Header details and initials fade in over the top 60% of expansion, so a fraction of
            // 0.7 gives alpha 0.5. The blur and overlay grow stronger as the bar collapses.
            headerComponents.setAlpha(ViewAnimations.inverseLerp(0.4f, 1.f, toolbarScrollFraction));
            contactInitialsText.setAlpha(ViewAnimations.inverseLerp(0.4f, 1.f, toolbarScrollFraction));
            backdropImageBlur.setAlpha(1 - toolbarScrollFraction);
            collapsedOverlay.setAlpha(1 - toolbarScrollFraction);
            // The toolbar title is fully visible when the bar is collapsed and hidden from 0.6
            // upward. As it fades out it shifts up by a third of its height.
            final float alpha = 1
                    - ViewAnimations.inverseLerp(0.f, 0.6f, toolbarScrollFraction);
            toolbarTitle.setAlpha(alpha);
            toolbarTitle.setTranslationY(
                    ViewAnimations.lerp(toolbarTitle.getHeight() * -0.33f, 0, alpha));
        }
    };

    @Override public void onDestroyView() {
        // Drops the list objects and detaches the drag and offset listeners before the base class
        // tears down the view.
        adapter = null;
        sectionDecoration = null;
        maximizedDetailsDragDetector.setListener(null);
        dragDetector.setListener(null);
        appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
        super.onDestroyView();
    }

    /**
     * Slides the minimized toolbar from 0 up by its own height. applyMaximizedPercentage completes
     * this move over the first quarter of the factor.
     */
    private ViewAnimations.Range minimizedOffsetRange = new ViewAnimations.Range() {
        @Override public int getStart() {
            return 0;
        }

        @Override public int getEnd() {
            return -minimizedToolbarContainer.getHeight();
        }
    };

    /**
     * Pane translation from the minimized position to 0. A 1600px pane with a 400px app bar and no
     * banner starts at 1200. The onDragEnd handlers map the current translation back through this
     * range.
     */
    private ViewAnimations.Range maximizedOffsetRange = new ViewAnimations.Range() {
        @Override public int getStart() {
            return maximizedDetails.getHeight() - appBarLayout.getHeight() - getBannerInlineHeight();
        }

        @Override public int getEnd() {
            return 0;
        }
    };

    /**
     * App bar translation from minus the pane height at factor 0 to 0 at factor 1. With a 1600px
     * pane it runs from -1600 to 0.
     */
    private ViewAnimations.Range appBarOffsetRange = new ViewAnimations.Range() {
        @Override public int getStart() {
            return -maximizedDetails.getHeight();
        }

        @Override public int getEnd() {
            return 0;
        }
    };

    /**
     * Lifts the mini header card by the pane height minus the app bar and the full banner height
     * as the factor goes to 1. A 1600px pane, a 400px app bar and no banner give -1200.
     */
    private ViewAnimations.Range miniHeaderOffsetRange = new ViewAnimations.Range() {
        @Override
        public int getStart() {
            return 0;
        }

        @Override
        public int getEnd() {
            return -maximizedDetails.getHeight()
                    + appBarLayout.getHeight() + getBannerTotalHeight();
        }
    };

    @Override
    public final void showAddFavourite(SearchResult searchResult) {
        // The favourite editor reports back through onPendingResult.
        openFragment(CreateFavouriteFragment.class, CreateFavouriteFragment.newArguments(searchResult));
    }

    @Override
    public void showDetails(DetailsState detailsState) {
        // Rebuilds the whole list from the state in display order and collects per-item divider
        // overrides alongside it. It then refreshes the backdrop, the titles, the rating badge and
        // the menu.
        List<Object> items = new ArrayList<>();

        SearchResult mini = detailsState.minimizedSearchResult;
        // load value for the main toolbar
        minimizedToolbar.setTitle(PlaceListItemsKt.formattedTitle(mini));

        // load value for the minimized card
        miniHeaderTitle.setText(PlaceListItemsKt.formattedTitle(mini));
        // The mini card and minimized toolbar use minimizedSearchResult, while the list and header
        // use getSearchResult.
        miniHeaderSubtitle.setText(mini.getSourceIdValue());
        imageLoader.loadImage(miniHeaderIcon, PlaceListItemsKt.listIcon(mini));

        // load value into adapter
        SearchResult result = detailsState.getSearchResult();
        List crossingStreets = detailsState.crossingStreets;

        HashMap<Object, ItemDrawer> itemDrawers = new HashMap<>();

        // The nearby-places button is always the first item.
        items.add(new NearbyPlacesButtonDelegate.Item(view -> openNearBy(result, view)));

        // Detailed route info becomes a rating row in the list. Non-detailed info is shown as the
        // header badge further down instead.
        if (result.getRouteInfo() != null && result.getRouteInfo().detailed) {
            Attribution routeInfo = result.getRouteInfo();
            items.add(
                    new RatingAdapterDelegate.RatingSummary(routeInfo)
                            .setClickListener((v) -> navigateToAddress(result, v))
                            .build()
            );
        }

        if (!TextUtils.isEmpty(result.getAlternateId())) {
            // The address row offers crossing streets only when the list is not empty, and
            // crossingStreets itself must be non-null here.
            items.add(new AddressAdapterDelegate.AddressItem(
                    result.getAlternateId(), result.getCoordinate(),
                    !crossingStreets.isEmpty(), crossingStreets.isEmpty() ? null :
                    (v) -> openCrossingStreets(result, crossingStreets, v)));
        }

        for (final SearchContact searchContact : result.getContacts()) {
            // pick the icon for the contact type
            int contactIcon;
            // Each contact maps to an email, phone or web icon. Any other subtype throws
            // NoWhenBranchMatchedException.
            if (searchContact instanceof SearchContact.Email) {
                contactIcon = R.drawable.ic_email;
            } else if (searchContact instanceof SearchContact.Phone) {
                contactIcon = R.drawable.ic_phone;
            } else {
                if (!(searchContact instanceof SearchContact.Website)) {
                    throw new NoWhenBranchMatchedException();
                }
                contactIcon = R.drawable.ic_web;
            }
            items.add(
                    new IconAndStringAdapterDelegate.Builder()
                            .setIconRes(contactIcon)
                            .setTitle(searchContact.getText())
                            .setClickListener((v) -> onContactClicked(result, searchContact, v))
                            .build()
            );
        }

        if (result.getOpeningHours() != null) {
            // Repeats the label maxLevel times and greys everything from index priority onward.
            // With a one-character label, maxLevel 4 and priority 2 give four labels with the last
            // two greyed.
            final SpannableStringBuilder pricePlaceholders = new SpannableStringBuilder();
            for (int i = 0; i < result.getOpeningHours().maxLevel; i++) {
                pricePlaceholders.append(result.getOpeningHours().label);
            }

            pricePlaceholders.setSpan(
                    new ForegroundColorSpan(ViewUtils.getThemeColor(requireContext(), R.attr.details_price_text_disabled_color)),
                    result.getOpeningHours().priority,
                    pricePlaceholders.length(),
                    0);

            items.add(new IconAndStringAdapterDelegate.Builder()
                    .setIconRes(R.drawable.ic_wallet)
                    .setTitle(pricePlaceholders, TextView.BufferType.SPANNABLE)
                    .setRightIconRes(IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).min)
                    .setRightIconTint(IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).max)
                    .build()
            );
        }

        // Payment types and categories each become one multiline row, joined with commas.
        if (!result.getPaymentTypes().isEmpty()) {
            items.add(
                    new IconAndStringAdapterDelegate.Builder()
                            .setIconRes(R.drawable.ic_payment_method)
                            .setTitle(TextHelper.join(result.getPaymentTypes(), ", "))
                            .setRightIconRes(IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).min)
                            .setRightIconTint(IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).max)
                            .setMultiline(true)
                            .build()
            );
        }

        if (!result.getCategories().isEmpty()) {
            items.add(
                    new IconAndStringAdapterDelegate.Builder()
                            .setIconRes(R.drawable.ic_category)
                            .setTitle(TextHelper.join(result.getCategories(), ", "))
                            .setRightIconRes(IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).min)
                            .setRightIconTint(IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).max)
                            .setMultiline(true)
                            .build()
            );
        }

        // Shown only when the open-now flag is known. That flag picks both the text and its
        // colour.
        if (result.getMarker() != null && result.getMarker().isOpenNow() != null) {
            items.add(new IconAndColorStringAndColorStringAdapterDelegate.Builder()
                    .iconRes(R.drawable.ic_calendar)
                    .secondTitleRes(R.string.details_view_all_btn)
                    .secondTitleColor(ViewUtils.getThemeColor(requireContext(), R.attr.primary_text_color))
                    .clickListener((v) -> openOpeningHours(result, v))
                    .titleRes(result.getMarker().isOpenNow() ?
                            R.string.details_opening_hours_open_now :
                            R.string.details_opening_hours_closed_now)
                    .titleColor(ViewUtils.getThemeColor(
                            requireContext(),
                            result.getMarker().isOpenNow() ?
                            R.attr.detail_screen_open_now_text_color :
                            R.attr.detail_screen_closed_now_text_color))
                    .build());
        }

        if (!result.getImages().isEmpty()) {
            // The images section gets a view-all label and click handler only for the one provider
            // compared against here, and null or 0 for the others.
            items.add(
                    new ListSection(IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).min,
                            ViewUtils.getThemeColorOrNull(
                                requireContext(),
                                IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).max
                            ),
                            (SearchProvider.YELP == result.getOriginalSource()) ? R.string.details_view_all_btn : 0,
                            SearchProvider.YELP == result.getOriginalSource() ? (v -> navigateToLocation(result, v)) : null,
                            result.getImages(),
                            (position, imageItem) -> openImage(result, position, imageItem)
                    )
            );
        }

        if (!TextUtils.isEmpty(result.getLabel())) {
            // The description row takes isDescriptionCollapsed in its expanded slot;
            // toggleDescription keeps the two consistent.
            items.add(
                    new DescriptionAdapterDelegate.DescriptionItem(
                            /* titleRes = */R.string.details_description_lbl,
                            /* iconRes = */ IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).min,
                            /* iconColor = */ ViewUtils.getThemeColorOrNull(
                                    requireContext(), IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).max),
                            R.string.details_see_more_btn,
                            R.string.details_see_less_btn,
                            this::toggleDescription,
                            result.getLabel(),
                            isDescriptionCollapsed
                    )
            );
        }

        List<Review> reviews = result.getSubResults();
        if (reviews != null && !reviews.isEmpty()) {
            ReviewsHeaderAdapterDelegate.HeaderData headerData = new ReviewsHeaderAdapterDelegate.HeaderData(
                    /* iconRes = */IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).min,
                    /* iconColor = */ViewUtils.getThemeColorOrNull(
                    requireContext(), IconHandlersKt.mobileSmallIconHandler(result.getOriginalSource()).max),
                    /* clickListener = */() -> openReviews(result)
            );
            items.add(headerData);
            // The reviews header gets no divider below it.
            itemDrawers.put(headerData, NoOpDecoration.NONE);

            final ItemDrawer reviewsDividerDrawer = new InsetDivider(
                    ViewUtils.getThemeColor(requireContext(), R.attr.detail_reviews_list_cells_divider_color),
                    DisplayUtils.dpToPxRounded(1, requireContext()),
                    DisplayUtils.dpToPxRounded(24, requireContext())
            );

            // At most five reviews are shown. With 7 reviews, reviewsToShow is 5: the loop adds
            // the first four with inset dividers, and the fifth is added afterwards with no drawer
            // entry, so it keeps the default divider. With one review, the loop is skipped and
            // only index 0 is added.
            int reviewsToShow = Math.min(reviews.size(), /* MAX_REVIEW_ITEMS = */5);

            if (reviewsToShow > 1) {
                for (Review review : reviews.subList(0, reviewsToShow - 1)) {
                    items.add(createReviewItem(result, review));
                    itemDrawers.put(review, reviewsDividerDrawer);
                }
            }

            items.add(createReviewItem(result, reviews.get(reviewsToShow - 1)));
        }

        // The drawer map is set before the items, so the decoration already has it when the new
        // rows are drawn.
        sectionDecoration.setItemDrawers(itemDrawers);

        adapter.setItems(items);
        loadBackdropImage(detailsState.getSearchResult());

        final SearchResult searchResult = detailsState.getSearchResult();
        // Both titles use the presenter's unwrapped value rather than formattedTitle.
        final String formattedTitle = getPresenter().unwrapValue(searchResult);
        toolbarTitle.setText(formattedTitle);
        headerTitle.setText(formattedTitle);

        int iconTint = ViewUtils.getThemeColor(requireContext(), R.attr.detail_screen_category_icon_color);
        imageLoader.loadImageWithTint(headerIcon, PlaceListItemsKt.listIcon(searchResult), iconTint);

        // Non-detailed route info appears as a header badge. Here iconTint is reused to hold a
        // drawable resource id, either a provider-specific drawable or the small icon handler's
        // min value.
        if (searchResult.getRouteInfo() != null && !searchResult.getRouteInfo().detailed) {
            if(SearchProvider.FOURSQUARE == searchResult.getOriginalSource()) {
                iconTint = R.drawable.ic_foursquare;
            } else {
                iconTint = IconHandlersKt.mobileSmallIconHandler(searchResult.getOriginalSource()).min;
            }
            // Without rating text only the icon layout is shown. With rating text, the text layout
            // is shown and displays the rating.
            if (TextUtils.isEmpty(searchResult.getRouteInfo().rating)) {
                ratingLayoutWithText.setVisibility(View.GONE);
                ratingLayoutWithoutText.setVisibility(View.VISIBLE);
                ratingIconWithoutText.setImageResource(iconTint);
            } else {
                ratingLayoutWithText.setVisibility(View.VISIBLE);
                ratingLayoutWithoutText.setVisibility(View.GONE);
                ratingIconWithText.setImageResource(iconTint);
                ratingText.setText(searchResult.getRouteInfo().rating);
            }
        } else {
            ratingLayoutWithText.setVisibility(View.GONE);
            ratingLayoutWithoutText.setVisibility(View.GONE);
        }
        // Force recreate options menu to so it may change visible/invisible
        getActivity().invalidateOptionsMenu();
    }

    @Override public void showMessage(String message) {
        boolean isQuickRouteOrDestination;

        // In quick-route and destination modes, the message also fills the mini header's distance
        // slot and replaces the big action icon. The header subtitle always gets the message, and
        // nothing here hides the distance slot again.
        switch (placeSelector.getMode()) {
            case QUICK_ROUTE:
            case DESTINATION:
                isQuickRouteOrDestination = true;
                break;
            default:
                isQuickRouteOrDestination = false;
                break;
        }

        if (isQuickRouteOrDestination) {
            miniHeaderDistance.setText(message);
            miniHeaderActionWithDistanceContainer.setVisibility(View.VISIBLE);
            miniHeaderActionIconBig.setVisibility(View.GONE);
        }

        headerSubtitle.setText(message);
    }

    @Override
    public final Observable<MapStyle> observeMapStyle() {
        // Emits one default map style.
        return rx.Observable.just(DefaultLicenseProvider.createDefaultState());
    }

    @Override
    public final void showTooFarWarning() {
        // A plain message dialog with no userData, unlike showNewRouteDialog.
        openFragment(
                NDialogMessage.class,
                NDialogMessage.buildArgs(
                        getString(R.string.add_same_stop_error_title),
                        getString(R.string.add_same_stop_error_msg),
                        /* okTextResId = */ null, /* cancelTextResId = */ "",
                        null
                )
        );
    }
}
