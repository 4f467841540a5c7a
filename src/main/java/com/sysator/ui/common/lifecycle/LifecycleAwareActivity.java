/*
 * Base activity that forwards its own lifecycle calls to a dispatcher of listeners and uses the
 * resulting events to bind reactive streams to the activity's life. The constructor registers a
 * logging listener and a LifecycleEventTracker. Each lifecycle override calls the matching
 * dispatcher method, and the tracker pushes the event into its processor. bind reads that
 * processor so bound Flowables complete at the matching closing event. It also restores and saves
 * state through StateSaver.
 */
package com.sysator.ui.common.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evernote.android.state.StateSaver;
import com.sysator.rx.util.RxConverters;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class LifecycleAwareActivity extends AppCompatActivity {

    /**
     * Source of the event stream read by bind. It is also registered as a listener, so it sees
     * every dispatched event.
     */
    private final com.sysator.ui.common.lifecycle.LifecycleEventTracker lifecycleTracker;

    public final com.sysator.ui.common.lifecycle.ActivityLifecycleDispatcher lifecycleDispatcher;

    /**
     * Listeners live in a set, so adding the same one twice has no effect.
     */
    public final void addLifecycleListener(com.sysator.ui.common.lifecycle.ActivityLifecycleListener listener) {
        final com.sysator.ui.common.lifecycle.ActivityLifecycleDispatcher dispatcher = this.lifecycleDispatcher;
        dispatcher.listeners.add(listener);
    }

    public final void removeLifecycleListener(com.sysator.ui.common.lifecycle.ActivityLifecycleListener listener) {
        this.lifecycleDispatcher.listeners.remove(listener);
    }

    public LifecycleAwareActivity() {
        this.lifecycleTracker = new com.sysator.ui.common.lifecycle.LifecycleEventTracker();
        this.lifecycleDispatcher = new com.sysator.ui.common.lifecycle.ActivityLifecycleDispatcher();
        // Registering in the constructor makes both listeners present before the first lifecycle
        // callback is dispatched.
        addLifecycleListener((com.sysator.ui.common.lifecycle.ActivityLifecycleListener) new com.sysator.ui.common.lifecycle.LoggingActivityCallbacks());
        addLifecycleListener((com.sysator.ui.common.lifecycle.ActivityLifecycleListener) this.lifecycleTracker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored before listeners hear about creation, so they see the restored fields.
        StateSaver.restoreInstanceState(this, savedInstanceState);
        lifecycleDispatcher.onActivityCreated((Activity) this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleDispatcher.onActivityStarted((Activity) this);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDispatcher.onActivityResumed((Activity) this);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        lifecycleDispatcher.onActivityFragmentsResumed((Activity) this);
    }

    @Override
    public void onPause() {
        // Closing events reach listeners before the superclass runs, while opening events reach
        // them after it. This way listeners act while the activity is not yet paused, stopped or
        // destroyed.
        lifecycleDispatcher.onActivityPaused((Activity) this);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleDispatcher.onActivityStopped((Activity) this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleDispatcher.onActivityDestroyed((Activity) this);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lifecycleDispatcher.onActivityConfigurationChanged((Activity) this, newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Fields are written to outState before listeners get it, so listeners can read or add to
        // the same bundle.
        StateSaver.saveInstanceState(this, outState);
        lifecycleDispatcher.onActivitySaveInstanceState((Activity) this, outState);
    }

    protected final <E> io.reactivex.Flowable<E> bind(io.reactivex.Flowable<E> bind) {
        io.reactivex.FlowableTransformer transformer;
        // RxLifecycle's bindActivity ends the stream at the event that closes the latest one seen
        // at subscription. For example, a subscription made after RESUME completes at PAUSE, and
        // one made after CREATE completes at DESTROY.
        Observable<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle = lifecycleTracker.subject.toObservable();
        transformer = com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindActivity(lifecycle);
        io.reactivex.Flowable bound = bind.compose(transformer);
        return bound;
    }

    protected final <E> io.reactivex.Flowable<E> bindAndApplySchedulers(io.reactivex.Flowable<E> bindAndApplySchedulers) {
        io.reactivex.Flowable bound = bind(bindAndApplySchedulers);
        // After the lifecycle binding, upstream work runs on the io scheduler and items are
        // delivered on the main thread.
        io.reactivex.Flowable applySchedulers = bound.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return applySchedulers;
    }

    /**
     * Builds an rx.Observable.Transformer from a function that applies bind only. Unlike
     * LifecycleBindFunction, it sets no schedulers.
     */
    public final <T> rx.Observable.Transformer<T, T> lifecycleTransformer() {
        final class BindFunction extends Lambda implements Function1 {
            BindFunction() {
                // Arity 1 is passed to the Kotlin Lambda base class.
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                io.reactivex.Flowable flowable = (io.reactivex.Flowable) obj;
                return LifecycleAwareActivity.this.bind(flowable);
            }
        }
        return RxConverters.Conversions.toV1Transformer((Function1) new BindFunction());
    }
}
