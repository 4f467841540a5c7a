/*
 * Shows the current speed and its unit and turns the speedometer to overspeed colours when the
 * limit is exceeded. On view creation it embeds a MINIMIZED SpeedLimitFragment in its placeholder,
 * and the presenter then feeds text and the exceeded flag through showDistance and setExceeded.
 */
package com.sysator.ui.navigation.presenters;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.util.ViewUtils;

@nucleus5.factory.RequiresPresenter(ArrivalDistancePresenter.class)
public class SpeedometerFragment extends PresenterFragment<ArrivalDistancePresenter> implements ArrivalDistancePresenter.ArrivalDistanceView {

    @BindView(R.id.speedometer_speed_text) TextView speedText;
    @BindView(R.id.speedometer_units_text) TextView speedUnitsText;
    @BindView(R.id.speedometer_background) ImageView speedometerImage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // The child is added only on first creation; after a restore the fragment manager brings
        // back the old child, so adding it again would create a second one.
        if (savedInstanceState == null) {
            SpeedLimitFragment speedLimitFragment = new SpeedLimitFragment();
            speedLimitFragment.setArguments(SpeedLimitFragment.newArguments(SpeedLimitFragment.SpeedLimitMode.MINIMIZED));

            transaction.replace(R.id.speed_limit_place_holder, speedLimitFragment, null);
        }
        // The transaction is committed even when empty, after a restore.
        transaction.commit();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.speedometer_widget;
    }

    @Override
    public final void showDistance(String formattedSpeed, int units) {
        speedText.setText(formattedSpeed);
        // units goes to the int overload of setText, so it must be a string resource ID.
        speedUnitsText.setText(units);
    }

    @Override
    public final void setExceeded(boolean exceeded) {
        if (exceeded) {
            // SRC_IN keeps the shape of the background image and paints it in the theme colour, so
            // both states recolour the same graphic.
            speedometerImage.setColorFilter(ViewUtils.getThemeColor(getContext(), R.attr.speedometer_graph_overspeed_color), PorterDuff.Mode.SRC_IN);
            speedText.setTextColor(ViewUtils.getThemeColor(getContext(), R.attr.speedometer_overspeed_text_color));
        } else {
            speedometerImage.setColorFilter(ViewUtils.getThemeColor(getContext(), R.attr.speedometer_graph_color), PorterDuff.Mode.SRC_IN);
            speedText.setTextColor(ViewUtils.getThemeColor(getContext(), R.attr.speedometer_text_color));
        }
    }
}
