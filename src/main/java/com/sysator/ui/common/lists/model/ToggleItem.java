package com.sysator.ui.common.lists.model;

/**
 * Simple model class to represent a selectable item
 *
 * @param <M> the underlying model
 */
public final class ToggleItem<M> {

    private final M item;
    private final boolean selected;

    public ToggleItem(M item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }

    public final M getItem() {
        return item;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * Returns a new instance instead of flipping in place; the original stays unchanged and shares
     * the same item reference.
     */
    public final ToggleItem<M> toggled() {
        return new ToggleItem<>(this.item, !this.selected);
    }
}
