/*
 * Activation tip dialog that can take the user to a settings screen. createArguments stores the
 * activation mode as a serializable argument, and onConfirm reads it back to pick the screen.
 * Cancel only closes the dialog.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NDialogFragment;
import com.sysator.ui.settings.LocatorsSelectionListFragment;
import com.sysator.ui.settings.MainSettingsFragment;
import com.sysator.ui.settings.VoiceSettingsFragment;
import com.sysator.ui.store.list.ListState;
import com.sysator.util.BundleArgs;

public class StoreOfferActivationFragment extends NDialogFragment {

    @BindView(R.id.message)
    TextView message;

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static Bundle createArguments(ListState.Mode activationType) {
        final Bundle args = new BundleArgs.BundleBuilder()
                .putSerializable("activation_type", activationType).bundle;
        return args;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadImage(R.drawable.downloads_activation_msg);
        setTitleRes(R.string.product_activation_tip_title);
        message.setText(R.string.product_activation_tip_msg);
        // Yes confirms and leads to settings, and not now cancels.
        setConfirmTextRes(R.string.yes_btn_uppercase);
        setCancelTextRes(R.string.not_now_btn_uppercase);
    }

    @Override
    public void onConfirm() {
        // The dialog requests its dismissal before the settings screen is opened. VOICE opens
        // voice settings and LOCATOR the locator list. Any other mode, including a missing
        // argument, opens the main settings.
        requestDismiss();

        final ListState.Mode activationType = (ListState.Mode) getArguments().getSerializable("activation_type");

        if (activationType == ListState.Mode.VOICE) {
            openFragment(VoiceSettingsFragment.class);
        } else if (activationType == ListState.Mode.LOCATOR) {
            openFragment(LocatorsSelectionListFragment.class);
        } else {
            openFragment(MainSettingsFragment.class);
        }
    }

    @Override
    public void onCancel() {
        requestDismiss();
    }
}
