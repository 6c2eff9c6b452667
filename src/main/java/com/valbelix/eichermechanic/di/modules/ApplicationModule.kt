/*
 * Dagger module for application-wide objects. It provides the Application itself as the Context,
 * one DataRepository built on the injected RemoteDataSource, an RxBus and the display metrics.
 * Bindings marked ApplicationScope are built once per component carrying that scope. AppInfo and
 * DisplayMetrics are unscoped, so each injection calls their method again.
 */
package com.valbelix.eichermechanic.di.modules

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import com.valbelix.eichermechanic.data.DataRepository
import com.valbelix.eichermechanic.di.scope.ApplicationScope
import com.valbelix.eichermechanic.remote.RemoteDataSource
import com.valbelix.eichermechanic.utils.AppInfo
import com.valbelix.eichermechanic.utils.RxBus
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(private val application: Application) {

    @ApplicationScope
    @Provides
    fun providesApplicationContext(): Context {
        return application
    }

    @ApplicationScope
    @Provides
    fun providerDataRepository(remoteDataSource: RemoteDataSource): DataRepository {
        return DataRepository(remoteDataSource)
    }

    @Provides
    fun provideAppInfo(): AppInfo {
        return AppInfo()
    }

    @Provides
    fun providerDisplayMetrics(): DisplayMetrics {
        return application.resources.displayMetrics
    }

    @ApplicationScope
    @Provides
    fun providerRxBus(): RxBus {
        return RxBus()
    }
}
