// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump, not served by
// Maven Central): only the members this app calls. No consent server is asked and no form is shown.
package com.google.android.ump;

import android.app.Activity;

/** A loaded consent form. */
public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}
