/*
 * Dialog asking the user to confirm discarding an offer before a pending navigation goes ahead.
 * The pending transition travels in the arguments. The confirm button, labelled no, only closes
 * the dialog. The cancel button, labelled discard, pops the dialog and performs the stored
 * transition.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NDialogFragment;
import com.sysator.ui.common.fragments.NDialogMessage;

public class StoreHiddenOfferDismissFragment extends NDialogFragment {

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

    public static Bundle createArguments(final FragmentTransitions.Transition transition) {
        // Base message arguments are built with every field null, because the image, title, text
        // and button labels are set from resources in onViewCreated.
        final Bundle args = NDialogMessage.buildArgs(null,null, null, null, null);
        args.putParcelable("transition", transition);
        return args;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadImage(R.drawable.downloads_discard_offer_msg);
        setTitleRes(R.string.discard_offer_warning_title);
        message.setText(R.string.discard_offer_warning_msg);
        setConfirmTextRes(R.string.no_btn_uppercase);
        setCancelTextRes(R.string.discard_btn_uppercase);
    }

    @Override
    public void onCancel() {
        // The dialog is popped by its tag before the transition runs. The needs-check flag is
        // cleared on the transition before it is performed. With no stored transition, cancel only
        // closes the dialog.
        nFragmentManager.popFragmentByTag(getTag(), false);

        final FragmentTransitions.Transition transition = getArguments().getParcelable("transition");
        if(transition != null) {
            transition.setNeedsCheck(false);
            nFragmentManager.performTransaction(transition);
        }
    }

    @Override
    public void onConfirm() {
        requestDismiss();
    }
}
