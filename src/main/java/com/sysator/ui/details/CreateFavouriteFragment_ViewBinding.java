/*
 * ButterKnife binding that lets the base dialog binding attach its views first, then looks up
 * three fields of CreateFavouriteFragment by id. unbind clears them before handing off to the base
 * unbind.
 */
package com.sysator.ui.details;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NDialogFragment_ViewBinding;

public class CreateFavouriteFragment_ViewBinding extends NDialogFragment_ViewBinding {
  private CreateFavouriteFragment target;

  public CreateFavouriteFragment_ViewBinding(CreateFavouriteFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain all three ids.
    target.radioGroupFavouriteType = Utils.findRequiredViewAsType(source, R.id.radiogroup_favourite_type, "field 'radioGroupFavouriteType'", RadioGroup.class);
    target.customFavouriteNameEditText = Utils.findRequiredViewAsType(source, R.id.custom_favourite_name_edittext, "field 'customFavouriteNameEditText'", EditText.class);
    target.radioFavouriteCustom = Utils.findRequiredViewAsType(source, R.id.radio_favourite_custom, "field 'radioFavouriteCustom'", RadioButton.class);
  }

  @Override
  public void unbind() {
    final CreateFavouriteFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupFavouriteType = null;
    target.customFavouriteNameEditText = null;
    target.radioFavouriteCustom = null;

    super.unbind();
  }
}
