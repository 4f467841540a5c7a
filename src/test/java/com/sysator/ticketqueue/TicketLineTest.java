/*
 * Checks that a TicketLine runs queued Singles one at a time, in the order they were handed in,
 * even though each task subscribes on the io scheduler. Each task records its start, with the
 * number of tasks then running, and its end. Every start must see only itself running, and a and b
 * must end before the next task starts.
 */
package com.sysator.ticketqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketLineTest {

    @Test
    public void queuedTasksRunOneAtATimeInArrivalOrder() {
        TicketLine line = new TicketLine("test-line");
        AtomicInteger running = new AtomicInteger();
        List<String> events = Collections.synchronizedList(new ArrayList<>());

        List<TestObserver<String>> observers = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            // The counter is raised at start and lowered before the end event is recorded, so a
            // start that reads 1 proves no other task is between its own start and end.
            Single<String> task = Single.fromCallable(() -> {
                events.add("start " + name + " with " + running.incrementAndGet() + " running");
                Thread.sleep(50);
                running.decrementAndGet();
                events.add("end " + name);
                return name;
            }).subscribeOn(Schedulers.io());
            // All three are subscribed at once, so any ordering comes from the line and not from
            // the test waiting between tasks.
            observers.add(line.waitForTurn2(task).test());
        }

        for (TestObserver<String> observer : observers) {
            assertTrue(observer.awaitTerminalEvent(3, TimeUnit.SECONDS));
        }
        observers.get(0).assertResult("a");
        observers.get(1).assertResult("b");
        observers.get(2).assertResult("c");
        assertEquals(6, events.size());
        // With strict turns the events alternate start and end, so the even indices hold the three
        // starts.
        for (int i = 0; i < events.size(); i += 2) {
            assertTrue(events.get(i), events.get(i).endsWith(" 1 running"));
        }
        assertEquals("end a", events.get(1));
        assertEquals("end b", events.get(3));
    }
}
