/*
 * Shows a list of ListItemModel entries in a swipeable full-screen image pager with a "position of
 * total" counter. onCreate reads the list, and the item to open first, from the arguments made by
 * newArguments. onCreateView sets the counter and fills the pager with a binder that loads each
 * item's image through Glide. It then opens that item and updates the counter on each swipe. The
 * close button calls requestDismiss.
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
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;
import com.sysator.ui.common.lists.adapter.ListPagerAdapter;
import com.sysator.ui.common.lists.model.ListItemModel;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.image_loader.RequestCallback;
import com.sysator.util.BundleArgs;
import com.sysator.util.MemoryUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class GalleryFullScreenImageFragment extends NFragment {

    @BindView(R.id.full_screen_layout) ViewGroup fullScreenLayout;
    @BindView(R.id.view_pager) NViewPager viewPager;
    @BindView(R.id.screen_number) TextView screenNumber;

    private List<ListItemModel> fullScreenDataList;
    private ListItemModel currentItem;

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.DETAILS_GALLERY;
    }

    /**
     * Arguments:
     * <ul>
     * <li>{@code fullscreen_data_list} – the {@link List} of the {@link ListItemModel}
     * <li>{@code current_item} – the selected {@link ListItemModel} item to show at first
     * </ul>
     */
    public static Bundle newArguments(List<ListItemModel> fullscreenDataList, ListItemModel current) {
         // The list is copied into an ArrayList because putSerializable needs a Serializable value
         // and the List interface does not promise one.
         return new BundleArgs.BundleBuilder()
                .putSerializable("fullscreen_data_list", new ArrayList<>(fullscreenDataList))
                .putSerializable("current_item", current)
                .bundle;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreenDataList = (List) getArguments().getSerializable("fullscreen_data_list");
        // Both values are read on every creation, including after a restore, so selectedImage
        // always comes from the argument item.
        currentItem = (ListItemModel) getArguments().getSerializable("current_item");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.gallery_full_screen_image_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // indexOf relies on ListItemModel equality. For the second of four items it gives 1, so
        // the counter receives 2 and 4. An item missing from the list gives -1 and a shown
        // position of 0.
        int selectedImage = fullScreenDataList.indexOf(currentItem);
        final String counterFormat = getResources().getString(R.string.details_photo_counter);
        screenNumber.setText(String.format(counterFormat, selectedImage + 1, fullScreenDataList.size()));
        viewPager.setAdapter(new ListPagerAdapter<>(fullScreenDataList, new ListItemBinder<ListItemModel>(ListItemModel.class, R.layout.full_screen_image) {
            @Override
            public void bind(CachedViewHolder holder, ListItemModel item) {
                PhotoView photoView = (PhotoView) holder.findView(R.id.fullscreen_image);
                // The full_screen_image layout must hold a PhotoView at fullscreen_image or the
                // cast fails; zooming on it is turned off.
                photoView.setZoomable(false);

                final NSpinner spinner = (NSpinner) holder.findView(R.id.spinner);
                spinner.setVisibility(View.VISIBLE);

                // The item's subtitle, passed through sessionService.resolveUrl, is what gets
                // loaded. Unlike FullScreenImageFragment, there is no low-RAM thumbnail choice,
                // only the RGB_565 decode on very-low-RAM devices.
                ImageLoader.getGlideComponent(Application.getInstance())
                        .asBitmap()
                        .load(sessionService.resolveUrl(item.subtitle))
                        .format(MemoryUtils.isVeryLowRam(holder.getContext()) ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                        .listener(new RequestCallback<Bitmap>(){
                            @Override
                            public void onResult(boolean status) {
                                // Hidden on success and on failure alike.
                                spinner.setVisibility(View.GONE);
                            }
                        })
                        .into((ImageView) holder.findView(R.id.fullscreen_image));
            }
        }));

        viewPager.setCurrentItem(selectedImage);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter comes from the pager position, not from currentItem, which keeps its
                // argument value.
                screenNumber.setText(String.format(counterFormat, position + 1, fullScreenDataList.size()));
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
