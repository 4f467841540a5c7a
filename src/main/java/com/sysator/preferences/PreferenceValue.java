/*
 * Exposes one stored preference of type T as a stream. It first emits the loaded value, then loads
 * and emits again each time the shared change stream reports a key equal to key, or an empty key.
 * The same stream is offered as an RxJava 2 Observable, as a Flowable, and through RxConverters as
 * an rx.Observable.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sysator.rx.util.RxConverters;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceValue<T> extends PreferenceBase<T, T> {
    /**
     * Stream of changed preference keys, supplied by the caller and filtered for this preference
     * in observeChanges.
     */
    private final Observable<String> valueChanged;

    public PreferenceValue(Observable<String> valueChangedObservable, SharedPreferences preferences, String code) {
        // Java requires super(...) first, so PreferenceBase receives the arguments before the null
        // checks below run.
        super(preferences, code);
        Intrinsics.checkNotNullParameter(valueChangedObservable, "valueChangedObservable");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(code, "code");
        this.valueChanged = valueChangedObservable;
    }

    public final Observable<T> observe() {
        // load() runs once, when observe() is called, and its value is prepended; every subscriber
        // to the returned Observable starts with that same value rather than a fresh read.
        Observable<T> observable = observeChanges().startWith(load());
        Intrinsics.checkNotNullExpressionValue(observable, "observeChanges().startWith(value)");
        return observable;
    }

    private Observable<T> observeChanges() {
        Observable<T> observable = valueChanged.filter((Predicate) new Predicate() {
            @Override // io.reactivex.functions.Predicate
            public final boolean test(Object value) {
                String changedKey = (String) value;
                Intrinsics.checkNotNullParameter(changedKey, "key");
                // An empty key means every preference changed
                return TextUtils.isEmpty((CharSequence) changedKey) || Intrinsics.areEqual((Object) key, (Object) changedKey);
            }
        }).map((Function) new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object changed) {
                Intrinsics.checkNotNullParameter((String) changed, "it");
                // Emits the freshly loaded value instead of the key, so subscribers see the stored
                // value after the change.
                return load();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "valueChangedObservable\n \u2026           .map { value }");
        return observable;
    }

    public final Flowable<T> observeFlowable() {
        // BUFFER holds every emitted value for a slow subscriber instead of dropping any.
        Flowable<T> flowable = observe().toFlowable(BackpressureStrategy.BUFFER);
        Intrinsics.checkNotNullExpressionValue(flowable, "observe().toFlowable(BackpressureStrategy.BUFFER)");
        return flowable;
    }

    public final rx.Observable<T> observeRx() {
        RxConverters.Conversions conversions = RxConverters.instance;
        return RxConverters.Conversions.toV1ObservableFromFlowable(observe());
    }
}
