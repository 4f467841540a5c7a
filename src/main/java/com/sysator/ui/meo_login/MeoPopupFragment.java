/*
 * Dialog that invites the user to sign in: onViewCreated fills the image, title, message and
 * button texts, and the confirm button, wired by the generated view binding, closes the dialog and
 * opens the login web screen with the LOGIN action.
 */
package com.sysator.ui.meo_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NDialogFragment;

public class MeoPopupFragment extends NDialogFragment {
    @BindView(com.batch.android.R.id.message)
    TextView message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.meo_login_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadImage(R.drawable.ic_id_meo);
        setTitleRes(R.string.meo_login_title);
        String msgStr = getString(R.string.meo_login_msg);
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty message string removes the text view
        // from the layout.
        this.message.setVisibility(TextUtils.isEmpty(msgStr) ? 8 : 0);
        this.message.setText(msgStr);
        setConfirmText(getString(R.string.sign_in_btn_uppercase));
        setCancelTextRes(R.string.later_btn_uppercase);
    }

    @Override
    @OnClick(R.id.confirm_button)
    public void onConfirm() {
        // Dismisses first, then pushes the web screen with the LOGIN action on top of the back
        // stack.
        requestDismiss();
        openFragment(MeoLoginWebFragment.class, MeoLoginWebFragment.createArguments(MeoLoginWebFragment.Action.LOGIN), FragmentNavigator.BackStackPolicy.ON_TOP);
    }
}
