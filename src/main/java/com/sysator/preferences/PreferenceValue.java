package com.sysator.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sysator.rx.util.RxConverters;

import io.a.d.q;

/**
 * Preference whose stored value and observed value are both of type T.
 */
public abstract class PreferenceValue<T> extends PreferenceBase<T, T> {
    private final io.a.o<String> valueChanged;

    public PreferenceValue(io.a.o<String> valueChangedObservable, SharedPreferences preferences, String code) {
        super(preferences, code);
        e.f.b.i.d(valueChangedObservable, "valueChangedObservable");
        e.f.b.i.d(preferences, "preferences");
        e.f.b.i.d(code, "code");
        this.valueChanged = valueChangedObservable;
    }

    /**
     * Emits the value loaded at subscription first, then a freshly loaded value for each matching
     * change, so every subscriber gets at least one item.
     */
    public final io.a.o<T> observe2() {
        io.a.o<T> observable = observeChanges2().startWith(load());
        e.f.b.i.b(observable, "observeChanges().startWith(value)");
        return observable;
    }

    private io.a.o<T> observeChanges2() {
        io.a.o<T> observable = valueChanged.filter((q) new q() {
            @Override // io.a.d.q
            public final boolean test(Object value) {
                String changedKey = (String) value;
                e.f.b.i.d(changedKey, "key");
                // An empty key means every preference changed
                return TextUtils.isEmpty((CharSequence) changedKey) || e.f.b.i.a((Object) key, (Object) changedKey);
            }
        }).map((io.a.d.h) new io.a.d.h() {
            @Override // io.a.d.h
            public final Object apply(Object changed) {
                e.f.b.i.d((String) changed, "it");
                // The change event carries only a key, so the value is reread through load()
                // instead of taken from the event.
                return load();
            }
        });
        e.f.b.i.b(observable, "valueChangedObservable\n \u2026           .map { value }");
        return observable;
    }

    public final io.a.f_2<T> observeFlowable() {
        // BUFFER queues every value a slow subscriber has not taken yet; none are dropped.
        io.a.f_2<T> flowable = observe2().toFlowable(io.a.a_2.BUFFER);
        e.f.b.i.b(flowable, "observe().toFlowable(BackpressureStrategy.BUFFER)");
        return flowable;
    }

    public final rx.f_2<T> observeRx() {
        RxConverters.Conversions conversions = RxConverters.instance;
        return RxConverters.Conversions.toV1ObservableFromFlowable(observe2());
    }
}
