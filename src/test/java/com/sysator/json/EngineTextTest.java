/*
 * Checks the engine's text grammar with no engine running: an RpcCall's toString gives the line
 * sent, and ConfigParser reads a reply line into typed values. It covers each argument kind the
 * writer is given here, the refusal of a double argument, and how a data line and an error status
 * are told apart.
 */
package com.sysator.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.transport.service.ServiceBase;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The engine channel's text: how call arguments are written and reply payloads are read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EngineTextTest {

    @Test
    public void callArgumentsAreWrittenInTheEngineGrammar() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        ServiceBase monitor = new ServiceBase(new ServiceBase("Navigation", mux), "main_monitor", mux);
        // LinkedHashMap keeps insertion order, which the expected text depends on: monitor is
        // written before alternatives.
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("monitor", monitor);
        options.put("alternatives", 2);
        RpcCall call = new RpcCall(new ServiceBase("Routing", mux), "Calculate", options, new JsonColor(0x80FF0000),
                new JsonPoint(1.5f, -2f), 3000000000L, "two\nlines", new JsonString("id7"), Arrays.asList(0.1234567f, false));

        // A service is written as its dotted path, and 0x80FF0000 as #FF000080 with alpha moved
        // last. A point becomes [C,1.5,-2.0], the long stays unquoted, and the newline is escaped
        // inside quotes. A JsonString is written bare, the float is rounded to 0.123457 and false
        // is written as no. Only the tail is compared, so the leading id field is not pinned.
        assertTrue(call.toString(), call.toString().endsWith(",Routing.Calculate {monitor:Navigation.main_monitor,alternatives:2},"
                + "#FF000080,[C,1.5,-2.0],3000000000,\"two\\nlines\",id7,[0.123457,no]\n"));
    }

    /**
     * A double has no form in this grammar, so the call is refused with IllegalArgumentException,
     * whether at construction or at toString.
     */
    @Test(expected = IllegalArgumentException.class)
    public void doubleArgumentIsRefused() {
        new RpcCall(new ServiceBase("Search", new Cor3MuxBridge()), "UpdatePosition", 1.5d).toString();
    }

    @Test
    public void replyPayloadsKeepTheirTypes() {
        // Dict entries are separated by spaces. 3000000000 is past Integer.MAX_VALUE and comes
        // back as a Long, 7 as an Integer, and #11223380 as the colour 0x80112233, the mirror of
        // how colours are written.
        ConfigParser data = new ConfigParser("5,D,{big:3000000000 small:7 f:2.5 c:#11223380 ok:yes state:kTrafficManagerDisable list:[1,\"a b\"]}");
        JsonObject d = data.asDict();
        assertFalse(data.isSuccess());
        assertEquals(Long.valueOf(3000000000L), d.getLong("big"));
        assertEquals(Integer.valueOf(7), d.getInt("small"));
        assertEquals(2.5f, d.getFloat("f"), 0f);
        assertEquals(new JsonColor(0x80112233), d.getRaw("c"));
        assertEquals(Boolean.TRUE, d.getBoolean("ok"));
        assertEquals("kTrafficManagerDisable", d.getString("state"));
        assertEquals("a b", d.getArray("list").getString(1));

        // isSuccess is true for any S status line, even one naming an error; isErrNone tells
        // whether the status is the good one.
        ConfigParser failed = new ConfigParser("5,S,kErrRoutingInvalidEndPoint");
        assertTrue(failed.isSuccess());
        assertFalse(failed.isErrNone());
        assertEquals("kErrRoutingInvalidEndPoint", failed.getName());
    }
}
