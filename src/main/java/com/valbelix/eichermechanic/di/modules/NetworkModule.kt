/*
 * Builds the app's HTTP stack for Dagger. A Gson instance and a disk cache feed an OkHttpClient,
 * which Retrofit wraps with an RxJava2 call adapter to produce the ApiService. Every provider
 * carries @ApplicationScope, so each object is built once per component. An interceptor on the
 * client reads the stored User on each request and adds JSON, tenant and basic-auth headers.
 */
package com.valbelix.eichermechanic.di.modules

import android.app.Application
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valbelix.eichermechanic.di.scope.ApplicationScope
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.remote.ApiService
import dagger.Module
import dagger.Provides
import io.paperdb.Paper
import kotlin.text.Charsets
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule(private val baseUrl: String, private val application: Application) {

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, which caps the size of the on-disk HTTP cache.
         */
        const val CACHE_SIZE = (10 * 1024 * 1024).toLong()
    }

    @ApplicationScope
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @ApplicationScope
    @Provides
    fun provideOkHttpCache(): Cache {
        // Cache files live under the app's cache directory, which the system may clear when
        // storage runs low.
        return Cache(application.cacheDir, CACHE_SIZE)
    }

    @ApplicationScope
    @Provides
    fun provideOkHttpClient(cache: Cache): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.cache(cache)
        builder.addInterceptor(headersInterceptor())
        return builder.build()
    }

    @ApplicationScope
    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so the constructor's
        // baseUrl must be given in that form.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    @ApplicationScope
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    private fun headersInterceptor(): Interceptor = Interceptor {
        // Builds the basic auth header from the stored user, if any, for this request alone; with
        // no stored user the Authorization header is sent empty.
        var authRequest = ""
        // The user is read on every request rather than once, so a user saved or removed later
        // applies from the next call on.
        val user = Paper.book().read<User>("key_user_eicher_mechanic")
        if (user != null) {
            val credentials = "${user.userId}:${user.password}"
            // NO_WRAP keeps the encoded value on one line, because a line break would make the
            // header invalid. For userId a and password b, the credentials a:b become Basic YTpi.
            authRequest = "Basic " + Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        }
        val request = it.request()
                .newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("tenantUid", "EICHER_MECHANIC")
                .addHeader("Authorization", authRequest)
                .build()

        it.proceed(request)
    }

}
