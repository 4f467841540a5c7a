/*
 * A concrete dialog that shows a title, a message and OK and cancel buttons, all taken from its
 * arguments Bundle. buildArgs stores the texts under fixed keys, onCreate reads the analytics
 * screen, and onCreateView applies the texts after the parent has inflated and bound the views. On
 * confirm, a non-null result key is delivered as a Bundle mapping that key to true, and then the
 * dialog dismisses itself.
 */
package com.sysator.ui.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.util.BundleArgs.BundleBuilder;

public class NDialogMessage extends NDialogFragment implements NFragment.OnBackPressedListener {
    @BindView(com.batch.android.R.id.message) protected TextView messageView;

    private AnalyticsKeys.ViewName screen;

    public static Bundle buildArgs(String title, String message, String okString, String cancelString, String result) {
        // Passes a null screen, so getScreen returns null for dialogs built this way.
        return buildArgs(title, message, okString, cancelString, result, null);
    }

    public static Bundle buildArgs(String title, String message, String okString, String cancelString, String result, AnalyticsKeys.ViewName screen) {
        // A null okString or cancelString later selects the default button text, while an empty
        // string hides that button.
        Bundle args = new BundleBuilder()
                .putString("title",title)
                .putString("msg", message)
                .putString("ok", okString)
                .putString("cancel", cancelString)
                .putString("ret_code", result)
                .putSerializable("screen", screen)
                .bundle;
        return args;
    }

    @Override
    protected AnalyticsKeys.ViewName getScreen(){
        return screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in onCreate, so getScreen depends on onCreate having run.
        screen = (AnalyticsKeys.ViewName) getArguments().getSerializable("screen");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // The parent inflates the shell and this dialog's content and binds the views, so the
        // setters below can use them.
        super.onCreateView(inflater, parent, bundle);
        String title = getArguments().getString("title");
        String message = getArguments().getString("msg");
        // The default OK label is uppercased at run time, while the cancel default uses a resource
        // that is uppercase already.
        String okText = getArguments().getString("ok") != null ? getArguments().getString("ok")
                : getString(R.string.ok_btn).toUpperCase();
        String cancelText = getArguments().getString("cancel")!=null ? getArguments().getString("cancel")
                : getString(R.string.cancel_btn_uppercase);

        setTitle(title);
        setCancelText(cancelText);
        setConfirmText(okText);
        setMessage(message);
        // Returns the rootView built by the parent, not the value the super call returned.
        return rootView;

    }

    @Override protected int getContentLayoutId() {
        return R.layout.dialog_message;
    }


    @Override @OnClick public void onConfirm(){
        // Its value becomes the result key; for example, a ret_code of "deleted" delivers the
        // Bundle {deleted: true}, and a null ret_code only dismisses.
        String cbString = getArguments().getString("ret_code");
        if(cbString!=null){
            deliverResult(new BundleBuilder().putBoolean(cbString, true).bundle);
        }
        requestDismiss();
    }

    protected final void setMessage(CharSequence messageText) {
        this.messageView.setText(messageText);
    }
}
