package com.valbelix.eichermechanic.extensions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request on the io scheduler and delivers its result on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> {
    // subscribeOn sets the subscribe thread wherever it is placed. observeOn moves only what comes
    // after it onto the main thread.
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

// Same as above, for callers that pass the Single in; a different JVM name keeps both in one file.
@JvmName("applySchedulersTo")
fun <T> applySchedulers(single: Single<T>): Single<T> {
    return single.applySchedulers()
}
