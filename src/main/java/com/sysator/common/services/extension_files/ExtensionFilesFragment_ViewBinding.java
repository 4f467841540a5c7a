/*
 * Looks up the six annotated views of ExtensionFilesFragment by id in the inflated layout and
 * assigns them to its fields; unbind() sets them back to null and may be called only once per
 * binding.
 */
package com.sysator.common.services.extension_files;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.OldEmptyStateView;
import com.sysator.ui.common.views.RoundedProgressView;

public class ExtensionFilesFragment_ViewBinding implements Unbinder {
  private ExtensionFilesFragment target;

  public ExtensionFilesFragment_ViewBinding(ExtensionFilesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or the view has another
    // type, so the layout must contain all six views with these types.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.expansion_files_progress_bar, "field 'progressBar'", RoundedProgressView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'stateView'", OldEmptyStateView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.expansion_files_button2, "field 'cancelButton'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.expansion_files_button1, "field 'actionButton'", ViewGroup.class);
    target.actionButtonText = Utils.findRequiredViewAsType(source, R.id.expansion_files_button1_text, "field 'actionButtonText'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.expansion_files_retry, "field 'retryButton'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ExtensionFilesFragment target = this.target;
    // A second unbind fails here instead of doing nothing; the target reference is cleared before
    // its fields so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.stateView = null;
    target.cancelButton = null;
    target.actionButton = null;
    target.actionButtonText = null;
    target.retryButton = null;
  }
}
