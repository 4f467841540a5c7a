/*
 * Tests product licensing two ways: against the started native engine through ServiceProviderImpl,
 * and against a bridge whose replies the test writes through Cor3MuxBridgeAccess. The
 * engine-backed test adds two products that have no licence, expects none to be accepted, and gets
 * both names back from removal. The scripted test checks that per-product statuses are matched to
 * products by list position. It also checks that a status list shorter than the product list fails
 * the whole call.
 */
package com.sysator.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.cor3.mux.Cor3MuxBridgeAccess;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.transport.service.ServiceProviderImpl;

import io.reactivex.subscribers.TestSubscriber;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Engine product licensing: products handed to the engine, SKUs accepted by position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LicensingClientTest {

    @Test
    public void engineAcceptsNoProductWithoutLicenceButRemovesThem() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        ProductLicensing licensing = new ServiceProviderImpl(mux).getNetworkModule();

        // addProducts emits the name of each accepted product; toList collects them, so an empty
        // list means none was accepted.
        assertTrue(licensing.addProducts(Arrays.asList(new ProductLicensing.Product("maps.pt", "/data/pt.epa"),
                new ProductLicensing.Product("maps.es", "/data/es.epa"))).toList().timeout(5, TimeUnit.SECONDS).blockingGet().isEmpty());
        // removeProducts returns a plain list, here both names in the order they were given.
        assertEquals(Arrays.asList("maps.pt", "maps.es"), licensing.removeProducts(Arrays.asList("maps.pt", "maps.es")));
    }

    @Test
    public void acceptedSkusAreMatchedByPositionAndAShortAnswerFails() throws Exception {
        Cor3MuxBridgeAccess engine = new Cor3MuxBridgeAccess();
        LicensingClient licensing = new LicensingClient(engine.bridge);
        ProductLicensing.Product a = new ProductLicensing.Product("a", "/a.epa");
        ProductLicensing.Product b = new ProductLicensing.Product("b", "/b.epa");
        ProductLicensing.Product c = new ProductLicensing.Product("c", "/c.epa");

        TestSubscriber<String> added = licensing.addProducts(Arrays.asList(a, b, c)).test();
        // Replies are only routed once the call is registered under id 1, so the test waits for
        // that before feeding one.
        engine.awaitCall(1);
        // The statuses line up with a, b and c by position; b gets kErrLicenseInvalid, so only a
        // and c are emitted, in that order.
        engine.reply("1,S,kErrNone [\"kErrNone\",\"kErrLicenseInvalid\",\"kErrNone\"]\n");
        assertTrue(added.awaitTerminalEvent(2, TimeUnit.SECONDS));
        added.assertValues("a", "c").assertComplete();

        // The next call has to reuse id 1, so the test waits until the first call releases it
        // before subscribing again.
        engine.awaitReleased(1);
        TestSubscriber<String> mismatched = licensing.addProducts(Arrays.asList(a, b)).test();
        engine.awaitCall(1);
        // One status for two products: the mismatch fails with RuntimeException and emits nothing,
        // not even a.
        engine.reply("1,S,kErrNone [\"kErrNone\"]\n");
        assertTrue(mismatched.awaitTerminalEvent(2, TimeUnit.SECONDS));
        mismatched.assertNoValues().assertError(RuntimeException.class);
    }
}
