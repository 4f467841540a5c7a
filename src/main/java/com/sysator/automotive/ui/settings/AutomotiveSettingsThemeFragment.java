/*
 * Dialog for choosing the map colour mode. It highlights whichever of automatic, day or night is
 * currently stored. A tap on one of them writes that mode to the settings and closes the dialog.
 * The only option button added is cancel.
 */
package com.sysator.automotive.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;
import com.sysator.config.AppSettings.MapSettings.MapColorMode;
import com.sysator.util.ViewUtils;

import java.util.Collections;

public class AutomotiveSettingsThemeFragment extends AutomotiveAbstractDialog {
    @BindView(R.id.automatic_btn)
    TextView automaticBtn;
    @BindView(R.id.day_btn)
    TextView dayBtn;
    @BindView(R.id.night_btn)
    TextView nightBtn;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once while the view is built, so the highlights show the value stored at that
        // moment.
        MapColorMode mode = (MapColorMode) appSettings.map().mapColors().get();
        // Exactly one button is highlighted when the stored mode is one of the three; any other
        // value highlights none.
        boolean selected = mode == MapColorMode.AUTOMATIC;
        this.setOptionHighlighted(this.automaticBtn, selected);
        selected = mode == MapColorMode.DAY;
        this.setOptionHighlighted(this.dayBtn, selected);
        selected = mode == MapColorMode.NIGHT;
        this.setOptionHighlighted(this.nightBtn, selected);
        this.addOptionButtons(Collections.singletonList(new Option(this.getString(R.string.cancel_btn_uppercase))));
    }

    private void setOptionHighlighted(TextView view, boolean highlighted) {
        // Highlighting only swaps the text colour between two theme attributes, each resolved
        // against the current context's theme.
        view.setTextColor(ViewUtils.getThemeColor(this.getContext(), highlighted ? R.attr.automotive_modal_primary_color : R.attr.automotive_modal_primary_text_color));
    }

    @OnClick
    void onAutoClick() {
        // The new mode is stored before the dismiss request, so the write does not depend on the
        // dialog staying open.
        appSettings.map().mapColors().set(MapColorMode.AUTOMATIC);
        this.requestDismiss();
    }

    @OnClick
    void onDayClick() {
        appSettings.map().mapColors().set(MapColorMode.DAY);
        this.requestDismiss();
    }

    @OnClick
    void onNightClick() {
        appSettings.map().mapColors().set(MapColorMode.NIGHT);
        this.requestDismiss();
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.automotive_settings_theme_fragment;
    }
}
