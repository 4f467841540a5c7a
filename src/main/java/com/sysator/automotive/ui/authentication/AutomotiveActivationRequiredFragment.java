/*
 * Shows the screen telling the user that activation is needed. It injects dependencies on attach
 * and puts the activation illustration into the bound image once the view exists. Tapping the
 * button opens the code-entry fragment, and pressing back finishes the host activity.
 */
package com.sysator.automotive.ui.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.ui.common.fragments.NFragment;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class AutomotiveActivationRequiredFragment extends NFragment {
    @BindView(R.id.ar_image)
    public ImageView image;

    @Inject
    public AutomotiveIllustrations automotiveIllustrations;

    @Override
    public final int getLayoutId() {
        return R.layout.automotive_activation_required_layout;
    }

    /**
     * Injection must happen here, before onViewCreated, because onViewCreated reads
     * automotiveIllustrations and throws UninitializedPropertyAccessException if it is still null.
     */
    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        Application.getComponent().inject(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = this.image;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }
        AutomotiveIllustrations automotiveIllustrations = this.automotiveIllustrations;
        if (automotiveIllustrations == null) {
            Intrinsics.throwUninitializedPropertyAccessException("automotiveIllustrations");
        }
        imageView.setImageResource(automotiveIllustrations.getActivationIllustration());
    }

    /**
     * This annotation carries no id; the binding class wires this method to the ar_button view.
     */
    @OnClick
    public final void onEnterCodeClicked() {
        openFragment(AutomotiveEnterCodeFragment.class, null);
    }

    /**
     * Back finishes the whole host activity and then reports false to the caller.
     */
    @Override
    public final boolean onBackPressed() {
        requireActivity().finish();
        return false;
    }

}
