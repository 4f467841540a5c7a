/*
 * Full-screen gallery for a search result's images, paged one at a time with previous, next and
 * close controls. onCreate reads the result and the starting image from the arguments.
 * onCreateView inflates and binds the layout, sets the counter and source icon, and attaches a
 * pager adapter that loads each page's image through the image loader. A page-change listener
 * keeps the counter and the enabled state of previous and next in step with the pager, and the
 * click handlers move one page with a smooth scroll.
 */
package com.sysator.automotive.ui.details;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DecodeFormat;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;
import com.sysator.ui.common.lists.adapter.ListPagerAdapter;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.details.NViewPager;
import com.sysator.ui.image_loader.RequestCallback;
import com.sysator.util.BundleArgs;
import com.sysator.util.MemoryUtils;
import com.sysator.util.ViewUtils;

public class AutomotiveFullScreenImageFragment extends NFragment {

    /**
     * Re-read from the arguments on every creation, so it is not part of saved state.
     */
    private SearchResult searchResult;
    /**
     * Package-private so the matching StateSaver can read and write it; it is the only field that
     * saver handles.
     */
    ImageRef currentImage;

    @BindView(R.id.source_icon)
    ImageView icon;
    @BindView(R.id.view_pager)
    NViewPager viewPager;
    @BindView(R.id.screen_number)
    TextView screenNumber;
    @BindView(R.id.previous)
    View previous;
    @BindView(R.id.next)
    View next;
    @BindView(R.id.full_screen_layout)
    ViewGroup fullScreenLayout;

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.DETAILS_GALLERY;
    }

    public static Bundle newArguments(SearchResult item, ImageRef currentImage) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("search_result", item)
                .putSerializable("current_image", currentImage)
                .bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchResult = (SearchResult) getArguments().getSerializable("search_result");
        // On recreation the argument is skipped so the starting image does not overwrite the one
        // restored from state.
        if (savedInstanceState == null) {
            currentImage = (ImageRef) getArguments().getSerializable("current_image");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.automotive_full_screen_image_fragment, container, false);
        ButterKnife.bind(this, view);
        final String counterFormat = getResources().getString(R.string.details_photo_counter);
        // One-based position: with 5 images and the current one at index 2 the format receives 3
        // and 5; an image not in the list gives indexOf -1, so 0.
        final int current = searchResult.getImages().indexOf(currentImage) + 1;
        screenNumber.setText(String.format(counterFormat, current, searchResult.getImages().size()));
        // The source's icon handler supplies the resource when its min is non-zero; otherwise the
        // count from listIconAutomotive for the result is used.
        int iconResId = IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).min != 0 ?
                IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).min : PlaceListItemsKt.listIconAutomotive(searchResult).count;
        icon.setImageResource(iconResId);
        // The tint depends only on the handler's max being non-zero, not on which icon was chosen
        // above.
        if (IconHandlersKt.automotiveSmallIconHandler(searchResult.getOriginalSource()).max != 0) {
            icon.setColorFilter(ViewUtils.getThemeColor(getContext(), R.attr.detail_screen_view_photo_text_color));
        }

        // Each page is bound from layout full_screen_image to one ImageRef of the result's list,
        // in list order, so page index equals image index.
        this.viewPager.setAdapter(
                new ListPagerAdapter<>(searchResult.getImages(), new ListItemBinder(ImageRef.class, R.layout.full_screen_image) {
                    @Override
                    public void bind(RecyclerView.ViewHolder viewHolder, Object item) {
                        CachedViewHolder holder = (CachedViewHolder) viewHolder;
                        ImageRef image = (ImageRef) item;
                        final NSpinner spinner = (NSpinner) holder.findView(R.id.spinner);
                        // The spinner is shown on every bind, since a reused page may have hidden
                        // it after an earlier load.
                        spinner.setVisibility(View.VISIBLE);
                        // Smaller images and a lighter bitmap format on low-memory devices
                        imageLoader.getGlideComponent(Application.getInstance())
                                .asBitmap()
                                .load(MemoryUtils.isLowRam(holder.getContext()) ? image.getThumbnail() : image.getBanner())
                                .format(MemoryUtils.isVeryLowRam(holder.getContext()) ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                                .listener(new RequestCallback<Bitmap>() {
                                    // Called on both success and failure, so the spinner is hidden
                                    // either way.
                                    @Override
                                    public void onResult(boolean success) {
                                        spinner.setVisibility(View.GONE);
                                    }
                                })
                                .into((ImageView) holder.findView(R.id.fullscreen_image));
                    }
                }));
        // The pager position is the same index used for the counter, without the one-based offset.
        viewPager.setCurrentItem(searchResult.getImages().indexOf(currentImage));
        // The listener is added after setCurrentItem, so the initial jump does not go through it;
        // updateButtons is called below for that case.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Same one-based counter as above, using the newly selected index.
                screenNumber.setText(String.format(counterFormat, i + 1, searchResult.getImages().size()));
                updateButtons();
            }
        });

        updateButtons();
        return view;
    }

    /**
     * With one image both controls are disabled; with 4, index 0 disables previous only and index
     * 3 disables next only.
     */
    private void updateButtons() {
        int currentItem = viewPager.getCurrentItem();
        previous.setEnabled(currentItem > 0);
        next.setEnabled(currentItem < (searchResult.getImages().size() - 1));
    }

    /**
     * Bound to the close button by the view binding.
     */
    @OnClick
    @Override
    public void requestDismiss() {
        super.requestDismiss();
    }

    @OnClick
    public void onPreviousClick() {
        int currentItem = viewPager.getCurrentItem();
        // The guard repeats the enabled check, so a click cannot move before the first page.
        if (currentItem > 0) {
            // Passing true makes the pager animate the move.
            viewPager.setCurrentItem(currentItem - 1, true);
        }
    }

    @OnClick
    public void onNextClick() {
        int currentItem = viewPager.getCurrentItem();
        // Mirrors onPreviousClick at the last index, size - 1.
        if (currentItem < (searchResult.getImages().size() - 1)) {
            viewPager.setCurrentItem(currentItem + 1, true);
        }
    }
}
