/*
 * Turns each reply message of the versions request into a stream. A success status becomes an
 * empty stream and an error status becomes an exception. A data message becomes one
 * EnvironmentVersions, built from its "core" string and its two-element "all_files" array.
 * Failures, checked ones included, leave apply through sneakyThrow so RxJava can signal them
 * downstream.
 */
package com.sysator.transport.service.environment;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.transport.service.environment.model.EnvironmentVersions;
import com.sysator.util.SerializablePair;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Objects;

import org.reactivestreams.Publisher;

final class VersionsMapper<T, R> implements Function {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final VersionsMapper instance =new VersionsMapper();
    public final Object apply(Object message) {
        try {
            ConfigParser c3LInMessage = (ConfigParser) message;
            Flowable versions;
            if (c3LInMessage.isStatus()) {
                if (!c3LInMessage.isErrNone()) {
                    throw new Exception("Status error: " + c3LInMessage.rawMessage);
                }
                versions = Flowable.empty();
            } else {
                JsonObject result = c3LInMessage.asDict();
                Objects.requireNonNull(result);
                String core = result.getString("core");
                Objects.requireNonNull(core);
                JsonArray allFiles = result.getArray("all_files");
                Objects.requireNonNull(allFiles);
                // Exactly two entries are accepted; a one- or three-element array is rejected
                // together with the raw message.
                if (allFiles.size() != 2) {
                    throw new Exception("Wrong array size: " + c3LInMessage.rawMessage);
                }
                String firstFile = allFiles.getString(0);
                Objects.requireNonNull(firstFile);
                String secondFile = allFiles.getString(1);
                Objects.requireNonNull(secondFile);
                versions = Flowable.just(new EnvironmentVersions(core, new SerializablePair<>(firstFile, secondFile)));
            }
            return (Publisher) versions;
        } catch (Throwable thrown) {
            // Missing fields raise NullPointerException from requireNonNull and arrive here as
            // well.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions although apply declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
