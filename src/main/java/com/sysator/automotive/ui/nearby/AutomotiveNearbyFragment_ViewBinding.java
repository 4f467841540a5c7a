/*
 * Connects the fragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each of the eight views by id in the source view and assigns it to the
 * matching field. unbind sets all of those fields back to null and forgets the fragment.
 */
package com.sysator.automotive.ui.nearby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveNearbyFragment_ViewBinding implements Unbinder {

    private AutomotiveNearbyFragment target;

    public AutomotiveNearbyFragment_ViewBinding(AutomotiveNearbyFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing from the layout
        // or the view has a different type; reverseGeocodingContainer is only checked for presence
        // because its field is a plain View.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.actionbar_name_text, "field 'nameText'", TextView.class);
        target.locationText = Utils.findRequiredViewAsType(source, R.id.actionbar_location_text, "field 'locationText'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.nearbyViewPager = Utils.findRequiredViewAsType(source, R.id.nearby_view_pager, "field 'nearbyViewPager'", ViewPager.class);
        target.fixedContent = Utils.findRequiredViewAsType(source, R.id.fixed_content, "field 'fixedContent'", ViewGroup.class);
        target.locationWarningsLayout = Utils.findRequiredViewAsType(source, R.id.location_warnings_layout, "field 'locationWarningsLayout'", ViewGroup.class);
        target.reverseGeocodingContainer = Utils.findRequiredView(source, R.id.reverse_geocoding_container, "field 'reverseGeocodingContainer'");
    }

    @Override
    public void unbind() {
        AutomotiveNearbyFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.nameText = null;
        target.locationText = null;
        target.tabLayout = null;
        target.nearbyViewPager = null;
        target.fixedContent = null;
        target.locationWarningsLayout = null;
        target.reverseGeocodingContainer = null;
    }
}
