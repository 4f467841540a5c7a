/*
 * Starts Android activities from the app's current top activity: web links, the dialer, mail
 * composing, notification settings, store pages, location settings and a share chooser that leaves
 * out some Facebook and Skype packages. Most entry points build an Intent and hand it to
 * startActivityForIntent, which gives false when no activity is on top or none can handle the
 * intent. The share flow goes through the ActivityLauncher and returns a Completable instead.
 * Calls that carry a SearchResult tag it with the TrackingService before launching.
 */
package com.sysator.common.intent

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.kartatech.kartaauto.acr.R
import com.sysator.app.Application
import com.sysator.common.services.analytics.TrackingService
import com.sysator.common.services.search2.SearchResult
import com.sysator.rx.util.RxConverters
import io.reactivex.Completable
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class AndroidIntentLauncher constructor(
    private val taggingService: TrackingService,
    private val intentManager: ActivityLauncher
) : PremiumManager {

    override fun registerListener(address: String, result: SearchResult?) {
        result?.run { taggingService.tagWebsiteClick(this) }

        val parsedUri = Uri.parse(address).let {
            if (it.scheme.isNullOrEmpty()) {
                Uri.parse("http://$address")
            } else {
                it
            }
        }

        startActivityForIntent(Intent(Intent.ACTION_VIEW, parsedUri))
    }

    override fun unregisterListener(phoneNumber: String, result: SearchResult?) {
        result?.run { taggingService.tagPhoneCall(this) }
        // ACTION_DIAL only fills in the number in the dialer and does not place the call.
        startActivityForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    override fun deregisterListener(recipient: String?, result: SearchResult?) {
        result?.run { taggingService.tagEmail(this) }
        // Addresses the mail to recipient only, and the launch result is dropped.
        tryPurchase(recipient, null, null, null)
    }

    override fun tryPurchase(
        recipient: String?,
        cc: String?,
        subject: String?,
        body: CharSequence?
    ): Boolean {
        return tryPurchaseWithLink(recipient, cc, subject, body, null)
    }

    /**
     * Only non-null arguments become extras; recipient and cc are wrapped in one-element arrays
     * because EXTRA_EMAIL and EXTRA_CC take String arrays.
     */
    override fun tryPurchaseWithLink(
        recipient: String?,
        cc: String?,
        subject: String?,
        content: CharSequence?,
        attachment: Uri?
    ): Boolean {
        val intent = Intent(Intent.ACTION_SEND)

        /*
        * Fill it with Data
        */
        recipient?.let { intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient)) }
        cc?.let { intent.putExtra(Intent.EXTRA_CC, arrayOf(cc)) }
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, subject) }
        content?.let { intent.putExtra(Intent.EXTRA_TEXT, content) }
        if (attachment != null) {
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_STREAM, attachment)
            // The read grant lets the receiving app open the attachment URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.type = "message/rfc822"
        return startActivityForIntent(intent)
    }

    override fun isPremium(): Boolean {
        // Below API 26 the package name and uid go in the app_package and app_uid extras; from 26
        // on, Settings.EXTRA_APP_PACKAGE carries the package.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        if (android.os.Build.VERSION.SDK_INT < 26) {
            intent.putExtra("app_package", Application.getInstance().packageName);
            intent.putExtra("app_uid", Application.getInstance().applicationInfo.uid);
        } else {
            intent.putExtra(
                Settings.EXTRA_APP_PACKAGE,
                Application.getInstance().packageName
            )
        }

        return startActivityForIntent(intent)
    }

    /**
     * Returns true only if startActivity returns without ActivityNotFoundException, and any other
     * exception propagates to the caller.
     */
    private fun startActivityForIntent(intent: Intent): Boolean {
        val activity = Application.getInstance().topActivity ?: return false
        try {
            activity.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the intent
        }
        return false
    }

    override fun hasFeature(packageName: String): Boolean {
        return startActivityForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    override fun clear() {
        // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
        startActivityForIntent(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
    }

    /**
     * Builds a plain-text share chooser without the packages in apps. From Android N the chooser
     * gets those components through EXTRA_EXCLUDE_COMPONENTS. On older versions, each other
     * resolving activity gets its own explicit LabeledIntent.
     */
    override fun requestPurchase(shareMenuTitle: String, subject: String?, plainText: String): Completable {
        val pm = Application.getInstance().packageManager

        val apps = listOf(
            "com.facebook.katana", //Facebook
            "com.facebook.lite", //Facebook Lite
            "com.facebook.orca", //Facebook Messenger
            "com.skype.raider")

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, plainText)
        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject!!)
        }

        val resInfos = pm.queryIntentActivities(shareIntent, 0)
        val blacklistComponents = ArrayList<ComponentName?>()
        val intentMap = HashMap<ComponentName, LabeledIntent>()
        for (resInfo in resInfos) {
            val packageName = resInfo.activityInfo.packageName
            val componentName = ComponentName(packageName, resInfo.activityInfo.name)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (apps.contains(packageName)) {
                    blacklistComponents.add(componentName)
                }
            } else {
                // Keying by component keeps one entry per activity even if the query reports it
                // twice.
                if (!intentMap.containsKey(componentName) && !apps.contains(packageName)) {
                    val targetShareIntent = Intent(shareIntent)
                    if (subject != null) {
                        targetShareIntent.putExtra(Intent.EXTRA_SUBJECT, subject!!)
                    }
                    targetShareIntent.putExtra(Intent.EXTRA_TEXT, plainText)
                    targetShareIntent.setPackage(packageName)
                    targetShareIntent.component = componentName

                    // Carries the activity's own label and icon so the chooser shows the targeted
                    // copy like a normal entry.
                    val labeledIntent = LabeledIntent(
                        targetShareIntent,
                        resInfo.resolvePackageName,
                        resInfo.loadLabel(pm),
                        resInfo.icon
                    )
                    intentMap[componentName] = labeledIntent
                }
            }
        }

        // Build the share menu without the Facebook and Skype apps
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent.createChooser(shareIntent, shareMenuTitle)
                .putExtra(
                    Intent.EXTRA_EXCLUDE_COMPONENTS,
                    blacklistComponents.toTypedArray()
                )
        } else {
            val intentList = ArrayList(intentMap.values)

            // Sort the intents by label
            val arr = intentList
            // After sorting, the first intent becomes the chooser target and the rest go to
            // EXTRA_INITIAL_INTENTS. For labels B, A, C, A is the target and B, C are added. With
            // no entries, a chooser over the untargeted share intent is used.
            if (arr.isNotEmpty()) {
                if (arr.size > 1) {
                    arr.sortWith(ShareLabelComparator())
                }

                val chooserIntent = Intent.createChooser(arr.removeAt(0), shareMenuTitle)
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    arr.toTypedArray()
                )
                chooserIntent
            } else {
                Intent.createChooser(shareIntent, shareMenuTitle)
            }
        }.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        // The launcher's result is converted with RxConverters and its value ignored, so callers
        // see only completion or error.
        return RxConverters.toV2Single2(intentManager
            .launchIntent(intent))
            .ignoreElement()
    }

    override fun setExpiry(destination: String, eta: Calendar) {
        // The 24-hour hour and minute are passed separately to the format string; 14:05 passes 14
        // and 5, along with the destination and a link text from resources.
        val etaHour = eta.get(Calendar.HOUR_OF_DAY)
        val etaMinute = eta.get(Calendar.MINUTE)

        val message = Application.getInstance().getString(R.string.share_eta_text_plain, destination, etaHour, etaMinute, Application.getInstance().getString(R.string.moca_share_eta_link))
        val subject = Application.getInstance().getString(R.string.share_eta_email_subject)

        taggingService.tagShareEta()

        requestPurchase(Application.getInstance().getString(R.string.share_eta_menu_btn), subject, message).subscribe()
    }


    /**
     * Orders intents by their nonLocalizedLabel as text, which here is the label loaded from each
     * resolving activity.
     */
    class ShareLabelComparator : Comparator<LabeledIntent> {
        override fun compare(object1: LabeledIntent, object2: LabeledIntent): Int {
            return compareValues(object1.nonLocalizedLabel.toString(), object2.nonLocalizedLabel.toString())
        }
    }

}
