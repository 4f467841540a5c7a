/*
 * Shows one search result in a two-state panel: a minimized card with title, rating, icon and
 * background image, and a maximized list of detail rows that slides and fades over it. A
 * DetailsPresenter built from the fragment arguments pushes DetailsState into showDetails, which
 * binds the card and rebuilds the list items and per-item decorations. Row clicks go back to the
 * presenter or open child fragments. Panel progress changes only through animateDetails and
 * applyDetailsProgress, and the list, adapter and decoration exist only between onViewCreated and
 * onDestroyView.
 */
package com.sysator.automotive.ui.details;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveAddressAdapterDelegate;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveBasicImageViewListAdapterDelegate;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveDescriptionAdapterDelegate;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveReviewItemAdapterDelegate;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveReviewsHeaderAdapterDelegate;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveThumbnailsAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.common.views.AutomotiveToolbarIcon;
import com.sysator.automotive.ui.details.items.AutomotiveExpandedDescriptionFragment;
import com.sysator.automotive.ui.details.items.AutomotiveExpandedReviewsFragment;
import com.sysator.automotive.ui.details.items.AutomotiveIconAndColorStringAndColorStringAdapterDelegate;
import com.sysator.automotive.ui.details.items.AutomotiveIconAndStringAdapterDelegate;
import com.sysator.automotive.ui.details.items.AutomotiveNearbyPlacesAdapterDelegate;
import com.sysator.automotive.ui.nearby.AutomotiveNearbyFragment;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.search2.Attribution;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.SearchContact;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.views.CustomYelpRatingView;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.ui.common.lists.decoration.NoOpDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.details.DetailsPresenter;
import com.sysator.ui.details.DetailsState;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.util.DisplayUtils;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.MemoryUtils;
import com.sysator.util.ViewUtils;
import com.sysator.text.TextHelper;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.HashMap;
import com.sysator.common.services.geocoding.model.Crossing;
import java.util.List;

import rx.Observable;

public class AutomotiveDetailsFragment extends PresenterFragment<DetailsPresenter> implements DetailsPresenter.DetailsView {

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;

    @BindView(R.id.maximized_details)
    ViewGroup maximizedDetails;
    @BindView(R.id.minimized_details)
    ViewGroup minimizedDetails;
    @BindView(R.id.actionbar_fav)
    AutomotiveToolbarIcon actionBarStar;
    @BindView(R.id.card_icon)
    ImageView cardIcon;
    @BindView(R.id.card_title)
    TextView cardTitle;
    @BindView(R.id.card_distance)
    TextView cardDistance;
    @BindView(R.id.card_details)
    TextView cardDetails;
    @BindView(R.id.card_image)
    ImageView cardImage;

    @BindView(R.id.details_list)
    RecyclerView detailsList;

    @BindView(R.id.fab_navigate_to)
    FloatingActionButton fabNavigateTo;
    @BindView(R.id.details_action_navigate_to_txt)
    TextView navigateToTxt;
    @BindView(R.id.details_action_navigate_to_img)
    ImageView navigateToImg;

    @BindView(R.id.fab_details_info)
    FloatingActionButton fabDetailsInfo;
    @BindView(R.id.card_rating)
    View cardRatingLayout;
    @BindView(R.id.card_rating_text)
    TextView cardRatingText;
    @BindView(R.id.card_rating_icon)
    ImageView cardRatingIcon;

    @BindView(R.id.custom_rating_view)
    CustomYelpRatingView customYelpRatingView;

    @BindView(R.id.card_star_rating_text)
    TextView starRatingText;
    @BindView(R.id.card_star_rating)
    ViewGroup starRatingContainer;

    /**
     * Becomes true only once progress reaches 1 and false only once it returns to 0. During an
     * animation it keeps its previous value.
     */
    boolean detailsShown = false;
    /**
     * Decides whether the next onLayoutReady fits the map to the result. It is seeded from the
     * fromPick argument and cleared after that first use.
     */
    boolean shouldFitToBox = true;

    /**
     * Last applied panel progress, from 0 (hidden) to 1 (fully shown). animateDetails passes it to
     * FadeAnimator as the starting point.
     */
    float detailsShownPercentage = 0f;

    private DelegationAdapter adapter;
    /**
     * Holds a per-item decoration over the adapter, whatever its name suggests. showDetails
     * replaces its decoration map on every state update.
     */
    private PerItemDecoration<Object> sectionAdapter = null;


    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_details_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory reads the serialized searchResult and the saveRecent flag, so getArguments
        // must be non-null. A missing saveRecent reads as false.
        setPresenterFactory(new PresenterFactory() {
            @Override
            public final DetailsPresenter newPresenter() {
                SearchResult searchResult = (SearchResult) getArguments().getSerializable("searchResult");
                return new DetailsPresenter(searchResult, getArguments().getBoolean("saveRecent"));
            }
        });

        super.onCreate(savedInstanceState);

        // Only a fresh creation reads fromPick. On recreation the arguments are not consulted, so
        // any restored shouldFitToBox value is kept.
        if (savedInstanceState == null) {
            shouldFitToBox = getArguments().getBoolean("fromPick");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setMainMenuClickListener(v -> onNavigationClicked(v));

        ((View) maximizedDetails.getParent()).setWillNotDraw(false);

         // Delegates for the row item types that showDetails adds. numberFormatter and imageLoader
         // are inherited fields.
         adapter = new DelegationAdapter.Builder().addDelegate(new AutomotiveAddressAdapterDelegate(numberFormatter))
                 .addDelegate(new AutomotiveIconAndStringAdapterDelegate())
                 .addDelegate(new AutomotiveNearbyPlacesAdapterDelegate())
                 .addDelegate(new AutomotiveThumbnailsAdapterDelegate(imageLoader))
                 .addDelegate(new AutomotiveDescriptionAdapterDelegate())
                 .addDelegate(new AutomotiveReviewsHeaderAdapterDelegate())
                 .addDelegate(new AutomotiveReviewItemAdapterDelegate(imageLoader))
                 .addDelegate(new AutomotiveIconAndColorStringAndColorStringAdapterDelegate(getContext()))
                 .build();

        // A fixed size tells RecyclerView that adapter changes do not alter its own size. The
        // default animator animates the row changes made by each setItems call.
        detailsList.setHasFixedSize(true);
        detailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        detailsList.setAdapter(adapter);
        detailsList.setItemAnimator(new DefaultItemAnimator());

        int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);
        // The divider is 1dp, rounded to whole pixels, drawn in the theme's list divider colour.
        int pxDivider = DisplayUtils.dpToPxRounded(1f, getContext());

        DividerDecoration divider = new DividerDecoration(dividerColor, pxDivider);
        PerItemDecoration.Builder<Object> decorationBuilder = new PerItemDecoration.Builder<>(adapter, divider);
        decorationBuilder.drawOnTop = true;
        sectionAdapter = decorationBuilder.build();

        // The decoration is kept in a field because showDetails swaps its per-item map on each
        // state update.
        detailsList.addItemDecoration(sectionAdapter);

        // The FAB and the action row both take the current selector mode's icon. The label switch
        // gives HOME, WORK and ORIGIN their own text, and every other mode gets the navigate-here
        // text.
        fabNavigateTo.setImageResource(placeSelector.getMode().iconRes);
        navigateToImg.setImageResource(placeSelector.getMode().iconRes);
        switch (placeSelector.getMode()) {
            case HOME:
                navigateToTxt.setText(R.string.favourites_set_home_btn);
                break;
            case WORK:
                navigateToTxt.setText(R.string.favourites_set_work_btn);
                break;
            case ORIGIN:
                navigateToTxt.setText(R.string.choose_btn_uppercase);
                break;
            default:
                navigateToTxt.setText(R.string.details_navigate_here_btn);
                break;
        }

        // A single tap on the minimized card toggles the panel with animation, deciding the
        // direction from detailsShown at the moment of the tap.
        GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onSingleTapUp(final MotionEvent e) {
                animateDetails(!detailsShown, true);
                return true;
            }
        });

        // The listener returns whatever the detector returns, so GestureDetector decides whether
        // the card consumes each event.
        minimizedDetails.setOnTouchListener((view1, motionEvent) -> onMinimizedTouch(detector, view1, motionEvent));
    }

    /**
     * The toolbar menu button collapses an open panel first, and dismisses the fragment only when
     * the panel is already closed.
     */
    private void onNavigationClicked(View v) {
        if (detailsShown) {
            animateDetails(false, true);
        } else {
            requestDismiss();
        }
    }

    private static boolean onMinimizedTouch(GestureDetector detector, View view, MotionEvent motionEvent) {
        return detector.onTouchEvent(motionEvent);
    }

    @Override
    public final List<TouchListener> getTouchHandlers() {
        return createDefaultTouchHandlers();
    }

    @Override
    public final boolean onBackPressed() {
        // While the details are open, back collapses them and returns false instead of calling the
        // base class.
        if (detailsShown) {
            animateDetails(false, true);
            return false;
        }
        return super.onBackPressed();
    }

    /**
     * Re-applies detailsShown with no animation, so the panel jumps to its saved open or closed
     * position. The map padding is also computed here from the laid-out widths.
     */
    @Override
    public final void onLayoutReady() {
        super.onLayoutReady();
        animateDetails(detailsShown, false);

        // The padding rect starts at the minimized card's width and ends at the fragment view's
        // width and height. For example, a 320px card in a 1280x720 view gives Rect(320, 0, 1280,
        // 720), together with a 20dp margin converted to pixels.
        Rect padding = new Rect(minimizedDetails.getWidth(), 0, getView().getWidth(), getView().getHeight());
        getPresenter().adjustMapBounds(padding, shouldFitToBox, DisplayUtils.dpToPxRounded(20f, Application.getAppContext()));

        // Cleared after first use, so every later layout passes false and the map is not refitted.
        shouldFitToBox = false;
    }

    @OnClick
    public void onFabDetailsInfoClick() {
        animateDetails(true, true);
    }

    /**
     * Runs the panel from the current detailsShownPercentage toward shown or hidden, over 300 ms
     * or in zero time when not animating. Every progress step goes through applyDetailsProgress.
     */
    private void animateDetails(boolean visible, boolean animate) {
        // scroll the list back to the top before hiding the details
        if (!visible && detailsList.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) detailsList.getLayoutManager()).findFirstVisibleItemPosition() != 0) {
            detailsList.scrollToPosition(0);
        }

        FadeAnimator.animateAlphaDuration(visible, detailsShownPercentage, AutomotiveDetailsFragment.this,
                animate ? 300L : 0L, progress -> applyDetailsProgress(progress));

    }

    /**
     * Applies one progress value. The panel is visible for any progress above 0 and is translated
     * by an amount scaled from minus its width. One inverseLerp term sets the panel's alpha and,
     * subtracted from 1, both FABs' alphas, so the panel fades in as the buttons fade out.
     */
    private void applyDetailsProgress(float progress) {
        detailsShownPercentage = progress;
        maximizedDetails.setVisibility(progress > 0 ? View.VISIBLE : View.INVISIBLE);
        maximizedDetails.setTranslationX(ViewAnimations.scaleInt(-maximizedDetails.getWidth(), progress));
        maximizedDetails.setAlpha(ViewAnimations.inverseLerp(0f, 0.66f, progress));

        fabDetailsInfo.setAlpha(1 - ViewAnimations.inverseLerp(0f, 0.66f, progress));
        fabNavigateTo.setAlpha(1 - ViewAnimations.inverseLerp(0f, 0.66f, progress));

        // detailsShown flips only at the endpoints. Reaching 0 marks the panel closed and returns
        // the list to its top, reaching 1 marks it open, and values in between leave it unchanged.
        if (detailsShown && progress <= 0) {
            detailsShown = false;
            detailsList.scrollToPosition(0);
        } else if (!detailsShown && progress >= 1) {
            detailsShown = true;
        }
    }

    @OnClick
    public void onNavigateToClick() {
        getPresenter().onConfirmPressed();
    }

    @OnClick
    public void onActionBarFavoriteClick() {
        getPresenter().toggleFavourite();
    }

    /**
     * Binds the minimized card from the result. At most one of the two rating layouts is shown,
     * chosen by the result's original source.
     */
    private void bindCardDetails(SearchResult searchResult) {
        cardTitle.setText(getPresenter().unwrapValue(searchResult));
        cardDetails.setText(searchResult.getSourceIdValue());

        int iconTint = ViewUtils.getThemeColor(getContext(), R.attr.automotive_details_cat_icon_color);
        imageLoader.loadImageWithTint(cardIcon, PlaceListItemsKt.listIconAutomotive(searchResult), iconTint);

        Attribution attr = searchResult.getRouteInfo();
        // With no attribution, or with an empty rating, both rating layouts are hidden.
        if (attr == null || TextUtils.isEmpty(attr.rating)) {
            cardRatingLayout.setVisibility(View.GONE);
            starRatingContainer.setVisibility(View.GONE);
        } else {


            // YELP results use the star view with the review count in parentheses, so a
            // reviewCount of 42 shows "(42)". Other sources show the rating text with a source
            // icon, and FOURSQUARE uses its own drawable.
            if (searchResult.getOriginalSource() == SearchProvider.YELP) {
                cardRatingLayout.setVisibility(View.GONE);
                starRatingContainer.setVisibility(View.VISIBLE);

                starRatingText.setText(
                        "(" + attr.reviewCount + ")"
                );

                customYelpRatingView.setRating(attr);

            } else {
                cardRatingLayout.setVisibility(View.VISIBLE);
                starRatingContainer.setVisibility(View.GONE);

                cardRatingText.setText(attr.rating);
                cardRatingIcon.setImageResource(SearchProvider.FOURSQUARE == searchResult.getOriginalSource() ? R.drawable.ai_foursquare_small : IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).min
                );

            }
        }
        // The favourite star is refreshed from the presenter every time the card is bound.
        final boolean hasFavourite = getPresenter().hasFavourite();

        actionBarStar.setIcon(hasFavourite ? R.drawable.ai_action_star_filled : R.drawable.ai_action_star);

    }

    /**
     * Emits a single default map style and then completes.
     */
    @Override
    public final Observable<MapStyle> observeMapStyle() {
        return Observable.just(DefaultLicenseProvider.createDefaultState());
    }

    /**
     * Hides the keyboard before the dialog controller replaces this details screen with the new
     * result.
     */
    @Override
    public final void openSearchResult(final SearchResult result) {
        hideKeyboard();
        dialogController.showDetails(result, FragmentNavigator.BackStackPolicy.REPLACE);
    }

    @Override
    public final void showTooFarWarning() {
        //no op
    }


    private void openNearby(SearchResult result, View view) {
        openFragment(AutomotiveNearbyFragment.class, AutomotiveNearbyFragment.createArguments(result));
    }

    /**
     * Crossing streets open on top of the back stack through nFragmentManager, while the other
     * child screens go through openFragment.
     */
    private void openCrossingStreets(SearchResult searchResult, List<Crossing> streetNames, View view) {
        nFragmentManager.openFragment(AutomotiveCrossingStreetsFragment.class, AutomotiveCrossingStreetsFragment.newArguments(searchResult, streetNames),
                FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    private void onContactClick(SearchResult result, SearchContact contact, View view) {
        getPresenter().handleAction(result, contact);
    }

    private void openOpeningHours(SearchResult result, View view) {
        openFragment(AutomotiveOpenHoursFragment.class, AutomotiveOpenHoursFragment.createArguments(result.getMarker(), result.getOriginalSource()));
    }

    /**
     * On low-RAM devices the plain full-screen image fragment is used instead of the overlay
     * variant.
     */
    private void openFullScreenImage(SearchResult result, int index, AutomotiveBasicImageViewListAdapterDelegate.ImageItem item) {
        if (MemoryUtils.isLowRam(getContext())) {
            openFragment(AutomotiveFullScreenImageFragment.class, AutomotiveFullScreenImageFragment.newArguments(result, item.image));
        } else {
            openFragment(AutomotiveFullScreenImageOverlayFragment.class, AutomotiveFullScreenImageOverlayFragment.newArguments(result, item.image));
        }
    }

    private void openExpandedDescription(SearchResult result, int index, AutomotiveDescriptionAdapterDelegate.DescriptionItem item) {
        openFragment(AutomotiveExpandedDescriptionFragment.class, AutomotiveExpandedDescriptionFragment.newArguments(result.getLabel(), result.getOriginalSource()));
    }

    private void openExpandedReviews(SearchResult result) {
        openFragment(AutomotiveExpandedReviewsFragment.class, AutomotiveExpandedReviewsFragment.newArguments(result, result.getOriginalSource()));
    }

    /**
     * A result reaches the presenter only when it names AutomotiveMakeFavoriteFragment as its
     * source and carries a non-null CREATED_FAVORITE. Anything else is ignored.
     */
    @Override
    public final void onPendingResult(Bundle result) {
        if (AutomotiveMakeFavoriteFragment.class.getName().equals(result.getString("ResultFragmentName"))) {
            FavoritePoint newFavorite = (FavoritePoint) result.getSerializable("CREATED_FAVORITE");
            if (newFavorite != null) {
                getPresenter().onFavoriteCreated(newFavorite);
            }
        }
    }

    /**
     * Drops the adapter and decoration with the view. showDetails dereferences both, so it must
     * not run after this until onViewCreated builds new ones.
     */
    @Override
    public void onDestroyView() {
        adapter = null;
        sectionAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void showAddFavourite(SearchResult searchResult) {
        openFragment(AutomotiveMakeFavoriteFragment.class, AutomotiveMakeFavoriteFragment.createArguments(searchResult));
    }

    /**
     * Presenter messages are shown in the card's distance line.
     */
    @Override
    public void showMessage(String message) {
        cardDistance.setText(message);
    }

    /**
     * Rebuilds the whole list from the state on every call. The nearby row always comes first,
     * then address, contacts, the repeated-label row from getOpeningHours, categories, opening
     * hours, thumbnails, description, and a reviews header followed by the first sub-result. Each
     * row after the first appears only when its data is present.
     */
    @Override
    public void showDetails(DetailsState state) {
        // update header
        bindCardDetails(state.getSearchResult());

        // update adapter
        DelegationAdapter adapter = this.adapter;
        SearchResult searchResult = state.getSearchResult();
        List<Crossing> crossingStreets = state.crossingStreets;

        List<Object> items = new ArrayList<>();
        HashMap<Object, ItemDrawer> decorations = new HashMap<>();

        items.add(new AutomotiveNearbyPlacesAdapterDelegate.NearbyPlacesItem( v -> openNearby(searchResult, v)));

        // The address row appears only for a non-empty alternate id. It is flagged as having
        // crossings, and given a click listener, only when the state lists crossing streets;
        // otherwise the listener is null.
        if (!TextUtils.isEmpty(searchResult.getAlternateId())) {
            items.add(new AutomotiveAddressAdapterDelegate.AddressItem(searchResult.getAlternateId(), searchResult.getCoordinate(),
                    !crossingStreets.isEmpty(),
                    crossingStreets.isEmpty() ? null : v -> openCrossingStreets(searchResult, crossingStreets, v)));
        }

        // Adds one row per contact, in the result's order, with the icon chosen by subtype. A
        // contact that is not Email, Phone or Website throws NoWhenBranchMatchedException, which
        // aborts the whole update.
        for (SearchContact contact : searchResult.getContacts()) {
            AutomotiveIconAndStringAdapterDelegate.Builder builder = new AutomotiveIconAndStringAdapterDelegate.Builder();
            int iconRes;
            if (contact instanceof SearchContact.Email) {
                iconRes = R.drawable.ai_email;
            } else if (contact instanceof SearchContact.Phone) {
                iconRes = R.drawable.ai_phone;
            } else {
                if (!(contact instanceof SearchContact.Website)) {
                    throw new NoWhenBranchMatchedException();
                }
                iconRes = R.drawable.ai_web;
            }
            builder.iconRes = iconRes;
            AutomotiveIconAndStringAdapterDelegate.Builder textBuilder = builder.setText(contact.getText());
            textBuilder.clickListener = v -> onContactClick(searchResult, contact, v);
            items.add(textBuilder.build());
        }

        // Repeats label maxLevel times, then applies the disabled colour from index priority to
        // the end. For example, label "$", maxLevel 4 and priority 2 give "$$$$" with the last two
        // characters greyed. priority must lie between 0 and the built length, or setSpan throws.
        if (searchResult.getOpeningHours() != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < searchResult.getOpeningHours().maxLevel; ++i) {
                builder.append(searchResult.getOpeningHours().label);
            }

            builder.setSpan(new ForegroundColorSpan(ViewUtils.getThemeColor(getContext(), R.attr.details_price_text_disabled_color)),
                    searchResult.getOpeningHours().priority, builder.length(), 0);

            AutomotiveIconAndStringAdapterDelegate.Builder builder1 = new AutomotiveIconAndStringAdapterDelegate.Builder();
            builder1.iconRes = R.drawable.ai_money;
            builder1.text = builder;
            builder1.bufferType = TextView.BufferType.SPANNABLE;
            builder1.rightIconRes = IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).min;
            builder1.rightIconColor = ViewUtils.getThemeColor(getContext(), IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).max);
            items.add(builder1.build());
        }

        // Categories are joined with ", " into a single row that is marked clickable; no click
        // listener is set on it here.
        if (!searchResult.getCategories().isEmpty()) {
            AutomotiveIconAndStringAdapterDelegate.Builder builder = new AutomotiveIconAndStringAdapterDelegate.Builder();
            builder.iconRes =  R.drawable.ai_category;
            AutomotiveIconAndStringAdapterDelegate.Builder categoriesBuilder = builder.setText(TextHelper.join(searchResult.getCategories(), ", "));

            categoriesBuilder.rightIconRes = IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).min;
            categoriesBuilder.rightIconColor = ViewUtils.getThemeColor(getContext(), IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).max);
            categoriesBuilder.clickable = true;

            items.add(categoriesBuilder.build());
        }

        // titleRes never changes. It becomes the reviews header title when there is more than one
        // sub-result.
        int titleRes = R.string.details_view_all_btn;

            if (searchResult.getMarker() != null) {
                AutomotiveIconAndColorStringAndColorStringAdapterDelegate.Builder builder = new AutomotiveIconAndColorStringAndColorStringAdapterDelegate.Builder();
                builder.iconRes = R.drawable.ai_clock;

                builder.secondTitleRes = R.string.details_view_all_btn;
                builder.secondTitleColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_details_list_cell_link_color);

                builder.clickListener = v -> openOpeningHours(searchResult, v);

                // isOpenNow is a nullable Boolean: null gives the plain opening-hours label, true
                // the open label and colour, and false the closed ones. The null test must come
                // first because the == true comparison unboxes.
                if (searchResult.getMarker().isOpenNow() == null) {
                    builder.titleRes = R.string.details_opening_hours_lbl;
                    builder.titleColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_primary_line_text_color);

                } else if (searchResult.getMarker().isOpenNow() == true) {
                    builder.titleRes = R.string.details_opening_hours_open_now;
                    builder.titleColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_details_open_text_color);
                } else {
                    builder.titleRes = R.string.details_opening_hours_closed_now;
                    builder.titleColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_details_closed_text_color);

                }

                items.add(builder.build());
            }

        // The thumbnail and description rows both carry the source's small icon and a theme colour
        // that may be null.
        if (!searchResult.getImages().isEmpty()) {
            items.add(new AutomotiveThumbnailsAdapterDelegate.ThumbnailsItem(IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).min,
                    ViewUtils.getThemeColorOrNull(getContext(), IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).max), searchResult.getImages(), (i, item) -> openFullScreenImage(searchResult, i, item)));
        }

        if (!TextUtils.isEmpty(searchResult.getLabel())) {
            items.add(new AutomotiveDescriptionAdapterDelegate.DescriptionItem(IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).min,
                    ViewUtils.getThemeColorOrNull(getContext(), IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).max), (i, item) -> openExpandedDescription(searchResult, i, item), searchResult.getLabel()));
        }

        final List<?> subResults = searchResult.getSubResults();


        // Only the first sub-result becomes a row. The header passes 0 as its title when there is
        // exactly one sub-result and the view-all title otherwise, and its callback opens the
        // expanded reviews.
        if (!subResults.isEmpty()) {
            AutomotiveReviewsHeaderAdapterDelegate.HeaderItem sectionHeader = new AutomotiveReviewsHeaderAdapterDelegate.HeaderItem(IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).min,
                    ViewUtils.getThemeColorOrNull(getContext(), IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).max), subResults.size() == 1 ? 0 : titleRes,
                    () -> openExpandedReviews(searchResult));
            items.add(sectionHeader);
            // Decorations are keyed by item object, so only the header gets NoOpDecoration.NONE in
            // place of the divider given to the builder. The map is installed before the new items
            // are set.
            decorations.put(sectionHeader, NoOpDecoration.NONE);

            items.add(subResults.get(0));
        }


        sectionAdapter.setDecorations(decorations);
        adapter.setItems(items);

        // update background image
        SearchResult searchResult1 = state.getSearchResult();

        // This listener reloads the default background into the card image if the primary image
        // fails to load.
        AutomotiveDetailsFragment$3 requestListener = new AutomotiveDetailsFragment$3(this, searchResult1);

        ImageHolder image = searchResult1.getImage();
        // With an image, the primary bitmap loads with the fallback listener. Without one, the
        // default background loads directly when it is non-zero, and when it is zero the card
        // image is left as it was.
        if (image != null) {
            ImageLoader.getGlideComponent(getContext())
                    .asBitmap()
                    .load(image.image.getImage())
                    .dontAnimate()
                    .listener(requestListener)
                    .into(cardImage);
        } else if (PlaceListItemsKt.defaultBackgroundColor(searchResult1) != 0) {
            ImageLoader.getGlideComponent(getContext())
                    .asBitmap()
                    .load(Integer.valueOf(PlaceListItemsKt.defaultBackgroundColor(searchResult1)))
                    .dontAnimate()
                    .into(cardImage);
        }

        // The card is bound again, from the same state, after the list and image updates.
        bindCardDetails(state.getSearchResult());
    }
}
