/*
 * Shows the store's pending product updates as a sectioned list, with an update-all button and a
 * sliding error banner. Each presenter state is turned into rows by buildRows, which adds type
 * headers and sorts products by offer type and name. renderState then shows the list, picks what
 * update-all will download and enables or disables the button. The presenter's other view
 * callbacks switch between the no-result, no-internet and error-banner states, and clicks go back
 * to the presenter. While the installation manager is running, leaving the screen is held behind a
 * confirmation dialog.
 */
package com.sysator.automotive.ui.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.fragments.AutomotiveDialogMessage;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.main_menu.MainMenuItem;
import com.sysator.common.services.store.model.Offer;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.AdapterDelegate;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter.ItemProvider;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.store.ProductListPresenter;
import com.sysator.ui.store.ProductListView;
import com.sysator.util.DisplayUtils;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxConverters;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is both the presenter's ProductListView and the click listener handed to the
 * updates adapter delegate.
 */
@nucleus5.factory.RequiresPresenter(AutomotiveStorePresenter.class)
public final class AutomotiveUpdatesFragment extends PresenterFragment<AutomotiveStorePresenter> implements StoreProductAD.ProductClickListener, ProductListView {

    public static final Companion COMPANION = new Companion((byte) 0);
    /**
     * Filled by the app component in onAttach; onViewCreated reads it for the empty-state images,
     * so injection has to happen first.
     */
    @Inject
    public AutomotiveIllustrations illustrations;
    @BindView(R.id.toolbar)
    public AutomotiveToolbar toolbar;
    @BindView(R.id.update_all_btn)
    public Button updateAllBtn;
    @BindView(R.id.spinner)
    public NSpinner spinner;
    @BindView(R.id.no_internet_view)
    public AutomotiveEmptyStateView noInternetView;
    @BindView(R.id.updates_no_result_view)
    public AutomotiveEmptyStateView updatesNoResultView;
    @BindView(R.id.error_message)
    public TextView errorText;
    @BindView(R.id.updates_error_view)
    public View updatesErrorView;
    @BindView(R.id.updates_recycler_view)
    public AutomotiveRecyclerView updatesList;
    /**
     * Built in onViewCreated; renderState and showLoading read it, and the Intrinsics check throws
     * if they run before the view exists.
     */
    public DelegationAdapter adapter;
    /**
     * Offers that update-all sends to the presenter; null until the first renderState, then either
     * the single updatable product or state.uninstalled.
     */
    private List<? extends Offer> updateOffers;
    /**
     * Current banner position, where 0 or less means hidden; package-private so the state saver
     * can read and write it, and reused by setErrorViewVisible as the animation's start value.
     */
    float errorViewPercentage;

    /**
     * Applies one animation step to the error banner and records it. At 0 or below the banner is
     * GONE and its bottom margin becomes minus its height, so the content below takes no space.
     * Above 0 it is shown, shifted by the negative height scaled by percentage. The height comes
     * from the laid-out view, so it is 0 before the first layout.
     */
    public static final void animateErrorView(AutomotiveUpdatesFragment fragment, float percentage) {
        fragment.errorViewPercentage = percentage;
        if (percentage <= 0.0f) {
            View view = fragment.updatesErrorView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updatesErrorView");
            }
            view.setVisibility(8);
            ViewUtils.setBottomMargin(view, -view.getHeight());
        } else {
            View view = fragment.updatesErrorView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updatesErrorView");
            }
            view.setVisibility(0);
            float translationY = ViewAnimations.scaleInt(-view.getHeight(), percentage);
            view.setTranslationY(translationY);
            // The cast truncates toward zero, and Math.max keeps the margin at -height or above,
            // e.g. never below -120 for a 120 px banner.
            ViewUtils.setBottomMargin(view, Math.max(-view.getHeight(), (int) translationY));
        }
    }

    /**
     * While an installation is running, asks for confirmation with Cancel and Yes; only Yes
     * carries the "ok_pressed" key that onPendingResult looks for. Otherwise goes straight to the
     * main menu with the updates item selected.
     */
    private final void showUpdateDialog() {
        if (installationManager.isRunning()) {
            AutomotiveDialogMessage.MessageArgs.Builder builder = AutomotiveDialogMessage.builder();
            builder.titleRes = R.string.apk_update_download_confirmation_title;
            builder.subtitleRes = R.string.apk_update_download_confirmation_msg;
            openFragment(AutomotiveDialogMessage.class, AutomotiveDialogMessage.onProgress(builder.addOption(getString(R.string.cancel_btn_uppercase)).addOption(getString(R.string.yes_btn_uppercase), "ok_pressed").build()));
        } else {
            openFragment(MainMenuFragment.class, MainMenuFragment.Companion.newArguments(MainMenuItem.UPDATES));
        }
    }

    /**
     * After Yes it reloads and calls showUpdateDialog again: if the installation has stopped that
     * navigates to the main menu, and if it is still running the dialog appears once more.
     */
    @Override
    public final void onPendingResult(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        super.onPendingResult(bundle);
        if (bundle.containsKey("ok_pressed")) {
            getPresenter().reload();
            showUpdateDialog();
        }
    }

    /**
     * Every click first slides the error banner out. A remove click removes the product through
     * the presenter; any other click refreshes just that product as a one-element list.
     */
    @Override
    public final void onProductClicked(final Offer product, final boolean remove) {
        Intrinsics.checkNotNullParameter(product, "product");
        setErrorViewVisible(false);
        if (remove) {
            getPresenter().removeProduct(product);
        } else {
            getPresenter().refreshProducts((List<Offer>) CollectionsKt.listOf(product));
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.automotive_updates_fragment;
    }

    /**
     * Only checks its argument; nothing else happens here.
     */
    @Override
    public final void showProductDetails(final Offer offer) {
        Intrinsics.checkNotNullParameter(offer, "offer");
    }

    /**
     * Only checks its argument; the list is filled from the presenter's state stream subscribed in
     * onViewCreated.
     */
    @Override
    public final void showProducts(final List<? extends Offer> offers) {
        Intrinsics.checkNotNullParameter(offers, "offers");
    }

    /**
     * An empty observable that never emits a query.
     */
    @Override
    public final rx.Observable<String> getQuery() {
        return rx.internal.operators.EmptyObservableHolder.instance();
    }

    /**
     * Wires the bound views in order: toolbar, empty-state images, list with adapter and divider,
     * then the state subscription and a one-shot layout listener. The adapter is assigned before
     * the list and the subscription use it.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AutomotiveToolbar automotiveToolbar = toolbar;
        if (automotiveToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        automotiveToolbar.setTitle(R.string.updates_header);
        automotiveToolbar.setMainMenuIcon(R.drawable.ai_action_menu);
        // The toolbar's menu button goes through the same confirmation check as other navigation.
        automotiveToolbar.setMainMenuClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AutomotiveUpdatesFragment.this.showUpdateDialog();
            }
        });
        AutomotiveEmptyStateView automotiveEmptyStateView = noInternetView;
        if (automotiveEmptyStateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noInternetView");
        }
        AutomotiveIllustrations automotiveIllustrations = illustrations;
        if (automotiveIllustrations == null) {
            Intrinsics.throwUninitializedPropertyAccessException("automotiveIllustrations");
        }
        automotiveEmptyStateView.setImage(automotiveIllustrations.getNoInternetIllustration());
        AutomotiveEmptyStateView automotiveEmptyStateView2 = updatesNoResultView;
        if (automotiveEmptyStateView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesNoResultView");
        }
        AutomotiveIllustrations automotiveIllustrations2 = illustrations;
        if (automotiveIllustrations2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("automotiveIllustrations");
        }
        automotiveEmptyStateView2.setImage(automotiveIllustrations2.getUpToDateIllustration());
        // Header rows and product rows each get their own delegate, and this fragment receives
        // product clicks.
        DelegationAdapter.Builder addDelegate = new DelegationAdapter.Builder().addDelegate((AdapterDelegate) new AutomotiveHeaderAdapterDelegate());
        ImageLoader imageLoader = this.imageLoader;
        Intrinsics.checkNotNullExpressionValue(imageLoader, "imageLoader");
        DelegationAdapter build = addDelegate.addDelegate((AdapterDelegate) new AutomotiveUpdatesAdapterDelegate(imageLoader, (StoreProductAD.ProductClickListener) this)).build();
        adapter = build;
        AutomotiveRecyclerView automotiveRecyclerView = updatesList;
        if (automotiveRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesList");
        }
        automotiveRecyclerView.setHasFixedSize(true);
        AutomotiveRecyclerView automotiveRecyclerView2 = updatesList;
        if (automotiveRecyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesList");
        }
        getContext();
        automotiveRecyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        DelegationAdapter delegationAdapter = adapter;
        if (delegationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        automotiveRecyclerView2.setAdapter(delegationAdapter);
        AutomotiveRecyclerView automotiveRecyclerView3 = updatesList;
        if (automotiveRecyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesList");
        }
        // With no item animator, setItems replaces rows without change animations.
        automotiveRecyclerView3.setItemAnimator(null);
        DelegationAdapter delegationAdapter2 = adapter;
        if (delegationAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        ItemProvider itemsAdapter = delegationAdapter2;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Context context = requireContext;
        // A 1 dp divider in the theme's divider color, built over the adapter as its item source
        // and drawn on top of the rows.
        PerItemDecoration.Builder<ItemProvider> builder2 = new PerItemDecoration.Builder<>(itemsAdapter, (ItemDrawer) new DividerDecoration(ViewUtils.getThemeColor(context, R.attr.automotive_list_cell_divider_color), DisplayUtils.dpToPxRounded(1.0f, context)));
        builder2.drawOnTop = true;
        PerItemDecoration<ItemProvider> itemDecoration = builder2.build();
        AutomotiveRecyclerView automotiveRecyclerView4 = updatesList;
        if (automotiveRecyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesList");
        }
        automotiveRecyclerView4.addItemDecoration(itemDecoration);
        RxConverters.Conversions conversions = RxConverters.instance;
        // Each state is paired with its rows inside map, so the rows are built before
        // applyTransformers runs and renderState receives both together.
        rx.Observable<ProductListPresenter.ProductListState> g2 = getPresenter().stateSubject.asObservable();
        Intrinsics.checkNotNullExpressionValue(g2, "presenter.observeState()");
        RxConverters.Conversions.toV2FlowableIgnoreNulls(g2).map(new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                final ProductListPresenter.ProductListState state = (ProductListPresenter.ProductListState) obj;
                Intrinsics.checkNotNullParameter(state, "state");
                return new Pair(state, AutomotiveUpdatesFragment.buildRows(AutomotiveUpdatesFragment.this, state));
            }
        }).compose(applyTransformers()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                Pair stateAndRows = (Pair) obj;
                AutomotiveUpdatesFragment automotiveUpdatesFragment = AutomotiveUpdatesFragment.this;
                Object object = stateAndRows.getFirst();
                Intrinsics.checkNotNullExpressionValue(object, "stateAndRows.first");
                AutomotiveUpdatesFragment.renderState(automotiveUpdatesFragment, (ProductListPresenter.ProductListState) object, (List) stateAndRows.getSecond());
            }
        });
        AutomotiveRecyclerView automotiveRecyclerView5 = updatesList;
        if (automotiveRecyclerView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesList");
        }
        // Runs once: on the first layout pass the listener removes itself and then hides the
        // banner, when heights are measured, so animateErrorView uses the real banner height.
        automotiveRecyclerView5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                AutomotiveRecyclerView automotiveRecyclerView = updatesList;
                if (automotiveRecyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("updatesList");
                }
                automotiveRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setErrorViewVisible(false);
            }
        });
    }

    // Sorts the products by offer type and name and puts a header before each offer type
    public static final List buildRows(AutomotiveUpdatesFragment fragment, ProductListPresenter.ProductListState screenState) {
        // Sort keys are the offer type's enum name and then the offer name, both as strings, so
        // sections come out alphabetically: MAP, MIXED, SERVICE, VOICE, that is maps,
        // customisation, services, voices.
        try {
            List productData = screenState.items;
            Intrinsics.checkNotNullExpressionValue(productData, "screenState.productData");
            // Initial capacity only; the list grows as needed, since each offer type adds a header
            // row.
            List rows = new ArrayList<>(productData.size() + 1);
            productData = CollectionsKt.sortedWith(productData, kotlin.comparisons.ComparisonsKt.compareBy((kotlin.jvm.functions.Function1) OfferTypeSelector.INSTANCE, (kotlin.jvm.functions.Function1) OfferKeySelector.INSTANCE));
            for (ProductListPresenter.ProductData data : (List<ProductListPresenter.ProductData>) productData) {
                Offer fullOffer = data.offer;
                ProductOffer licensingOffer = fullOffer.storeOffer;
                Intrinsics.checkNotNullExpressionValue(licensingOffer, "fullOffer.licensingOffer");
                ProductOffer.OfferType type = licensingOffer.getType();
                Intrinsics.checkNotNullExpressionValue(type, "fullOffer.licensingOffer.type");
                int sectionRes;
                // Any other offer type stops the build with an exception, which the catch below
                // rethrows unchanged.
                switch (type) {
                    case MAP:
                        sectionRes = R.string.downloads_maps_section;
                        break;
                    case VOICE:
                        sectionRes = R.string.downloads_voices_section;
                        break;
                    case SERVICE:
                        sectionRes = R.string.downloads_services_section;
                        break;
                    case MIXED:
                        sectionRes = R.string.downloads_customisation_section;
                        break;
                    default:
                        throw new Exception("OfferType " + type.name() + " not expected!");
                }
                String title = fragment.getString(sectionRes);
                Intrinsics.checkNotNullExpressionValue(title, "getString(\n             \u2026          }\n            )");
                AutomotiveHeaderAdapterDelegate.HeaderModel header = new AutomotiveHeaderAdapterDelegate.HeaderModel(title);
                // A header is added only while rows holds no equal one; since products are sorted
                // by type first, each type's products follow directly after its header.
                if (!rows.contains(header)) {
                    rows.add(header);
                }
                // Carries the offer with its download info, progress and failed flag into the row.
                rows.add(new StoreProductAD.ProductData(fullOffer, data.downloadInfo, data.progress, data.failed));
            }
            return rows;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decides the update-all target, then shows the list. Only product rows count. It is a single
     * update when there is exactly one product row, its progress is null or at most 0, and its
     * offer state is UPDATE_AVAILABLE. Then update-all targets that product alone; otherwise it
     * targets state.uninstalled, and the button is disabled when that list is empty. Example: one
     * product at progress 0.4 is no single update, so with no uninstalled offers the button gets
     * the disabled color.
     */
    public static final void renderState(AutomotiveUpdatesFragment fragment, ProductListPresenter.ProductListState state, List rows) {
        Collection productRows = new ArrayList<>();
        for (Object row : (Iterable) rows) {
            if (row instanceof StoreProductAD.ProductData) {
                productRows.add(row);
            }
        }
        List helperList = (List) productRows;
        boolean enabled = true;
        boolean singleUpdate;
        if (helperList.size() == 1
                && (((StoreProductAD.ProductData) helperList.get(0)).progress == null || ((StoreProductAD.ProductData) helperList.get(0)).progress <= 0.0F)) {
            Offer productToDownload = ((StoreProductAD.ProductData) helperList.get(0)).product;
            Intrinsics.checkNotNullExpressionValue(productToDownload, "helperList[0].productToDownload");
            singleUpdate = productToDownload.getOfferState() == ProductOffer.InstallStatus.UPDATE_AVAILABLE;
        } else {
            singleUpdate = false;
        }
        fragment.updateOffers = singleUpdate ? CollectionsKt.listOf(((StoreProductAD.ProductData) helperList.get(0)).product) : state.uninstalled;
        if (!singleUpdate) {
            List<Offer> missingProducts = state.uninstalled;
            Intrinsics.checkNotNullExpressionValue(missingProducts, "state.missingProductsToDownload");
            if (missingProducts.isEmpty()) {
                enabled = false;
            }
        }
        Button button = fragment.updateAllBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateAllBtn");
        }
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The text color follows enabled, using the theme's normal or disabled app-bar button
        // color.
        button.setTextColor(ViewUtils.getThemeColor(context,
                enabled ? R.attr.automotive_app_bar_btn_text_color
                : R.attr.automotive_app_bar_btn_text_disabled_color));
        Button button2 = fragment.updateAllBtn;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateAllBtn");
        }
        button2.setEnabled(enabled);
        // Whatever state showed before, spinner, no-internet and no-result views are hidden and
        // the list and button shown.
        NSpinner nSpinner = fragment.spinner;
        if (nSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinner");
        }
        nSpinner.setVisibility(8);
        AutomotiveEmptyStateView automotiveEmptyStateView = fragment.noInternetView;
        if (automotiveEmptyStateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noInternetView");
        }
        automotiveEmptyStateView.setVisibility(8);
        AutomotiveEmptyStateView automotiveEmptyStateView2 = fragment.updatesNoResultView;
        if (automotiveEmptyStateView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesNoResultView");
        }
        automotiveEmptyStateView2.setVisibility(8);
        AutomotiveRecyclerView automotiveRecyclerView = fragment.updatesList;
        if (automotiveRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesList");
        }
        automotiveRecyclerView.setVisibility(0);
        Button button3 = fragment.updateAllBtn;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateAllBtn");
        }
        button3.setVisibility(0);
        DelegationAdapter delegationAdapter = fragment.adapter;
        if (delegationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // The rows replace the adapter's items; showLoading later checks this item count.
        delegationAdapter.setItems(rows);
    }

    /**
     * Acts only while the adapter has no items: it then shows the no-result view and hides
     * spinner, no-internet view, list and button. Once rows are shown, nothing changes.
     */
    @Override
    public final void showLoading() {
        DelegationAdapter delegationAdapter = adapter;
        if (delegationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        if (delegationAdapter.items.size() == 0) {
            NSpinner nSpinner = spinner;
            if (nSpinner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinner");
            }
            nSpinner.setVisibility(8);
            AutomotiveEmptyStateView automotiveEmptyStateView = noInternetView;
            if (automotiveEmptyStateView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noInternetView");
            }
            automotiveEmptyStateView.setVisibility(8);
            AutomotiveEmptyStateView automotiveEmptyStateView2 = updatesNoResultView;
            if (automotiveEmptyStateView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updatesNoResultView");
            }
            automotiveEmptyStateView2.setVisibility(0);
            AutomotiveRecyclerView automotiveRecyclerView = updatesList;
            if (automotiveRecyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updatesList");
            }
            automotiveRecyclerView.setVisibility(8);
            Button button = updateAllBtn;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateAllBtn");
            }
            button.setVisibility(8);
        }
    }

    /**
     * Only slides the error banner out; the other views keep their state.
     */
    @Override
    public final void showEmpty() {
        setErrorViewVisible(false);
    }

    /**
     * Puts the storage-full download message in the banner and slides it in.
     */
    @Override
    public final void showSavedSpace(final long mb) {
        TextView textView = errorText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorText");
        }
        textView.setText(getString(R.string.product_update_download_failed_storage_full));
        setErrorViewVisible(true);
    }

    /**
     * Puts the generic download-failed message in the banner and slides it in.
     */
    @Override
    public final void showError() {
        TextView textView = errorText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorText");
        }
        textView.setText(getString(R.string.product_update_download_failed));
        setErrorViewVisible(true);
    }

    /**
     * Puts the network-unavailable download message in the banner and slides it in.
     */
    @Override
    public final void hideProgress() {
        TextView textView = errorText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorText");
        }
        textView.setText(getString(R.string.product_update_download_failed_network_unavailable));
        setErrorViewVisible(true);
    }

    /**
     * Leaves only the no-internet view visible, hiding spinner, no-result view, list and button;
     * the next renderState switches back to the list.
     */
    @Override
    public final void showRetry() {
        NSpinner nSpinner = spinner;
        if (nSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinner");
        }
        nSpinner.setVisibility(8);
        AutomotiveEmptyStateView automotiveEmptyStateView = noInternetView;
        if (automotiveEmptyStateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noInternetView");
        }
        automotiveEmptyStateView.setVisibility(0);
        AutomotiveEmptyStateView automotiveEmptyStateView2 = updatesNoResultView;
        if (automotiveEmptyStateView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesNoResultView");
        }
        automotiveEmptyStateView2.setVisibility(8);
        AutomotiveRecyclerView automotiveRecyclerView = updatesList;
        if (automotiveRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesList");
        }
        automotiveRecyclerView.setVisibility(8);
        Button button = updateAllBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateAllBtn");
        }
        button.setVisibility(8);
    }

    /**
     * Slides the banner out, then asks the presenter to refresh updateOffers; before the first
     * renderState the list is null and the click does nothing.
     */
    @OnClick
    public final void updateAllClicked() {
        setErrorViewVisible(false);
        List<? extends Offer> list = updateOffers;
        if (list != null) {
            getPresenter().refreshProducts((List<Offer>) list);
        }
    }

    /**
     * While an installation runs, navigation is refused by returning false and the confirmation
     * dialog is shown; otherwise the transition goes ahead.
     */
    @Override
    public final boolean shouldHandleNavigation(FragmentTransitions.Transition transition) {
        if (installationManager.isRunning()) {
            showUpdateDialog();
            return false;
        }
        return true;
    }

    /**
     * Injection runs here, before onViewCreated reads illustrations.
     */
    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        Application.appComponent().inject(this);
    }

    /**
     * Reloads on every resume, so the list is refreshed each time the screen comes back.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getPresenter().reload();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte ignored) {
            this();
        }
    }

    /**
     * Slides the banner in or out from its current position. errorViewPercentage is the start
     * value, and each number the callback receives is applied through animateErrorView, which also
     * stores it.
     */
    private final void setErrorViewVisible(boolean visible) {
        // Adapts animateErrorView to the one-argument function the callback takes, with this
        // fragment as receiver.
        final class AnimateErrorViewFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
            AnimateErrorViewFunction(AutomotiveUpdatesFragment fragment) {
                super(1, fragment, AutomotiveUpdatesFragment.class, "animateErrorView", "animateErrorView(F)V", 0);
            }

            @Override
            public final Object invoke(Object value) {
                AutomotiveUpdatesFragment.animateErrorView((AutomotiveUpdatesFragment) receiver, ((Number) value).floatValue());
                return Unit.INSTANCE;
            }
        }
        FadeAnimator.animateAlpha(visible, errorViewPercentage, this, new FadeAnimationCallback(new AnimateErrorViewFunction(this)));
    }

    /**
     * Throws the given throwable as it is; the generic type lets checked exceptions pass without a
     * throws clause, and the return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
