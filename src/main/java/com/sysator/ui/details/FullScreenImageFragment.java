/*
 * Shows the images of one SearchResult in a swipeable full-screen pager, with a "position of
 * total" counter and a source icon. onCreate reads the result and the icon size flag from the
 * arguments built by newArguments. It reads the first image from the arguments only on a fresh
 * start; on recreation that image comes back through the state saver. onCreateView sets the
 * counter, picks and tints one icon view, fills the pager with a Glide-loading binder, opens
 * currentImage and keeps the counter in step with swipes.
 */
package com.sysator.ui.details;

import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.common.views.NViewPager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.sysator.ui.image_loader.RequestCallback;
import com.sysator.util.BundleArgs;
import com.sysator.util.MemoryUtils;
import com.sysator.util.ViewUtils;

public class FullScreenImageFragment extends NFragment {

    @BindView(R.id.full_screen_layout) ViewGroup fullScreenLayout;
    @BindView(R.id.source_icon_small) ImageView smallIcon;
    @BindView(R.id.source_icon_large) ImageView largeIcon;
    @BindView(R.id.view_pager) NViewPager viewPager;
    @BindView(R.id.screen_number) TextView screenNumber;

    /**
     * Package-visible so the state saver can write and read it. Swiping pages never changes it, so
     * a saved state holds the image first opened, not the page last shown.
     */
    ImageRef currentImage;

    private SearchResult searchResult;
    private boolean isIconLarge;

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.DETAILS_GALLERY;
    }

    /**
     * Arguments:
     * <ul>
     * <li>{@code current_image} – the {@link ImageRef} of the image to show at first
     * <li>{@code search_result} – the {@link SearchResult} the images come from
     * </ul>
     */
    public static Bundle newArguments(SearchResult searchResult, ImageRef current, boolean isIconLarge) {
         // Besides the two documented entries, it stores is_icon_large, which onCreate reads to
         // choose between the large and the small source icon.
         return new BundleArgs.BundleBuilder()
                .putSerializable("search_result", searchResult)
                .putSerializable("current_image", current)
                .putBoolean("is_icon_large", isIconLarge)
                .bundle;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchResult = (SearchResult) getArguments().getSerializable("search_result");
        isIconLarge = (boolean) getArguments().getBoolean("is_icon_large");

        // With a saved state, current_image from the arguments is skipped and currentImage is left
        // to the value the state saver puts back.
        if (savedInstanceState == null) {
            currentImage = (ImageRef) getArguments().getSerializable("current_image");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.full_screen_image_fragment, container, false);
        ButterKnife.bind(this, rootView);
        int selectedImage;
        final String counterFormat = getResources().getString(R.string.details_photo_counter);
        // The counter gets the 1-based position and the total. For the third of five images,
        // indexOf gives 2, so 3 and 5 are passed. An image missing from the list gives -1, so 0 is
        // shown.
        screenNumber.setText(String.format(counterFormat, searchResult.getImages().indexOf(currentImage) + 1, searchResult.getImages().size()));

        int icon = 0;
        // A nonzero min from the handler for the result's original source becomes the icon. Zero
        // falls back to the count of listIcon(searchResult).
        if(isIconLarge){
            if(IconHandlersKt.mobileLargeIconHandler(searchResult.getOriginalSource()).min != 0){
                icon = IconHandlersKt.mobileLargeIconHandler(searchResult.getOriginalSource()).min;
            } else {
                icon = PlaceListItemsKt.listIcon(searchResult).count;
            }

        } else {
            if(IconHandlersKt.mobileSmallIconHandler(searchResult.getOriginalSource()).min != 0){
                icon = IconHandlersKt.mobileSmallIconHandler(searchResult.getOriginalSource()).min;
            } else {
                icon = PlaceListItemsKt.listIcon(searchResult).count;
            }
        }

        ImageView iconPicker = null;
        int colorFilterResource = 0;

        // Exactly one icon view is shown, and iconPicker remembers which one so the tint below
        // lands on the visible view.
        if(isIconLarge){
            smallIcon.setVisibility(View.GONE);
            largeIcon.setVisibility(View.VISIBLE);
            largeIcon.setImageResource(icon);
            iconPicker = largeIcon;
            colorFilterResource = IconHandlersKt.mobileLargeIconHandler(searchResult.getOriginalSource()).max;
        } else {
            smallIcon.setVisibility(View.VISIBLE);
            largeIcon.setVisibility(View.GONE);
            smallIcon.setImageResource(icon);
            iconPicker = smallIcon;
            colorFilterResource = IconHandlersKt.mobileSmallIconHandler(searchResult.getOriginalSource()).max;
        }
        // Only whether max is nonzero matters here; the tint colour itself comes from the theme
        // attribute.
        if(colorFilterResource != 0){
           iconPicker.setColorFilter(ViewUtils.getThemeColor(getContext(), R.attr.detail_screen_view_photo_text_color));
        }

        // Pages follow searchResult.getImages() in list order, so page positions match the indexOf
        // values used for the counter and the first page.
        viewPager.setAdapter(new ListPagerAdapter<>(searchResult.getImages(), new ListItemBinder<ImageRef>(ImageRef.class, R.layout.full_screen_image) {
            @Override
            public void bind(CachedViewHolder holder, ImageRef item) {
                final NSpinner spinner = (NSpinner) holder.findView(R.id.spinner);
                spinner.setVisibility(View.VISIBLE);

                // Low-RAM devices load the thumbnail instead of the banner. Very-low-RAM devices
                // decode as RGB_565, at two bytes a pixel against four for ARGB_8888, so a
                // 1000×1000 image takes about 2 MB instead of 4 MB.
                ImageLoader.getGlideComponent(Application.getInstance())
                        .asBitmap()
                        .load(MemoryUtils.isLowRam(holder.getContext()) ? item.getThumbnail() : item.getBanner())
                        .format(MemoryUtils.isVeryLowRam(holder.getContext()) ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                        .listener(new RequestCallback<Bitmap>(){
                            @Override
                            public void onResult(boolean status) {
                                // The spinner is hidden whatever the status, so a failed load also
                                // stops it.
                                spinner.setVisibility(View.GONE);
                            }
                        })
                        .into((ImageView) holder.findView(R.id.fullscreen_image));
            }
        }));
        selectedImage = searchResult.getImages().indexOf(currentImage);
        viewPager.setCurrentItem(selectedImage);
        // Only the counter follows swipes: selecting page index 4 shows position 5 against the
        // same total.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                screenNumber.setText(String.format(counterFormat, position + 1, searchResult.getImages().size()));
            }
        });
        return rootView;
    }

    @Override
    @OnClick(R.id.fullscreen_close)
    public void requestDismiss() {
        super.requestDismiss();
    }


}
