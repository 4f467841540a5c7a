/*
 * Butter Knife view binding for OnboardMapSelectorFragment. The constructor looks up each required
 * view in the inflated source by id and assigns it to the fragment's fields. It also wires
 * debounced click listeners from map_choose_btn and another_map to the fragment's handler methods.
 * unbind reverses this and may run only once per binding.
 */
package com.sysator.ui.onboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

import pl.droidsonroids.gif.GifImageView;

public class OnboardMapSelectorFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private OnboardMapSelectorFragment target;

    /**
     * The clickable views are kept here as well, so unbind can still detach their listeners after
     * the fragment's fields have been nulled.
     */
    private View mapChooseView;
    private View anotherMapView;

    public OnboardMapSelectorFragment_ViewBinding(final OnboardMapSelectorFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field in that error.
        target.satellites = Utils.findRequiredView(source, R.id.satellites, "field 'satellites'");
        target.onboardingGifView = Utils.findRequiredViewAsType(source, R.id.onboarding_gif, "field 'onboardingGifView'", GifImageView.class);
        target.findingLocation = Utils.findRequiredView(source, R.id.finding_location, "field 'findingLocation'");
        target.proceedBtn = Utils.findRequiredView(source, R.id.proceed_btn, "field 'proceedBtn'");
        target.mapChooseBtn = Utils.findRequiredView(source, R.id.map_choose_btn, "field 'mapChooseBtn' and method 'onChooseMapClicked'");
        mapChooseView = target.mapChooseBtn;
        // Debouncing keeps a rapid double tap from opening the catalog twice.
        mapChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onChooseMapClicked();
            }
        });
        target.mapName = Utils.findRequiredViewAsType(source, R.id.map_name, "field 'mapName'", TextView.class);
        // The view is looked up once and then cast, so the same instance serves as the field and
        // as the listener owner.
        View anotherMap = Utils.findRequiredView(source, R.id.another_map, "field 'anotherMapBtn' and method 'onAnotherMapClicked'");
        target.anotherMapBtn = Utils.castView(anotherMap, R.id.another_map, "field 'anotherMapBtn'", TextView.class);
        anotherMapView = anotherMap;
        anotherMapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onAnotherMapClicked();
            }
        });

    }

    @Override
    public void unbind() {
        OnboardMapSelectorFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.satellites = null;
        target.onboardingGifView = null;
        target.findingLocation = null;
        target.proceedBtn = null;
        target.mapChooseBtn = null;
        target.mapName = null;
        target.anotherMapBtn = null;

        // Listeners are removed through the kept references, because the target's fields were
        // cleared just above.
        mapChooseView.setOnClickListener(null);
        mapChooseView = null;
        anotherMapView.setOnClickListener(null);
        anotherMapView = null;

    }
}
