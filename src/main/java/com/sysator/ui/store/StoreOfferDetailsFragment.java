/*
 * Shows one store offer as a single RecyclerView list and routes the user's actions on it to the
 * presenter or to other screens. The presenter's list state and the local read-more flag are
 * merged with combineLatest, turned by buildItems into a decoration map plus an item list, and
 * pushed into the adapter and divider decoration by showResults. Header, activation and gallery
 * delegates call back into the listener methods here, which either open a dialog or fragment or
 * call the presenter. Both adapter and decoration are created in onViewCreated, so nothing may
 * reach showResults before that.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.text.Html;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.gallery.GalleryAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.gallery.preview.GalleryImageAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.gallery.preview.ImagePreviewAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.gallery.preview.SimpleVoiceAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.offer.OfferActivationAD;
import com.sysator.ui.common.lists.adapter_delegate.store.offer.OfferDescriptionAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.offer.OfferHeaderAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.offer.OfferSectionAdapterDelegate;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.NoOpDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.lists.model.ListItemModel;
import com.sysator.ui.details.GalleryFullScreenImageFragment;
import com.sysator.ui.details.GalleryFullScreenImageOverlayFragment;
import com.sysator.ui.settings.LocatorsSelectionListFragment;
import com.sysator.ui.settings.MainSettingsFragment;
import com.sysator.ui.settings.VoiceSettingsFragment;
import com.sysator.ui.store.list.ListState;
import com.sysator.ui.store.list.SectionLists;
import com.sysator.ui.store.list.PlaybackState;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.MemoryUtils;
import com.sysator.util.ViewUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOfferDetailsFragment extends PresenterFragment<StoreOfferDetailsPresenter> implements
        OfferActivationAD.ActivateListener, OfferHeaderAdapterDelegate.HeaderListener, StoreOfferDetailsPresenter.PresenterView {

    /**
     * Built in the static block with enabled set to false, so the debug calls in this class are
     * configured off.
     */
    static final Logger2 log;

    static {
        AppLogger.Builder logBuilder = AppLogger.builder(StoreOfferDetailsFragment.class);
        logBuilder.enabled = false;
        log = logBuilder.build();
    }

    public static Bundle createArgsWithTraffic() {
        return new BundleArgs.BundleBuilder().putBoolean("loadTraffic", true).bundle;
    }

    /**
     * The presenter reads "id" from these arguments with a default of -1, so args from
     * createArgsWithTraffic, which carry no id, yield an offer id of -1.
     */
    public static Bundle createArgs(long offerId) {
        return new BundleArgs.BundleBuilder().putLong("id", offerId).bundle;
    }

    /**
     * Carries the whole offer under "fullOffer" as well as its id, so the presenter gets both.
     */
    public static Bundle createArgsForOffer(Offer offer) {
        return new BundleArgs.BundleBuilder().putSerializable("fullOffer", offer).putLong("id", offer.getId()).bundle;
    }

    /**
     * Reads the three argument keys with their defaults: id -1, a null offer when "fullOffer" is
     * absent, and loadTraffic false.
     */
    private StoreOfferDetailsPresenter createPresenter() {
        return new StoreOfferDetailsPresenter(getArguments().getLong("id", -1L), (Offer) getArguments().getSerializable("fullOffer"),
                getArguments().getBoolean("loadTraffic", false), AdvertisementService.InterstitialAdUnit.AFTER_DOWNLOAD);
    }

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.offer_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.loading) View loadingOfferSpinner;
    @BindView(R.id.error_view) View errorView;
    @BindView(R.id.nbanner) NBanner nBanner;

    /**
     * Created in onViewCreated and dropped again by the callback registered there; showResults
     * dereferences it.
     */
    private DelegationAdapter adapter = null;
    /**
     * Per-item divider decoration; showResults hands it the decoration map that buildItems pairs
     * with each item list.
     */
    private PerItemDecoration<Object> dividerAdapter = null;

    /**
     * Maintains collapsed/expanded state of "Read more/less" button of the description.
     */
    rx.subjects.BehaviorSubject<Boolean> readMoreLessExpanded = rx.subjects.BehaviorSubject.create(false);

    @Override
    public AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.DOWNLOADS_PRODUCT_DETAILS;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.store_offer_details_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showResults(this::createPresenter);
        super.onCreate(savedInstanceState);

        // The memory usage child fragment is added only on first creation; after a restore the
        // child fragment manager brings back the one it had.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.memory_usage_fragment, new MemoryUsageFragment(), "mem_usage")
                    .commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        // The toolbar must be installed as the support action bar before the action bar can be
        // fetched and titled.
        activity.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.downloads_product_details_header);
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        // Each item type produced by buildItems needs its delegate registered here, or the adapter
        // has nothing to render it with.
        adapter = new DelegationAdapter.Builder()
                .addDelegate(new OfferHeaderAdapterDelegate(imageLoader, licensingApi, this))
                .addDelegate(new OfferDescriptionAdapterDelegate())
                .addDelegate(new OfferActivationAD(this))
                .addDelegate(new OfferSectionAdapterDelegate())
                .addDelegate(new ImagePreviewAdapterDelegate(imageLoader, sessionService))
                .addDelegate(new GalleryAdapterDelegate(imageLoader, sessionService))
                .addDelegate(new SimpleVoiceAdapterDelegate())
                .build();
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public void onFragmentPreCreated(NFragment fragment) {
                // drop the adapter reference and unregister this callback
                adapter = null;
                removeCallback(this);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // With no item animator, nothing is animated when setItems swaps in a whole new list on
        // every state change.
        recyclerView.setItemAnimator(null);

        // The default decoration is a 1dp divider, rounded to pixels, in the theme's divider
        // colour; items mapped to another decoration in showResults override it.
        PerItemDecoration.Builder<Object> decorationBuilder = new PerItemDecoration.Builder<>(adapter,
                new DividerDecoration(ViewUtils.getThemeColor(requireContext(), R.attr.list_cells_divider_color),
                        DisplayUtils.dpToPxRounded(1.0f, requireContext())));
        decorationBuilder.drawOnTop = true;
        dividerAdapter = decorationBuilder.build();
        recyclerView.addItemDecoration(dividerAdapter);

        nBanner.setContainer(this);

        // combineLatest emits only once both sources have a value; the subject starts at false, so
        // the first presenter state already builds the list, and every later state or toggle
        // rebuilds it in full.
        rx.Observable.combineLatest(getPresenter().stateSubject.asObservable(), readMoreLessExpanded, androidx.core.util.Pair::new)
                .map(this::buildItems)
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::showResults);
    }

    /**
     * Takes a Pair of (ListState, Boolean expanded) and returns a Pair of (decoration map, item
     * list). Items follow a fixed order: header, activation row unless the mode is NONE,
     * description, then the sections for the primary, secondary and tertiary lists, each present
     * only when its list is non-empty.
     */
    private androidx.core.util.Pair buildItems(androidx.core.util.Pair input) {
        final ListState listState = (ListState) input.first;
        final boolean expanded = (Boolean) input.second;

        final List<Object> items = new ArrayList<>();
        final Map<Object, Object> decorations = new HashMap<>();

        final SectionLists lists = listState.lists;

        final Offer offer = listState.source;
        if (offer != null) {
            items.add(new OfferHeaderAdapterDelegate.HeaderItem(offer, listState.loading, listState.config,
                    listState.enabled));
            if (listState.mode != ListState.Mode.NONE) {
                items.add(new OfferActivationAD.ActivationItem(offer, listState.mode));
            }

            // If all three lists are empty, hasCover is false and the description is always shown
            // expanded, whatever the toggle says.
            final boolean hasCover = !(lists.secondary.isEmpty() && lists.primary.isEmpty() && lists.tertiary.isEmpty());
            final boolean expandedSafely = expanded || !hasCover;
            // The licensing offer's description is used when present; otherwise the store offer's
            // description is parsed as HTML.
            items.add(new OfferDescriptionAdapterDelegate.DescriptionItem(getString(R.string.downloads_details_description_lbl),
                    Html.fromHtml(offer.licensingOffer != null ? offer.licensingOffer.description : offer.storeOffer.getDescription()),
                    expandedSafely, hasCover, this::setReadMoreExpanded));
        }

        final List primary = lists.primary;
        if (!primary.isEmpty()) {
            final GalleryImageAdapterDelegate.NoOpPlaybackListener playbackListener = new GalleryImageAdapterDelegate.NoOpPlaybackListener() {
                @Override
                public void onPlay(GalleryImageAdapterDelegate.PreviewItem item) {
                    log.debug("Play clicked:" + item.item.first.subtitle);
                    getPresenter().playPreview(item.item.first);
                }

                @Override
                public void onStop(GalleryImageAdapterDelegate.PreviewItem item) {
                    log.debug("Stop clicked:" + item.item.first.subtitle);
                    getPresenter().clearPreview();
                }
            };


            final OfferSectionAdapterDelegate.SectionItem2 previewsSection = new OfferSectionAdapterDelegate.SectionItem2(
                    getString(R.string.downloads_details_audio_sample_lbl));
            items.add(previewsSection);
            // Section headers are mapped to NoOpDecoration.NONE rather than the default divider.
            decorations.put(previewsSection, NoOpDecoration.NONE);
            // A single entry becomes one PreviewItem copied from its pair; two or more go into one
            // GalleryModel holding the whole list.
            if (primary.size() == 1) {
                items.add(new GalleryImageAdapterDelegate.PreviewItem(new androidx.core.util.Pair(((androidx.core.util.Pair) primary.get(0)).first,
                        ((androidx.core.util.Pair) primary.get(0)).second), playbackListener, true));
            } else if (primary.size() > 1) {
                items.add(new GalleryAdapterDelegate.GalleryModel(primary, playbackListener, true));
            }
        }

        final List secondary = lists.secondary;
        if (!secondary.isEmpty()) {
            // The first element of every pair is collected so the full-screen viewer can page
            // through all images, not only the one tapped.
            final List thumbnails2 = new ArrayList<>();
            for (androidx.core.util.Pair thumbnail : (List<androidx.core.util.Pair>) secondary) {
                thumbnails2.add(thumbnail.first);
            }

            final GalleryImageAdapterDelegate.NoOpPlaybackListener playbackListener = new GalleryImageAdapterDelegate.NoOpPlaybackListener() {
                @Override
                public void onSelect(GalleryImageAdapterDelegate.PreviewItem item) {
                    log.debug("Thumbnail clicked:" + item.item.first.subtitle);
                    // On low-RAM devices the plain full-screen fragment opens instead of the
                    // overlay variant.
                    if (MemoryUtils.isLowRam(requireContext())) {
                        openFragment(GalleryFullScreenImageFragment.class, GalleryFullScreenImageFragment.newArguments(thumbnails2, item.item.first));
                    } else {
                        openFragment(GalleryFullScreenImageOverlayFragment.class,
                                GalleryFullScreenImageOverlayFragment.newArguments(thumbnails2, item.item.first));
                    }
                }
            };

            final OfferSectionAdapterDelegate.SectionItem2 previewsSection = new OfferSectionAdapterDelegate.SectionItem2(
                    getString(R.string.downloads_details_image_previews_lbl));
            items.add(previewsSection);
            decorations.put(previewsSection, NoOpDecoration.NONE);
            if (secondary.size() == 1) {
                items.add(new GalleryImageAdapterDelegate.PreviewItem(new androidx.core.util.Pair(((androidx.core.util.Pair) secondary.get(0)).first,
                        ((androidx.core.util.Pair) secondary.get(0)).second), playbackListener, false));
            } else if (secondary.size() > 1) {
                items.add(new GalleryAdapterDelegate.GalleryModel(secondary, playbackListener, false));
            }
        }

        final List<androidx.core.util.Pair<ListItemModel, PlaybackState>> tertiary = lists.tertiary;
        if (!tertiary.isEmpty()) {
            final OfferSectionAdapterDelegate.SectionItem2 audioSection2 = new OfferSectionAdapterDelegate.SectionItem2(
                    getString(R.string.downloads_details_audio_sample_lbl));
            items.add(audioSection2);
            decorations.put(audioSection2, NoOpDecoration.NONE);
            // Unlike the other sections, every tertiary entry becomes its own VoiceItem with its
            // own listener, which plays or clears that entry through the presenter.
            for (androidx.core.util.Pair<ListItemModel, PlaybackState> entry : tertiary) {
                items.add(new SimpleVoiceAdapterDelegate.VoiceItem(entry,
                        new SimpleVoiceAdapterDelegate.VoiceListener() {
                            @Override
                            public void onPlay(SimpleVoiceAdapterDelegate.VoiceItem item) {
                                log.debug("Play clicked:" + item.entry.first.subtitle);
                                getPresenter().playPreview(item.entry.first);
                            }

                            @Override
                            public void onStop(SimpleVoiceAdapterDelegate.VoiceItem item) {
                                log.debug("Stop clicked:" + item.entry.first.subtitle);
                                getPresenter().clearPreview();
                            }
                        }));
            }
        }

        return new androidx.core.util.Pair<>(decorations, items);
    }

    /**
     * Decorations are set before items so that, once the adapter refreshes, the map already
     * matches the new list.
     */
    private void showResults(androidx.core.util.Pair res) {
        dividerAdapter.setDecorations((Map) res.first);
        adapter.setItems((List) res.second);
    }

    @Override
    public boolean shouldHandleNavigation(final FragmentTransitions.Transition transition) {
        final Offer offer = getPresenter().offerSubject.getValue();
        if (offer != null && offer.licensingOffer != null && offer.licensingOffer.hidden &&
                !offer.isPurchased() && offer.getOfferState() != ProductOffer.InstallStatus.INSTALLED &&
                offer.getOfferState() != ProductOffer.InstallStatus.PARTIAL &&
                offer.getOfferState() != ProductOffer.InstallStatus.UPDATE_AVAILABLE) {
            openFragment(StoreHiddenOfferDismissFragment.class, StoreHiddenOfferDismissFragment.createArguments(transition));
            return false;
        }
        if (installationManager.isRunning()) {
            openFragment(StopDownloadDialog.class, StopDownloadDialog.newInstance(transition, getString(R.string.stop_download_confirmation_msg),
                    getString(R.string.yes_btn_uppercase)));
            return false;
        }
        return true;
    }

    @Override
    public final void clearChildren() {
        super.clearChildren();
        // Clear any pending action that has not been executed.
        StoreOfferDetailsPresenter presenter = getPresenter();
        // A queued action that never ran is cancelled so it cannot fire after the screen is left.
        if (presenter.pendingAction != null) {
            presenter.installer.retry(presenter.pendingAction);
        }
        // Downloads are reset on every clear, whether or not an action was pending.
        getPresenter().resetDownloads();
    }

    /**
     * Called from the description item; every value pushed into the subject goes through
     * combineLatest and rebuilds the whole list.
     */
    private void setReadMoreExpanded(boolean expanded) {
        readMoreLessExpanded.onNext(!expanded);
    }

    @Override
    public void setLoadState(final StoreOfferDetailsPresenter.PresenterView.ScreenState loadState) {
        // Each view shows only for its own state, so any other state hides both the spinner and
        // the error view.
        loadingOfferSpinner.setVisibility(StoreOfferDetailsPresenter.PresenterView.ScreenState.LOADING == loadState ? View.VISIBLE : View.GONE);
        errorView.setVisibility(StoreOfferDetailsPresenter.PresenterView.ScreenState.ERROR == loadState ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProductDetails(Offer o) {
        // An unmanaged licensing offer goes through onRetry with pricePlan false, which resets
        // downloads and then either asks to uninstall or shows the offer.
        if (o.licensingOffer != null && !o.licensingOffer.managed) {
            onRetry(o, false);
            return;
        }
        // Without a store offer there is nothing to manage, so the call does nothing.
        if (o.storeOffer == null) {
            return;
        }
        openFragment(DownloadsManageFragment.class, DownloadsManageFragment.argumentsFor(o));
    }

    @Override
    public void showSavedSpace(long offerId) {
        openFragment(NoSpaceDialog.class, NoSpaceDialog.createArguments(offerId));
    }

    @Override
    public void showMobileDataWarning(final Offer offer) {
        // The title is formatted with the total size of the whole download queue, not just this
        // offer, as a short file size string.
        openFragment(MobileDataWarningDialog.class, MobileDataWarningDialog.createArguments(
                String.format(getString(R.string.downloads_3g_warning_title), Formatter.formatShortFileSize(requireContext(), installationManager.getDownloadQueue().getTotalSize())),
                getString(R.string.downloads_3g_warning_msg),
                getString(R.string.yes_btn_uppercase),
                getString(R.string.cancel_btn_uppercase), Collections.singletonList(offer), true));
    }

    @Override
    public void applyMode(ListState.Mode mode) {
        openFragment(StoreOfferActivationFragment.class, StoreOfferActivationFragment.createArguments(mode));
    }

    @Override
    public void onInstall(Offer offer) {
        // Same guard as showProductDetails: without a store offer the manage screen is not opened.
        if (offer.storeOffer == null) {
            return;
        }
        openFragment(DownloadsManageFragment.class, DownloadsManageFragment.argumentsFor(offer));
    }

    @Override
    public void onDelete(Offer offer) {
        // Expects a non-null licensingOffer. For ADS products the dismiss level is one below the
        // top fragment's back-stack index; an index of 3, for example, gives 2.
        if (offer.licensingOffer.productType == StoreProduct.ProductType.ADS) {
            openFragment(RemoveAdsFragment.class,
                    RemoveAdsFragment.createArgumentsWithDismissLevel(offer, nFragmentManager.getBackStackIndex(
                            nFragmentManager.getTopFragment().getTag()) - 1));
        } else {
            getPresenter().subscribeOffer(offer);
        }
    }

    @Override
    public void onRetry(Offer offer, boolean pricePlan) {
        // Downloads are reset before the pricePlan check, so even a price-plan retry clears them.
        getPresenter().resetDownloads();
        if (pricePlan) return;
        // Installed offers or offers with an update first get an uninstall confirmation; every
        // other state goes straight back to the presenter.
        if (offer.getOfferState() == ProductOffer.InstallStatus.INSTALLED || offer.getOfferState() == ProductOffer.InstallStatus.UPDATE_AVAILABLE) {
            openFragment(UninstallWarningDialog.class, UninstallWarningDialog.createArguments(
                    getString(R.string.uninstall_confirmation_msg),
                    getString(R.string.uninstall_btn_uppercase),
                    getString(R.string.cancel_btn_uppercase),
                    Collections.singletonList(offer)));
        } else {
            getPresenter().showOffer(offer);
        }
    }

    @Override
    public void onProgress(ListState.Mode mode) {
        // Only GENERAL, VOICE and LOCATOR open a settings screen; any other mode does nothing.
        switch (mode) {
            case GENERAL:
                openFragment(MainSettingsFragment.class);
                break;
            case VOICE:
                openFragment(VoiceSettingsFragment.class);
                break;
            case LOCATOR:
                openFragment(LocatorsSelectionListFragment.class);
                break;
        }
    }
}
