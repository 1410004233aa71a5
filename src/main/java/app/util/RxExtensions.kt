package app.util

import io.reactivex.Observable

/** Subscribes on the IO scheduler and observes on the Android main thread. */
fun <T> Observable<T>.applySchedulers(): Observable<T> = RxSchedulers.applySchedulers(this)
