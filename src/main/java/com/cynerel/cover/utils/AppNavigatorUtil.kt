package com.cynerel.cover.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.cynerel.cover.R

/**
 * Opens the store page and the feedback mail for the given activity. SettingActivity and
 * EditorActivity hand sendFeedbackMail and openStoreRatings to RatingFragment as callbacks.
 */
class AppNavigatorUtil(private val activity: Activity) {

    /**
     * Opens this app's page in the store app. When no app takes the market: link, the same page
     * opens on the web instead.
     */
    fun openStoreRatings() {
        val packageName = activity.packageName
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Hands the message to a mail app as a new mail to the feedback address. RatingFragment only
     * calls this with a non-empty message.
     */
    fun sendFeedbackMail(message: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$FEEDBACK_EMAIL")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(FEEDBACK_EMAIL))
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_mail_subject))
            putExtra(Intent.EXTRA_TEXT, message)
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.showToast(activity.getString(R.string.no_mail_app))
        }
    }

    companion object {
        const val FEEDBACK_EMAIL = "feedback@app-site.example"
    }
}
