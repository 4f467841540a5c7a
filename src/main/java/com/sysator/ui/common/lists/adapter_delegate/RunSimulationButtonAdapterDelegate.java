/*
 * Binds a list row holding a run-simulation button. The constructor ties RunSimulationButtonData
 * to the row layout, and bindViewHolder attaches the data's click listener to the button found in
 * the cached holder.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;

/**
 * Row with "run simulation" button and a separator
 */
public final class RunSimulationButtonAdapterDelegate extends ListItemBinder {

    public static class RunSimulationButtonData {
        final View.OnClickListener onClickListener;

        public RunSimulationButtonData(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }

    public RunSimulationButtonAdapterDelegate() {
        super(RunSimulationButtonData.class, R.layout.run_simulation_button_with_separator);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {

        final CachedViewHolder vh = (CachedViewHolder) holder;
        final RunSimulationButtonData buttonData = (RunSimulationButtonData) data;

        // Only the button gets the listener, so taps elsewhere in the row do nothing. A null
        // listener from the data clears any listener left on a reused row.
        View runButton = vh.findView(R.id.run_simulation_btn);
        runButton.setOnClickListener(buttonData.onClickListener);
    }
}
