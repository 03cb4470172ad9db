/*
 * Shows a splash screen that asks the Play in-app update API whether an update is available before
 * continuing. If an update is available and the immediate type is allowed, it starts the blocking
 * update flow. If there is no such update, the query fails, or the flow cannot be launched, it
 * opens HomeActivity and finishes. A cancelled or failed update flow ends the process in
 * onActivityResult.
 */
package com.cynerel.cover.ui.splash

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.cynerel.cover.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity :  Hilt_SplashActivity() {

    /**
     * Built on first access, which happens in checkUpdates after super.onCreate has run.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    companion object {
        /**
         * Lets onActivityResult tell the update flow's result apart from any other request this
         * activity receives.
         */
        private const val IN_APP_UPDATE_CODE = 1101
    }

    private fun checkUpdates() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The query runs asynchronously, so the splash stays on screen until a listener sends the
        // user on; each fallback path ends in callHomeActivity.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) &&
                (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
            ) {
                try {
                    // This activity receives the flow's result through onActivityResult with
                    // IN_APP_UPDATE_CODE.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        IN_APP_UPDATE_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                    callHomeActivity()
                }
            } else {
                callHomeActivity()
            }
        }.addOnFailureListener { e ->
            e.printStackTrace()
            callHomeActivity()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkUpdates()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as RESULT_CANCELED from the user backing out,
        // exits with status 0; other request codes pass through.
        if (requestCode == IN_APP_UPDATE_CODE && resultCode != Activity.RESULT_OK) {
            exitProcess(0)
        }
    }

    private fun callHomeActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from HomeActivity does not
        // return here.
        finish()
    }

}
