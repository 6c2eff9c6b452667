/*
 * OkHttp interceptor that rebuilds each outgoing request with an Authorization header from
 * authToken, a JSON Accept header and a fixed tenantUid header, then sends it on.
 */
package com.valbelix.eichermechanic.utils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(var authToken: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

         //Request customization: add request headers
        val requestBuilder = original.newBuilder()
                .header("Authorization", authToken).header("Accept", "application/json").header("tenantUid","EICHER_MECHANIC")

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
