/*
 * A RecyclerView that passes its current adapter's change notifications and its own layout passes
 * on to sets of outside observers and listeners. It also turns off item prefetch for any layout
 * manager. setAdapter moves the single internal dataObserver from the old adapter to the new one,
 * so observers hear only the adapter currently attached. The sets are package-private, and this
 * class itself only removes entries from them.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public class AutomotiveRecyclerView extends RecyclerView {
    /**
     * Being HashSets, both sets ignore duplicates and call their members in no fixed order.
     */
    final HashSet<RecyclerView.AdapterDataObserver> adapterObservers = new HashSet<>();
    final HashSet<LayoutListener> layoutListeners = new HashSet<>();

    // Forwards the adapter's change notifications to every registered observer
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onChanged() {
            // Iterates the live set, so an observer that adds or removes observers from inside a
            // callback makes the iteration throw ConcurrentModificationException.
            for (RecyclerView.AdapterDataObserver observer : AutomotiveRecyclerView.this.adapterObservers) {
                observer.onChanged();
            }
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView.AdapterDataObserver observer : AutomotiveRecyclerView.this.adapterObservers) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (RecyclerView.AdapterDataObserver observer : AutomotiveRecyclerView.this.adapterObservers) {
                observer.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView.AdapterDataObserver observer : AutomotiveRecyclerView.this.adapterObservers) {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    };

    /**
     * Receives the same bounds RecyclerView.onLayout was called with.
     */
    public interface LayoutListener {
        void onLayout(boolean changed, int left, int top, int right, int bottom);
    }

    public AutomotiveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void removeAdapterObserver(RecyclerView.AdapterDataObserver observer) {
        this.adapterObservers.remove(observer);
    }

    public final void removeLayoutListener(LayoutListener listener) {
        this.layoutListeners.remove(listener);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The RecyclerView lays out its children first, so listeners see the finished layout.
        super.onLayout(changed, left, top, right, bottom);
        for (LayoutListener listener : this.layoutListeners) {
            listener.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering first matters: otherwise the old adapter would keep feeding changes to the
        // observers after it is replaced.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(adapter);
        // Passing null leaves no adapter attached, so nothing is registered and observers get no
        // further notifications.
        if (getAdapter() != null) {
            getAdapter().registerAdapterDataObserver(this.dataObserver);
        }
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        // Prefetch is turned off before the manager is attached. A null layout throws here, before
        // the base call is reached.
        layout.setItemPrefetchEnabled(false);
        super.setLayoutManager(layout);
    }
}
