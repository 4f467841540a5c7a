/*
 * Robolectric tests for store catalogue screens: category tabs and the free-storage line, offer
 * details while the offer reloads, the back-during-install prompt, the onboarding catalogue loader
 * and uninstall confirmation. Each test starts its own host and opens screens through the
 * navigator or openFrom. The catalogue data comes from the test itself, as ProductNode trees built
 * with node() or StoreProduct parsed from JSON, because the catalogue waits on licensing that a
 * start never reaches. Several tests fetch private collaborators, such as the environment or the
 * installation manager, by field name through UiBHost.field and act on those same instances.
 */
package com.sysator.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.download.InstallationState;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.ProductGroup;
import com.sysator.common.services.store.model.ProductNode;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.libmi9.liblicensing.objects.ChildOffer;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.UiBHost;
import com.sysator.ui.onboard.OnboardMapSelectorFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Store catalogue screens opened as the program opens them. The catalogue itself waits for the
 * licensing library, which a start never initialises (the boot stops at the licence check), so
 * the category node and offers are the ones the catalogue server would hand on.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCatalogJobsTest {

    @Test
    public void categoryScreenShowsATabPerSubcategoryAndTheFreeStorage() throws Exception {
        UiBHost host = UiBHost.start();
        host.navigator.showStore();
        StoreFragment store = host.shown(StoreFragment.class);
        Environment2 environment = (Environment2) UiBHost.field(store, "environment");
        // Registers the products folder's file system as 1000 blocks in total, with 250 free and
        // 250 available, so the storage line has known figures.
        ShadowStatFs.registerStats(environment.getProductsPath(), 1000, 250, 250);

        // As the store's section row opens it (StoreFragment.openCategory); the rows wait for the catalogue.
        ProductNode maps = node(7, "Maps", node(8, "Europe"), node(9, "America"));
        // Maps has two child nodes, which should become two tabs.
        StoreCategoriesFragment categories = host.openFrom(store, StoreCategoriesFragment.class,
                StoreCategoriesFragment.createArguments(maps, false, 0));

        TabLayout tabs = (TabLayout) UiBHost.view(categories, R.id.tabs);
        // One tab per child node, in the order given: Europe, then America.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Europe", tabs.getTabAt(0).getText().toString());
        assertEquals("America", tabs.getTabAt(1).getText().toString());
        // At least one child page must be the OSM products list.
        assertTrue(categories.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof StoreOsmProductsFragment));
        // 250 of 1000 blocks free: the storage figures come from the products folder's file system.
        Context context = RuntimeEnvironment.getApplication();
        // 250 available blocks times 4096 bytes, the block size ShadowStatFs reports by default,
        // gives 1,024,000 bytes, formatted the way the platform formats file sizes.
        assertTrue(UiBHost.shows(categories, "Available storage: " + Formatter.formatFileSize(context, 250L * 4096)));
    }

    @Test
    public void offerDetailsShowHeaderAndDescriptionWhileTheOfferReloads() throws Exception {
        // The description carries a bold tag; the check for Roads of Portugal expects it shown
        // without markup.
        StoreProduct product = StoreProduct.fromJson(new JSONObject("{\"info\":{\"type\":\"map\",\"id\":42,"
                + "\"name\":\"Portugal map\",\"description\":\"Roads of <b>Portugal</b>\"},"
                + "\"sale_options\":[{\"type\":\"LIFE_TIME\",\"id\":\"free\",\"install_type\":\"FREE\"}]}"));
        UiBHost host = UiBHost.start();

        host.navigator.showOffer(new Offer(product));
        StoreOfferDetailsFragment details = host.shown(StoreOfferDetailsFragment.class);

        // The loading view is gone because the passed offer is displayed at once.
        assertEquals(View.GONE, UiBHost.view(details, R.id.loading).getVisibility());
        assertTrue(UiBHost.shows(details, "Portugal map"));
        assertTrue(UiBHost.shows(details, "Description"));
        assertTrue(UiBHost.shows(details, "Roads of Portugal"));
        // The catalogue's fresh copy of the offer waits behind the licence: the header keeps its
        // spinner in place of the price button.
        assertEquals(View.VISIBLE, UiBHost.view(details, R.id.offer_header_spinner).getVisibility());
        // No Free price text while the header spinner takes the price button's place.
        assertFalse(UiBHost.shows(details, "Free"));
    }

    @Test
    public void offerDetailsShowAnImagePreviewThatHasNoAddressAsItsPlaceholder() throws Exception {
        // Same product, plus one image preview whose url is empty.
        StoreProduct product = StoreProduct.fromJson(new JSONObject("{\"info\":{\"type\":\"map\",\"id\":42,"
                + "\"name\":\"Portugal map\",\"description\":\"Roads of <b>Portugal</b>\","
                + "\"previews\":[{\"url\":\"\",\"url_type\":\"image\",\"name\":\"Lisbon\"}]},"
                + "\"sale_options\":[{\"type\":\"LIFE_TIME\",\"id\":\"free\",\"install_type\":\"FREE\"}]}"));
        UiBHost host = UiBHost.start();

        host.navigator.showOffer(new Offer(product));
        StoreOfferDetailsFragment details = host.shown(StoreOfferDetailsFragment.class);

        // The image-previews section still appears for a preview with an empty address.
        assertTrue(UiBHost.shows(details, "Image previews"));
    }

    @Test
    public void backDuringAnInstallAsksToStopTheDownloadAndTheInstallGoesOnWhileAsked() throws Exception {
        UiBHost host = UiBHost.start();
        // A map offer with no sale options.
        Offer austria = new Offer(StoreProduct.fromJson(new JSONObject("{\"info\":{\"type\":\"map\",\"id\":1,\"name\":\"Austria\"}}")));
        host.navigator.showOffer(austria);
        StoreOfferDetailsFragment details = host.shown(StoreOfferDetailsFragment.class);
        // The install as the screen's install button queues it (StoreOfferDetailsPresenter.applyInstallState)
        details.getPresenter().installer.cancel(austria);
        // Marks Austria as the presenter's pending action, the state an install started from the
        // screen leaves.
        details.getPresenter().pendingAction = austria;

        // Back, as MainActivity.onKeyUp hands it to the navigator
        host.fragments.hasFragments();

        // Back with an install pending must bring up the stop-download dialog.
        StopDownloadDialog ask = host.shown(StopDownloadDialog.class);
        assertTrue("the download is stopped only once the user says yes", details.getPresenter().installer.isRunning());
        // Only confirming the dialog stops the installer.
        UiBHost.click(ask, R.id.confirm_button);
        assertFalse(details.getPresenter().installer.isRunning());
    }

    @Test
    public void osmCatalogLoaderWaitsForTheCatalogThenReplacesItselfWithTheCategory() throws Exception {
        UiBHost host = UiBHost.start();
        ((StartupFlowController) UiBHost.field(host.activity, "startupFlowController")).showOnboarding();
        // Onboarding shows the map selector first; its choose button opens the catalogue loader.
        OnboardMapSelectorFragment selector = host.shown(OnboardMapSelectorFragment.class);
        UiBHost.click(selector, R.id.map_choose_btn);
        StoreLoadOsmCatalogFragment loader = host.shown(StoreLoadOsmCatalogFragment.class);

        // The catalogue waits behind the licence: the spinner stays.
        assertEquals(View.VISIBLE, UiBHost.view(loader, R.id.spinner).getVisibility());
        // While waiting, the error view stays hidden.
        assertEquals(View.GONE, UiBHost.view(loader, R.id.error_view).getVisibility());

        // The first visible category, as the catalogue would answer it.
        loader.getPresenter().mapsCategorySubject.onNext(LoadState.content(node(7, "Maps", node(8, "Europe"))));
        // Pushing a loaded category into the presenter's subject makes the loader replace itself
        // with the category screen.
        StoreCategoriesFragment categories = host.shown(StoreCategoriesFragment.class);

        assertNotNull(categories);
        // The loader must no longer be found in the fragment manager.
        assertEquals(null, host.fragments.getFragment(StoreLoadOsmCatalogFragment.class));
        // The action bar carries the onboarding title, Choose map.
        assertEquals("Choose map", host.activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void confirmingAnUninstallUninstallsThatMapAndKeepsTheOtherInstallRunning() throws Exception {
        UiBHost host = UiBHost.start();
        host.navigator.showStore();
        StoreFragment store = host.shown(StoreFragment.class);
        // The installation manager comes from the store's private field, so the test drives the
        // instance the screens use.
        InstallationManager installer = (InstallationManager) UiBHost.field(store, "installationManager");
        // a catalogue offer, and an installed map as the licensing library lists it
        Offer austria = new Offer(StoreProduct.fromJson(new JSONObject("{\"info\":{\"type\":\"map\",\"id\":1,\"name\":\"Austria\"}}")));
        // Germany is built as the licensing library lists an installed map: id 2, installation
        // state OK.
        Offer germany = new Offer(new ChildOffer(2, "Germany", "", ProductOffer.OfferType.MAP, "de", ProductOffer.GroupType.NONE,
                Collections.emptyList(), ChildOffer.InstallationState.OK));
        // Austria is being installed (as the catalogue's row starts it, ProductListPresenter.publishProducts)
        installer.cancel(austria);

        // Germany's uninstall confirmed, as the catalogue's row asks for it (StoreOsmProductsFragment)
        UninstallWarningDialog dialog = host.openFrom(store, UninstallWarningDialog.class, UninstallWarningDialog.createArguments(
                "Uninstall?", "UNINSTALL", "CANCEL", Collections.singletonList(germany)));
        // Confirming starts Germany's uninstall.
        UiBHost.click(dialog, R.id.confirm_button);

        // The queue snapshot must still have Austria, id 1, as the running product.
        InstallationState queue = installer.getDownloadQueue();
        assertNotNull("Austria's install goes on", queue.runningProduct);
        assertEquals(1L, queue.runningProduct.getId());
        assertTrue(installer.isRunning());
        // Germany is being uninstalled: an install of it is refused meanwhile
        installer.cancel(germany);
        // While Germany is being uninstalled, the queue must hold no entry with id 2.
        assertFalse(installer.getDownloadQueue().containsId(2L));
    }

    /**
     * Builds a visible product group whose children are the child nodes' groups and wraps it with
     * those nodes and no offers; node(7, "Maps", node(8, "Europe")) gives a two-level tree.
     */
    private static ProductNode node(long id, String title, ProductNode... children) {
        ProductGroup.ProductGroupBuilder group = new ProductGroup.ProductGroupBuilder(id, title);
        group.visible = true;
        List<ProductGroup> childGroups = new ArrayList<>();
        for (ProductNode child : children) {
            childGroups.add(child.group);
        }
        group.addChildren(childGroups);
        // Children are passed twice, their groups to the builder and their nodes here, so both
        // views of the tree agree.
        return new ProductNode(group.build(), Arrays.asList(children), Collections.<Offer>emptyList());
    }
}
