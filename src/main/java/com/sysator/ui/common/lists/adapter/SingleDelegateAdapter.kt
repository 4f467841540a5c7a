/*
 * Adapts a list in which every item is shown by one delegate. View types are never consulted, so
 * each holder is created and bound by the same delegate.
 */
package com.sysator.ui.common.lists.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SingleDelegateAdapter<M>(items: List<M>?, adapterDelegate: AdapterDelegate<in M, out RecyclerView.ViewHolder>)
    : DelegateListAdapter<M, RecyclerView.ViewHolder>(items, 2) {

    private val delegate: AdapterDelegate<in M, out RecyclerView.ViewHolder> = adapterDelegate

    /**
     * Starts without items, passing null as the item list to the base adapter.
     */
    constructor(adapterDelegate: AdapterDelegate<in M, out RecyclerView.ViewHolder>) : this(null, adapterDelegate)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The delegate accepts M or a supertype of it, so treating it as a delegate of M matches
        // the item that getItem returns.
        @Suppress("UNCHECKED_CAST")
        (delegate as AdapterDelegate<M, RecyclerView.ViewHolder>).bindViewHolder(holder, getItem(position))
    }
}
