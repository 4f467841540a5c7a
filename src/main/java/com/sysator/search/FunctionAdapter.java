package com.sysator.search;

import io.a.d.h;

/**
 * apply passes its argument to the wrapped function and returns that result unchanged.
 */
final class FunctionAdapter implements h {

    private final e.f.a.b_2 function;

    FunctionAdapter(e.f.a.b_2 function) { this.function = function; }

    @Override
    public Object apply(Object t) { return this.function.invoke(t); }
}
