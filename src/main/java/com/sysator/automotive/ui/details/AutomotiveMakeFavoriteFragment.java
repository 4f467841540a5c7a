/*
 * Dialog that saves a search result as a favourite, either as home, as work, or under a custom
 * name. The place arrives serialised in the arguments. The home and work buttons create the
 * favourite at once. The custom button opens AutomotiveMakeFavoriteCustomFragment with the place's
 * display title, and that screen's answer returns through onPendingResult as a normal favourite.
 * Each creation path ends in createFavorite, which delivers the new point and dismisses the
 * dialog.
 */
package com.sysator.automotive.ui.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.util.BundleArgs;

import java.util.Collections;

public class AutomotiveMakeFavoriteFragment extends AutomotiveAbstractDialog {

    @BindView(R.id.dialog_container_for_buttons) LinearLayout containerForOptions;

    private SearchResult place;

    public static Bundle createArguments(SearchResult place) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("point", place)
                .bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written by createArguments.
        place = (SearchResult) getArguments().getSerializable("point");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds a single cancel option to the dialog's button container.
        addOptionButtons(containerForOptions, Collections.singletonList(
                new AutomotiveAbstractDialog.Option(getString(R.string.cancel_btn_uppercase))));
    }

    @OnClick void onHomeClicked() {
        createFavorite(FavoritePoint.PointType.HOME, null);
    }

    @OnClick void onWorkClicked() {
        createFavorite(FavoritePoint.PointType.WORK, null);
    }

    @OnClick void onCustomClicked() {
        // The custom screen is prefilled with the display title, while the fallback name in
        // createFavorite uses getTitle.
        openFragment(AutomotiveMakeFavoriteCustomFragment.class, AutomotiveMakeFavoriteCustomFragment.createArguments(place.getDisplayTitle()));
    }

    /**
     * Results from other fragments are ignored. Only a bundle whose ResultFragmentName equals the
     * custom-name fragment's class name creates a favourite.
     */
    @Override public final void onPendingResult(Bundle result) {
        final String name = result.getString("ResultFragmentName");
        final String nameOfCallingFragment = AutomotiveMakeFavoriteCustomFragment.class.getName();
        if ((name != null)
                && name.equals(nameOfCallingFragment)) {
            createFavorite(FavoritePoint.PointType.NORMAL,
                    result.getString("SELECTED_NAME"));
        }
    }

    private void createFavorite(FavoritePoint.PointType pointType, @Nullable String name) {
        String title = place.getTitle();
        // A null or empty name falls back to the place title, so home, work and a blank custom
        // name all store the title; e.g. saving an empty text box names the favourite after the
        // place.
        if (TextUtils.isEmpty(name)) {
            name = title;
        }

        // blockingGet waits on the calling thread for the service and rethrows its error, so a
        // failed creation skips the result delivery and the dismissal below.
        FavoritePoint point = favoritesService.createFavorite(place, name, pointType).blockingGet();

        Bundle result = new Bundle();
        // The caller reads the created point under CREATED_FAVORITE.
        result.putSerializable("CREATED_FAVORITE", point);
        deliverResult(result);
        requestDismiss();
    }

    @Override public final int getContentLayoutId() {
        return R.layout.automotive_make_favorite;
    }
}
