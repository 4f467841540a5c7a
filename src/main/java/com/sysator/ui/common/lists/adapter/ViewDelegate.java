/*
 * Delegate for rows whose view is built in code rather than inflated. onCreateViewHolder asks the
 * subclass for a view through createView and wraps it in a ViewHolder. onBindViewHolder hands that
 * view and the item to bindView. It claims any item whose class is the model class or a subclass
 * of it.
 */
package com.sysator.ui.common.lists.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewDelegate<M, V extends View> implements AdapterDelegate {
	private final Class<M> modelClass;

	public ViewDelegate(Class<M> modelClass) {
		super();
		this.modelClass = modelClass;
	}


	public static final class ViewHolder<VV extends View> extends RecyclerView.ViewHolder {
		public ViewHolder(VV view) {
			super(view);
			this.view = view;
		}

		final VV view;
	}

	protected abstract V createView(Context context);

	protected abstract void bindView(V view, M m);

	@Override
	@SuppressWarnings("unchecked")
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
		// Only holders made by this delegate's onCreateViewHolder can be bound here; any other
		// holder fails the cast.
		ViewHolder<V> viewHolder1 = (ViewHolder<V>) viewHolder;
		bindView(viewHolder1.view, (M) item);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		Context context = parent.getContext();
		V itemView = createView(context);
		return new ViewHolder<>(itemView);
	}

	@Override
	public final boolean isForItem(Object dataItem, int position) {
		Class<?> aClass = dataItem.getClass();
		return modelClass.isAssignableFrom(aClass);
	}
}
