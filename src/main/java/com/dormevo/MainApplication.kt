/*
 * Starts each app-wide service client with the application context when the process starts, then
 * turns on Crashlytics collection. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.dormevo

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dormevo.data.source.remote.api.service.MapShopClient
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.data.source.remote.api.service.WilasServiceClient

class MainApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        // The clients are started before any activity or fragment can use them.
        ToppenServiceClient.initialize(this)
        ShoptimaShopperServiceClient.initialize(this)
        WilasServiceClient.initialize(this)
        MapShopClient.initialize(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
