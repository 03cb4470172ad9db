package com.cynerel.cover.applaunchericon.services

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder

class ChangeAppIconService : Service() {

    /**
     * list of Activity alias names to change icon
     */
    private val aliases: Array<String> = arrayOf(
        ".base_classes.appicon_launcher.FirstLauncherAlias",
        ".base_classes.appicon_launcher.SecondLauncherAlias"
    )

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * called when user close the app from recent apps
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Applies the stored icon choice when the task is removed, then stops the service since no
        // more work follows.
        changeAppIcon()
        stopSelf()
    }

    /**
     * enable the stored alias if it is not enabled yet
     */
    fun changeAppIcon() {
        // When no alias has been stored, the second alias is used.
        val activeActivityAlias =
            this.getSharedPreferences("appSettings", MODE_PRIVATE).getString("activeActivityAlias", ".base_classes.appicon_launcher.SecondLauncherAlias")!!
        // getComponentEnabledSetting reports DEFAULT, not ENABLED, for an alias left in its
        // manifest state, so such an alias is written explicitly.
        if (!isAliasEnabled(activeActivityAlias)) {
            setAliasEnabled(activeActivityAlias)
        }
    }

    /**
     * check for enabled states for alias names
     */
    private fun isAliasEnabled(aliasName: String): Boolean {
        return packageManager.getComponentEnabledSetting(
            ComponentName(
                this,
                "com.cynerel.cover" + aliasName
            )
        ) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }

    /**
     * set enabled state for activity alias
     */
    private fun setAliasEnabled(aliasName: String) {
        // Enables only the alias equal to aliasName and disables the rest; a name not in aliases
        // leaves every alias disabled.
        for (alias in aliases) {
            val state =
                if (alias == aliasName) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            // DONT_KILL_APP keeps the process alive while the launcher component changes.
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.cynerel.cover" + alias),
                state,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
