/*
 * Connects a DetailsFragment to the views of its layout with ButterKnife. The constructor looks up
 * each view by resource id and stores it in the matching fragment field. It also attaches click
 * handlers that call onMiniHeaderPressed, onFabPressed and onMiniNavigatePressed on the fragment.
 * The three clickable views are also kept in this object so that unbind can detach their
 * listeners. The fragment's view fields are valid only between construction and unbind. Unbind
 * nulls them all and may run once; a second call throws IllegalStateException.
 */
package com.sysator.ui.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.views.DragDetectorFrame;
import com.sysator.ui.common.views.InlineNBannerContainer;

/**
 * Implements butterknife.Unbinder, so the fragment's views and click listeners can be released
 * with one call to unbind.
 */
public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is how unbind detects that
   * it has already run.
   */
  private DetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * fragment's miniHeaderCard field.
   */
  private View miniHeaderCardView;

  /**
   * The raw View of the floating action button, kept for removing its listener; the fragment
   * receives the same view cast to FloatingActionButton.
   */
  private View fabView;

  /**
   * This view is bound to a method only, with no fragment field, so this reference is the only
   * handle unbind has for clearing its listener.
   */
  private View miniHeaderNavigateView;

  /**
   * Every lookup here is required. If the layout lacks one of these ids, or a typed lookup finds a
   * view of another class, ButterKnife throws, and the quoted description such as "field
   * 'toolbar'" names the failing member. The passed view must therefore be the root of a layout
   * that contains all of these ids.
   */
  public DetailsFragment_ViewBinding(final DetailsFragment detailsFragment, View view) {
    this.target = detailsFragment;
    detailsFragment.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    detailsFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    detailsFragment.collapsingToolbar = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    detailsFragment.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    detailsFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    detailsFragment.detailsList = Utils.findRequiredViewAsType(view, R.id.details_list, "field 'detailsList'", RecyclerView.class);
    // Untyped lookups like this one return a plain View, so the fragment field only needs to be a
    // View, and any widget class is accepted under this id.
    detailsFragment.headerComponents = Utils.findRequiredView(view, R.id.header_fixed_components, "field 'headerComponents'");
    detailsFragment.backdropImage = Utils.findRequiredViewAsType(view, R.id.backdrop, "field 'backdropImage'", ImageView.class);
    detailsFragment.backdropImageBlur = Utils.findRequiredViewAsType(view, R.id.backdrop_blur, "field 'backdropImageBlur'", ImageView.class);
    detailsFragment.collapsedOverlay = Utils.findRequiredView(view, R.id.collapsed_overlay, "field 'collapsedOverlay'");
    detailsFragment.headerIcon = Utils.findRequiredViewAsType(view, R.id.header_icon, "field 'headerIcon'", ImageView.class);
    detailsFragment.headerTitle = Utils.findRequiredViewAsType(view, R.id.header_title, "field 'headerTitle'", TextView.class);
    detailsFragment.headerSubtitle = Utils.findRequiredViewAsType(view, R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    detailsFragment.maximizedDetails = Utils.findRequiredViewAsType(view, R.id.maximized_details, "field 'maximizedDetails'", ViewGroup.class);
    detailsFragment.maximizedDetailsDragDetector = Utils.findRequiredViewAsType(view, R.id.maximized_details_drag_detector, "field 'maximizedDetailsDragDetector'", DragDetectorFrame.class);
    detailsFragment.miniHeader = Utils.findRequiredView(view, R.id.mini_header, "field 'miniHeader'");
    // The description names both the field and the click method, so a missing id reports both in
    // the error message.
    View cardView = Utils.findRequiredView(view, R.id.mini_header_card, "field 'miniHeaderCard' and method 'onMiniHeaderPressed'");
    detailsFragment.miniHeaderCard = cardView;
    this.miniHeaderCardView = cardView;
    // DebouncingOnClickListener ignores repeated clicks that land before the main thread has
    // handled the first one, so a rapid double tap calls onMiniHeaderPressed once.
    cardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        detailsFragment.onMiniHeaderPressed();
      }
    });
    detailsFragment.minimizedToolbarContainer = Utils.findRequiredViewAsType(view, R.id.minimized_toolbar_container, "field 'minimizedToolbarContainer'", ViewGroup.class);
    detailsFragment.minimizedToolbar = Utils.findRequiredViewAsType(view, R.id.minimized_toolbar, "field 'minimizedToolbar'", Toolbar.class);
    detailsFragment.dragDetector = Utils.findRequiredViewAsType(view, R.id.drag_detector, "field 'dragDetector'", DragDetectorFrame.class);
    detailsFragment.miniHeaderTitle = Utils.findRequiredViewAsType(view, R.id.mini_header_title_text, "field 'miniHeaderTitle'", TextView.class);
    detailsFragment.miniHeaderSubtitle = Utils.findRequiredViewAsType(view, R.id.mini_header_subtitle_text, "field 'miniHeaderSubtitle'", TextView.class);
    detailsFragment.miniHeaderIcon = Utils.findRequiredViewAsType(view, R.id.mini_header_icon, "field 'miniHeaderIcon'", ImageView.class);
    detailsFragment.miniHeaderDistance = Utils.findRequiredViewAsType(view, R.id.mini_header_distance, "field 'miniHeaderDistance'", TextView.class);
    detailsFragment.miniHeaderActionIconBig = Utils.findRequiredViewAsType(view, R.id.mini_header_action_icon_big, "field 'miniHeaderActionIconBig'", ImageView.class);
    detailsFragment.miniHeaderActionIconSmall = Utils.findRequiredViewAsType(view, R.id.mini_header_action_icon_small, "field 'miniHeaderActionIconSmall'", ImageView.class);
    detailsFragment.miniHeaderActionWithDistanceContainer = Utils.findRequiredView(view, R.id.mini_header_action_with_distance_container, "field 'miniHeaderActionWithDistanceContainer'");
    detailsFragment.ratingLayoutWithText = Utils.findRequiredView(view, R.id.rating_with_text, "field 'ratingLayoutWithText'");
    detailsFragment.ratingLayoutWithoutText = Utils.findRequiredView(view, R.id.rating_without_text, "field 'ratingLayoutWithoutText'");
    detailsFragment.ratingIconWithText = Utils.findRequiredViewAsType(view, R.id.rating_icon_with_text, "field 'ratingIconWithText'", ImageView.class);
    detailsFragment.ratingIconWithoutText = Utils.findRequiredViewAsType(view, R.id.rating_icon_without_text, "field 'ratingIconWithoutText'", ImageView.class);
    detailsFragment.ratingText = Utils.findRequiredViewAsType(view, R.id.rating_text, "field 'ratingText'", TextView.class);
    detailsFragment.contactInitialsText = Utils.findRequiredViewAsType(view, R.id.contact_initials_text, "field 'contactInitialsText'", TextView.class);
    detailsFragment.nBanner = Utils.findRequiredViewAsType(view, R.id.nbanner, "field 'nBanner'", NBanner.class);
    detailsFragment.bannerContainer = Utils.findRequiredView(view, R.id.nbanner_container, "field 'bannerContainer'");
    detailsFragment.bannerInlineBanner = Utils.findRequiredViewAsType(view, R.id.inline_banner, "field 'bannerInlineBanner'", InlineNBannerContainer.class);
    detailsFragment.bannerSeparator = Utils.findRequiredView(view, R.id.banner_separator, "field 'bannerSeparator'");
    detailsFragment.scrollViewPadding = Utils.findRequiredView(view, R.id.scroll_view_padding, "field 'scrollViewPadding'");
    detailsFragment.miniBannerPadding = Utils.findRequiredView(view, R.id.mini_banner_padding, "field 'miniBannerPadding'");
    View fabButtonView = Utils.findRequiredView(view, R.id.fab, "field 'fab' and method 'onFabPressed'");
    // castView is used instead of a typed lookup because the same raw view is also needed for the
    // listener; the cast throws if the view under this id is not a FloatingActionButton.
    detailsFragment.fab = Utils.castView(fabButtonView, R.id.fab, "field 'fab'", FloatingActionButton.class);
    this.fabView = fabButtonView;
    fabButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        detailsFragment.onFabPressed();
      }
    });
    detailsFragment.mapGesturesView = Utils.findRequiredView(view, R.id.map_gestures_view, "field 'mapGesturesView'");
    // The navigate layout has no field in the fragment; it exists here only as a click target for
    // onMiniNavigatePressed.
    View navigateView = Utils.findRequiredView(view, R.id.mini_header_navigate_layout, "method 'onMiniNavigatePressed'");
    this.miniHeaderNavigateView = navigateView;
    navigateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        detailsFragment.onMiniNavigatePressed();
      }
    });
  }

  @Override
  public void unbind() {
    final DetailsFragment detailsFragment = this.target;
    if (detailsFragment != null) {
      // Clearing target first makes any later call skip this block and reach the exception below,
      // instead of touching the fields again.
      this.target = null;
      detailsFragment.appBarLayout = null;
      detailsFragment.toolbar = null;
      detailsFragment.collapsingToolbar = null;
      detailsFragment.toolbarTitle = null;
      detailsFragment.scrollView = null;
      detailsFragment.detailsList = null;
      detailsFragment.headerComponents = null;
      detailsFragment.backdropImage = null;
      detailsFragment.backdropImageBlur = null;
      detailsFragment.collapsedOverlay = null;
      detailsFragment.headerIcon = null;
      detailsFragment.headerTitle = null;
      detailsFragment.headerSubtitle = null;
      detailsFragment.maximizedDetails = null;
      detailsFragment.maximizedDetailsDragDetector = null;
      detailsFragment.miniHeader = null;
      detailsFragment.miniHeaderCard = null;
      detailsFragment.minimizedToolbarContainer = null;
      detailsFragment.minimizedToolbar = null;
      detailsFragment.dragDetector = null;
      detailsFragment.miniHeaderTitle = null;
      detailsFragment.miniHeaderSubtitle = null;
      detailsFragment.miniHeaderIcon = null;
      detailsFragment.miniHeaderDistance = null;
      detailsFragment.miniHeaderActionIconBig = null;
      detailsFragment.miniHeaderActionIconSmall = null;
      detailsFragment.miniHeaderActionWithDistanceContainer = null;
      detailsFragment.ratingLayoutWithText = null;
      detailsFragment.ratingLayoutWithoutText = null;
      detailsFragment.ratingIconWithText = null;
      detailsFragment.ratingIconWithoutText = null;
      detailsFragment.ratingText = null;
      detailsFragment.contactInitialsText = null;
      detailsFragment.nBanner = null;
      detailsFragment.bannerContainer = null;
      detailsFragment.bannerInlineBanner = null;
      detailsFragment.bannerSeparator = null;
      detailsFragment.scrollViewPadding = null;
      detailsFragment.miniBannerPadding = null;
      detailsFragment.fab = null;
      detailsFragment.mapGesturesView = null;
      // Listeners are removed explicitly because each anonymous listener captures the fragment; a
      // listener left attached would keep the fragment reachable from the view.
      this.miniHeaderCardView.setOnClickListener(null);
      this.miniHeaderCardView = null;
      this.fabView.setOnClickListener(null);
      this.fabView = null;
      this.miniHeaderNavigateView.setOnClickListener(null);
      this.miniHeaderNavigateView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
