package com.sysator.ui.common.lists.adapter

import android.util.SparseArray
import android.view.View

/**
 * Using this class gives a performance customization along adding nested views to an internal [SparseArray] map
 * for faster searching over hierarchy again.
 */
class CachedViewHolder(itemView: View) : AdapterDelegate2.ViewHolder(itemView) {

    /**
     * Views are cached by resource id, so each id is looked up in the hierarchy at most once while
     * it resolves to a view.
     */
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): T {
        var view: View? = views.get(id)
        // A missing id stores null, so the next call with that id searches the hierarchy again.
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        // This cast is unchecked, so asking for the wrong view type fails with a
        // ClassCastException where the result is used.
        return view as T
    }
}
