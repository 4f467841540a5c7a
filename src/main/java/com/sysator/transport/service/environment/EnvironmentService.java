/*
 * Implements the environment calls by sending named requests through the service base, registered
 * under the service name "Environment" on the given multiplexer. Font loading blocks on one status
 * reply, locale setting completes with its status, and versions are streamed and reduced to one
 * value by VersionsMapper.
 */
package com.sysator.transport.service.environment;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.transport.service.environment.model.EnvironmentVersions;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

public final class EnvironmentService extends ServiceBase implements EnvironmentApi {
    public EnvironmentService(Multiplexer cor3Mux) {
        super("Environment", cor3Mux);
    }

    public final boolean loadFonts(List<? extends List<String>> fonts) {
        ConfigParser r = callForStatus("LoadFonts", fonts);
        // A non-success status or a reply without a list means failure; otherwise the list must
        // hold one "kErrNone" string per font, and an empty list counts as success.
        if (!r.isErrNone() || r.asList() == null) {
            return false;
        } else {
            JsonArray fontStatusArray = r.asList();
            Objects.requireNonNull(fontStatusArray);

            // every font must report its own success status
            for ( Object fontStatus : fontStatusArray) {
                if ( !"kErrNone".equals(fontStatus) ) {
                    return false;
                }
            }

            return true;
        }
    }

    public final Completable setLocale(String locale) {
        return callCompletable("SetLocale", locale);
    }

    public final Single<EnvironmentVersions> getVersions() {
        // singleOrError fails if the stream ends with no versions object, for instance when only a
        // success status arrives, or if more than one arrives.
        Single<EnvironmentVersions> m = callFlowable("GetVersions", new Object[0]).concatMap((Function)VersionsMapper.instance).singleOrError();
        return m;
    }
}
