/*
 * Base for a named service target that turns method calls into RpcCalls sent through a shared
 * Multiplexer. A ServiceBase may sit under a parent, and its full target name joins the names from
 * the root down with dots. Each call helper wraps the method name and arguments in an RpcCall with
 * this object as target. It then uses one of the multiplexer's send styles: fire-and-forget,
 * blocking or reactive.
 */
package com.sysator.transport.service;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonString;
import com.sysator.json.RpcCall;
import com.sysator.cor3.mux.Multiplexer;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.Locale;

public class ServiceBase implements JsonNamedValue {

    private final JsonNamedValue parent;
    protected final Multiplexer cor3Mux;
    private final JsonString identifier;

    // ------------------------------------------------------------------------
    // Construction
    // ------------------------------------------------------------------------

    public ServiceBase(String name, Multiplexer cor3Mux) {
        this(null, name, cor3Mux);
    }

    public ServiceBase(JsonNamedValue parent, String name,
                       Multiplexer cor3Mux) {
        super();

        this.parent = parent;
        this.cor3Mux = cor3Mux;

        this.identifier = new JsonString(name);
    }


    @Override
    public final JsonString getTarget() {
        return identifier;
    }

    @Override
    public final String getTargetName() {

        // Recurses through the parents: a parent named "nav" and a name "route" give "nav.route".
        // With no parent only the own name is returned.
        if (parent == null)
            return identifier.value;
        else {
            return String.format(Locale.ENGLISH, "%s.%s", Arrays.copyOf(new Object[]{parent.getTargetName(), identifier.value}, 2));
        }
    }

    @Override
    public String toString() {
        return getTargetName();
    }

    @Override
    public final void appendTo(StringBuilder sb, int targetNameSegments) {
        // The segment count is ignored and the full dotted path is appended.
        appendTo(sb);
    }

    @Override
    public final void appendTo(StringBuilder sb) {

        // Writes the same text as getTargetName, parent path first, without building intermediate
        // strings.
        if (parent != null) {
            parent.appendTo(sb);
            sb.append(".");
        }

        sb.append(identifier.value);
    }

    // ------------------------------------------------------------------------
    // Call Helper
    // ------------------------------------------------------------------------

    protected final Flowable<ConfigParser> callFlowable(
            String methodName,
            Object... arguments) {
        // The returned Flowable carries every reply for the call, intermediate ones included.
        return cor3Mux.sendAsFlowable(new RpcCall((JsonNamedValue) this, methodName, arguments));
    }

    protected final void callAsync(
            String methodName,
            Object... arguments) {
        // Returns at once without waiting for or reading any reply.
        cor3Mux.send2(
                new RpcCall((JsonNamedValue) this, methodName, arguments));
    }

    public final boolean callForSuccess(
            String methodName,
            Object... arguments) {
        // Blocks the calling thread until the final reply, then reports whether its status is
        // kErrNone.
        return cor3Mux.sendForSuccess(
                new RpcCall((JsonNamedValue) this, methodName, arguments));
    }

    protected final void callChecked(
            String methodName,
            Object... arguments) {

        // Blocks the calling thread. A status other than kErrNone throws with the raw reply and the
        // arguments in the message.
        final ConfigParser response = callForStatus(methodName, arguments);
        if (!response.isErrNone())
            throw new RuntimeException("Unable to execute '" + getTargetName() + "." + methodName + " ("
                    + Arrays.asList(arguments) + ")'. Response: " + response.rawMessage);
    }

    protected final Completable callCompletable(
            String methodName,
            Object... arguments) {
        // Completes on kErrNone and errors on any other final status.
        return cor3Mux.sendForStatusRx2(
                new RpcCall((JsonNamedValue) this, methodName, arguments));
    }

    protected final ConfigParser callForStatus(
            String methodName,
            Object... arguments) {
        // Blocks until the final reply and returns it whatever its status.
        return cor3Mux.sendForStatus(
                new RpcCall((JsonNamedValue) this, methodName, arguments));
    }

    protected final Single<ConfigParser> callForResponse(
            String methodName,
            Object... arguments) {
        // Emits only the final reply and does not check its status.
        return cor3Mux.sendForResponse(
                new RpcCall((JsonNamedValue) this, methodName, arguments));
    }

    protected final Single<ConfigParser> callForStatusSingle(
            String methodName,
            Object... arguments) {
        // Like callForResponse, except that a status other than kErrNone becomes an error.
        return cor3Mux.sendForStatusSingle(
                new RpcCall((JsonNamedValue) this, methodName, arguments));
    }

    /**
     * Every reply line of the call, the final status included; same as callFlowable.
     */
    protected final Flowable<ConfigParser> send(
            String methodName,
            Object... arguments) {
        return callFlowable(methodName, arguments);
    }

    /**
     * The final status line, or an error unless it is kErrNone; same as callForStatusSingle.
     */
    protected final Single<ConfigParser> sendForOkStatusRx(
            String methodName,
            Object... arguments) {
        return callForStatusSingle(methodName, arguments);
    }
}
