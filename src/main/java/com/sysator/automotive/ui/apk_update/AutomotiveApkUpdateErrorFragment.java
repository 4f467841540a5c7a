/*
 * Error screen shown when an APK update download fails. It shows a download-error illustration and
 * a message whose string resource is passed in the "message_key" argument. Cancel only commits the
 * fragment manager. Retry opens a fresh progress screen in place of this one. The views and click
 * handlers are wired by the matching _ViewBinding class.
 */
package com.sysator.automotive.ui.apk_update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class AutomotiveApkUpdateErrorFragment extends NFragment {

    /**
     * The companion has no members; the byte argument is ignored.
     */
    public static final AutomotiveApkUpdateErrorFragment.ErrorFragmentCompanion companion = new AutomotiveApkUpdateErrorFragment.ErrorFragmentCompanion((byte) 0);

    @Inject public AutomotiveIllustrations automotiveIllustrations;

    @BindView(R.id.error_message) public TextView errorMsg;

    @BindView(R.id.illustration) public ImageView illustration;

    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        super.onAttach(activity);
        // Injection happens in onAttach, so automotiveIllustrations is set before onViewCreated
        // reads it.
        Application.getComponent().inject(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        illustration.setImageResource(automotiveIllustrations.getDownloadErrorIllustration());
        // Without "message_key" in the arguments, the generic download-failed text is shown.
        // requireArguments throws if the fragment has no arguments bundle at all.
        errorMsg.setText(requireArguments().getInt("message_key", R.string.apk_update_download_failed));
    }

    @OnClick
    public final void onCancelClicked() {
        // Cancel opens no screen; it only commits pending changes on the fragment manager.
        nFragmentManager.commit();
    }

    @OnClick
    public final void onRetryClicked(){
        // Retry passes no arguments and uses the REPLACE policy, so the progress screen takes this
        // screen's place.
        openFragment(AutomotiveApkUpdateProgressFragment.class, null, FragmentNavigator.BackStackPolicy.REPLACE);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_apk_error_layout;
    }

    /**
     * Holds no state. The public byte constructor only delegates to the private one.
     */
    public static final class ErrorFragmentCompanion {
        private ErrorFragmentCompanion() {
        }

        public ErrorFragmentCompanion(byte marker) {
            this();
        }
    }
}
