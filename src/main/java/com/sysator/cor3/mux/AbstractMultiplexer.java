/*
 * Base for multiplexers that send RpcCalls and route each reply back by invoke id. Every send path
 * ends in assignInvokeIdAndSend, which gives a call that has a callback an id from the shared
 * MessageReceiver and passes both to the subclass's writeMessage. sendAsFlowable turns the
 * callback stream into a Flowable, and sendForResponse takes its last item; the blocking and
 * status-checking variants build on that. Nothing is written while isReady is false.
 */
package com.sysator.cor3.mux;

import com.sysator.json.ConfigParser;
import com.sysator.json.RpcCall;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AbstractMultiplexer implements Multiplexer {

    final MessageReceiver receiver;
    private final NoOpCallback noOpCallback;

    protected AbstractMultiplexer() {
        noOpCallback = new NoOpCallback();
        receiver = new MessageReceiver();
    }

    /**
     * Sends the given message and associates the response with the given callback.
     *
     * @param outMessage Message to be sent
     * @param callback   Callback to be associated with the response messages
     */
    public static void sendWithCallback(AbstractMultiplexer multiplexer, RpcCall outMessage, MessageCallback callback) {
        multiplexer.assignInvokeIdAndSend(outMessage, callback);
    }

    /**
     * An id already set on the call is kept. Otherwise a call with a callback gets the next id
     * from the receiver, and one without is sent with id 0, which MessageReceiver never routes to
     * a callback.
     */
    private void assignInvokeIdAndSend(RpcCall outMessage, MessageCallback callback) {
        if (!isReady())
            return;

        if (outMessage.id == null) {
            if (callback != null) {
                final int invokeId = receiver.nextInvokeId();
                outMessage.id = invokeId;
            }
            //else if there is no callback and invoke id is enabled, create a invoke id and attach a listener.
            else if (invokeIdEnabled) {
                callback = noOpCallback;
                final int invokeId = receiver.nextInvokeId();
                outMessage.id = invokeId;
            }
            //else send message without an invoke id. c3l might respond with an error message and it won't be handled
            else {
                outMessage.id = 0;
            }
        }
        writeMessage(outMessage, callback);
    }

    @Override
    public final void send2(RpcCall outMessage) {
        // Fire-and-forget: with no callback the call goes out with id 0 unless it already carries
        // one, so no listener sees the replies.
        assignInvokeIdAndSend(outMessage, null);
    }

    @Override
    public final boolean sendForSuccess(RpcCall outMessage) {
        return sendForStatus(outMessage).isErrNone();
    }

    @Override
    public final Completable sendForStatusRx2(RpcCall outMessage) {
        Completable completable = sendForResponse(outMessage).flatMapCompletable(new StatusResponseMapper(outMessage));
        return completable;
    }

    @Override
    public final ConfigParser sendForStatus(RpcCall outMessage) {
        // blockingGet waits on the calling thread for the final reply and rethrows any error from
        // the stream.
        ConfigParser response = sendForResponse(outMessage).blockingGet();
        if (response == null) {
            throw new RuntimeException("Error in sendForStatus: " + outMessage);
        } else
            return response;
    }

    @Override
    public final Single<ConfigParser> sendForResponse(RpcCall outMessage) {
        // lastOrError keeps only the item emitted just before completion, and completion comes on
        // the reply marked isResponse, so intermediate replies are dropped.
        Single<ConfigParser> single = sendAsFlowable(outMessage).lastOrError();
        return single;
    }

    @Override
    public final Single<ConfigParser> sendForStatusSingle(RpcCall outMessage) {
        Single<ConfigParser> single = sendForResponse(outMessage).flatMap(new ResponseMapper(outMessage));
        return single;
    }

    @Override
    public final Flowable<ConfigParser> sendAsFlowable(final RpcCall outMessage) {
        // Each subscription runs this block and sends the call again with a new callback. Every
        // message for the id is emitted, and the one marked isResponse also completes the stream.
        // BUFFER keeps intermediate messages for a slow consumer without bound.
        Flowable<ConfigParser> flowable = RxUtilsKt.createFlowable(BackpressureStrategy.BUFFER, new Function1<FlowableEmitter<ConfigParser>, Unit>() {
            @Override
            public Unit invoke(final FlowableEmitter<ConfigParser> emitter) {
                AbstractMultiplexer.sendWithCallback(AbstractMultiplexer.this, outMessage, new MessageCallback() {
                    @Override
                    public void onResponse(ConfigParser cMessage) {
                        // After cancellation messages are ignored, but the callback stays
                        // registered in the receiver until the final reply removes it.
                        if (emitter.isCancelled())
                            return;

                        boolean isResponse = cMessage.isResponse();
                        emitter.onNext(cMessage);

                        if (isResponse && !emitter.isCancelled()) {
                            emitter.onComplete();
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // The send runs on a new thread for each subscription, so subscribing does not block on
        // writeMessage.
        flowable = flowable.subscribeOn(Schedulers.newThread());
        return flowable;
    }

    protected abstract void writeMessage(RpcCall outMessage, MessageCallback callback);

    protected abstract boolean isReady();

    public static final AbstractMultiplexerCompanion companion = new AbstractMultiplexerCompanion();

    public static final class AbstractMultiplexerCompanion {

        private AbstractMultiplexerCompanion() {
        }
    }

    private static final boolean invokeIdEnabled = false;
}
