package com.sysator.cor3.mux;

import com.sysator.json.ConfigParser;
import com.sysator.json.RpcCall;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class ResponseMapper implements Function<ConfigParser, SingleSource<ConfigParser>> {
    final RpcCall outMessage;

    @Override
    public final SingleSource<ConfigParser> apply(ConfigParser c3LInMessage) {
        // Passes a kErrNone response through unchanged. Any other status becomes an error naming
        // both the response and the sent call.
        return c3LInMessage.isErrNone() ? Single.just(c3LInMessage) :
                Single.<ConfigParser>error(new RuntimeException("Invalid response expecting status OK but got: " + c3LInMessage.getName() + ", " + "outMessage: '" + outMessage + "'"));
    }

    ResponseMapper(RpcCall outMessage) {
        this.outMessage = outMessage;
    }
}
