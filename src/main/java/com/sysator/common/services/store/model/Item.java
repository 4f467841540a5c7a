/*
 * Serializable triple of id, name and value whose equality and hash cover all three fields, nulls
 * included.
 */
package com.sysator.common.services.store.model;

import java.io.Serializable;

public final class Item implements Serializable {
    private final long   id;
    private final String name;

    @SuppressWarnings("WeakerAccess")
    public final String value;

    private Item(long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    /**
     * Items made from a name and a value all share the id -1, so they differ only by name and
     * value.
     */
    public Item(String name, String value) {
        this(-1, name, value);
    }

    private Item(long id) {
        this(id, null, null);
    }

    /**
     * The byte argument is not read; the item carries only the id, with name and value null.
     */
    public Item(long id, byte unused) {
        this(id);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        Item item = (Item) o;
        if (id != item.id) {
            return false;
        }
        if (name != null ? !name.equals(item.name) : item.name != null) {
            return false;
        }
        return value != null ? value.equals(item.value) : item.value == null;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its upper and lower halves, then mixes in
        // name and value with factor 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
