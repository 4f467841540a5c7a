package stubs.host;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Host only (Robolectric): after each test, RxJava's shared schedulers start again with fresh
 * threads. A test's program that ends while its start still waits for the engine stand-in, which
 * answers only the latest program, would hold a computation thread for good (on a device its
 * process ends), and later tests' work queued behind that thread would never run.
 */
public class SchedulerReset implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
