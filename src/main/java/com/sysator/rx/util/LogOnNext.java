/*
 * Consumer that formats each received value into a StringBuilder after the prefix "onNext: ".
 */
package com.sysator.rx.util;

import io.reactivex.functions.Consumer;

public final class LogOnNext implements Consumer {
    final String $tag;

    @Override
    public final void accept(Object obj) {
        StringBuilder stringBuilder = new StringBuilder("onNext: ");
        stringBuilder.append(obj);
    }

    public LogOnNext(String tag) {
        this.$tag = tag;
    }
}
