/*
 * Checks MulticastTagger, which is built from a context and a list of trackers. Recording trackers
 * log event names and durations so the test can compare what each tracker received. The trackers
 * are expected to receive init even though the test never calls it, and each tagging call is
 * expected to reach every tracker in the list. A further test checks that a stop without a start
 * sends no duration. The last test checks that a DelegatingProxy's proxy object equals itself.
 */
package com.sysator.common.services.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.sysator.common.services.search2.SearchResult;
import com.sysator.util.DelegatingProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MulticastTaggerTest {

    /** A tracker that records the events it is sent. */
    static final class RecordingTracker extends NoOpAnalyticsListener {
        /**
         * Event names and durations are kept apart so the tests can count each separately.
         */
        final List<String> events = new ArrayList<>();
        final List<Long> durations = new ArrayList<>();

        /**
         * initialize and init are recorded under different names, so the test can tell which one
         * the tagger calls.
         */
        @Override public void initialize(Context context) { events.add("initialize"); }
        @Override public void init(Context context) { events.add("init"); }
        @Override public void trackEmail(SearchResult searchResult) { events.add("trackEmail"); }
        @Override public void trackException(Throwable throwable, boolean isFatal) { events.add("trackException:" + isFatal); }
        @Override public void addDuration(long duration) { durations.add(duration); }
        @Override public void stop() { events.add("stop"); }
    }

    @Test
    public void forwardsEveryEventToEachTracker() {
        RecordingTracker first = new RecordingTracker();
        RecordingTracker second = new RecordingTracker();
        MulticastTagger tagger = new MulticastTagger(RuntimeEnvironment.getApplication(), Arrays.asList(first, second));

        // The recorder ignores the search result, so passing null is enough here.
        tagger.tagEmail(null);
        tagger.reportException(new RuntimeException("x"), true);

        for (RecordingTracker tracker : Arrays.asList(first, second)) {
            assertTrue(tracker.events.contains("init"));
            assertTrue(tracker.events.contains("trackEmail"));
            assertTrue(tracker.events.contains("trackException:true"));
        }
    }

    @Test
    public void stopWithoutStartSendsNoDuration() {
        RecordingTracker tracker = new RecordingTracker();
        MulticastTagger tagger = new MulticastTagger(RuntimeEnvironment.getApplication(), Arrays.asList(tracker));

        // This stop comes before any start, so it should be forwarded without a duration. The
        // later start and stop pair then gives exactly one duration and a second stop event.
        tagger.stop();
        tagger.start(null);
        tagger.stop();

        assertEquals(1, tracker.durations.size());
        assertEquals(2, tracker.events.stream().filter("stop"::equals).count());
    }

    @Test
    public void proxyEqualsItself() {
        DelegatingProxy<AnalyticsListener> multicast = new DelegatingProxy<>(AnalyticsListener.class);

        // Proxy routes equals through the invocation handler too, so this passes only if the
        // handler answers equals for the proxy itself.
        assertTrue(multicast.proxy.equals(multicast.proxy));
    }
}
