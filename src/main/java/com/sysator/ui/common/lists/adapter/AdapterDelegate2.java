/*
 * Base for delegates that inflate a layout resource per row and bind its views with ButterKnife. A
 * delegate claims any item whose class is the model class or a subclass of it. Row creation
 * inflates layoutRes into the parent without attaching it, then hands the view to the subclass's
 * createViewHolder(View). Binding is left to subclasses, which override one of the bind names of
 * AdapterDelegate.
 */
package com.sysator.ui.common.lists.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class AdapterDelegate2<M, MY_VH extends AdapterDelegate2.ViewHolder> implements AdapterDelegate {
	private final Class<? super M> modelClass;
	private final int layoutRes;

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public final View root;

		public ViewHolder(View itemView) {
			super(itemView);
			this.root = itemView;

			// ButterKnife looks up the binding class by the holder's runtime class. A subclass
			// holder therefore gets its own @BindView fields filled before its constructor body
			// runs.
			ButterKnife.bind(this, itemView);
		}


		public final Context rootContext() {
			Context context = this.root.getContext();
			return context;
		}

		/**
		 * The name most rows read the context under.
		 */
		public final Context getContext() {
			return rootContext();
		}
	}

	public AdapterDelegate2(Class<? super M> modelClass, int layoutRes) {
		this.modelClass = modelClass;
		this.layoutRes = layoutRes;
	}

	@Override
	public final boolean isForItem(Object dataItem, int position) {
		Class<?> aClass = dataItem.getClass();
		return modelClass.isAssignableFrom(aClass);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		MY_VH vh = inflateViewHolder(parent);
		return vh;
	}

	protected abstract MY_VH createViewHolder(View v);

	/**
	 * The base creation: inflates the row and makes its holder.
	 */
	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		View v = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
		return createViewHolder(v);
	}

	public MY_VH inflateViewHolder(ViewGroup parent) {
		Context context = parent.getContext();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View v = layoutInflater.inflate(this.layoutRes, parent, false);
		return createViewHolder(v);
	}
}
