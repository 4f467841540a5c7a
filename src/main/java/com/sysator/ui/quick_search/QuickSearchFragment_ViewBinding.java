/*
 * Binds the views of the inflated search layout into the fragment's fields and routes clicks on
 * the microphone, the clear button and the extended search area to the fragment's handlers. The
 * constructor runs after inflation; unbind reverses it by nulling every bound field and removing
 * the three listeners, and a second unbind throws because target is already null.
 */
package com.sysator.ui.quick_search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;

public class QuickSearchFragment_ViewBinding implements Unbinder {
  private QuickSearchFragment target;

  /**
   * Views that carry listeners are kept here so unbind can detach them; the clear button and the
   * extended area have no fragment field of their own.
   */
  private View microphoneView;

  private View clearTextView;

  private View extendedAreaView;

  public QuickSearchFragment_ViewBinding(final QuickSearchFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", EditText.class);
    // The microphone is both a bound field and a click source, so the same view is stored twice.
    view = Utils.findRequiredView(source, R.id.microphone, "field 'microphone' and method 'onMicrophoneClick'");
    target.microphone = view;
    microphoneView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts
    // speech recognition once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicrophoneClick();
      }
    });
    target.textButtons = Utils.findRequiredViewAsType(source, R.id.text_buttons, "field 'textButtons'", ViewGroup.class);
    target.emptyTextFragmentContainer = Utils.findRequiredViewAsType(source, R.id.empty_text_fragment, "field 'emptyTextFragmentContainer'", ViewGroup.class);
    target.waitingSpinner = Utils.findRequiredView(source, R.id.waiting_spinner, "field 'waitingSpinner'");
    target.textFragmentContainer = Utils.findRequiredViewAsType(source, R.id.text_fragment, "field 'textFragmentContainer'", ViewGroup.class);
    target.nBanner = Utils.findRequiredViewAsType(source, R.id.nbanner, "field 'nBanner'", NBanner.class);
    view = Utils.findRequiredView(source, R.id.clear_text_btn, "method 'onClearTextClick'");
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_box_extended_area, "method 'onExtendedSearchBoxAreaClicked'");
    extendedAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtendedSearchBoxAreaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuickSearchFragment target = this.target;
    // Clearing target first makes unbind run only once; the view references and listeners are
    // released afterwards so the fragment keeps no views from a destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchBox = null;
    target.microphone = null;
    target.textButtons = null;
    target.emptyTextFragmentContainer = null;
    target.waitingSpinner = null;
    target.textFragmentContainer = null;
    target.nBanner = null;

    microphoneView.setOnClickListener(null);
    microphoneView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    extendedAreaView.setOnClickListener(null);
    extendedAreaView = null;
  }
}
