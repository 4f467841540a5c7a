/*
 * Adapts a Play services client connection to an RxJava 1 Observable. Each subscription builds its
 * own GoogleApiClient with the given APIs and connects it. The client is emitted when connected;
 * suspension, connection failure, or an exception from connect is reported as an error.
 * Unsubscribing disconnects the client if it is still connected or connecting. The stream never
 * signals completion.
 */
package com.sysator.common.services.playservices;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public final class ConnectOnSubscribe implements Observable.OnSubscribe<GoogleApiClient> {

  private final Context context;
  private final Api<? extends Api.ApiOptions.NotRequiredOptions>[] clients;

  /**
   * Every API passed here is added to each client that is built.
   */
  public ConnectOnSubscribe(final Context context,
                            final Api<? extends Api.ApiOptions.NotRequiredOptions>... clients) {
    this.context = context;
    this.clients = clients;
  }

  @Override
  public final void call(final Subscriber<? super GoogleApiClient> subscriber) {
    // The connection callbacks are created before build returns the client, so they read it
    // through this reference.
    final AtomicReference<GoogleApiClient> reference = new AtomicReference<>();
    final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
    for (final Api<? extends Api.ApiOptions.NotRequiredOptions> client : clients) {
      builder.addApi(client);
    }
    final GoogleApiClient googleApiClient = builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
      @Override
      public final void onConnected(final Bundle bundle) {
        // Nothing is emitted after unsubscription; every connect signal, not only the first, emits
        // the client again.
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(reference.get());
        }
      }

      @Override
      public final void onConnectionSuspended(final int i) {
        if (!subscriber.isUnsubscribed()) {
          subscriber.onError(new Exception("Connection suspended, cause:" + i));
        }
      }
    }).addOnConnectionFailedListener(result -> reportFailure(subscriber, result)).build();
    // Set before connect, so onConnected always finds the client here.
    reference.set(googleApiClient);
    // Registering the disconnect before connecting means unsubscribing right after the connect
    // request still tears the client down.
    subscriber.add(Subscriptions.create(() -> disconnectIfActive(googleApiClient)));
    try {
      googleApiClient.connect();
    } catch (final Throwable thr) {
      // An exception thrown synchronously by connect goes to the subscriber instead of escaping
      // call.
      subscriber.onError(thr);
    }
  }

  private static void reportFailure(final Subscriber<?> subscriber, final ConnectionResult result) {
    if (!subscriber.isUnsubscribed()) {
      subscriber.onError(new Exception("Connection failed, connectionResult: " + result));
    }
  }

  private static void disconnectIfActive(final GoogleApiClient googleApiClient) {
    // A client that is neither connected nor connecting is left untouched.
    if (googleApiClient.isConnected() || googleApiClient.isConnecting()) {
      googleApiClient.disconnect();
    }
  }
}
