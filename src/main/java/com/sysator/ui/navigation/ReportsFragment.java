/*
 * Offers four report buttons, each sending one report category with the current location. After a
 * send, the matching confirmation view appears and the screen dismisses itself two seconds later.
 * The reportSent flag limits each instance to a single report, and tapping the background layout
 * or the close button dismisses the screen at any time. The matching binding class, invoked from
 * onCreateView, wires the clicks for all six handlers.
 */
package com.sysator.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.ad.ReportService;
import com.sysator.ui.common.fragments.NFragment;

import java.util.concurrent.TimeUnit;

public class ReportsFragment extends NFragment implements NFragment.Marker {

    @BindView(R.id.report_traffic_result_view)
    View reportTrafficResultView;
    @BindView(R.id.report_police_result_view)
    View reportPoliceResultView;
    @BindView(R.id.report_radar_result_view)
    View reportRadarResultView;
    @BindView(R.id.report_accident_result_view)
    View reportAccidentResultView;

    /**
     * Set once a report has been submitted and never reset, so later button taps are ignored.
     */
    boolean reportSent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this instance has already sent a report when onCreate runs again, it dismisses itself
        // instead of staying open.
        if (reportSent) {
            requestDismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by the base class is ignored; this inflated root is what the fragment
        // shows, and ButterKnife binds its views.
        final View root = inflater.inflate(R.layout.reports_fragment, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick
    void onReportTrafficClicked() {
        submitReport(ReportService.ReportCategory.TRAFFIC, reportTrafficResultView);
    }

    @OnClick
    void onReportPoliceClicked() {
        submitReport(ReportService.ReportCategory.POLICE, reportPoliceResultView);
    }

    @OnClick
    void onReportRadarClicked() {
        submitReport(ReportService.ReportCategory.RADAR, reportRadarResultView);
    }

    @OnClick
    void onReportAccidentClicked() {
        submitReport(ReportService.ReportCategory.CRASH, reportAccidentResultView);
    }

    private void submitReport(ReportService.ReportCategory reportCategory, View resultView) {
        if (reportSent) {
            return;
        }
        // The submit call is subscribed on the io scheduler with no result handler, and the flag
        // is set right after, whether or not the request succeeds.
        reportService.submitReport(reportCategory, applyRxSchedulers.getLocation()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe();
        reportSent = true;
        resultView.setVisibility(View.VISIBLE);
        // A lifecycle-bound 2 s timer then calls onTimeout, which dismisses the screen.
        rx.Observable.timer(2L, TimeUnit.SECONDS, rx.schedulers.Schedulers.immediate())
                  .compose(applySchedulersWithLifecycle())
                  .subscribe(this::onTimeout);
    }

    private void onTimeout(Long value) {
        requestDismiss();
    }

    @OnClick
    public void onReportsLayoutClicked() {
        requestDismiss();
    }

    @OnClick
    public void onCloseClicked() {
        requestDismiss();
    }

}
