package io.channel.plugin.android.extension

import com.dordavel.channel.plugin.android.network.RestRequest
import com.dordavel.channel.plugin.android.network.RetrofitException
import rx.Observable
import rx.functions.Action1

/** A request of this call of the REST API, failing to action. */
fun <T> Observable<T>.onError(action: Action1<RetrofitException>): RestRequest<T> =
    RestRequest(this).onError(action)
