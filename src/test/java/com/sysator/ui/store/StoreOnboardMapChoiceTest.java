package com.sysator.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.ProductGroup;
import com.sysator.common.services.store.model.ProductNode;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.ui.UiBHost;
import com.sysator.ui.onboard.OnboardMapSelectorFragment;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A map picked in the first-run catalogue goes back to the first-run map choice. */
@RunWith(RobolectricTestRunner.class)
public class StoreOnboardMapChoiceTest {

    @Test
    public void aMapPickedInTheOnboardingCatalogueReturnsToTheMapChoiceAsItsOffer() throws Exception {
        UiBHost host = UiBHost.start();
        ((StartupFlowController) UiBHost.field(host.activity, "startupFlowController")).showOnboarding();
        OnboardMapSelectorFragment selector = host.shown(OnboardMapSelectorFragment.class);
        UiBHost.click(selector, R.id.map_choose_btn);
        StoreLoadOsmCatalogFragment loader = host.shown(StoreLoadOsmCatalogFragment.class);
        // the catalogue waits behind the licence: the category as the catalogue would answer it
        ProductGroup.ProductGroupBuilder group = new ProductGroup.ProductGroupBuilder(7, "Maps");
        group.visible = true;
        loader.getPresenter().mapsCategorySubject.onNext(LoadState.content(
                new ProductNode(group.build(), Collections.<ProductNode>emptyList(), Collections.<Offer>emptyList())));
        StoreCategoriesFragment categories = host.shown(StoreCategoriesFragment.class);
        StoreOsmProductsFragment products = (StoreOsmProductsFragment) categories.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof StoreOsmProductsFragment).findFirst().get();

        // a tapped row goes through the download-space check, which waits behind the licence; with
        // room enough the list presenter hands the offer on to this
        products.showProductDetails(new Offer(StoreProduct.fromJson(new JSONObject(
                "{\"info\":{\"type\":\"map\",\"id\":42,\"name\":\"Portugal map\"}}"))));
        UiBHost.settle();

        assertSame(selector, host.fragments.getCurrentFragment());
        assertEquals("Portugal map", ((TextView) UiBHost.view(selector, R.id.map_name)).getText().toString());
    }
}
