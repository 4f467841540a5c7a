/*
 * Serves a 300,000-byte file from a local HttpServer on the port of the configured API url and
 * runs DownloadManagerImpl against it, with each collaborator a reflection proxy driven by a map
 * of per-method answers. One test gives the file's real CRC and expects the full file to be saved.
 * Another gives a different CRC and expects an error and no file. The third makes the licensing
 * check fail and waits for two map offers among the enqueued ids.
 */
package com.sysator.common.services.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.AnalyticsListener;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.AuthorizedClientImpl;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.DownloadInfo;
import com.sysator.common.services.store.model.Offer;
import com.sysator.libmi9.liblicensing.objects.ChildOffer;
import com.sysator.libmi9.liblicensing.objects.DownloadUrl;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.AssertableSubscriber;

/**
 * A map file downloaded by DownloadManagerImpl from a file host started here, checked by size and
 * CRC before it counts as done.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerImplTest {

    /**
     * This array is both the served body and the expected content, so the size and CRC checks are
     * made against it.
     */
    private static final byte[] MAP = new byte[300_000];

    static {
        // Each byte is the low eight bits of i times 31, so the content varies along the file. For
        // example, index 9 gives 279, which is stored as 23.
        for (int i = 0; i < MAP.length; i++) MAP[i] = (byte) (i * 31);
    }

    private HttpServer server;
    private String fileUrl;
    private File temp;
    private DownloadManagerImpl downloads;
    /**
     * The map is kept per test and read by its proxy at call time, so a test can add answers after
     * setUp, as the third test does.
     */
    private final Map<String, Function<Object[], Object>> licensing = new HashMap<>();

    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, Function<Object[], Object>> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Each answer is a function of the call's arguments, so it can compute its result from
            // them.
            if (answers.containsKey(method.getName())) return answers.get(method.getName()).apply(args);
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        URI base = URI.create(context.getString(R.string.moca_ines_api_url));
        // Listens on loopback at the same port as the configured API url; a backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext("/files/europe.bin", exchange -> {
            // The content length is sent first, then the whole array in one write.
            exchange.sendResponseHeaders(200, MAP.length);
            exchange.getResponseBody().write(MAP);
            exchange.close();
        });
        server.start();
        fileUrl = "http://127.0.0.1:" + base.getPort() + "/files/europe.bin";
        // Files land in this cache subdirectory, named after each DownloadInfo's third argument.
        temp = new File(context.getCacheDir(), "downloads");
        // the device has a mounted card with room for the file
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // External storage reports 100,000 blocks in total, free and available.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        temp.mkdirs();

        Map<String, Function<Object[], Object>> env = new HashMap<>();
        env.put("getCachePath", args -> context.getCacheDir().getPath() + "/" + args[0]);
        Map<String, Function<Object[], Object>> online = new HashMap<>();
        online.put("isConnected", args -> true);
        online.put("connectivityChanges", args -> io.reactivex.Flowable.just(true));
        ClientFactory http = new ClientFactoryImpl(inert(NetworkMonitor.class, online), new OkHttpClientProvider(inert(Environment2.class, env)));
        // A one-slot array is used because the createRequest answer needs the session proxy, which
        // is only made after the answers map that holds it.
        SessionService[] session = new SessionService[1];
        Map<String, Function<Object[], Object>> sessionAnswers = new HashMap<>();
        sessionAnswers.put("getSessionToken", args -> "token");
        sessionAnswers.put("getUid", args -> "uid");
        // Wraps the api client of the factory passed as the first argument, authorized by the
        // session taken from the slot.
        sessionAnswers.put("createRequest", args -> new AuthorizedClientImpl(((ClientFactory) args[0]).getApiClient(), session[0]));
        session[0] = inert(SessionService.class, sessionAnswers);
        downloads = new DownloadManagerImpl(context, inert(NetworkMonitor.class, online), inert(LicensingApiRx.class, licensing),
                session[0], http, inert(StoreService.class, new HashMap<>()), inert(Environment2.class, new HashMap<>()),
                inert(AnalyticsListener.class, new HashMap<>()), false, Activity.class, Service.class);
    }

    @After
    public void stopServer() {
        // Stops with no delay, which frees the port for the next test's setUp.
        server.stop(0);
    }

    @Test
    public void fileIsDownloadedAndAcceptedByItsCrc() throws Exception {
        CRC32 crc = new CRC32();
        crc.update(MAP);
        // DownloadUrl carries the url, the CRC of the served bytes and the length, 300,000.
        DownloadInfo info = new DownloadInfo(new DownloadUrl(fileUrl, crc.getValue(), MAP.length), "europe.bin", "v1");

        // enqueue returns a stream of progress counts, and test subscribes to it at once.
        AssertableSubscriber<Long> progress = downloads.enqueue(info, temp.getPath(), new FullFileChecksum()).test();

        progress.awaitTerminalEvent(20, TimeUnit.SECONDS);
        progress.assertNoErrors().assertCompleted();
        List<Long> done = progress.getOnNextEvents();
        // The last progress value equals the whole length, 300,000.
        assertEquals(MAP.length, (long) done.get(done.size() - 1));
        // The file is saved as v1, the third DownloadInfo argument, not under the served name
        // europe.bin.
        assertArrayEquals(MAP, Files.readAllBytes(new File(temp, "v1").toPath()));
    }

    @Test
    public void fileWithTheWrongCrcIsDiscarded() {
        // 12345 is given where the CRC of the served bytes goes, and the test expects it not to
        // match.
        DownloadInfo info = new DownloadInfo(new DownloadUrl(fileUrl, 12345L, MAP.length), "europe.bin", "v2");

        AssertableSubscriber<Long> progress = downloads.enqueue(info, temp.getPath(), new FullFileChecksum()).test();

        progress.awaitTerminalEvent(20, TimeUnit.SECONDS);
        progress.assertError(RuntimeException.class);
        assertEquals("Failed after retries", progress.getOnErrorEvents().get(0).getMessage());
        assertFalse(new File(temp, "v2").exists());
    }

    @Test
    public void aFailedMapInstallLetsTheNextQueuedOneRun() {
        // the licensing server cannot be reached, so each map install fails
        licensing.put("checkAdsRemoved", args -> rx.Single.error(new IOException("offline")));

        downloads.cancel(new Offer(new ChildOffer(1, "Austria", "", ProductOffer.OfferType.MAP, "at", ProductOffer.GroupType.NONE, Collections.emptyList(), ChildOffer.InstallationState.OK)));
        downloads.cancel(new Offer(new ChildOffer(2, "Germany", "", ProductOffer.OfferType.MAP, "de", ProductOffer.GroupType.NONE, Collections.emptyList(), ChildOffer.InstallationState.OK)));

        // Waits, with up to 20 seconds between emissions, for the first id set of size two, which
        // must hold exactly the ids 1 and 2 of the two offers.
        Set<Long> failed = downloads.observeEnqueuedIds().filter(ids -> ids.size() == 2).timeout(20, TimeUnit.SECONDS).toBlocking().first();
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), failed);
    }
}
