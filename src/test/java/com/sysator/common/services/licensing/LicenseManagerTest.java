/*
 * Builds a LicenseManager on a LicensingDataService over LibLicensingMi9 and a real
 * RsaSignatureVerifier. Every other collaborator is a proxy that answers from a map keyed by
 * method name. Each test calls isDataPathValid on the app's files directory before anything else.
 * The tests check isLicenseValid and the licence file: a well-formed signature that does not
 * verify leaves the file in place, a signature that is not hex deletes it, and addBinfo writes the
 * answer's data object to the file without granting a licence. A further test checks that
 * refreshLicensing updates the session once and leaves checkAdsRemoved failing.
 */
package com.sysator.common.services.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.epa.EpaService;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.libmi9.liblicensing.LibLicensingMi9;
import com.sysator.licensing.ProductLicensing;
import com.sysator.preferences.StringPreference;
import com.sysator.signature.RsaSignatureVerifier;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;



/**
 * The licence decision of LicenseManager over the licensing library (stand-in refuses), the
 * built-in signature check and the licence file mi9v2.m9l. Session, URLs and the rest are inert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LicenseManagerTest {

    /** Well-formed hex of the built-in key's length that no licence server signed. */
    private static final String UNSIGNED = new String(new char[1024]).replace('\0', '0');

    /**
     * Counts subscriptions to ensureSession: fromCallable runs its callable again on each
     * subscribe, so the count equals the number of session updates started.
     */
    private final AtomicInteger sessionUpdates = new AtomicInteger();
    /**
     * The app's files directory, where the manager looks for the licence file mi9v2.m9l.
     */
    private File dataDir;
    private LicenseManager manager;

    /**
     * Builds an interface proxy that answers from the map first, then false for boolean and 0 for
     * int or long returns, and null for everything else.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, java.util.Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The map is looked up by method name only, so overloads of one name share a single
            // answer.
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class || r == long.class) return 0;
            return null;
        });
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        dataDir = context.getFilesDir();
        // Only the session, the device id and the preference below have behaviour; all other
        // collaborators share the empty map "none".
        java.util.Map<String, Object> session = new java.util.HashMap<>();
        session.put("ensureSession", rx.Single.<Void>fromCallable(() -> {
            sessionUpdates.incrementAndGet();
            return null;
        }));
        java.util.Map<String, Object> none = new java.util.HashMap<>();
        java.util.Map<String, Object> device = new java.util.HashMap<>();
        device.put("getDeviceId", "A-test");
        // Besides the proxies, it passes empty lists, a "bundle" preference in the "lic"
        // preferences whose change stream never emits, the user id "uid" and true.
        manager = new LicenseManager(new LicensingDataService(new LibLicensingMi9()),
                inert(ExtensionFilesManager.class, none), inert(SessionService.class, session),
                inert(ServiceUrls.class, none), inert(ClientFactory.class, none), inert(Environment2.class, none),
                inert(ProductLicensing.class, none), inert(VoiceRepository.class, none), inert(AssetSource.class, none),
                inert(NetworkMonitor.class, none), new RsaSignatureVerifier(), inert(EpaService.class, none),
                inert(LocaleProvider.class, none), inert(DeviceIdProvider.class, device), Collections.emptyList(),
                new StringPreference(io.reactivex.Observable.<String>never(), context.getSharedPreferences("lic", Context.MODE_PRIVATE), "bundle", ""),
                Collections.<String>emptyList(), "uid", true);
    }

    @Test
    public void storedLicenceIsCheckedAtStartUpAndRefused() throws Exception {
        File licence = new File(dataDir, "mi9v2.m9l");
        // Written before isDataPathValid, so the stored licence is already there when the check
        // reads it.
        Files.write(licence.toPath(), ("{\"licensing\":\"maps\",\"signature\":\"" + UNSIGNED + "\"}").getBytes(StandardCharsets.UTF_8));

        // The library comes up, the stored licence is read but its signature does not verify.
        assertTrue(manager.isDataPathValid(dataDir.getPath()));
        assertFalse(manager.isLicenseValid());
        // A signature that merely does not match leaves the file alone.
        assertTrue(licence.exists());
    }

    @Test
    public void malformedStoredLicenceClosesOffersAndIsDeleted() throws Exception {
        File licence = new File(dataDir, "mi9v2.m9l");
        // "not-hex" cannot be parsed as hex, unlike the well-formed unsigned signature in the test
        // above.
        Files.write(licence.toPath(), "{\"licensing\":\"maps\",\"signature\":\"not-hex\"}".getBytes(StandardCharsets.UTF_8));

        // The data path itself is still accepted; only the licence fails.
        assertTrue(manager.isDataPathValid(dataDir.getPath()));

        assertFalse(manager.isLicenseValid());
        // deleteOnError: the failed check removes the licence file with the offers.
        assertFalse(licence.exists());
    }

    @Test
    public void licenceFromServerAnswerIsStoredButNotGranted() throws Exception {
        // The return value is not checked here; the call points the manager at the data directory
        // before addBinfo.
        manager.isDataPathValid(dataDir.getPath());
        JSONObject data = new JSONObject().put("licensing", "maps").put("signature", UNSIGNED);

        // The licence sits under "data" in the answer; only that inner object is stored.
        manager.addBinfo(new JSONObject().put("data", data));

        File licence = new File(dataDir, "mi9v2.m9l");
        // The stored file is exactly data.toString(), with no wrapper and no reformatting.
        assertEquals(data.toString(), new String(Files.readAllBytes(licence.toPath()), StandardCharsets.UTF_8));
        // Storing a licence does not make it valid: its signature still does not verify.
        assertFalse(manager.isLicenseValid());
    }

    @Test
    public void refreshWithoutLicenceLoadsNoBinfo() {
        manager.isDataPathValid(dataDir.getPath());

        // blockingAwait waits until the whole refresh has completed before the counters are read.
        manager.refreshLicensing().blockingAwait();

        // The session is brought up to date, then binfo is not fetched because nothing is licensed.
        assertEquals(1, sessionUpdates.get());
        // errors() is read straight after test(), so the error must arrive during subscription;
        // otherwise get(0) would throw instead of comparing the message.
        assertEquals("Unable to load b-info", manager.checkAdsRemoved().test().errors().get(0).getMessage());
        // Waiters for the online licence request are released.
        manager.clearCache().blockingAwait();
    }
}
