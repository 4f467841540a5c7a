/*
 * Binds the single row that installs or updates a whole list of offers at once. The label shows a
 * localized download-size string filled in with the size text supplied in the item. The button
 * passes the item's product list to the listener given at construction.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.text.TextHelper;

import java.util.List;

public abstract class StoreProductInstallOrUpdateAllAdapterDelegate extends AdapterDelegate2 {

	public interface InstallOrUpdateAllListener {
		void onInstallOrUpdateAll(List<? extends Offer> products);
	}

	private final InstallOrUpdateAllListener listener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
		bindSizeAndButton((StoreProductInstallOrUpdateAllAdapterDelegate.VH) holder, (InstallOrUpdateAllData) item);
	}

	@Override
	public final ViewHolder createViewHolder(View view) {
		return new VH(view);
	}

	public static class VH extends ViewHolder {
		@BindView(R.id.install_update_text)
		TextView sizeText;
		@BindView(R.id.install_update_button)
		Button installButton;

		VH(View v) {
			super(v);
		}
	}

	public static class InstallOrUpdateAllData {
		private final String sizeText;
		private final List<Offer> products;

		public InstallOrUpdateAllData(List<Offer> products, String sizeText) {
			this.sizeText = sizeText;
			this.products = products;
		}
	}

	public StoreProductInstallOrUpdateAllAdapterDelegate(InstallOrUpdateAllListener listener) {
		super(InstallOrUpdateAllData.class, R.layout.store_install_update_all_row);
		this.listener = listener;
	}

	public void bindSizeAndButton(VH vh, InstallOrUpdateAllData data) {
		// The size text arrives already formatted and is only inserted into the download_size_lbl
		// string.
		vh.sizeText.setText(TextHelper.formatInvariant(vh.itemView.getResources().getString(R.string.download_size_lbl), data.sizeText));
		// An empty product list disables the button, so a click cannot hand the listener an empty
		// list.
		vh.installButton.setEnabled(!data.products.isEmpty());
		// Without a listener, no click handler is set.
		if (listener != null) {
			// The lambda captures this bind's data, so a recycled button reports the products of
			// its latest item.
			vh.installButton.setOnClickListener(v -> onInstallClicked(data, v));
		}
	}

	private void onInstallClicked(InstallOrUpdateAllData data, View view) {
		listener.onInstallOrUpdateAll(data.products);
	}
}
