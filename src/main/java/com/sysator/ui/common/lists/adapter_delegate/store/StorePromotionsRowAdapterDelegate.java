/*
 * Shows a row of promotions as a swipeable pager with a page indicator. createViewHolder builds a
 * ListPagerAdapter whose inner binder loads each promotion image, and it registers a page
 * listener. onBindViewHolder fills that adapter with the row's OfferLabel list, attaches it to the
 * pager and moves to currentPage. currentPage is shared state: each page selection writes it and
 * reports it to the PageChangeListener, and the next bind restores it. Tapping an image passes its
 * OfferLabel to the PromotionClickListener.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.store.StoreService.OfferLabel;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;
import com.sysator.ui.common.lists.adapter.ListPagerAdapter;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.common.views.NViewPagerIndicator;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.RequestCallback;
import com.sysator.util.MemoryUtils;

import java.util.List;

public final class StorePromotionsRowAdapterDelegate extends AdapterDelegate2 {

    public static class VH extends ViewHolder {
        @BindView(R.id.promotions_viewpager)
        ViewPager promotionsViewPager;
        @BindView(R.id.promotions_indicator)
        NViewPagerIndicator promotionsIndicator;

        VH(View v) {super(v);}
    }

    public interface PromotionClickListener {
        void onClick(final OfferLabel item);
    }

    public interface PageChangeListener {
        void setCurrentPage(final int page);
    }

    public static class PromotionsData {
        public final List<OfferLabel> promotions;

        public PromotionsData(List<OfferLabel> promotions) {this.promotions = promotions;}
    }

    /**
     * Starts at the page given to the constructor, then follows the last page the user selected.
     */
    int currentPage;
    final ImageLoader imageLoader;
    final PromotionClickListener clickListener;
    final PageChangeListener pageListener;

    /**
     * Set in createViewHolder and reused by every later bind.
     */
    private ListPagerAdapter<OfferLabel> adapter;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final VH vh = (VH) holder;
        final PromotionsData data = (PromotionsData) item;

        // The items go into the binder wrapped by the pager adapter before the adapter is attached
        // to the pager.
        adapter.adapter.setItems(data.promotions);

        vh.promotionsViewPager.setAdapter(adapter);

        // The indicator appears only with two or more promotions; a single page or an empty list
        // hides it.
        if (data.promotions.size() > 1) {
            vh.promotionsIndicator.setVisibility(View.VISIBLE);
        }
        else {
            vh.promotionsIndicator.setVisibility(View.GONE);
        }
        vh.promotionsIndicator.setViewPager(vh.promotionsViewPager);

        // Restores the last selected page. For example, if the user swiped to page 2, the rebound
        // row opens at page 2.
        vh.promotionsViewPager.setCurrentItem(currentPage);
    }

    public StorePromotionsRowAdapterDelegate(int currentPage,
                                             ImageLoader imageLoader,
                                             PromotionClickListener clickListener,
                                             PageChangeListener pageListener) {
        super(PromotionsData.class, R.layout.store_promotions_row);

        this.currentPage = currentPage;
        this.imageLoader = imageLoader;
        this.clickListener = clickListener;
        this.pageListener = pageListener;
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        VH vh = new VH(view);

        // The field is replaced on each new holder, so every bind uses the adapter created most
        // recently.
        adapter = new ListPagerAdapter<>(new ListItemBinder(OfferLabel.class, R.layout.promotion_image) {

            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
                final CachedViewHolder nholder = (CachedViewHolder) holder;
                final OfferLabel data = (OfferLabel) item;

                // The spinner is shown on each page bind and hidden by the load callback, whatever
                // the result.
                final NSpinner spinner = (NSpinner) nholder.findView(R.id.spinner);
                spinner.setVisibility(View.VISIBLE);

                // low-memory devices get the smaller image and the lighter bitmap format
                ImageLoader.getGlideComponent(Application.getAppContext()).asBitmap()
                  .load(MemoryUtils.isLowRam(nholder.getContext()) ? new ImageRef(data.label).getThumbnail() : new ImageRef(data.label).getImage())
                  .placeholder(R.drawable.empty_state_featured_downloads)
                  .format(MemoryUtils.isVeryLowRam(nholder.getContext()) ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                  .listener(new RequestCallback<Bitmap>() {
                      @Override
                      public final void onResult(boolean visible) {
                          spinner.setVisibility(View.GONE);
                      }
                  })
                  .dontAnimate()
                  .into((ImageView) nholder.findView(R.id.fullscreen_image));

                ((ImageView) nholder.findView(R.id.fullscreen_image)).setOnClickListener(v -> onImageClicked(data, v));
            }

            private void onImageClicked(OfferLabel promo, View v) {
                clickListener.onClick(promo);
            }
        });

        // The listener is added once per holder, so rebinding the same pager does not stack page
        // listeners.
        vh.promotionsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stored here so the next bind returns the pager to this page.
                currentPage = position;
                pageListener.setCurrentPage(position);
            }
        });

        return vh;
    }
}
