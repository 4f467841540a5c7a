/*
 * Shows a traffic-trial dialog whose title, message, image and buttons depend on a
 * TrafficLicenseStatus. The status is passed in the arguments together with the related
 * ProductOffer. newInstance only builds the argument Bundle, and onCreate reads it back.
 * onViewCreated fills the dialog and computes the trial end date, and onConfirm either opens the
 * store offer details or dismisses. getStartupPolicy reports an analytics view name for the same
 * status.
 */
package com.sysator.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.trafficwarning.TrafficLayer.TrafficLicenseStatus;
import com.sysator.libmi9.liblicensing.objects.LicenseState;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NDialogFragment;
import com.sysator.ui.store.StoreOfferDetailsFragment;
import com.sysator.util.BundleArgs;

import java.util.Calendar;
import java.util.Date;

public class TrafficWarningDialogFragment extends NDialogFragment {

  private TrafficLicenseStatus warning;
  private ProductOffer trafficOffer;

  @BindView(R.id.message) TextView message;

  /**
   * Returns arguments, not a fragment; its keys must match the ones read in onCreate.
   */
  public static Bundle newInstance(TrafficLicenseStatus warning, ProductOffer trafficOffer) {
    return new BundleArgs.BundleBuilder()
      .putSerializable("warning", warning)
      .putSerializable("trafficOffer", trafficOffer)
      .bundle;
  }

  /**
   * Relies on onCreate having set warning. Statuses without a trial screen, such as NOT_INSTALLED,
   * use the parent's name.
   */
  @Override public final AnalyticsKeys.ViewName getStartupPolicy() {
    switch (warning) {
      case INFO:
        return AnalyticsKeys.ViewName.TRAFFIC_TRIAL_INFO;
      case LAST_WEEK:
        return AnalyticsKeys.ViewName.TRAFFIC_TRIAL_WARNING;
      case EXPIRED:
        return AnalyticsKeys.ViewName.TRAFFIC_TRIAL_EXPIRED;
      default:
        return super.getStartupPolicy();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // warning is required and rejected when missing; trafficOffer is read without a check.
    this.warning = (TrafficLicenseStatus) getArguments().getSerializable("warning");
    if (warning == null) {
      throw new IllegalArgumentException("warning == null");
    }
    this.trafficOffer = (ProductOffer) getArguments().getSerializable("trafficOffer");

    applySchedulersWithLifecycle.setState(warning);
  }

  @Override public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final String offerName = trafficOffer.getName();
    final LicenseState licenseState = trafficOffer.getLicenseState();
    // Days left are totalDays minus elapsedDays, narrowed to int and added to today. Example: 30
    // total and 23 elapsed gives 7, so the end date shown is one week from now, in the locale's
    // medium date format.
    final int days = (int) (licenseState.totalDays - licenseState.elapsedDays);
    final Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_MONTH, days);
    final String endDate = DateFormat.getMediumDateFormat(getContext()).format(new Date(calendar.getTimeInMillis()));

    switch (warning) {
      case INFO:
        setTitle(getString(R.string.traffic_trial_info_title));
        showMessage(getString(R.string.traffic_trial_info_msg, offerName, endDate));
        loadImage(R.drawable.ic_traffic_msg_info);
        // Only INFO passes null as the cancel text, and it uses a single acknowledgement label.
        setCancelText(null);
        setConfirmText(getString(R.string.got_it_btn_uppercase));
        break;
      case LAST_WEEK:
        setTitle(getString(R.string.traffic_trial_warning_title));
        showMessage(getString(R.string.traffic_trial_warning_msg, endDate));
        loadImage(R.drawable.ic_traffic_msg_warning);
        setCancelText(getString(R.string.cancel_btn_uppercase));
        setConfirmText(getString(R.string.ok_btn));
        break;
      case EXPIRED:
        setTitle(getString(R.string.traffic_trial_expired_title));
        showMessage(getString(R.string.traffic_trial_expired_msg));
        loadImage(R.drawable.ic_traffic_msg_expire);
        setCancelText(getString(R.string.cancel_btn_uppercase));
        setConfirmText(getString(R.string.ok_btn));
        break;
      // Other statuses, NOT_INSTALLED included, keep the layout's defaults.
      default:
        // nothing to do
    }
  }

  private void showMessage(final String msg) {
    // A null or empty message hides the view instead of showing a blank line.
    message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    message.setText(msg);
  }

  /**
   * LAST_WEEK, EXPIRED and NOT_INSTALLED open the store offer details with traffic arguments under
   * the REPLACE back-stack policy; INFO and any other status just dismiss.
   */
  @OnClick @Override public void onConfirm() {
    switch (warning) {
      case LAST_WEEK:
        // fall through
      case EXPIRED:
        // fall through
      case NOT_INSTALLED:
        nFragmentManager.openFragment(
          StoreOfferDetailsFragment.class,
          StoreOfferDetailsFragment.createArgsWithTraffic(),
          FragmentNavigator.BackStackPolicy.REPLACE
        );
        break;

      case INFO:
        // fall through
      default:
        requestDismiss();
    }
  }

  @Override public final int getContentLayoutId() {
    return R.layout.traffic_subscription_dialog;
  }
}
