package com.sysator.common.services.updates;

import androidx.work.ListenableWorker;

import com.sysator.common.base.optional.Optional;

import e.f.b.i;

import io.a.d.h;

final class ResultMapper<T, R> implements h {

    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public final Object apply(Object o) {
        Optional<Boolean> booleanOptional = (Optional<Boolean>) o;
        i.d(booleanOptional, "<name for destructuring parameter 0>");
        // Only an Optional holding true gives c_2. False or an empty Optional gives b_2.
        if (i.a(booleanOptional.component1(), (Object) true)) {
            return new ListenableWorker.a_2.c_2();
        } else {
            return new ListenableWorker.a_2.b_2();
        }
    }
}
