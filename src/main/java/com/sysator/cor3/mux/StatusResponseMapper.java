package com.sysator.cor3.mux;

import com.sysator.json.ConfigParser;
import com.sysator.json.RpcCall;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

final class StatusResponseMapper implements Function<ConfigParser, CompletableSource> {
    final RpcCall outMessage;

    @Override
    public final CompletableSource apply(ConfigParser inMessage) {
        // Maps any response other than kErrNone to an error Completable naming both the response
        // and the sent call. Success carries no value.
        return inMessage.isErrNone() ? Completable.complete() :
                Completable.error(new RuntimeException("Invalid response expecting status OK but got: " + inMessage.getName() + ", " + "outMessage: '" + outMessage + "'"));
    }

    StatusResponseMapper(RpcCall outMessage) {
        this.outMessage = outMessage;
    }
}
