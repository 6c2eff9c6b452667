/*
 * Builds the app's one Dagger object graph on first use and prepares Paper's on-disk storage when
 * the process starts.
 */
package com.valbelix.eichermechanic

import android.app.Application
import com.valbelix.eichermechanic.di.components.ApplicationComponent
import com.valbelix.eichermechanic.di.components.DaggerApplicationComponent
import com.valbelix.eichermechanic.di.modules.ApplicationModule
import com.valbelix.eichermechanic.di.modules.NetworkModule
import io.paperdb.Paper
import kotlin.LazyThreadSafetyMode

class App : Application() {
    /**
     * NONE skips locking, so the first read must happen on a single thread; the backend.url system
     * property, when set, replaces the built-in backend URL.
     */
    val applicationComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .networkModule(NetworkModule(System.getProperty("backend.url", "http://backend.example:8080/mechsrv/"), this))
                .build()
    }

    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
    }
}
