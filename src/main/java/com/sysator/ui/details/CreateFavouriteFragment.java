/*
 * Dialog that saves a search result as a home, work or custom favourite, optionally under an
 * edited name. The place arrives in the arguments built by newArguments and is read in onCreate.
 * The radio group and the name field decide what onConfirm saves. Each path that delivers a result
 * sends a Bundle with CREATED_WITH_SUCCESS, and only a successful save sets it true and adds the
 * created favourite.
 */
package com.sysator.ui.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NDialogFragment;
import com.sysator.ui.common.icons.PlaceListItemsKt;

public class CreateFavouriteFragment extends NDialogFragment {

  @BindView(R.id.radio_favourite_custom) RadioButton radioFavouriteCustom;
  @BindView(R.id.radiogroup_favourite_type) RadioGroup radioGroupFavouriteType;
  @BindView(R.id.custom_favourite_name_edittext) EditText customFavouriteNameEditText;

  SearchResult place;

  @Override
  public final AnalyticsKeys.ViewName getStartupPolicy() {
    return AnalyticsKeys.ViewName.DETAILS_ADD_FAVOURITE;
  }

  public static Bundle newArguments(SearchResult place) {
    Bundle args = new Bundle();
    args.putSerializable("SELECTED_PLACE", place);
    return args;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Requires arguments set from newArguments; the place is needed by onCreateView and onConfirm.
    place = (SearchResult) getArguments().getSerializable("SELECTED_PLACE");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    setTitleRes(R.string.favourites_add_new_title);
    setCancelTextRes(R.string.cancel_btn_uppercase);
    setConfirmTextRes(R.string.save_btn_uppercase);

    // On recreation the radio group restores its own checked state, so the default custom choice
    // is applied only on first creation.
    if (savedInstanceState == null) {
      radioGroupFavouriteType.check(R.id.radio_favourite_custom);
    }

    String lbl = PlaceListItemsKt.formattedTitle(place);
    customFavouriteNameEditText.setText(lbl);
    customFavouriteNameEditText.setHint(lbl);
    customFavouriteNameEditText.setOnTouchListener((v, event) -> onCustomNameTouch(v, event));

    // Registered after the initial check above, so that default selection does not run
    // onFavouriteTypeChanged.
    radioGroupFavouriteType.setOnCheckedChangeListener(this::onFavouriteTypeChanged);

    return rootView;
  }

  private boolean onCustomNameTouch(View v, MotionEvent event) {
    // Tapping the name field selects the custom type; returning false lets the field still take
    // focus and handle the touch.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      radioGroupFavouriteType.check(R.id.radio_favourite_custom);
    }
    return false;
  }

  private void onFavouriteTypeChanged(RadioGroup radioGroup, int checkedId) {
    if (checkedId == R.id.radio_favourite_custom) {
      RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
      if (radioButton.isChecked()) {
        customFavouriteNameEditText.setVisibility(View.VISIBLE);
        return;
      }
    }

    hideKeyboard();
    customFavouriteNameEditText.clearFocus();
    // In landscape the field stays visible even for home or work, so onConfirm uses its text in
    // those cases too.
    customFavouriteNameEditText.setVisibility(isLandscape() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // In landscape the custom radio button is shown without text.
    radioFavouriteCustom.setText(isLandscape() ? "" : getString(R.string.favourites_custom_lbl));
  }

  @Override
  public final void clearChildren() {
    super.clearChildren();

    // Delivers a not-created result whenever this teardown hook runs.
    Bundle result = new Bundle();
    result.putBoolean("CREATED_WITH_SUCCESS", false);
    deliverResult(result);
  }

  @Override
  public final int getContentLayoutId() {
    return R.layout.create_favourite_dialog;
  }

  @Override
  public void onCancel() {
    requestDismiss();

    Bundle result = new Bundle();
    result.putBoolean("CREATED_WITH_SUCCESS", false);
    deliverResult(result);
  }

  @Override
  public void onConfirm() {
    String label = place.getTitle();
    // The edited text replaces the title only if the field is visible, non-empty and different
    // from the prefilled formatted title. Leaving the prefill untouched saves place.getTitle(),
    // which can differ from formattedTitle.
    if (customFavouriteNameEditText.getVisibility() == View.VISIBLE) {
      String value = customFavouriteNameEditText.getText().toString();
      if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, PlaceListItemsKt.formattedTitle(place))) {
        label = value;
      }
    }

    FavoritePoint.PointType type;

    switch (radioGroupFavouriteType.getCheckedRadioButtonId()) {
      case R.id.radio_favourite_home:
        trackingService.notifyFavouriteType(0);
        type = FavoritePoint.PointType.HOME;
        break;
      case R.id.radio_favourite_work:
        trackingService.notifyFavouriteType(1);
        type = FavoritePoint.PointType.WORK;
        break;
      case R.id.radio_favourite_custom:
        trackingService.notifyFavouriteType(2);
        type = FavoritePoint.PointType.NORMAL;
        break;
      // With no button checked (id -1), the method returns without dismissing or delivering a
      // result.
      default:
        return;
    }

    // blockingGet waits on the calling thread until the favourite is created. If creation fails,
    // its error is thrown, so the dismissal and the success result are skipped.
    FavoritePoint fp = (FavoritePoint) favoritesService.createFavorite(place, label, type).blockingGet();

    requestDismiss();

    Bundle result = new Bundle();
    result.putBoolean("CREATED_WITH_SUCCESS", true);
    result.putSerializable("CREATED_FAVORITE", fp);
    deliverResult(result);
  }
}
