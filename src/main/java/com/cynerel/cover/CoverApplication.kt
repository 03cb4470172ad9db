package com.cynerel.cover

import android.app.Application
import com.cynerel.cover.data.sharedpref.SharedPreferences
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CoverApplication : Hilt_CoverApplication() {

    companion object {
        var appPreference: SharedPreferences? = null
    }

    override fun onCreate() {
        super.onCreate()
        appPreference = SharedPreferences.init(this, packageName)
    }
}
