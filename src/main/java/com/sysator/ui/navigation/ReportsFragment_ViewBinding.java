/*
 * Wires ReportsFragment to its layout. Four result views are assigned to fragment fields, and six
 * clickable views get debounced listeners that call the four report handlers, the background
 * handler and the close handler. Each clickable view is also kept in a private field of this
 * binding. unbind clears the fragment fields, then removes and forgets every listener; a second
 * call throws.
 */
package com.sysator.ui.navigation;

import android.view.View;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class ReportsFragment_ViewBinding implements Unbinder {
  private ReportsFragment target;

  /**
   * Each of these six fields holds a view that received a listener here, so unbind can later
   * detach it.
   */
  private View reportTrafficBtnView;

  private View reportPoliceBtnView;

  private View reportRadarBtnView;

  private View reportAccidentBtnView;

  private View reportsLayoutView;

  private View closeButtonView;

  public ReportsFragment_ViewBinding(final ReportsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing and names the field from the description
    // string, so the layout must provide all ten ids this constructor uses.
    target.reportTrafficResultView = butterknife.internal.Utils.findRequiredView(source, R.id.report_traffic_result_view, "field 'reportTrafficResultView'");
    target.reportPoliceResultView = butterknife.internal.Utils.findRequiredView(source, R.id.report_police_result_view, "field 'reportPoliceResultView'");
    target.reportRadarResultView = butterknife.internal.Utils.findRequiredView(source, R.id.report_radar_result_view, "field 'reportRadarResultView'");
    target.reportAccidentResultView = butterknife.internal.Utils.findRequiredView(source, R.id.report_accident_result_view, "field 'reportAccidentResultView'");
    // The button views are not assigned to fragment fields; the fragment only receives the
    // resulting method calls.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.report_traffic_btn, "method 'onReportTrafficClicked'");
    reportTrafficBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportTrafficClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.report_police_btn, "method 'onReportPoliceClicked'");
    reportPoliceBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportPoliceClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.report_radar_btn, "method 'onReportRadarClicked'");
    reportRadarBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportRadarClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.report_accident_btn, "method 'onReportAccidentClicked'");
    reportAccidentBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportAccidentClicked();
      }
    });
    // A click on the outer reports layout reaches onReportsLayoutClicked, which dismisses the
    // screen just like the close button below.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.reports_layout, "method 'onReportsLayoutClicked'");
    reportsLayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportsLayoutClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    closeButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportsFragment target = this.target;
    // target is read and nulled before any other work, so a second call to unbind throws instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportTrafficResultView = null;
    target.reportPoliceResultView = null;
    target.reportRadarResultView = null;
    target.reportAccidentResultView = null;

    // Listeners are removed through the binding's own references, since the fragment never held
    // these button views.
    reportTrafficBtnView.setOnClickListener(null);
    reportTrafficBtnView = null;
    reportPoliceBtnView.setOnClickListener(null);
    reportPoliceBtnView = null;
    reportRadarBtnView.setOnClickListener(null);
    reportRadarBtnView = null;
    reportAccidentBtnView.setOnClickListener(null);
    reportAccidentBtnView = null;
    reportsLayoutView.setOnClickListener(null);
    reportsLayoutView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
