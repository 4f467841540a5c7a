/*
 * Drives a bridge whose receiver is started with no native engine behind it. A call is sent, its
 * wire text is checked once the bridge has given it an id, and replies are fed in as raw bytes
 * through the bridge's JNI callback. The first call checks how a quoted string argument is
 * escaped, and how a reply split over two callbacks is rejoined and routed by invoke id. The
 * second call checks id reuse and how a failing status ends a status-only call.
 */
package com.sysator.cor3.mux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.json.RpcCall;
import com.sysator.transport.service.ServiceBase;

import io.reactivex.subscribers.TestSubscriber;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cor3MuxBridgeTest {

    @Test
    public void callGoesOutAsProtocolLineAndChunkedRepliesComeBackByInvokeId() throws Exception {
        Cor3MuxBridge bridge = new Cor3MuxBridge();
        bridge.receiver.start();
        // Nested services give the dotted path Navigation.main_monitor that comes before the
        // method name on the wire.
        ServiceBase monitor = new ServiceBase(new ServiceBase("Navigation", bridge), "main_monitor", bridge);

        RpcCall call = new RpcCall(monitor, "UpdateCompassHeading", JsonArray.of(90.5f, 3), true, "a\"b");
        TestSubscriber<ConfigParser> replies = bridge.sendAsFlowable(call).test();
        // call.id stays null until the bridge assigns an invoke id after subscription, so the loop
        // polls for it for up to about one second.
        for (int i = 0; i < 200 && call.id == null; i++) {
            Thread.sleep(5);
        }
        // Traced: id 1, the dotted method, the argument list [90.5,3], the boolean true written as
        // yes, then the string with its inner quote escaped, and a closing newline.
        assertEquals("1,Navigation.main_monitor.UpdateCompassHeading [90.5,3],yes,\"a\\\"b\"\n", call.toString());

        // The native side may cut the text anywhere; lines are rebuilt before parsing.
        bridge.cor3JniCallback("1,D,{sunrise:\"06:12\" ne".getBytes(StandardCharsets.UTF_8));
        // The first chunk ends in the middle of the key "next" and the second completes it. D
        // marks a data reply and S the status that ends the call.
        bridge.cor3JniCallback("xt:3}\n1,S,kErrNone [1,2]\n".getBytes(StandardCharsets.UTF_8));

        assertTrue(replies.awaitTerminalEvent(2, TimeUnit.SECONDS));
        replies.assertComplete().assertValueCount(2);
        ConfigParser data = replies.values().get(0);
        // isSuccess is false on this D data line; the S line read next is the status.
        assertFalse(data.isSuccess());
        assertEquals("06:12", data.asDict().getString("sunrise"));
        assertEquals(Integer.valueOf(3), data.asDict().getInt("next"));
        ConfigParser status = replies.values().get(1);
        assertTrue(status.isErrNone());
        assertEquals(2, status.asList().size());

        // The freed id is handed out again; a status other than kErrNone fails the call.
        RpcCall second = new RpcCall(monitor, "SkipToNextItineraryCheckpoint");
        // toFlowable turns the Single into a Flowable, so the same TestSubscriber waiting applies.
        TestSubscriber<ConfigParser> failed = bridge.sendForStatusSingle(second).toFlowable().test();
        for (int i = 0; i < 200 && second.id == null; i++) {
            Thread.sleep(5);
        }
        // With no arguments the line ends right after the method name.
        assertEquals("1,Navigation.main_monitor.SkipToNextItineraryCheckpoint\n", second.toString());
        bridge.cor3JniCallback("1,S,kErrNavMonitorAlreadyFollowingRoute\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(failed.awaitTerminalEvent(2, TimeUnit.SECONDS));
        failed.assertError(RuntimeException.class);
    }
}
