/*
 * Shows a dialog saying product updates are available, with a cancel and a yes button.
 * onViewCreated fills the title, subtitle and button container that the generated binding has set,
 * then asks the base dialog to add two options. When an option is chosen, the base handler runs
 * first. Only the option carrying the "yes_pressed" id then navigates to the updates screen.
 */
package com.sysator.automotive.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;
import com.sysator.ui.common.fragments.FragmentNavigator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AutomotiveMapUpdatesPopup extends AutomotiveAbstractDialog {
    /**
     * Holds no members beyond its constructors.
     */
    public static final Companion companion = new Companion((byte) 0);
    @BindView(R.id.dialog_container_for_buttons)
    public LinearLayout containerForButtons;
    @BindView(R.id.dialog_subtitle)
    public TextView txtSubTitle;
    @BindView(R.id.dialog_title)
    public TextView txtTitle;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.automotive_n_dialog_message;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super.onViewCreated runs first so the base dialog can do its own setup, including the
        // view binding these fields rely on, before they are read.
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = this.txtTitle;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtTitle");
        }
        titleView.setText(getString(R.string.product_updates_available_title));
        TextView subTitleView = this.txtSubTitle;
        if (subTitleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtSubTitle");
        }
        subTitleView.setText(getString(R.string.product_updates_available_msg));
        LinearLayout buttonsContainer = this.containerForButtons;
        if (buttonsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containerForButtons");
        }
        // The cancel Option has no id and the yes Option has "yes_pressed"; onOptionSelected
        // matches on that id, so renaming it breaks navigation.
        addOptionButtons(buttonsContainer, CollectionsKt.listOf(new Option(getString(R.string.cancel_btn_uppercase)), new Option(getString(R.string.yes_btn_uppercase), "yes_pressed")));
    }

    @Override
    public final void onOptionSelected(String optionId, int optionIndex) {
        super.onOptionSelected(optionId, optionIndex);
        // For the cancel option the id is not "yes_pressed", so only the base handling runs.
        if (Intrinsics.areEqual((Object) optionId, (Object) "yes_pressed")) {
            // Opens AutomotiveUpdatesFragment with no arguments and the DISMISS_ALL_BUT_BOTTOM
            // back stack policy.
            openFragment(AutomotiveUpdatesFragment.class, (Bundle) null, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
        }
    }
}
