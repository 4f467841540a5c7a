package com.sysator.cor3.mux;

import com.sysator.json.ConfigParser;
import com.sysator.json.RpcCall;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Sends RPC calls to the cor3 and routes replies back by invoke id. In AbstractMultiplexer every
 * variant except send2 is built on sendAsFlowable.
 */
public interface Multiplexer {

    /**
     * Sends a message.
     *
     * @param outMessage The message
     */
    void send2(RpcCall outMessage);

    /**
     * Send a c3l txs message and returns {@code true} if the response status
     * is OK.
     *
     * @param outMessage The message
     */
    boolean sendForSuccess(RpcCall outMessage);

    /**
     * Blocks the calling thread until the final response arrives, then returns it whatever its
     * status. Callers must check isSuccess themselves.
     */
    ConfigParser sendForStatus(RpcCall outMessage);

    /**
     * Send a c3l txs message and returns {@code Completable} which completes on
     * success.
     */
    Completable sendForStatusRx2(RpcCall outMessage);

    /**
     * Send a c3l txs message and returns a {@code Single} with the last response.
     */
    Single<ConfigParser> sendForResponse(RpcCall outMessage);

    /**
     * Send a c3l txs message and returns a {@code Single} with the last response.
     * If the response status is not OK, the returned single will emit an error.
     */
    Single<ConfigParser> sendForStatusSingle(RpcCall outMessage);

    /**
     * Send a c3l txs message and returns a {@code Flowable} of its responses. The
     * flowable can contain multiple responses with the same invoke id. On
     * subscription it will send the given txs message through the cor3.
     */
    Flowable<ConfigParser> sendAsFlowable(final RpcCall outMessage);

    /**
     * @return True if the multiplexer is ready to send and receive messages.
     */
    boolean isRunning();
}
