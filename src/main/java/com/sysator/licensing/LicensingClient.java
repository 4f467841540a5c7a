/*
 * Client for a remote licensing service that adds products reactively and removes them by a
 * blocking call. Both operations read a response list aligned by index with the request and keep
 * the entries reported as kErrNone.
 */
package com.sysator.licensing;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.reactivestreams.Publisher;

public final class LicensingClient extends ServiceBase implements ProductLicensing {

    public LicensingClient(Multiplexer cor3Mux) {
        super("Licensing", cor3Mux);
    }

    @Override
    public final Flowable<String> addProducts(final List<Product> products) {
        // Returns without any remote call, so the Flowable completes at once with no items.
        if (products.isEmpty()) {
            return Flowable.empty();
        }
        final List<List<String>> payload = new ArrayList<>(products.size());
        for (Product product : products) {
            // Each product becomes a two-element [sku, uri] list, kept in input order so that
            // response index i refers to products.get(i).
            payload.add(Arrays.asList(product.sku, product.uri));
        }
        return sendForOkStatusRx("AddProducts", payload).flatMapPublisher(new Function<ConfigParser, Publisher<String>>() {
            @Override
            public Publisher<String> apply(ConfigParser response) {
                JsonArray result = response.getAsList();
                if (result == null) {
                    // Exceptions thrown inside this function reach subscribers as an error signal
                    // rather than escaping to the caller.
                    throw new NullPointerException();
                }
                if (result.size() != payload.size()) {
                    throw new RuntimeException("Response array in AddProducts doesn't match payload");
                }
                // Emits the SKUs whose entry in the response reports kErrNone
                List<String> added = new ArrayList<>();
                int index = 0;
                for (Object json : result) {
                    if (Objects.equals(json, "kErrNone")) {
                        added.add(products.get(index).sku);
                    }
                    index++;
                }
                return Flowable.fromIterable(added);
            }
        });
    }

    @Override
    public final List<String> removeProducts(List<String> skus) {
        // Returns null both for a failed status and for a missing list, but an empty list when
        // every entry reports some other status. For skus [a, b] and response [kErrNone, x], the
        // result is [a].
        ConfigParser response = callForStatus("RemoveProducts", skus);
        if (!response.isErrNone()) {
            return null;
        }
        JsonArray result = response.getAsList();
        if (result == null) {
            return null;
        }
        List<String> removed = new ArrayList<>();
        int index = 0;
        for (Object json : result) {
            if (Objects.equals(json, "kErrNone")) {
                removed.add(skus.get(index));
            }
            index++;
        }
        return removed;
    }
}
