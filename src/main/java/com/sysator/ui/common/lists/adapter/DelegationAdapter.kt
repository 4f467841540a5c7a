/*
 * Routes each list item to one of several adapter delegates. The view type of a position is the
 * index of the first delegate in the list that accepts the item. That same index later picks the
 * delegate that creates and binds the holder. The order of the delegates therefore decides ties,
 * and the list must stay unchanged while the adapter is in use.
 */
package com.sysator.ui.common.lists.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegationAdapter private constructor(items: List<Any>, private val delegates: AdapterDelegates) : DelegateListAdapter<Any, RecyclerView.ViewHolder>(items, 2) {

    constructor(items: List<Any>, delegates: List<AdapterDelegate<*, out RecyclerView.ViewHolder>>) : this(items, AdapterDelegates(delegates))

    private constructor(items: List<Any>, vararg delegates: AdapterDelegate<*, out RecyclerView.ViewHolder>) : this(items, delegates.toList())

    constructor(vararg delegates: AdapterDelegate<*, out RecyclerView.ViewHolder>) : this(listOf<Any>(), *delegates)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Delegates are tried in the order they were added. With a row delegate at index 0 and a
        // header delegate at index 1, an item that both accept gets type 0.
        delegates.delegates.forEachIndexed { index, adapterDelegate ->
            if (adapterDelegate.isForViewType(item, position)) {
                return index
            }
        }
        // Reached only when every delegate rejected the item, so there is no view type to return.
        throw RuntimeException("No delegate was able to adapt this: $item")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegates.getDelegate(viewType).createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val delegate = delegates.getDelegate(holder.itemViewType) as AdapterDelegate<Any, RecyclerView.ViewHolder>

        delegate.bindViewHolder(holder, getItem(position))
    }

    class Builder {
        private val items: MutableList<Any> = ArrayList()
        private val delegateList: MutableList<AdapterDelegate<*, out RecyclerView.ViewHolder>> = ArrayList()

        fun addDelegate(item: AdapterDelegate<*, out RecyclerView.ViewHolder>) = apply { this.delegateList.add(item) }

        fun build() = DelegationAdapter(items, delegateList)
    }
}
