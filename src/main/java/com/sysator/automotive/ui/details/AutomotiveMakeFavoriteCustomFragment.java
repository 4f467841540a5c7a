/*
 * Lets the user type a custom name, starting from a query passed in the fragment arguments.
 * createArguments stores the query, onCreate reads it back, and onViewCreated fills the text box
 * and opens the keyboard. Saving delivers the typed text under SELECTED_NAME to the fragment that
 * opened this screen, then dismisses it.
 */
package com.sysator.automotive.ui.details;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.BundleArgs;

public class AutomotiveMakeFavoriteCustomFragment extends NFragment {

    @SuppressWarnings("unused")
    private static final String TAG = "AutomotiveMakeFavoriteCustomFragment";

    @BindView(R.id.text_box) EditText textBox;
    @BindView(R.id.toolbar) AutomotiveToolbar toolbar;

    private String query;

    public static Bundle createArguments(String query) {
        return new BundleArgs.BundleBuilder()
                .putString("query", query)
                .bundle;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written by createArguments.
        query = getArguments().getString("query");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setMainMenuClickListener(v -> requestDismiss());
        // Only a fresh view is prefilled, so text typed before the fragment was recreated is not
        // replaced by the original query.
        if (savedInstanceState == null) {
            textBox.setText(query);
        }
        // The hint always shows the query, so it stays visible after the box is cleared.
        textBox.setHint(query);
        // Places the cursor after the last character, e.g. at position 5 for the text "Cafe1".
        textBox.setSelection(textBox.getText().length());

        showKeyboard(textBox, true);
    }

    @Override public final int getLayoutResId() {
        return R.layout.automotive_make_favorite_custom_fragment;
    }

    /**
     * After clearing, the keyboard is requested again so the user can type straight away.
     */
    @OnClick void onClearClicked() {
        textBox.setText("");
        showKeyboard(textBox, true);
    }

    @OnClick void onSave() {
        // The text is delivered as typed; an empty box delivers an empty string.
        deliverResult(new BundleArgs.BundleBuilder().putString("SELECTED_NAME", textBox.getText().toString()).bundle);
        requestDismiss();
    }

}
