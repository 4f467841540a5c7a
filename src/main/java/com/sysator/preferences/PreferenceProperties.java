/*
 * Adapts a stored preference to Kotlin's ReadWriteProperty so it can back a delegated property.
 */
package com.sysator.preferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PreferenceProperties {

    /** Property delegate that reads and writes the wrapped preference. */
    public static final class PreferenceProperty<T> implements ReadWriteProperty<Object, T> {

        final PreferenceBase<T, ?> preference;

        public PreferenceProperty(PreferenceBase<T, ?> preference) {
            this.preference = preference;
        }

        /**
         * thisRef and property are ignored in both directions, so each read calls load() afresh
         * and several properties sharing one delegate share one stored value.
         */
        @Override
        public final void setValue(Object thisRef, KProperty<?> property, T value) {
            preference.set(value);
        }

        @Override
        public final T getValue(Object thisRef, KProperty<?> property) {
            return preference.load();
        }

    }

}
